/*
 * Robolectric tests of the ticket screens, run as one fixed signed-in user. Tickets are inserted
 * straight into the server's coupons table, and the tests set the balance by writing to the same
 * user row the server keeps. Purchases and cash-ins are then checked through that row and through
 * the coupons rows: the balance moves by the ticket amounts, and the ticket count grows or a
 * ticket is marked used.
 */
package com.jallerex.kelianmeng.ticket

import android.content.Intent
import android.widget.EditText
import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.TestApp
import com.jallerex.kelianmeng.machine.MachineUi.click
import com.jallerex.kelianmeng.machine.MachineUi.clickIn
import com.jallerex.kelianmeng.machine.MachineUi.rows
import com.jallerex.kelianmeng.machine.MachineUi.settle
import com.jallerex.kelianmeng.machine.MachineUi.texts
import com.jallerex.kelianmeng.machine.MachineUi.waitFor
import com.jallerex.kelianmeng.user.account.AccountActivity
import com.jallerex.server.Row
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Pickup and circulation tickets, buying them with the balance, cashing one in. Signed in as 王五. */
@RunWith(RobolectricTestRunner::class)
class TicketTest {
    /**
     * The live user row. The tests write userMoney into it and read it back after the server acts.
     */
    private lateinit var user: Row

    @Before
    fun setUp() {
        TestApp.server
        user = TestApp.login("13800000003")
        // The mobile number is saved locally so the cash page can show it masked.
        SpUtils.getInstance().save(Constants.MOBILE, "13800000003")
    }

    /**
     * Inserts an unused coupon for the user under the next free couponsId and returns the map
     * itself, so later assertions can see the server set used. Type 1 is used for pickup tickets
     * and type 2 for circulation tickets; a daysLeft below zero lists the ticket as expired.
     */
    private fun ticket(type: Int, money: String, daysLeft: Int) = mutableMapOf<String, Any?>(
        "couponsId" to TestApp.server.store.nextId("coupons", "couponsId"), "userId" to user["userId"], "kindId" to 0,
        "type" to type, "categoryId" to 2, "money" to money, "used" to 0, "daysLeft" to daysLeft
    ).also { TestApp.server.store.table("coupons").add(it) }

    /**
     * Opens the ticket screen on the given type and page.
     */
    private fun open(type: Int, page: Int) =
        Robolectric.buildActivity(TicketActivity::class.java, Intent().putExtra("type", type).putExtra("page", page)).setup()

    /**
     * The user's tickets of one type that are not marked used.
     */
    private fun mine(type: Int) = rows("coupons") { it["userId"] == user["userId"] && it["type"] == type && it["used"] != 1 }

    @Test
    fun pickupTicketsUnusedAndExpired() {
        // Existing pickup tickets are marked used, so only the three added below count.
        mine(1).forEach { it["used"] = 1 }
        repeat(2) { ticket(1, "300.00", 30) }
        ticket(1, "300.00", -1)
        val controller = open(1, TicketActivity.PAGE_LIST_TAKE)
        val activity = controller.get()
        // Each of the two valid tickets shows one 有效期至 line.
        TestApp.await { settle(1); texts(activity.window.decorView, "有效期至").size == 2 }
        click(activity, "已过期")
        // On the expired tab no expiry-date line remains.
        TestApp.await { settle(1); texts(activity.window.decorView, "有效期至").isEmpty() && texts(activity.window.decorView, "已过期").size == 2 }
        controller.destroy()
    }

    @Test
    fun buyCirculationTicketsWithTheBalance() {
        // A set balance of 1000.00 makes the expected remainder known.
        user["userMoney"] = "1000.00"
        val before = mine(2).size
        val controller = open(2, TicketActivity.PAGE_BUY)
        val activity = controller.get()
        click(activity, "大机0.6% ¥300.00")
        // The plus sign raises the quantity to two, so the total is 2 × 300.00 = 600.00.
        click(activity, "＋")
        waitFor(activity, "合计：¥600.00")
        click(activity, "立即购买")
        waitFor(activity, "余额支付（余额¥1000.00）")
        click(activity, "确认支付")
        waitFor(activity, "购买流通券成功")
        // 1000.00 − 600.00 = 400.00.
        assertEquals("400.00", user["userMoney"])
        assertEquals(before + 2, mine(2).size)

        click(activity, "查看流通券")
        // The list then shows every unused circulation ticket, the old ones and the two just
        // bought.
        TestApp.await { settle(1); texts(activity.window.decorView, "有效期至").size == mine(2).size }
        controller.destroy()

        // The balance no longer covers two more.
        user["userMoney"] = "500.00"
        // 500.00 no longer covers 600.00, so the purchase is refused and the balance stays as it
        // was.
        val again = open(2, TicketActivity.PAGE_BUY)
        click(again.get(), "大机0.6% ¥300.00")
        click(again.get(), "＋")
        click(again.get(), "立即购买")
        click(again.get(), "确认支付")
        TestApp.await { ShadowToast.getTextOfLatestToast() == "余额不足" }
        assertEquals("500.00", user["userMoney"])
        again.destroy()
    }

    @Test
    fun cashACirculationTicketAfterTheSmsCode() {
        // With a zero balance, the result afterwards is exactly the ticket's value.
        user["userMoney"] = "0.00"
        val row = ticket(2, "150.00", 30)
        val controller = open(2, TicketActivity.PAGE_LIST_CIRCULATE)
        val activity = controller.get()
        clickIn(activity, "150.00", "兑现")
        waitFor(activity, "发送验证码至 138****0003")
        click(activity, "获取验证码")
        // Waits until the server has stored a code for this mobile number.
        TestApp.await { rows("sms_codes") { it["mobile"] == "13800000003" }.isNotEmpty() }
        val code = rows("sms_codes") { it["mobile"] == "13800000003" }.last()["code"].toString()
        val edit = activity.findViewById<EditText>(R.id.et_code)
        // Chooses a value guaranteed to differ from the real code.
        edit.setText("000000".takeIf { it != code } ?: "111111")
        click(activity, "确认兑现")
        TestApp.await { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        edit.setText(code)
        click(activity, "确认兑现")
        waitFor(activity, "流通券已兑换成功")
        // 0.00 + 150.00 = 150.00.
        assertEquals("150.00", user["userMoney"])
        // The cashed ticket's own row is marked used.
        assertEquals(1, row["used"])
        click(activity, "查看钱包")
        assertEquals(AccountActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        controller.destroy()
    }
}
