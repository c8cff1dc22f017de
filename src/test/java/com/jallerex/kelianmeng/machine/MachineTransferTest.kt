/*
 * Follows a transfer from the management screen into the transfer screen and on to payment. The
 * transfer activity is built from the very intent the management screen started, taken through
 * leaveAndBack, so it gets the same extras. After submitting, the test checks three things:
 * exactly one unpaid order exists for the chosen code, confirming starts the pay screen with that
 * code's id, and the result page waits for the pay screen's answer.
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
import com.jallerex.kelianmeng.machine.transfer.MachineTransferActivity
import com.jallerex.kelianmeng.order.pay.PayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** 转库变更, opened from 我的机具: a kind of a category, its codes, the new kind, payment and the result. */
@RunWith(RobolectricTestRunner::class)
class MachineTransferTest {
    @Test
    fun transferPaysThroughThePayScreen() {
        TestApp.server
        val user = TestApp.login()
        val manage = Robolectric.buildActivity(MachineManageActivity::class.java).setup()
        click(manage.get(), "转库变更")
        // Takes the intent started last, then pauses and resumes the management screen as if the
        // user came back to it.
        val opened = MachineUi.leaveAndBack(manage)
        assertEquals(MachineTransferActivity::class.java.name, opened.component!!.className)

        val controller = Robolectric.buildActivity(MachineTransferActivity::class.java, opened).setup()
        val activity = controller.get()
        // the 电签0.6 tab: category 1 kinds only
        waitFor(activity, "电签A2")
        assertFalse(MachineUi.shows(activity, "大机B1"))
        clickIn(activity, "电签A2", "转库")
        // The last 102 code is chosen; the pay extras below must carry its id.
        val code = mine(user["userId"], 102).last()
        answer(controller, Intent().putExtra("machineId", 102).putExtra("machine", code["myGoodsId"].toString()))
        waitFor(activity, code["code"].toString())
        click(activity, "下一步")
        click(activity, "转换为：电签A1")
        waitFor(activity, "¥20.00")
        click(activity, "提交")

        waitFor(activity, "支付订单")
        // size == 1 also fails if a second order was written for the same code.
        TestApp.await { rows("turnOrders") { it["codeIds"] == code["myGoodsId"].toString() && it["orderState"] == 0 }.size == 1 }
        click(activity, "确认支付")
        val pay = shadowOf(activity).nextStartedActivity
        assertEquals(PayActivity::class.java.name, pay.component!!.className)
        assertEquals(2, pay.getIntExtra("type", 0))
        assertEquals(code["myGoodsId"].toString(), (pay.getSerializableExtra("map") as Map<*, *>)["codeIds"])
        // the result shows only once the pay screen reports the payment made
        MachineUi.settle()
        assertFalse(MachineUi.shows(activity, "转库结果"))
        // An empty RESULT_OK intent stands for the pay screen reporting a payment.
        answer(controller, Intent())
        waitFor(activity, "转库结果")
        controller.destroy()
        manage.destroy()
    }
}
