/*
 * Checks the merchant screens against rows in the server store. It covers the merchant list and
 * its search by mobile, then the detail page's totals, call dialog, info view and card-type
 * filter. It also covers the same-name transfer, both when it goes through and when it is refused.
 * Expected totals are summed from merchantTrades with two decimals, so they follow whatever the
 * seeded trades hold. The successful transfer test adds its own merchant row and reads that same
 * map after the server has changed it.
 */
package com.jallerex.kelianmeng.merchant

import android.content.Intent
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.TestApp
import com.jallerex.kelianmeng.machine.MachineUi.click
import com.jallerex.kelianmeng.machine.MachineUi.press
import com.jallerex.kelianmeng.machine.MachineUi.rows
import com.jallerex.kelianmeng.machine.MachineUi.shows
import com.jallerex.kelianmeng.machine.MachineUi.texts
import com.jallerex.kelianmeng.machine.MachineUi.waitFor
import com.jallerex.server.Row
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

/** My merchants, a merchant's detail, its transactions and the same-name transfer. */
@RunWith(RobolectricTestRunner::class)
class MerchantTest {
    private lateinit var user: Row

    @Before
    fun setUp() {
        TestApp.server
        user = TestApp.login()
    }

    /**
     * Builds and sets up the detail page for one merchant, passing the code as its code extra.
     */
    private fun detail(code: String) =
        Robolectric.buildActivity(MerchantDetailActivity::class.java, Intent().putExtra("code", code)).setup()

    /**
     * Sums transamt over a merchant's trades: every card type when card is 0, otherwise only that
     * cardtype. The result is plain text with two decimals; for example, 12.5 and 7.25 give
     * "19.75".
     */
    private fun total(code: String, card: Int = 0) = rows("merchantTrades") { it["code"] == code && (card == 0 || it["cardtype"] == card) }
        .fold(BigDecimal.ZERO) { s, t -> s + BigDecimal(t["transamt"].toString()) }.setScale(2).toPlainString()

    @Test
    fun searchMyMerchantsByMobileAndOpenOne() {
        val controller = Robolectric.buildActivity(MyMerchantActivity::class.java).setup()
        val activity = controller.get()
        waitFor(activity, "晨光文具店")
        assertFalse(shows(activity, "四季茶饮"))
        val search = activity.findViewById<EditText>(R.id.search_src_text)
        search.setText("13912340002")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Searching a full mobile must leave a single masked number, so the list was narrowed and
        // mobiles are shown masked.
        TestApp.await { texts(activity.window.decorView, "139****").size == 1 && shows(activity, "李四便利店") }
        click(activity, "李四便利店")
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MerchantDetailActivity::class.java.name, next.component!!.className)
        // The row of the searched merchant opens its detail with code M100002.
        assertEquals("M100002", next.getStringExtra("code"))
        controller.destroy()
    }

    @Test
    fun detailCallInfoAndTransactionsByCardType() {
        val controller = detail("M100001")
        val activity = controller.get()
        waitFor(activity, total("M100001"))
        // Shows the overall total and the card-type-1 total.
        assertTrue(shows(activity, total("M100001", 1)))
        press(activity.findViewById(R.id.iv_mobile))
        // The call dialog shows the merchant's mobile masked; it is matched by prefix.
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView, "是否立即呼叫：139****0001").isNotEmpty())
        ShadowDialog.getLatestDialog().dismiss()
        press(activity.findViewById(R.id.iv_info))
        waitFor(activity, "详情")
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        click(activity, "查看交易明细")
        waitFor(activity, "交易明细")
        click(activity, "全部卡类型")
        // Several views start with 借记卡, so the exact match picks the filter option rather than the
        // amount labels.
        press(texts(activity.window.decorView, "借记卡").first { it.text.toString() == "借记卡" })
        // The filter has applied once no credit-card amount label is shown and a debit one is.
        TestApp.await { texts(activity.window.decorView, "贷记卡交易金额").isEmpty() && shows(activity, "借记卡交易金额") }
        controller.destroy()
    }

    @Test
    fun sameNameTransferMovesTheMerchant() {
        // The legal name 李四 must match the real name of a partner for the transfer page to open;
        // the partner shown below has mobile 13800000002.
        val merchant: Row = mutableMapOf("code" to "M190001", "userId" to user["userId"], "goodsId" to 101, "shopname" to "李四小吃",
            "name" to "李四", "mobile" to "13912349999", "idno" to "", "daysAgo" to 2, "sn" to "")
        TestApp.server.store.table("merchants").add(merchant)
        val controller = detail("M190001")
        val activity = controller.get()
        click(activity, "商户转移")
        waitFor(activity, "同名商户转移")
        waitFor(activity, "13800000002")
        click(activity, "确认转移")
        // the detail page then reloads the merchant, no longer this user's: its "商户不存在" may come after
        TestApp.await { ShadowToast.showedToast("转移成功") }
        // The added row is the store's own map, so the server's write of the new owner is visible
        // here.
        assertEquals(10002, merchant["userId"])
        controller.destroy()
    }

    /** Only a partner whose real name is the merchant's legal person's can take it: none here, so no transfer page. */
    @Test
    fun noSameNamePartnerNoTransfer() {
        val controller = detail("M100001")
        val activity = controller.get()
        click(activity, "商户转移")
        TestApp.await { ShadowToast.getTextOfLatestToast() == "未找到与该商户同名的伙伴" }
        assertFalse(shows(activity, "确认转移"))
        // The merchant stays with the logged-in user after the refusal.
        assertEquals(user["userId"], TestApp.server.store.find("merchants", "code", "M100001")!!["userId"])
        controller.destroy()
    }
}
