/*
 * Walks the machine application screen, opened directly, with MachineUi text-based clicks and
 * waits, and checks the order the server stores. setUp logs in and prepares the user's address
 * through MachineData. The first test goes from a category tab to a package, raises the quantity
 * in the dialog, submits, and checks the new "orders" row and the PayActivity intent. The second
 * test only opens the gift package list and one gift's detail.
 */
package com.jallerex.kelianmeng.machine

import com.jallerex.kelianmeng.TestApp
import com.jallerex.kelianmeng.machine.MachineUi.click
import com.jallerex.kelianmeng.machine.MachineUi.clickInDialog
import com.jallerex.kelianmeng.machine.MachineUi.rows
import com.jallerex.kelianmeng.machine.MachineUi.waitFor
import com.jallerex.kelianmeng.machine.apply.MachineApplyActivity
import com.jallerex.kelianmeng.order.pay.PayActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** 机具申请 from the home tile: a package, its quantity, the order, then payment. */
@RunWith(RobolectricTestRunner::class)
class MachineApplyTest {
    @Before
    fun setUp() {
        TestApp.server
        // Runs MachineData.address for the logged-in user before each test; the returned row is
        // not kept.
        MachineData.address(TestApp.login())
    }

    @Test
    fun buyTwoPackagesAndPay() {
        val controller = Robolectric.buildActivity(MachineApplyActivity::class.java).setup()
        val activity = controller.get()
        // the 大机0.6 tab holds category 2 only
        click(activity, "大机0.6")
        waitFor(activity, "大机B1 五台装")
        click(activity, "大机B1 五台装")
        // One 五台装 package costs 1399.00. One ＋ makes two packages, so 2 × 5 = 10 machines and 2 ×
        // 1399.00 = 2798.00.
        waitFor(activity, "1399.00")
        click(activity, "立即申领")
        clickInDialog("＋")
        clickInDialog("确定")
        waitFor(activity, "共10台，合计")
        waitFor(activity, "¥2798.00")

        // All orders are counted before submitting. The new order is taken to be the last row once
        // the count grows.
        val before = rows("orders") { true }.size
        click(activity, "提交订单")
        TestApp.await { rows("orders") { true }.size > before }
        val order = rows("orders") { true }.last()
        // The stored amount is the string "2798.00" and the package count is the Int 2.
        assertEquals("2798.00", order["platformMoney"])
        assertEquals(2, order["goodsNum"])
        val pay = shadowOf(activity).nextStartedActivity
        assertEquals(PayActivity::class.java.name, pay.component!!.className)
        // PayActivity receives the new order's id as an Int extra.
        assertEquals(order["orderId"], pay.getIntExtra("orderId", 0))
        controller.destroy()
    }

    @Test
    fun giftPackagesHaveTheirOwnList() {
        val controller = Robolectric.buildActivity(MachineApplyActivity::class.java).setup()
        val activity = controller.get()
        // Gift packages are reached through their own tab, not through the category tabs.
        click(activity, "礼包专区")
        waitFor(activity, "大机拓展礼包")
        click(activity, "大机拓展礼包")
        waitFor(activity, "5800.00")
        waitFor(activity, "购买礼包规则")
        controller.destroy()
    }
}
