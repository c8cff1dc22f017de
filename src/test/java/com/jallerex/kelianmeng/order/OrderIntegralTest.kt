/*
 * Tests OrderIntegralActivity: its 已完成 tab, cancelling and deleting points order 101, and the 兑换申请
 * tab, where the user refuses application 106 and ships two machines for application 105. Machine
 * choice is simulated as in the dispatch tests, by returning ids taken from the myGoods table as
 * the chooser's result. Points are compared on the user map from setUp, which the test server must
 * update in place because it is never reloaded.
 */
package com.jallerex.kelianmeng.order

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.TestApp
import com.jallerex.kelianmeng.machine.MachineChooseActivity
import com.jallerex.kelianmeng.order.OrderUi.click
import com.jallerex.kelianmeng.order.OrderUi.clickIn
import com.jallerex.kelianmeng.order.OrderUi.clickInDialog
import com.jallerex.kelianmeng.order.OrderUi.confirm
import com.jallerex.kelianmeng.order.OrderUi.intent
import com.jallerex.kelianmeng.order.OrderUi.open
import com.jallerex.kelianmeng.order.OrderUi.row
import com.jallerex.kelianmeng.order.OrderUi.shows
import com.jallerex.kelianmeng.order.OrderUi.waitFor
import com.jallerex.kelianmeng.order.integral.OrderIntegralActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

/** Points orders, as the Me tab opens them, and the exchanges partners ask of the user. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class OrderIntegralTest {
    private lateinit var user: MutableMap<String, Any?>

    @Before
    fun setUp() {
        user = TestApp.login()
    }

    @After
    fun tearDown() = OrderUi.closeAll()

    @Test
    fun listByStatusThenCancelAndDelete() {
        val activity = open(OrderIntegralActivity::class.java)
        click(activity, "已完成")
        // The 已完成 tab lists the partner together with the goods exchanged.
        waitFor(activity, "兑换伙伴：李四(13800000002)")
        assertTrue(shows(activity, "电签A2"))

        // Closed before order 101 is opened directly by id.
        OrderUi.closeAll()
        // order 101 waits for 李四: cancelling it gives the 600 points back
        val points = BigDecimal(user["integral"].toString())
        val page = open(OrderIntegralActivity::class.java, "orderId" to 101)
        waitFor(page, "等待伙伴确认")
        click(page, "取消订单")
        confirm()
        waitFor(page, "订单已取消")
        assertEquals(5, row("orderIntegral", "orderIntegralId", 101)!!["orderState"])
        // Cancelling returns the 600 points, e.g. 1000 becomes 1600, compared as a plain string.
        assertEquals(points.add(BigDecimal(600)).toPlainString(), user["integral"])
        click(page, "删除订单")
        confirm()
        TestApp.await { row("orderIntegral", "orderIntegralId", 101) == null }
        // Deleting returns to the list titled 积分订单.
        waitFor(page, "积分订单")
    }

    @Test
    fun refuseOneApplicationAndSendMachinesForAnother() {
        val activity = open(OrderIntegralActivity::class.java)
        click(activity, "兑换申请")
        clickIn(activity, "2024-06-01 09:46:00", "拒绝申请")
        confirm()
        // Refusing application 106, the row shown at 09:46, sets orderState 6.
        TestApp.await { row("orderIntegral", "orderIntegralId", 106)!!["orderState"] == 6 }

        // 李四 asks for 2 电签A1 by mail: choose two of the user's machines, the courier and freight
        clickIn(activity, "2024-06-01 09:45:00", "选择机具")
        val choose = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MachineChooseActivity::class.java.name, choose.intent.component!!.className)
        // The number extra asks the chooser for exactly the 2 machines requested.
        assertEquals(2, choose.intent.getIntExtra("number", 0))
        val codes = OrderUi.machines(user, 101, 2)
        shadowOf(activity).receiveResult(choose.intent, Activity.RESULT_OK, Intent().putExtra("machine", codes.joinToString(",")))
        waitFor(activity, "已选择2台\r|\r邮寄兑换")
        activity.findViewById<EditText>(R.id.et_courier_name).setText("顺丰速运")
        activity.findViewById<EditText>(R.id.et_courier_sn).setText("SF7788990011")
        activity.findViewById<android.view.View>(R.id.ll_dispatch_03).performClick()
        // Only 确定 is pressed, so the freight stays at the dialog's default.
        clickInDialog("确定")
        click(activity, "确认发货")
        waitFor(activity, "机具兑换成功")

        val order = row("orderIntegral", "orderIntegralId", 105)!!
        assertEquals(3, order["orderState"])
        assertEquals("SF7788990011", order["shippingCode"])
        // The default freight stores shippingPrice 2.
        assertEquals(2, order["shippingPrice"])
        // Both machines now belong to userId 10002.
        codes.forEach { assertEquals(10002, row("myGoods", "myGoodsId", it)!!["userId"]) }
    }
}
