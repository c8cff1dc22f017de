/*
 * Tests OrderDispatchActivity, where the user answers partners' requests: refusing circulation
 * request 205 and shipping pickup request 206 by mail. Choosing machines is simulated. The test
 * checks the intent that starts MachineChooseActivity, takes matching machine ids from the store
 * through OrderUi.machines and returns them as the activity result. It then fills in the courier
 * fields, picks the freight and confirms the shipment. user holds the logged-in user from setUp.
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
import com.jallerex.kelianmeng.order.dispatch.OrderDispatchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** Requests partners sent the user (收到申请), as the Me tab opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class OrderDispatchTest {
    private lateinit var user: MutableMap<String, Any?>

    @Before
    fun setUp() {
        user = TestApp.login()
    }

    @After
    fun tearDown() = OrderUi.closeAll()

    @Test
    fun refuseACirculationRequest() {
        val activity = open(OrderDispatchActivity::class.java)
        // 李四's waiting request 205 in the 流通申请 tab
        clickIn(activity, "2024-06-01 09:25:00", "查看详情")
        waitFor(activity, "伙伴向你提交流通申请")
        click(activity, "拒绝流通")
        confirm()
        waitFor(activity, "流通已拒绝")
        // Refusing sets orderState 6.
        assertEquals(6, row("orderIntegral", "orderIntegralId", 205)!!["orderState"])
    }

    @Test
    fun chooseMachinesForAPickupRequest() {
        val activity = open(OrderDispatchActivity::class.java)
        click(activity, "提货申请")
        clickIn(activity, "2024-06-01 09:26:00", "查看详情")
        waitFor(activity, "伙伴向你提交提货申请")
        click(activity, "选择机具")
        // The click starts MachineChooseActivity for a result; its id extra carries goods 101 of
        // the request.
        val choose = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MachineChooseActivity::class.java.name, choose.intent.component!!.className)
        assertEquals(101, choose.intent.getIntExtra("id", 0))
        // One unbound machine of goods 101 that the user owns; machines throws if there are too
        // few.
        val code = OrderUi.machines(user, 101, 1)
        // The chooser's result is the ids joined by commas under the machine extra.
        shadowOf(activity).receiveResult(choose.intent, Activity.RESULT_OK, Intent().putExtra("machine", code.joinToString(",")))
        // The parts of the summary sit in one text view, joined by \r|\r, so the whole string must
        // match exactly.
        waitFor(activity, "已选择1台\r|\r邮寄提货")
        assertTrue(shows(activity, "湖南省长沙市岳麓区麓山南路9号"))
        activity.findViewById<EditText>(R.id.et_courier_name).setText("中通快递")
        activity.findViewById<EditText>(R.id.et_courier_sn).setText("ZT5566778899")
        // ll_dispatch_03 opens the freight dialog, where 到付 is picked and then confirmed.
        activity.findViewById<android.view.View>(R.id.ll_dispatch_03).performClick()
        clickInDialog("到付")
        clickInDialog("确定")
        click(activity, "确认发货")
        waitFor(activity, "机具流通成功")

        val order = row("orderIntegral", "orderIntegralId", 206)!!
        assertEquals(3, order["orderState"])
        // Picking 到付 stores shippingPrice 1; OrderIntegralTest keeps the dialog's default and
        // expects 2.
        assertEquals(1, order["shippingPrice"])
        // Shipping moves ownership of the chosen machine to userId 10003.
        assertEquals(10003, row("myGoods", "myGoodsId", code[0])!!["userId"])
    }
}
