/*
 * Robolectric tests of the pay screen, which drive it through the OrderUi helpers against
 * TestApp's in-process server and check both the screen text and the stored server rows. setUp
 * signs in before every test and keeps the user row, and tearDown closes every screen that OrderUi
 * opened. The pay screen is reached in three ways: through the intent the order screen actually
 * fires, through a bare orderId extra, or, for a machine transfer, through a type 2 intent that
 * carries price info and a parameter map. A successful payment is checked by the order status
 * moving from 1 to 2 and the balance falling by the price; a failed one by a toast, with the
 * status staying at 1.
 */
package com.jallerex.kelianmeng.order

import com.jallerex.kelianmeng.TestApp
import com.jallerex.kelianmeng.order.OrderUi.click
import com.jallerex.kelianmeng.order.OrderUi.intent
import com.jallerex.kelianmeng.order.OrderUi.open
import com.jallerex.kelianmeng.order.OrderUi.row
import com.jallerex.kelianmeng.order.OrderUi.shows
import com.jallerex.kelianmeng.order.OrderUi.waitFor
import com.jallerex.kelianmeng.order.pay.PayActivity
import com.jallerex.kelianmeng.order.pay.PayInfoEntity
import com.jallerex.kelianmeng.order.transfer.OrderTransferActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

/** The pay page, as an order's 立即支付 opens it (orderId). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class PayActivityTest {
    /**
     * The signed-in user's row from TestApp.login. After paying, the balance assertions read
     * userMoney from this same map, so those tests rely on the server updating this row.
     */
    private lateinit var user: MutableMap<String, Any?>

    @Before
    fun setUp() {
        user = TestApp.login()
    }

    @After
    fun tearDown() = OrderUi.closeAll()

    /**
     * Opens the pay screen the way an order opens it, with only the orderId extra set.
     */
    private fun pay(orderId: Int) = open(PayActivity::class.java, "orderId" to orderId)

    /** From 采购订单's 待付款 tab: the order's detail, 立即支付, balance pay, then 查看订单 opens a second order screen over the first. */
    @Test
    fun balancePayFromTheOrdersShowsResultThenThePaidOrder() {
        // The balance before paying, held as a BigDecimal so the expected remainder is exact.
        val balance = BigDecimal(user["userMoney"].toString())
        val orders = open(OrderActivity::class.java, "status" to 1)
        OrderUi.clickIn(orders, "2024-05-02 10:00:00", "查看详情")
        click(orders, "立即支付")
        // The pay screen is built from the intent the order screen started, so it receives the
        // extras the app really sends.
        val activity = open(PayActivity::class.java, intent = shadowOf(orders).nextStartedActivity)
        waitFor(activity, "¥ 396.00")
        // The label embeds the raw userMoney string, so it has to match the row's own formatting
        // exactly.
        assertTrue(shows(activity, "余额支付（余额¥${user["userMoney"]}）"))
        // Only the countdown's prefix is checked, because the seconds keep changing.
        assertTrue(activity.window.decorView.findViewById<android.widget.TextView>(com.jallerex.kelianmeng.R.id.tvPayDetail)
            .text.startsWith("支付剩余时间：00:"))

        click(activity, "余额支付（余额¥${user["userMoney"]}）")
        click(activity, "确认支付")
        waitFor(activity, "您已成功支付了您的订单")
        assertEquals(2, row("orders", "orderId", 1)!!["orderStatus"])
        // The scale follows the stored string: a starting balance of "1000.00" minus 396.00 gives
        // "604.00", and a row without two decimals would not match.
        assertEquals(balance.subtract(BigDecimal("396.00")).toPlainString(), user["userMoney"])

        click(activity, "查看订单")
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(OrderActivity::class.java.name, next.component!!.className)
        // The result page's 查看订单 passes the paid order's id back to the order screen.
        assertEquals(1, next.getIntExtra("orderId", 0))
        val paid = open(OrderActivity::class.java, intent = next)
        waitFor(paid, "CG202405020001")
        // The second order screen must show the order as 待发货, with no pay button left.
        assertTrue(shows(paid, "待发货") && !shows(paid, "立即支付"))
    }

    @Test
    fun balanceTooLowKeepsTheOrderUnpaid() {
        val activity = pay(2)
        waitFor(activity, "¥ 1980.00")
        click(activity, "余额支付（余额¥${user["userMoney"]}）")
        click(activity, "确认支付")
        // Each pass settles one more step until the toast reports the balance as too low.
        TestApp.await { OrderUi.settle(1); ShadowToast.getTextOfLatestToast() == "余额不足" }
        assertFalse(shows(activity, "您已成功支付了您的订单"))
        assertEquals(1, row("orders", "orderId", 2)!!["orderStatus"])
    }

    @Test
    fun wechatWithoutTheAppLeavesTheOrderUnpaid() {
        val activity = pay(8)
        waitFor(activity, "¥ 168.00")
        click(activity, "微信支付")
        click(activity, "确认支付")
        TestApp.await { OrderUi.settle(1); ShadowToast.getTextOfLatestToast() == "支付失败" }
        // The server log shows the getDeliverGoods endpoint was still called, even though the
        // payment failed.
        assertTrue(TestApp.server.log.any { it.endsWith("api/order/getDeliverGoods") })
        assertFalse(shows(activity, "您已成功支付了您的订单"))
        assertEquals(1, row("orders", "orderId", 8)!!["orderStatus"])
    }

    /** A machine transfer (type 2): the page gets the price and the transfer from its opener. */
    @Test
    fun transferPaidFromBalanceMovesTheMachine() {
        // A machine owned by the user, created through OrderUi.machines; the transfer is expected
        // to move its code.
        val code = OrderUi.machines(user, 101, 1)[0]
        // Price and balance are handed in directly, so the page does no order lookup of its own.
        val info = PayInfoEntity.InfoData().apply { payPrice = "50.00"; userMoney = user["userMoney"].toString() }
        val intent = intent(PayActivity::class.java, "type" to 2).putExtra("info", info)
            .putExtra("map", hashMapOf<String, Any>("goodsId" to 101, "jieGoodsId" to 201, "codeIds" to "$code"))
        val activity = open(PayActivity::class.java, intent = intent)
        click(activity, "余额支付（余额¥${user["userMoney"]}）")
        click(activity, "确认支付")
        waitFor(activity, "您已成功支付了您的订单")
        // On success the screen returns RESULT_OK to its opener.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The last turnOrders row is the one this payment wrote.
        val turn = TestApp.server.store.table("turnOrders").last()
        assertEquals(listOf(1, "$code", "50.00"), listOf(turn["orderState"], turn["codeIds"], turn["price"]))
        // The machine's goodsId changes to the jieGoodsId that was sent in the map.
        assertEquals(201, row("myGoods", "myGoodsId", code)!!["goodsId"])

        click(activity, "查看订单")
        // For a transfer, 查看订单 opens the transfer orders list rather than an order detail.
        assertEquals(OrderTransferActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
