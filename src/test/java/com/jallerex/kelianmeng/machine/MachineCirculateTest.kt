/*
 * Drives the machine circulation screen through the MachineUi helpers against the in-memory store
 * behind TestApp.server, seeding coupons with MachineData before each activity is built. The first
 * test makes a face-to-face circulation to 李四 and then checks the order row, the coupon count and
 * the log. The second test leaves a circulation with the back key and starts a mailed pickup
 * instead. That pickup is refused while no unused pickup coupon exists and goes through once two
 * are added. Each test takes a count from the store before confirming and compares it with a count
 * taken afterwards.
 */
package com.jallerex.kelianmeng.machine

import android.view.KeyEvent
import com.jallerex.kelianmeng.TestApp
import com.jallerex.kelianmeng.machine.MachineUi.click
import com.jallerex.kelianmeng.machine.MachineUi.clickIn
import com.jallerex.kelianmeng.machine.MachineUi.clickInDialog
import com.jallerex.kelianmeng.machine.MachineUi.rows
import com.jallerex.kelianmeng.machine.MachineUi.waitFor
import com.jallerex.kelianmeng.machine.circulate.MachineCirculateActivity
import com.jallerex.server.Row
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** 机具流通 from the home tile: ticket counts, a partner, the preview, the order, its result and the log. */
@RunWith(RobolectricTestRunner::class)
class MachineCirculateTest {
    /**
     * Set in setUp before each test; the helper unused compares coupon owners against it.
     */
    private lateinit var user: Row

    @Before
    fun setUp() {
        // A bare expression whose value is dropped, so it is evaluated only for what its getter
        // does, and that happens before login.
        TestApp.server
        user = TestApp.login()
    }

    /**
     * Counts the user's coupons of one type that are not used. Only used == 1 excludes a row, so a
     * row with no used field counts as unused.
     */
    private fun unused(type: Int) = rows("coupons") { it["userId"] == user["userId"] && it["type"] == type && it["used"] != 1 }.size

    @Test
    fun circulateToAPartnerThenSeeTheLog() {
        // Adds three unused type-2 coupons for category 1. The quantity must reach 3 below, so
        // there must be enough of them.
        MachineData.tickets(user, 2, 3, 1)
        val controller = Robolectric.buildActivity(MachineCirculateActivity::class.java).setup()
        val activity = controller.get()
        // waitFor matches by prefix, so this holds once the screen shows the store's count, for
        // example "3张" when no other unused type-2 coupon exists.
        waitFor(activity, "${unused(2)}张")

        clickIn(activity, "电签A2", "流通")
        clickInDialog("当面交付")
        waitFor(activity, "流通订单")
        click(activity, "确认流通")
        // Confirming before a partner is chosen only shows a toast; no order is placed.
        assertEquals("请选择流通对象", ShadowToast.getTextOfLatestToast())

        click(activity, "请选择伙伴")
        waitFor(activity, "选择伙伴")
        click(activity, "李四")
        // The chosen partner is shown as the name, a carriage return and the mobile in
        // parentheses. The prefix match needs that exact form.
        waitFor(activity, "李四\r(13800000002)")
        repeat(2) { click(activity, "＋") }
        // Taken right before the confirm, so the drop of 3 checked below comes from this order
        // alone.
        val before = unused(2)
        click(activity, "确认流通")
        waitFor(activity, "流通成功")
        val order = rows("orderIntegral") { it["userId"] == user["userId"] && it["payType"] == 3 }.last()
        // payType 3 marks this circulation order. Goods, quantity, state and terms sit in one
        // list, so a failure shows every field at once.
        assertEquals(listOf(102, 3, 2, 1), listOf(order["goodsId"], order["goodsNumber"], order["orderState"], order["terms"]))
        assertEquals(before - 3, unused(2))

        click(activity, "返回")
        click(activity, "流通记录")
        // The log entry puts an ideographic space before its state text; the match needs that
        // exact character.
        waitFor(activity, "流通 电签A2 ×3　待确认")
        controller.destroy()
    }

    /**
     * A pickup by mail, after a circulation begun and left in the same visit, is titled a pickup; it goes to my
     * default address and takes a pickup ticket each; without tickets it is refused.
     */
    @Test
    fun aMailedPickupTakesPickupTickets() {
        val address = MachineData.address(user)
        // Marks every existing type-1 coupon used, so the first pickup attempt has no pickup
        // coupon to spend.
        rows("coupons") { it["userId"] == user["userId"] && it["type"] == 1 }.forEach { it["used"] = 1 }
        MachineData.tickets(user, 2, 1, 1)
        val controller = Robolectric.buildActivity(MachineCirculateActivity::class.java).setup()
        val activity = controller.get()
        clickIn(activity, "电签A2", "流通")
        clickInDialog("当面交付")
        waitFor(activity, "流通订单")
        // Sends the back key straight to the activity to leave the circulation order. The pickup
        // started next must still be titled a pickup.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        clickIn(activity, "大机B1", "提货")
        clickInDialog("邮寄")
        waitFor(activity, "提货订单")
        // The address line shown is province, city, district and detail joined with no separator.
        waitFor(activity, listOf("province", "city", "district", "detailAddress").joinToString("") { address[it].toString() })
        // a pickup asks the partner for machines: 王五 is offered only while he holds some
        click(activity, "请选择伙伴")
        waitFor(activity, "李四")
        val wang = TestApp.server.store.find("users", "nickname", "王五")!!
        assertEquals(rows("myGoods") { it["userId"] == wang["userId"] }.isNotEmpty(), MachineUi.shows(activity, "王五"))
        click(activity, "李四")
        click(activity, "确认提货")
        // Waits for the refusal toast, since the check can finish after the click returns.
        TestApp.await { ShadowToast.getTextOfLatestToast() == "提货券不足" }

        MachineData.tickets(user, 1, 1, 2)
        click(activity, "确认提货")
        waitFor(activity, "提货成功")
        val order = rows("orderIntegral") { it["userId"] == user["userId"] && it["payType"] == 4 }.last()
        assertEquals(listOf(201, 1, 2), listOf(order["goodsId"], order["goodsNumber"], order["terms"]))
        // The order's addressInfoDto is a map whose addressId is held as a string, so the expected
        // id is converted before comparing.
        assertEquals(address["addressId"].toString(), (order["addressInfoDto"] as Map<*, *>)["addressId"])
        // The two coupons added above are both spent by the one pickup, leaving none unused.
        assertEquals(0, unused(1))
        controller.destroy()
    }
}
