/*
 * Tests MachineChooseActivity, which returns the user's machine codes picked for one goods. open
 * builds the activity with optional Int extras: "id" fixes the goods and "number" the exact count
 * to pick. With no extras, the goods can be switched and any count of one or more is accepted.
 * Picks are made by clicking the code text. The result intent carries machineId and a comma-joined
 * list of myGoodsId values. mine supplies the user's codes from the server data.
 */
package com.jallerex.kelianmeng.machine

import android.content.Intent
import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.TestApp
import com.jallerex.kelianmeng.machine.MachineUi.click
import com.jallerex.kelianmeng.machine.MachineUi.mine
import com.jallerex.kelianmeng.machine.MachineUi.press
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** MachineChooseActivity as an order to send opens it (id = goods, number = how many), or with no id. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // tall enough for every code of a user
class MachineChooseTest {
    /**
     * The logged-in seed user's id, set in setUp and passed to mine for that user's codes.
     */
    private lateinit var userId: Any

    @Before
    fun setUp() {
        TestApp.server
        userId = TestApp.login()["userId"]!!
    }

    /**
     * Each pair becomes one Int extra on the launch intent. Called with no pairs, it opens with no
     * id and no number.
     */
    private fun open(vararg extras: Pair<String, Int>) = Robolectric.buildActivity(MachineChooseActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MachineChooseActivity::class.java).apply { extras.forEach { putExtra(it.first, it.second) } }).setup()

    @Test
    fun picksExactlyTheAskedNumber() {
        // The first two of the user's codes for goods 101; the test asks for exactly two.
        val codes = mine(userId, 101).take(2)
        val controller = open("id" to 101, "number" to 2)
        val activity = controller.get()
        click(activity, codes[0]["code"].toString())
        click(activity, "确定")
        // With one of two picked, confirming shows a toast and the activity stays open.
        assertEquals("请选择2件机具", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        // a second tap unchecks, a third checks again: still one
        repeat(2) { click(activity, codes[0]["code"].toString()) }
        click(activity, codes[1]["code"].toString())
        // Waits for the counter to read two of two before confirming.
        MachineUi.waitFor(activity, "已选2/2台")
        click(activity, "确定")
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity).resultIntent
        assertEquals(101, result.getIntExtra("machineId", 0))
        // The machine extra is split on commas and compared as sets, so the order of the picks
        // does not matter.
        assertEquals(codes.map { it["myGoodsId"].toString() }.toSet(), result.getStringExtra("machine")!!.split(",").toSet())
        controller.destroy()
    }

    @Test
    fun withoutAnIdAnyKindAndAtLeastOne() {
        val controller = open()
        val activity = controller.get()
        // Confirming with nothing picked is refused with a toast.
        click(activity, "确定")
        assertEquals("请选择机具", ShadowToast.getTextOfLatestToast())

        // The change icon lists the other goods; 大机B1 switches the codes to goods 201.
        press(activity.findViewById(R.id.iv_machine_change))
        click(activity, "大机B1")
        val code = mine(userId, 201)[0]
        click(activity, code["code"].toString())
        click(activity, "确定")
        val result = shadowOf(activity).resultIntent
        // The result carries goods 201 and the single picked myGoodsId with no comma.
        assertEquals(201, result.getIntExtra("machineId", 0))
        assertEquals(code["myGoodsId"].toString(), result.getStringExtra("machine"))
        controller.destroy()
    }
}
