/*
 * Runs the gift-pack picker on its own and checks its two validation toasts, that it offers only
 * the machines of the chosen gift's kinds, and the result it returns. Once a gift and exactly two
 * machines are chosen, the activity finishes. Its result intent carries the gift entity under gift
 * and the chosen myGoodsId values, joined by commas, under machine.
 */
package com.jallerex.kelianmeng.machine

import com.jallerex.kelianmeng.TestApp
import com.jallerex.kelianmeng.machine.MachineUi.click
import com.jallerex.kelianmeng.machine.MachineUi.mine
import com.jallerex.kelianmeng.machine.MachineUi.waitFor
import com.jallerex.kelianmeng.machine.allocate.gift.MachineGiftSelectActivity
import com.jallerex.kelianmeng.machine.apply.MachineApplyEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The gift pack picker that 我的机具's "礼包下拨" opens: a gift, then exactly its number of machines. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // tall enough for every code of a user
class MachineGiftSelectTest {
    @Test
    fun giftThenItsMachines() {
        TestApp.server
        val user = TestApp.login()
        val controller = Robolectric.buildActivity(MachineGiftSelectActivity::class.java).setup()
        val activity = controller.get()
        click(activity, "下一步")
        // 下一步 with no gift chosen only shows a toast.
        assertEquals("请选择礼包", ShadowToast.getTextOfLatestToast())

        click(activity, "伙伴开店礼包（2台）")
        click(activity, "下一步")
        // the gift's machines: mine of 电签A1 and 电签A2, not 大机B1
        val a1 = mine(user["userId"], 101)[0]["code"].toString()
        val a2 = mine(user["userId"], 102)[0]["code"].toString()
        waitFor(activity, a2)
        assertFalse(MachineUi.shows(activity, mine(user["userId"], 201)[0]["code"].toString()))
        click(activity, a1)
        click(activity, "确定")
        // With one of the two machines chosen, 确定 only shows the required count.
        assertEquals("请选择2件机具", ShadowToast.getTextOfLatestToast())
        click(activity, a2)
        click(activity, "确定")

        assertTrue(activity.isFinishing)
        val result = shadowOf(activity).resultIntent
        assertEquals(21, (result.getSerializableExtra("gift") as MachineApplyEntity.InfoData).giftId)
        val ids = listOf(a1, a2).map { code -> TestApp.server.store.find("myGoods", "code", code)!!["myGoodsId"].toString() }
        // Compared as sets, so the order of ids in the comma-joined extra does not matter.
        assertEquals(ids.toSet(), result.getStringExtra("machine")!!.split(",").toSet())
        controller.destroy()
    }
}
