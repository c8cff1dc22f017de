/*
 * Drives the screens that follow a purchase: the order list tabs, order detail actions, logistics,
 * reviews, invoices and after-sale refunds, all against the store of TestApp.server. Orders come
 * either from the seed (orderId 1 and 3, refundId 1) or from ShopUi.newOrder with a chosen
 * orderStatus. Screens are opened with string extras, and the test then waits on fields of those
 * same row maps (orderStatus, canInvoice, isReturn, status, deleted) to change as the screen sends
 * its requests. The detail() and button() helpers open a detail screen and read its two action
 * buttons, so status rules can be checked as tables.
 */
package com.jallerex.shoplibrary

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.jallerex.kelianmeng.TestApp
import com.jallerex.shoplibrary.ShopUi.click
import com.jallerex.shoplibrary.ShopUi.clickDialog
import com.jallerex.shoplibrary.ShopUi.clickIn
import com.jallerex.shoplibrary.ShopUi.dialog
import com.jallerex.shoplibrary.ShopUi.intent
import com.jallerex.shoplibrary.ShopUi.newOrder
import com.jallerex.shoplibrary.ShopUi.row
import com.jallerex.shoplibrary.ShopUi.rows
import com.jallerex.shoplibrary.ShopUi.shows
import com.jallerex.shoplibrary.ShopUi.toast
import com.jallerex.shoplibrary.ShopUi.waitFor
import com.jallerex.shoplibrary.bean.GoodsBean
import com.jallerex.shoplibrary.bean.GoodsOrderDetailBean
import com.jallerex.shoplibrary.ui.shop.GoodsCommentActivity
import com.jallerex.shoplibrary.ui.shop.GoodsCommentAddActivity
import com.jallerex.shoplibrary.ui.shop.GoodsOrderActivity
import com.jallerex.shoplibrary.ui.shop.GoodsOrderDetailActivity
import com.jallerex.shoplibrary.ui.shop.GoodsOrderInvoiceActivity
import com.jallerex.shoplibrary.ui.shop.GoodsOrderInvoiceDetailActivity
import com.jallerex.shoplibrary.ui.shop.GoodsOrderLogisticsActivity
import com.jallerex.shoplibrary.ui.shop.GoodsPayActivity
import com.jallerex.shoplibrary.ui.shop.GoodsRefundActivity
import com.jallerex.shoplibrary.ui.shop.GoodsRefundApplyActivity
import com.jallerex.shoplibrary.ui.shop.GoodsRefundDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** My orders, order detail and actions, logistics, reviews, invoices, after-sale. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class ShopOrderTest {
    @Before
    fun setUp() {
        // TestApp.server is read before logging in, as in the buying tests.
        TestApp.server
        TestApp.login()
    }

    /**
     * Returns the controller rather than the activity, so a caller can pause and resume the
     * screen; the id always goes in as a string.
     */
    private fun detail(orderId: Any) =
        Robolectric.buildActivity(GoodsOrderDetailActivity::class.java, intent(GoodsOrderDetailActivity::class.java, "orderId" to orderId.toString())).setup()

    /**
     * Gives the button text only when the view is VISIBLE, and null otherwise, so the expected
     * lists use null for hidden buttons.
     */
    private fun button(activity: android.app.Activity, id: Int) =
        activity.findViewById<TextView>(id).let { if (it.visibility == View.VISIBLE) it.text.toString() else null }

    @Test
    fun orderTabsListByStatusAndRowButtonsAct() {
        // An unpaid order (status 0), expected to be listed on the default tab.
        val pending = newOrder(0, 6)
        val activity = Robolectric.buildActivity(GoodsOrderActivity::class.java).setup().get()
        // the page of the tab shown (the other pages stay laid out beside it)
        val page = { activity.findViewById<ViewPager>(R.id.viewpager).let { (it.adapter as FragmentPagerAdapter).getItem(it.currentItem).requireView() } }
        waitFor(page, "316 不锈钢保温杯")
        click(activity, "待发货")
        waitFor(page, "20W 快充充电器")
        assertFalse(shows(page(), "316 不锈钢保温杯"))
        click(activity, "待付款")
        // Cancelling from the row and confirming moves the order to status 5, and it then leaves
        // the "待付款" tab.
        clickIn(page(), "316 不锈钢保温杯", "取消订单")
        clickDialog("确定取消")
        TestApp.await { pending["orderStatus"] == 5 }
        TestApp.await { ShopUi.settle(1); !shows(page(), "316 不锈钢保温杯") }
        click(activity, "全部")
        // Tapping the shop name on a row in "全部" opens the order detail screen.
        click(page(), "可联优选旗舰店")
        assertEquals(GoodsOrderDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** What each status offers: 0 cancel/pay, 1 none, 2 receipt, 3 review, 4 delete and invoice by canInvoice, 5 delete. */
    @Test
    fun detailActionsFollowTheStatus() {
        // Each pair holds a new order and the expected texts of tvInto01 and tvInto02. At status
        // 4, canInvoice 1 shows "申请开票", 3 shows "查看发票" and 0 shows no second button.
        val expected = listOf(
            newOrder(0, 2) to listOf("取消订单", "立即付款"), newOrder(1, 2) to listOf(null, null),
            newOrder(2, 2) to listOf(null, "确认收货"), newOrder(3, 2) to listOf(null, "去评价"),
            newOrder(4, 2, canInvoice = 1) to listOf("删除订单", "申请开票"), newOrder(4, 2, canInvoice = 3) to listOf("删除订单", "查看发票"),
            newOrder(4, 2, canInvoice = 0) to listOf("删除订单", null), newOrder(5, 2) to listOf("删除订单", null))
        for ((order, shown) in expected) {
            val activity = detail(order["orderId"]!!).get()
            // Waiting for the orderSn makes sure the buttons are read only after the detail has
            // loaded.
            waitFor(activity, order["orderSn"].toString())
            // The message carries the status, so a failure names the case that broke.
            assertEquals("status ${order["orderStatus"]}", shown, listOf(button(activity, R.id.tvInto01), button(activity, R.id.tvInto02)))
        }
    }

    @Test
    fun detailCancelsPaysConfirmsDeletesAndCopies() {
        // a seeded unpaid order: its payment window opens as the store is seeded
        val pending = row("shopOrders", "orderId", 1)!!
        val controller = detail(pending["orderId"]!!)
        val activity = controller.get()
        waitFor(activity, "请您及时去支付订单")
        assertTrue(shows(activity, "倒计时："))
        click(activity, "复制")
        val clip = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "复制" must put the orderSn into the clipboard as its first item.
        assertEquals(pending["orderSn"], clip.primaryClip!!.getItemAt(0).text.toString())
        click(activity, "立即付款")
        assertEquals(GoodsPayActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Brings the same detail screen back to the front after the pay screen was started.
        controller.pause().resume()
        click(activity, "取消订单")
        // "再想想" dismisses the dialog, and the status must stay 0.
        clickDialog("再想想")
        ShopUi.settle()
        assertEquals(0, pending["orderStatus"])
        click(activity, "取消订单")
        clickDialog("确定取消")
        TestApp.await { pending["orderStatus"] == 5 }
        waitFor(activity, "订单取消成功")
        click(activity, "删除订单")
        // Deleting sets deleted to 1 on the row and closes the screen.
        TestApp.await { pending["deleted"] == 1 && activity.isFinishing }

        // The new shipped order gets the courier of seeded order 3, copied into its own HashMap so
        // the two rows do not share one map.
        val shipped = newOrder(2, 3).apply { put("courier", HashMap(row("shopOrders", "orderId", 3)!!["courier"] as Map<String, Any?>)) }
        val second = detail(shipped["orderId"]!!).get()
        click(second, "确认收货")
        // Confirming receipt moves the order from 2 to 3, and the screen then offers "去评价".
        TestApp.await { shipped["orderStatus"] == 3 }
        waitFor(second, "去评价")
    }

    @Test
    fun logisticsShowsCourierAndTimeline() {
        val activity = Robolectric.buildActivity(GoodsOrderLogisticsActivity::class.java,
            intent(GoodsOrderLogisticsActivity::class.java, "orderId" to "3")).setup().get()
        // The courier name and number are shown joined by two spaces.
        waitFor(activity, "顺丰速运  SF1234567890")
        assertEquals("运输中", activity.findViewById<TextView>(R.id.tvState).text.toString())
        assertTrue(shows(activity, "快件已到达【深圳南山营业点】") && shows(activity, "商家已发货"))
    }

    @Test
    fun reviewNeedsRankAndTextThenPostsAndListsByRank() {
        val order = newOrder(3, 11)
        // The goods and shop beans are built by hand and passed as the serializable "goodsInfo"
        // extra, which lists what is to be reviewed.
        val goods = GoodsBean.DataBean().apply { goodsId = "11"; goodsName = "德式锻打菜刀" }
        val shop = GoodsOrderDetailBean.ShopBean().apply { shopName = "可联优选旗舰店"; goodsList = arrayListOf(goods) }
        val activity = Robolectric.buildActivity(GoodsCommentAddActivity::class.java, intent(GoodsCommentAddActivity::class.java,
            "orderId" to order["orderId"].toString()).putExtra("goodsInfo", shop)).setup().get()
        waitFor(activity, "德式锻打菜刀")
        // Publishing checks the rank first and the text second; each missing part gives its own
        // toast.
        click(activity, "发布")
        toast("您有商品未选择评价级别")
        activity.findViewById<RatingBar>(R.id.rbRank).rating = 2f
        click(activity, "发布")
        toast("您有商品未添加评价内容")
        activity.findViewById<EditText>(R.id.etContent).setText("刀有点钝")
        click(activity, "发布")
        // A posted review moves the order from 3 to 4 and closes the screen; the stored comment
        // keeps the rating as goodsRank 2.
        TestApp.await { ShopUi.settle(1); order["orderStatus"] == 4 && activity.isFinishing }
        assertEquals(1, rows("goodsComments") { it["goodsId"] == 11 && it["content"] == "刀有点钝" && it["goodsRank"] == 2 }.size)

        val list = Robolectric.buildActivity(GoodsCommentActivity::class.java, intent(GoodsCommentActivity::class.java, "goodsId" to "11")).setup().get()
        waitFor(list, "刀有点钝")
        // With the "好评" filter the two-star review must disappear, and with "差评" it must show
        // again.
        click(list, "好评")
        TestApp.await { ShopUi.settle(1); !shows(list, "刀有点钝") }
        click(list, "差评")
        waitFor(list, "刀有点钝")
    }

    @Test
    fun invoiceAppliesForCompanyThenShowsIt() {
        val order = newOrder(4, 8, canInvoice = 1)
        val activity = Robolectric.buildActivity(GoodsOrderInvoiceActivity::class.java,
            intent(GoodsOrderInvoiceActivity::class.java, "orderId" to order["orderId"].toString())).setup().get()
        waitFor(activity, "普通发票")
        click(activity, "普通发票")
        // Picking the invoice type in the dialog writes it into tvInvoiceType.
        clickDialog("增值税专用发票")
        assertEquals("增值税专用发票", activity.findViewById<TextView>(R.id.tvInvoiceType).text.toString())
        // "单位" switches to the company form, where submitting without a tax number must only
        // toast.
        click(activity, "单位")
        activity.findViewById<EditText>(R.id.etName).setText("可联科技")
        activity.findViewById<EditText>(R.id.etEmail).setText("tax@example.com")
        click(activity, "提交申请")
        toast("请填写纳税人识别号")
        mapOf(R.id.etCode to "91440300MA5TEST", R.id.etBank to "招商银行", R.id.etCardNum to "6225000011112222",
            R.id.etRegistAddr to "深圳南山", R.id.etRegistMobile to "075588886666").forEach { (id, t) -> activity.findViewById<EditText>(id).setText(t) }
        click(activity, "提交申请")
        // A successful submit sets canInvoice to 3, the value for which the detail shows "查看发票",
        // and closes the screen.
        TestApp.await { ShopUi.settle(1); order["canInvoice"] == 3 && activity.isFinishing }

        val shown = Robolectric.buildActivity(GoodsOrderInvoiceDetailActivity::class.java,
            intent(GoodsOrderInvoiceDetailActivity::class.java, "orderId" to order["orderId"].toString())).setup().get()
        waitFor(shown, "可联科技")
        // The invoice detail shows the company as "企业" together with its tax number.
        assertTrue(shows(shown, "增值税专用发票") && shows(shown, "企业") && shows(shown, "91440300MA5TEST"))
    }

    @Test
    fun refundNeedsReasonThenListsAndIsCancelled() {
        val order = newOrder(1, 7)
        // The new order has exactly one goods line; the refund is applied to it by orderGoodsId.
        val line = rows("shopOrderGoods") { it["orderId"] == order["orderId"] }.single()
        val activity = Robolectric.buildActivity(GoodsRefundApplyActivity::class.java, intent(GoodsRefundApplyActivity::class.java,
            "orderGoodsId" to line["orderGoodsId"].toString(), "price" to "19.90")).setup().get()
        waitFor(activity, "19.90")
        click(activity, "提交申请")
        toast("请选择退款原因")
        click(activity, "请选择")
        clickDialog("质量问题")
        clickDialog("确定")
        activity.findViewById<EditText>(R.id.etContent).setText("线坏了")
        // The counter shows the text length over 200: "线坏了" has 3 characters, giving "3/200".
        assertEquals("3/200", activity.findViewById<TextView>(R.id.tvNum).text.toString())
        click(activity, "提交申请")
        // Applying sets isReturn to 1 on the goods line and closes the screen; exactly one refund
        // row must exist for that line.
        TestApp.await { line["isReturn"] == 1 && activity.isFinishing }
        val refund = rows("refunds") { it["orderGoodsId"] == line["orderGoodsId"] }.single()

        val list = Robolectric.buildActivity(GoodsRefundActivity::class.java).setup().get()
        waitFor(list, "编织快充数据线")
        click(list, "编织快充数据线")
        val open = shadowOf(list).nextStartedActivity
        // Opening a refund from the list passes its refundId as a string.
        assertEquals(refund["refundId"].toString(), open.getStringExtra("refundId"))
        val detail = Robolectric.buildActivity(GoodsRefundDetailActivity::class.java, open).setup().get()
        waitFor(detail, "待商家处理")
        click(detail, "撤销申请")
        clickDialog("确定撤销")
        // Cancelling sets the refund status to 6 and clears isReturn on the goods line back to 0.
        TestApp.await { refund["status"] == 6 && line["isReturn"] == 0 }
        waitFor(detail, "删除记录")
        click(detail, "删除记录")
        clickDialog("删除")
        // Deleting the record sets deleted to 1 and closes the detail screen.
        TestApp.await { refund["deleted"] == 1 && detail.isFinishing }
    }

    /** After-sale actions by status: who may cancel, ask the platform, delete, or send the courier number. */
    @Test
    fun refundActionsFollowTheStatus() {
        // actions(status) gives the left and right button labels for statuses 0 to 6, with null
        // for a hidden button.
        assertEquals(listOf("撤销申请" to null, "撤销申请" to "填写退货单号", null to null, "删除记录" to null,
            "撤销申请" to "申请平台介入", null to null, "删除记录" to null), (0..6).map { GoodsRefundDetailActivity.actions(it) })
        val open = Robolectric.buildActivity(GoodsRefundDetailActivity::class.java, intent(GoodsRefundDetailActivity::class.java, "refundId" to "1")).setup().get()
        val refund = row("refunds", "refundId", 1)!!
        // Only when seeded refund 1 is at status 1: sending the return tracking number moves it to
        // 2 and stores the code as shippingCode.
        if (refund["status"] == 1) {
            click(open, "填写退货单号")
            dialog().findViewById<EditText>(R.id.etCode).setText("SF2024000111")
            clickDialog("提交")
            TestApp.await { refund["status"] == 2 && refund["shippingCode"] == "SF2024000111" }
            waitFor(open, "您已寄回商品")
        }
    }
}
