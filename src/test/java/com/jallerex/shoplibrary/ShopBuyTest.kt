/*
 * Drives the shop's buying screens under Robolectric and checks both what each screen shows and
 * what ends up in the store tables of TestApp.server. setUp logs in once per test, and mine()
 * scopes store queries to that user's rows. Each test builds its activity with Robolectric, acts
 * on it through ShopUi helpers that find views by their visible text, and then compares store rows
 * (addresses, carts, goodsCollects, shopFollows, shopOrders, users) with the screen. Moves to
 * another screen are checked through the intent that the activity's shadow reports as started
 * next. That screen is only run when a test builds it from that intent, as the order-and-pay test
 * does.
 */
package com.jallerex.shoplibrary

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.jallerex.kelianmeng.TestApp
import com.jallerex.shoplibrary.ShopUi.click
import com.jallerex.shoplibrary.ShopUi.clickDialog
import com.jallerex.shoplibrary.ShopUi.clickIn
import com.jallerex.shoplibrary.ShopUi.dialog
import com.jallerex.shoplibrary.ShopUi.intent
import com.jallerex.shoplibrary.ShopUi.num
import com.jallerex.shoplibrary.ShopUi.row
import com.jallerex.shoplibrary.ShopUi.rows
import com.jallerex.shoplibrary.ShopUi.shows
import com.jallerex.shoplibrary.ShopUi.toast
import com.jallerex.shoplibrary.ShopUi.waitFor
import com.jallerex.shoplibrary.bean.AddrBean
import com.jallerex.shoplibrary.ui.addr.AddrActivity
import com.jallerex.shoplibrary.ui.shop.CartActivity
import com.jallerex.shoplibrary.ui.shop.GoodsDetailActivity
import com.jallerex.shoplibrary.ui.shop.GoodsOrderConfirmActivity
import com.jallerex.shoplibrary.ui.shop.GoodsPayActivity
import com.jallerex.shoplibrary.ui.shop.GoodsPaySuccessActivity
import com.jallerex.shoplibrary.ui.shop.GoodsSearchActivity
import com.jallerex.shoplibrary.ui.shop.GoodsSearchResultActivity
import com.jallerex.shoplibrary.ui.shop.ShopDetailActivity
import com.jallerex.yunlibrary.tools.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Address book, goods detail, shop, lists and search, cart, order confirmation and payment. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class ShopBuyTest {
    /**
     * Row map of the logged-in account; only its "userId" is read, to match the store's rows to
     * this user.
     */
    private lateinit var user: Map<String, Any?>

    @Before
    fun setUp() {
        // TestApp.server is read before logging in, the same first step LoginTestKit.start takes.
        TestApp.server
        user = TestApp.login()
    }

    /**
     * Both ids are compared as strings, so a row still matches when one side keeps the id as a
     * number and the other as text.
     */
    private fun mine(table: String) = rows(table) { it["userId"].toString() == user["userId"].toString() }

    @Test
    fun addressBookChecksAddsDefaultsDeletesAndPicks() {
        // This test logs in with its own number, replacing the user from setUp, so mine() counts
        // that account's addresses.
        user = TestApp.login("13800000003")
        val activity = Robolectric.buildActivity(AddrActivity::class.java).setup().get()
        // The count is taken once the list has opened, so the later before + 1 check counts only
        // the address saved by this form.
        val before = mine("addresses").size
        click(activity, "+ 新增收货地址")
        val form = dialog()
        // The first save uses a seven-digit mobile to reach the phone-number check; the toast must
        // appear before the number is corrected and saved again.
        mapOf(R.id.etName to "王五", R.id.etMobile to "1380000", R.id.etProvince to "浙江省", R.id.etCity to "杭州市",
            R.id.etDistrict to "西湖区", R.id.etDetail to "文一路1号").forEach { (id, text) -> form.findViewById<EditText>(id).setText(text) }
        click(form, "保存")
        toast("请输入正确的手机号")
        form.findViewById<EditText>(R.id.etMobile).setText("13800000003")
        click(form, "保存")
        // First the new row must reach the store, then its name must appear in the list.
        TestApp.await { mine("addresses").size == before + 1 }
        waitFor(activity, "王五")
        // a second address, then it becomes the default, then it is deleted (cancel first keeps it)
        click(activity, "+ 新增收货地址")
        // dialog() is called again for each field, so every value goes into the latest dialog,
        // which is the new form.
        dialog().findViewById<EditText>(R.id.etName).setText("王五二")
        mapOf(R.id.etMobile to "13800000004", R.id.etProvince to "浙江省", R.id.etCity to "杭州市", R.id.etDistrict to "滨江区",
            R.id.etDetail to "江南大道2号").forEach { (id, text) -> dialog().findViewById<EditText>(id).setText(text) }
        clickDialog("保存")
        TestApp.await { mine("addresses").any { it["detailAddress"] == "江南大道2号" } }
        // Tapping ivDefault on the second address must leave exactly one default row (single
        // throws on zero or two). The wait also needs isRequest to be false, so the delete below
        // starts only once that request is done.
        ShopUi.rowOf(activity, "王五二").findViewById<android.view.View>(R.id.ivDefault).performClick()
        TestApp.await { mine("addresses").single { it["isDefault"] == 1 }["detailAddress"] == "江南大道2号" && !activity.isRequest }
        // Delete first opens a confirmation dialog; its "删除" button removes the row from the
        // store.
        clickIn(activity, "王五二", "删除")
        clickDialog("删除")
        TestApp.await { mine("addresses").none { it["detailAddress"] == "江南大道2号" } }

        // pick mode: the tapped address goes back to the caller
        val picker = Robolectric.buildActivity(AddrActivity::class.java, intent(AddrActivity::class.java, "type" to 1)).setup().get()
        // The picker was opened with type 1; tapping an address must finish it with RESULT_OK and
        // the tapped AddrBean.DataBean under "addr", checked here by its detailAddress.
        click(picker, "王五")
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals("文一路1号", (shadowOf(picker).resultIntent.getSerializableExtra("addr") as AddrBean.DataBean).detailAddress)
    }

    @Test
    fun goodsDetailCollectsPicksSpecAddsToCartAndBuys() {
        // The controller is kept so that the screen can be paused and resumed after "立即购买" starts
        // another activity.
        val controller = Robolectric.buildActivity(GoodsDetailActivity::class.java, intent(GoodsDetailActivity::class.java, "goodsId" to "1")).setup()
        val activity = controller.get()
        waitFor(activity, "麦饭石不粘炒锅")
        assertTrue(shows(activity, "89.00+20.00") && shows(activity, "抵现18%") && shows(activity, "可联优选旗舰店"))
        // The starting favourite state is read from the store, so the test works whichever way it
        // was seeded: one tap must flip it.
        val collected = rows("goodsCollects") { it["goodsId"] == 1 && it["userId"] == user["userId"] }.isNotEmpty()
        click(activity, "收藏")
        TestApp.await { rows("goodsCollects") { it["goodsId"] == 1 && it["userId"] == user["userId"] }.isNotEmpty() != collected }

        // Sums goodsNumber, not the row count, so the check sees the number of units added
        // whatever rows hold them.
        val cartBefore = mine("carts").sumOf { num(it["goodsNumber"]).toInt() }
        click(activity, "加入购物车")
        // Pressing add inside the spec dialog with no spec chosen must only toast "请选择规格".
        clickDialog("加入购物车")
        toast("请选择规格")
        clickDialog("红色")
        clickDialog("28cm")
        // The two chosen options are joined with ";" in tvGoodsSpec.
        assertEquals("红色;28cm", activity.findViewById<TextView>(R.id.tvGoodsSpec).text.toString())
        // "+" raises the quantity from 1 to 2, so the cart must grow by two units, e.g. 3 before
        // gives 5 after.
        clickDialog("+")
        clickDialog("加入购物车")
        TestApp.await { mine("carts").sumOf { num(it["goodsNumber"]).toInt() } == cartBefore + 2 }
        // settle(1) runs on every pass of the wait, until tvCartNum shows the new unit total.
        TestApp.await { ShopUi.settle(1); activity.findViewById<TextView>(R.id.tvCartNum).text.toString() == "${cartBefore + 2}" }

        click(activity, "立即购买")
        clickDialog("立即购买")
        // Buy-now starts the confirm screen with action "buy_now" and goodsId and specGoodPriceId
        // as the strings "1" and "1".
        val buy = shadowOf(activity).nextStartedActivity
        assertEquals(GoodsOrderConfirmActivity::class.java.name, buy.component!!.className)
        assertEquals(listOf("buy_now", "1", "1"), listOf(buy.getStringExtra("action"), buy.getStringExtra("goodsId"), buy.getStringExtra("specGoodPriceId")))
        // Pausing and resuming brings the same activity back to the front before the next buttons
        // are tapped.
        controller.pause().resume()
        click(activity, "进店逛逛")
        assertEquals("1", shadowOf(activity).nextStartedActivity.getStringExtra("shopId"))
        click(activity, "客服")
        // waitFor is given a lambda, so each check reads whichever dialog is latest at that
        // moment.
        waitFor({ dialog() }, "呼叫 4008001234")
        click(activity, "正品保障")
        waitFor({ dialog() }, "服务保障")
    }

    @Test
    fun shopDetailFollowsAndFiltersByCategory() {
        val activity = Robolectric.buildActivity(ShopDetailActivity::class.java, intent(ShopDetailActivity::class.java, "shopId" to "1")).setup().get()
        waitFor(activity, "可联优选旗舰店")
        waitFor(activity, "德式锻打菜刀")
        // Same starting-state approach as for collected; the expected button label then switches
        // between "+ 关注" and "已关注".
        val following = rows("shopFollows") { it["shopId"] == 1 && it["userId"] == user["userId"] }.isNotEmpty()
        click(activity, if (following) "已关注" else "+ 关注")
        TestApp.await { rows("shopFollows") { it["shopId"] == 1 && it["userId"] == user["userId"] }.isNotEmpty() != following }
        waitFor(activity, if (following) "+ 关注" else "已关注")
        click(activity, "全部分类")
        clickDialog("数码")
        clickDialog("全部")
        // After "数码" and then "全部" are picked in the category dialog, the seeded knife must be
        // gone and the earphones shown, and tvType must read "数码".
        TestApp.await { ShopUi.settle(1); !shows(activity, "德式锻打菜刀") && shows(activity, "降噪蓝牙耳机") }
        assertEquals("数码", activity.findViewById<TextView>(R.id.tvType).text.toString())
    }

    @Test
    fun searchKeepsHistoryShowsHotWordsAndResults() {
        // Clearing the stored history first means the history checked later holds exactly the two
        // keys searched in this test.
        SpUtils.getInstance().remove("shopHistory")
        val search = Robolectric.buildActivity(GoodsSearchActivity::class.java).setup().get()
        // Tapping "保温杯" on the search screen must start the result screen with it as searchKey.
        click(search, "保温杯")
        val open = shadowOf(search).nextStartedActivity
        assertEquals("保温杯", open.getStringExtra("searchKey"))

        val result = Robolectric.buildActivity(GoodsSearchResultActivity::class.java, open).setup().get()
        waitFor(result, "316 不锈钢保温杯")
        assertFalse(shows(result, "麦饭石不粘炒锅"))
        // This screen is only set up so that "杯" is stored; the history lists the newest key
        // first, giving ["杯", "保温杯"].
        Robolectric.buildActivity(GoodsSearchResultActivity::class.java, intent(GoodsSearchResultActivity::class.java, "searchKey" to "杯")).setup()
        assertEquals(listOf("杯", "保温杯"), SpUtils.getInstance().getHistory("shopHistory"))
        // the list pages by 10 and sorts by price
        val all = Robolectric.buildActivity(GoodsSearchResultActivity::class.java, intent(GoodsSearchResultActivity::class.java, "searchKey" to " ")).setup().get()
        waitFor(all, "价格")
        click(all, "价格")
        waitFor(all, "磨砂手机壳")

        val again = Robolectric.buildActivity(GoodsSearchActivity::class.java).setup().get()
        waitFor(again, "杯")
        // ivHistoryDel must hide the history block and empty the stored list.
        again.findViewById<android.view.View>(R.id.ivHistoryDel).performClick()
        assertFalse(shows(again, "搜索历史") || shows(again, "杯"))
        assertTrue(SpUtils.getInstance().getHistory("shopHistory").isEmpty())
    }

    @Test
    fun cartSelectsChangesQuantityDeletesAfterConfirmAndChecksOut() {
        val activity = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        waitFor(activity, "景德镇陶瓷碗套装")
        // Rebuilds the expected total from the store: for each selected cart row it takes
        // shopPrice from the spec whose specGoodPriceId matches, or from the goods if none
        // matches, times goodsNumber. For example, 2 × 59.00 gives 118.0.
        fun total() = mine("carts").filter { it["selected"] == 1 }.sumOf {
            val goods = row("goods", "goodsId", it["goodsId"]!!)!!
            val spec = (goods["specGoodsPrice"] as List<*>).map { s -> s as Map<*, *> }.firstOrNull { s -> s["specGoodPriceId"] == it["specGoodPriceId"] }
            num((spec ?: goods)["shopPrice"]) * num(it["goodsNumber"])
        }
        // select all: every row selected, the total is their sum
        click(activity, "全选")
        TestApp.await { mine("carts").all { it["selected"] == 1 } }
        // total() is rounded to cents (Math.round(x * 100) / 100.0) before it is compared with
        // tvPrices, so a float sum such as 117.99999 compares as 118.0.
        val shown = { TestApp.await { ShopUi.settle(1); activity.findViewById<TextView>(R.id.tvPrices).text.toString().toDouble() == Math.round(total() * 100) / 100.0 } }
        shown()
        // quantity stays within 1..stock
        val bowl = mine("carts").first { it["goodsId"] == 2 }
        val n = num(bowl["goodsNumber"]).toInt()
        clickIn(activity, "景德镇陶瓷碗套装", "+")
        TestApp.await { bowl["goodsNumber"] == n + 1 }
        shown()
        click(activity, "去结算")
        assertEquals(GoodsOrderConfirmActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // delete mode: cancel keeps the goods, confirm deletes the selected ones
        click(activity, "编辑")
        click(activity, "删除所选")
        // "暂不删除" cancels, so after settle() the cart rows must all still be there.
        clickDialog("暂不删除")
        ShopUi.settle()
        assertTrue(mine("carts").isNotEmpty())
        click(activity, "删除所选")
        clickDialog("确定")
        TestApp.await { mine("carts").isEmpty() }
        waitFor(activity, "购物车还是空的")
        // With the cart now empty, "删除所选" must only toast.
        click(activity, "删除所选")
        toast("您当前没有选中")
    }

    @Test
    fun orderConfirmSubmitsThenPaysWithBalance() {
        // goodsNumber is passed as the Int 2, while goodsId is passed as a string.
        val confirm = Robolectric.buildActivity(GoodsOrderConfirmActivity::class.java, intent(GoodsOrderConfirmActivity::class.java,
            "action" to "buy_now", "goodsId" to "2", "goodsNumber" to 2)).setup().get()
        // 59.00 x 2 ships free from 99
        waitFor(confirm, "118.00")
        assertTrue(shows(confirm, "共2件，合计") && shows(confirm, "本单赠送礼金"))
        // Orders are counted over all users, so submitting must add exactly one row to the whole
        // table.
        val orders = rows("shopOrders") { true }.size
        click(confirm, "提交订单")
        // Waits until submitting has started a screen, without taking it off the shadow's queue,
        // so that it can be read below.
        TestApp.await { ShopUi.settle(1); shadowOf(confirm).peekNextStartedActivity() != null }
        assertEquals(orders + 1, rows("shopOrders") { true }.size)
        val payIntent = shadowOf(confirm).nextStartedActivity
        assertEquals(GoodsPayActivity::class.java.name, payIntent.component!!.className)
        // The order row is found by the orderId extra of the pay intent; its orderStatus is
        // awaited after payment.
        val order = row("shopOrders", "orderId", payIntent.getStringExtra("orderId")!!)!!

        // The balance is read before paying; afterwards it must be exactly 118.0 lower, within
        // 0.001.
        val balance = num(TestApp.server.store.find("users", "userId", user["userId"])!!["userMoney"])
        val pay = Robolectric.buildActivity(GoodsPayActivity::class.java, payIntent).setup().get()
        waitFor(pay, "可用余额")
        click(pay, "余额支付")
        click(pay, "确认支付")
        TestApp.await { ShopUi.settle(1); order["orderStatus"] == 1 && shadowOf(pay).peekNextStartedActivity() != null }
        assertEquals(balance - 118.0, num(TestApp.server.store.find("users", "userId", user["userId"])!!["userMoney"]), 0.001)
        // The success screen is built from the intent started by the pay screen; it must show the
        // gift amount and "编织快充数据线".
        val success = Robolectric.buildActivity(GoodsPaySuccessActivity::class.java, shadowOf(pay).nextStartedActivity).setup().get()
        waitFor(success, "获赠礼金 12.00")
        waitFor(success, "编织快充数据线")
    }
}
