/*
 * Tests OrderActivity, opened with a status extra for a list tab or an orderId extra for a single
 * order. Steps click on-screen text through OrderUi, confirm each action's dialog and then read
 * the orders table of the test server. Each test logs in first and closes every opened activity
 * afterwards. The tall window qualifier matters because OrderUi only finds text that is on screen.
 */
package com.jallerex.kelianmeng.order

import com.jallerex.kelianmeng.TestApp
import com.jallerex.kelianmeng.order.OrderUi.click
import com.jallerex.kelianmeng.order.OrderUi.clickIn
import com.jallerex.kelianmeng.order.OrderUi.confirm
import com.jallerex.kelianmeng.order.OrderUi.open
import com.jallerex.kelianmeng.order.OrderUi.row
import com.jallerex.kelianmeng.order.OrderUi.shows
import com.jallerex.kelianmeng.order.OrderUi.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Purchase orders, as the Me tab opens them (status = the tab) or the pay result (orderId). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class OrderActivityTest {
    @Before
    fun setUp() {
        TestApp.login()
    }

    @After
    fun tearDown() = OrderUi.closeAll()

    @Test
    fun listByStatusThenCancelAndDeleteFromDetail() {
        // Status 1 opens the 待付款 tab.
        val activity = open(OrderActivity::class.java, "status" to 1)
        // the 待付款 tab: order 9 (168.00 x 3) with its pay and cancel buttons
        clickIn(activity, "2024-05-10 19:30:00", "查看详情")
        waitFor(activity, "CG202405100009")
        // The total 504.00 is 168.00 times 3.
        assertTrue(shows(activity, "立即支付") && shows(activity, "¥ 504.00"))

        click(activity, "取消订单")
        confirm()
        // Cancelling sets orderStatus 5.
        TestApp.await { row("orders", "orderId", 9)!!["orderStatus"] == 5 }
        waitFor(activity, "已取消")
        // A cancelled order no longer offers payment.
        assertFalse(shows(activity, "立即支付"))

        click(activity, "删除订单")
        confirm()
        TestApp.await { row("orders", "orderId", 9) == null }
        // Deleting removes the row and goes back to the list titled 采购订单.
        waitFor(activity, "采购订单")
    }

    @Test
    fun confirmReceiptThenLogistics() {
        // An orderId extra opens the detail directly.
        val activity = open(OrderActivity::class.java, "orderId" to 10)
        waitFor(activity, "快递单号：ZT2024051010")
        click(activity, "确认收货")
        confirm()
        // Confirming receipt sets orderStatus 4, after which delete becomes available.
        TestApp.await { row("orders", "orderId", 10)!!["orderStatus"] == 4 }
        waitFor(activity, "已完成")
        assertTrue(shows(activity, "删除订单"))

        // Clicking the tracking number line opens the logistics page.
        click(activity, "快递单号：ZT2024051010")
        waitFor(activity, "已签收，订单已完成")
        assertTrue(shows(activity, "商品已发货，快递单号：ZT2024051010"))
    }

    /** Which actions each status offers: 1 pay/cancel, 2 none, 3 receipt, 4 and 5 delete; only one's own orders. */
    @Test
    fun actionsFollowTheStatus() {
        val actions = listOf("立即支付", "取消订单", "确认收货", "删除订单")
        // Keys are order ids; each list follows the order of actions so it can equal the filtered
        // result, and null means the order must not be shown at all.
        val expected = mapOf(2 to listOf("立即支付", "取消订单"), 3 to listOf(), 4 to listOf("确认收货"),
            5 to listOf("删除订单"), 6 to listOf("删除订单"), 7 to null)
        for ((orderId, shown) in expected) {
            val activity = open(OrderActivity::class.java, "orderId" to orderId)
            val orderSn = row("orders", "orderId", orderId)!!["orderSn"].toString()
            if (shown == null) {
                // order 7 is 李四's: the server refuses it and the page shows nothing of it
                TestApp.await { OrderUi.settle(1); ShadowToast.getTextOfLatestToast() == "订单不存在" }
                assertFalse(shows(activity, orderSn))
            } else {
                waitFor(activity, orderSn)
                assertEquals("order $orderId", shown, actions.filter { shows(activity, it) })
            }
            // Closed every round, so each order opens in a fresh activity.
            OrderUi.closeAll()
        }
    }
}
