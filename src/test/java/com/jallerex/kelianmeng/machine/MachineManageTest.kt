/*
 * Exercises the machine management screen. Each child screen it opens for a result is stood in for
 * by handing a prepared Intent to MachineUi.answer. The allocation tests choose codes and a
 * partner this way and confirm. They then check that the code rows in the store now carry the
 * partner's userId; the gift variant also expects the gift's stock to fall by one. The transfer
 * test converts a 大机B1 code to 电签A1 and expects an unpaid turnOrders row, then a pay screen
 * started with type 2.
 */
package com.jallerex.kelianmeng.machine

import android.content.Intent
import com.jallerex.kelianmeng.TestApp
import com.jallerex.kelianmeng.machine.MachineUi.answer
import com.jallerex.kelianmeng.machine.MachineUi.click
import com.jallerex.kelianmeng.machine.MachineUi.clickIn
import com.jallerex.kelianmeng.machine.MachineUi.mine
import com.jallerex.kelianmeng.machine.MachineUi.rows
import com.jallerex.kelianmeng.machine.MachineUi.waitFor
import com.jallerex.kelianmeng.machine.allocate.MachineManageActivity
import com.jallerex.kelianmeng.machine.allocate.gift.MachineGiftSelectActivity
import com.jallerex.kelianmeng.machine.apply.MachineApplyEntity
import com.jallerex.kelianmeng.order.pay.PayActivity
import com.jallerex.loginlibrary.bean.UserBean
import com.jallerex.server.Row
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** 我的机具 from the home tile: allocate to a partner (with a gift pack or not), the log, a transfer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // tall enough for every kind of a user
class MachineManageTest {
    private lateinit var user: Row
    /**
     * Looked up again on every read, so it always returns the partner's current row from the
     * store.
     */
    private val partner get() = TestApp.server.store.find("users", "mobile", "13800000002")!!

    @Before
    fun setUp() {
        TestApp.server
        user = TestApp.login()
    }

    /**
     * Builds what the partner picker would return: a UserBean under the key user, filled from the
     * store row.
     */
    private fun partnerIntent() = Intent().putExtra("user", UserBean.DataBean().apply {
        userId = partner["userId"].toString(); nickname = partner["nickname"].toString(); mobile = partner["mobile"].toString()
    })

    @Test
    fun allocateThenReadTheLog() {
        val controller = Robolectric.buildActivity(MachineManageActivity::class.java).setup()
        val activity = controller.get()
        waitFor(activity, "机具总数：${rows("myGoods") { it["userId"] == user["userId"] }.size}台")
        clickIn(activity, "电签A2", "下拨")
        val codes = mine(user["userId"], 102).take(2)
        // Answers the machine picker with goods 102 and the ids of the first two codes, joined by
        // commas.
        answer(controller, Intent().putExtra("machineId", 102).putExtra("machine", codes.joinToString(",") { it["myGoodsId"].toString() }))
        waitFor(activity, codes[1]["code"].toString())

        click(activity, "确认下拨")
        // With no partner chosen, confirming only shows a toast.
        assertEquals("请选择流通对象", ShadowToast.getTextOfLatestToast())
        click(activity, "请选择下拨伙伴")
        answer(controller, partnerIntent())
        waitFor(activity, "${partner["nickname"]}（")
        click(activity, "确认下拨")
        waitFor(activity, "机具下拨成功")
        // rows filters the table's own maps without copying them, so these rows show the userId
        // the server has just written.
        codes.forEach { assertEquals(partner["userId"], it["userId"]) }

        click(activity, "返回我的机具")
        click(activity, "下拨记录")
        waitFor(activity, "电签A2 2台")
        click(activity, "电签A2 2台")
        waitFor(activity, "下拨2台")
        assertTrue(MachineUi.shows(activity, codes[0]["code"].toString()))
        controller.destroy()
    }

    @Test
    fun allocateAGiftPack() {
        val controller = Robolectric.buildActivity(MachineManageActivity::class.java).setup()
        val activity = controller.get()
        click(activity, "礼包下拨")
        // peek leaves the started intent in place, so answer below can still take it.
        val opened = shadowOf(activity).peekNextStartedActivityForResult().intent
        assertEquals(MachineGiftSelectActivity::class.java.name, opened.component!!.className)
        val gift = rows("allocationGifts") { it["userId"] == user["userId"] && it["giftId"] == 22 }[0]
        // gift is the live store row, so this value is taken before allocating and compared with
        // the same row afterwards.
        val stock = gift["stock"] as Int
        val code = mine(user["userId"], 201)[0]
        answer(controller, Intent().putExtra("gift", MachineApplyEntity.InfoData().apply { giftId = 22; giftTitle = "大机体验礼包" })
            .putExtra("machine", code["myGoodsId"].toString()))
        waitFor(activity, "礼包：大机体验礼包")
        click(activity, "请选择下拨伙伴")
        answer(controller, partnerIntent())
        click(activity, "确认下拨")
        waitFor(activity, "机具下拨成功")
        assertEquals(partner["userId"], code["userId"])
        assertEquals(stock - 1, gift["stock"])
        controller.destroy()
    }

    @Test
    fun transferToAnotherKindGoesToPayment() {
        val controller = Robolectric.buildActivity(MachineManageActivity::class.java).setup()
        val activity = controller.get()
        clickIn(activity, "大机B1", "转换")
        val code = mine(user["userId"], 201)[0]
        answer(controller, Intent().putExtra("machineId", 201).putExtra("machine", code["myGoodsId"].toString()))
        click(activity, "转换为：电签A1")
        waitFor(activity, "¥30.00")
        click(activity, "提交")
        // The order is written asynchronously, so the test waits for an unpaid (state 0) row whose
        // codeIds is exactly this code's id before it reads the started activity.
        TestApp.await { rows("turnOrders") { it["codeIds"] == code["myGoodsId"].toString() && it["orderState"] == 0 }.isNotEmpty() }
        val pay = shadowOf(activity).nextStartedActivity
        assertEquals(PayActivity::class.java.name, pay.component!!.className)
        assertEquals(2, pay.getIntExtra("type", 0))
        // jieGoodsId carries the target kind, 101 for 电签A1.
        assertEquals(101, (pay.getSerializableExtra("map") as Map<*, *>)["jieGoodsId"])
        controller.destroy()
    }
}
