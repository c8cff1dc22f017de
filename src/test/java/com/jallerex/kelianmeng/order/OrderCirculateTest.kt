/*
 * Tests OrderCirculateActivity against the orderIntegral table. One test cancels and then deletes
 * a waiting circulation order found by its time in the list; the other confirms receipt of pickup
 * order 202, opened by id. Each action is a click on shown text through OrderUi followed by its
 * confirm dialog, then a check of orderState.
 */
package com.jallerex.kelianmeng.order

import com.jallerex.kelianmeng.TestApp
import com.jallerex.kelianmeng.order.OrderUi.click
import com.jallerex.kelianmeng.order.OrderUi.clickIn
import com.jallerex.kelianmeng.order.OrderUi.confirm
import com.jallerex.kelianmeng.order.OrderUi.intent
import com.jallerex.kelianmeng.order.OrderUi.open
import com.jallerex.kelianmeng.order.OrderUi.row
import com.jallerex.kelianmeng.order.OrderUi.shows
import com.jallerex.kelianmeng.order.OrderUi.waitFor
import com.jallerex.kelianmeng.order.circulate.OrderCirculateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The user's circulation and pickup orders, as the Me tab opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class OrderCirculateTest {
    @Before
    fun setUp() {
        TestApp.login()
    }

    @After
    fun tearDown() = OrderUi.closeAll()

    @Test
    fun cancelThenDeleteAWaitingOrder() {
        val activity = open(OrderCirculateActivity::class.java)
        // Switches to the 待确认 tab; list rows are then found by their time text.
        click(activity, "待确认")
        // order 201 asks 李四 for two 电签A1 face to face
        clickIn(activity, "2024-06-01 09:21:00", "取消订单")
        confirm()
        // Cancelling sets orderState 5; the order is then opened again from the 全部 tab.
        TestApp.await { row("orderIntegral", "orderIntegralId", 201)!!["orderState"] == 5 }
        click(activity, "全部")
        clickIn(activity, "2024-06-01 09:21:00", "查看详情")
        waitFor(activity, "您的流通请求已经取消")
        click(activity, "删除订单")
        confirm()
        TestApp.await { row("orderIntegral", "orderIntegralId", 201) == null }
        // Deleting returns to the list titled 流通订单.
        waitFor(activity, "流通订单")
    }

    @Test
    fun confirmReceiptOfAPickupOrder() {
        val activity = open(OrderCirculateActivity::class.java, "orderId" to 202)
        waitFor(activity, "快递单号：SF2024060202")
        click(activity, "确认收货")
        confirm()
        waitFor(activity, "订单已完成")
        // Confirming receipt sets orderState 4, and the receipt button disappears.
        assertEquals(4, row("orderIntegral", "orderIntegralId", 202)!!["orderState"])
        assertFalse(shows(activity, "确认收货"))
    }
}
