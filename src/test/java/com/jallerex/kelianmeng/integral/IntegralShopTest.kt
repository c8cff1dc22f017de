/*
 * Drives the points mall and the partner picker through MachineUi helpers that click by visible
 * text, wait for text, tap buttons in dialogs and deliver activity results. Results are checked
 * against the server's orderIntegral rows and against the user's row, whose integral field holds
 * the balance as a string. confirm walks from a goods tile through the rule page and the exchange
 * dialogs to the pay page. The tests then either pick a partner or rely on the saved address, and
 * submit.
 */
package com.jallerex.kelianmeng.integral

import android.app.Activity
import android.content.Intent
import androidx.appcompat.widget.SearchView
import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.TestApp
import com.jallerex.kelianmeng.machine.MachineData
import com.jallerex.kelianmeng.machine.MachineUi.answer
import com.jallerex.kelianmeng.machine.MachineUi.click
import com.jallerex.kelianmeng.machine.MachineUi.clickInDialog
import com.jallerex.kelianmeng.machine.MachineUi.rows
import com.jallerex.kelianmeng.machine.MachineUi.waitFor
import com.jallerex.kelianmeng.order.integral.OrderIntegralActivity
import com.jallerex.kelianmeng.user.UserChooseActivity
import com.jallerex.loginlibrary.bean.UserBean
import com.jallerex.server.Row
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The points mall, an exchange from a partner or the platform, the partner picker. */
@RunWith(RobolectricTestRunner::class)
class IntegralShopTest {
    @Before
    fun setUp() {
        TestApp.server
    }

    /**
     * Keeps the user's orders with payType 1 or 2. The ids are compared with ==, so both must have
     * the same type.
     */
    private fun orders(user: Row) = rows("orderIntegral") { it["userId"] == user["userId"] && (it["payType"] == 1 || it["payType"] == 2) }

    /** From the mall to the confirm page: goods, exchange mode, then quantity and delivery. */
    private fun confirm(activity: Activity, goods: String, mode: String, plus: Boolean, face: Boolean) {
        click(activity, goods)
        waitFor(activity, "兑换规则")
        click(activity, "立即兑换")
        clickInDialog(mode)
        clickInDialog("确认")
        // Face-to-face delivery is chosen only when face is true. plus taps ＋ once, raising the
        // quantity from one to two.
        if (face) clickInDialog("当面兑换")
        if (plus) clickInDialog("＋")
        clickInDialog("确定")
        waitFor(activity, "支付订单")
    }

    @Test
    fun exchangeFromAPartner() {
        val user = TestApp.login()
        // The balance is kept as a string in the user row and parsed here.
        val points = user["integral"].toString().toInt()
        val count = orders(user).size
        val controller = Robolectric.buildActivity(IntegralShopActivity::class.java).setup()
        val activity = controller.get()
        waitFor(activity, "$points")
        confirm(activity, "电签A2", "伙伴兑换", plus = true, face = true)
        // The expected total for two units is 1000 points, with the number and its unit separated
        // by a carriage return in the text.
        waitFor(activity, "1000\r积分")
        click(activity, "立即兑换")
        // Without a partner, the exchange is refused with a toast and no order is made.
        assertEquals("请选择兑换伙伴", ShadowToast.getTextOfLatestToast())
        click(activity, "请选择伙伴")
        // The partner picker must be started for a result with type 0.
        assertEquals(0, shadowOf(activity).peekNextStartedActivityForResult().intent.getIntExtra("type", -1))
        // Hands this intent to the controller as the picker's result, as if partner 李四 had been
        // chosen.
        answer(controller, Intent().putExtra("user", UserBean.DataBean().apply { userId = "10002"; nickname = "李四"; mobile = "13800000002" }))
        waitFor(activity, "李四\r(13800000002)")
        click(activity, "立即兑换")
        waitFor(activity, "兑换成功")
        // The same user Row object is read again: the balance must have dropped by exactly 1000.
        assertEquals((points - 1000).toString(), user["integral"])
        val order = orders(user).last()
        assertEquals(count + 1, orders(user).size)
        // Expected values: partner 10002, payType 2 for a partner exchange, terms 1 for the
        // face-to-face choice, goods 102, and quantity 2.
        assertEquals(listOf(10002, 2, 1, 102, 2), listOf(order["partnerId"], order["payType"], order["terms"], order["goodsId"], order["goodsNumber"]))
        click(activity, "查看订单")
        assertEquals(OrderIntegralActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        controller.destroy()
    }

    /** The platform only mails, to my address, and only for the points I have. */
    @Test
    fun platformExchangeIsMailedAndNeedsThePoints() {
        val user = TestApp.login("13800000003")
        // A balance of 100 makes the first attempt fail for lack of points.
        user["integral"] = "100"
        // The user's address row, used below to check the shown address and the order's
        // addressInfoDto.
        val address = MachineData.address(user)
        val controller = Robolectric.buildActivity(IntegralShopActivity::class.java).setup()
        val activity = controller.get()
        click(activity, "我的积分")
        click(activity, "大机0.6")
        confirm(activity, "大机B1", "平台兑换", plus = false, face = false)
        waitFor(activity, "邮寄兑换")
        // The page must show province, city, district and detail address joined with no separator.
        waitFor(activity, listOf("province", "city", "district", "detailAddress").joinToString("") { address[it].toString() })
        click(activity, "立即兑换")
        // The toast is awaited rather than asserted at once, because the points check answers
        // asynchronously.
        TestApp.await { ShadowToast.getTextOfLatestToast() == "积分不足" }
        // With 1500 points the exchange succeeds and 300 are left, so one 大机B1 costs 1200.
        user["integral"] = "1500"
        click(activity, "立即兑换")
        waitFor(activity, "兑换成功")
        assertEquals("300", user["integral"])
        val order = orders(user).last()
        // Expected values: partner 0, payType 1 for the platform, and terms 2 for mail.
        assertEquals(listOf(0, 1, 2), listOf(order["partnerId"], order["payType"], order["terms"]))
        // The order's addressId is compared as a string against the user's address id.
        assertEquals(address["addressId"].toString(), (order["addressInfoDto"] as Map<*, *>)["addressId"])
        controller.destroy()
    }

    /** Type 0 offers the partners who hold machines to give: 王五 holds none. */
    @Test
    fun choosePartnerBySearch() {
        TestApp.login()
        val controller = Robolectric.buildActivity(UserChooseActivity::class.java, Intent().putExtra("type", 0)).setup()
        val activity = controller.get()
        waitFor(activity, "李四")
        val search = activity.findViewById<SearchView>(R.id.search)
        // Searching by name for 王五 must give the empty state.
        search.setQuery("王五", true)
        waitFor(activity, "暂无数据")
        // A phone-number prefix shared by the seed users brings 李四 back into the list.
        search.setQuery("1380000000", true)
        click(activity, "李四")
        // Picking a row finishes the picker with RESULT_OK and the chosen user as a serializable
        // extra.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("李四", (shadowOf(activity).resultIntent.getSerializableExtra("user") as UserBean.DataBean).nickname)
        controller.destroy()
    }
}
