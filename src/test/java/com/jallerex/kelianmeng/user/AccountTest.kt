/*
 * Robolectric tests of the account screens. AccountActivity hosts its pages (centre, bills,
 * details, withdrawal, top-up, result) in a ViewPager2, and BankActivity does the same for the
 * card list and form. Fragments are reached through their getInstance() and binding, and every
 * page change is awaited on the pager's currentItem, since navigation is asynchronous. Expected
 * list sizes and values come from the server's tables, filtered to the signed-in user. The
 * awaitRows step lays out each list at a fixed size so its rows exist as view holders before they
 * are clicked. Every controller started is recorded and torn down after the test.
 */
package com.jallerex.kelianmeng.user

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.TestApp
import com.jallerex.kelianmeng.user.account.AccountActivity
import com.jallerex.kelianmeng.user.account.AccountCenterFragment
import com.jallerex.kelianmeng.user.account.AccountDetailFragment
import com.jallerex.kelianmeng.user.account.AccountMoneyDetailFragment
import com.jallerex.kelianmeng.user.account.AccountRechargeFragment
import com.jallerex.kelianmeng.user.account.AccountScoreDetailFragment
import com.jallerex.kelianmeng.user.account.AccountScoreFragment
import com.jallerex.kelianmeng.user.account.AccountWithdrawFragment
import com.jallerex.kelianmeng.user.account.bank.BankActivity
import com.jallerex.kelianmeng.user.account.bank.BankFormFragment
import com.jallerex.kelianmeng.user.account.bank.BankListFragment
import com.jallerex.server.Row
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.utils.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The account centre (balance, points, bills), withdrawal, top-up and bank cards. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * Controllers started by start(). tearDown pauses, stops and destroys each one, inside
     * runCatching so that a failure on one still lets the rest close.
     */
    private val started = ArrayList<ActivityController<*>>()
    private lateinit var user: Row

    @Before
    fun setUp() {
        user = TestApp.login()
        // The screens read the mobile number and nickname from local preferences, so those are
        // seeded from the row.
        SpUtils.getInstance().save(Constants.MOBILE, user["mobile"].toString())
        SpUtils.getInstance().save(Constants.NICKNAME, user["nickname"].toString())
    }

    @After
    fun tearDown() {
        started.forEach { runCatching { it.pause().stop().destroy() } }
    }

    /**
     * Advances the main looper by 20 ms, so posted work and short delays run.
     */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    private fun <T : android.app.Activity> start(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().also { started.add(it) }.get()

    private fun pager(a: android.app.Activity) = a.findViewById<ViewPager2>(R.id.container)

    /**
     * The activity's back handling steps the pager back one page; on the main page it finishes the
     * activity.
     */
    private fun back(a: android.app.Activity) {
        a.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        frame()
    }

    /** Rows of [list] without its footers. */
    private fun count(list: RecyclerView) = (list as? SwipeRecyclerView)?.originAdapter?.itemCount ?: list.adapter?.itemCount ?: 0

    /** Waits until [list] holds exactly [rows] rows and lays them out. */
    private fun awaitRows(list: RecyclerView, rows: Int) = TestApp.await {
        // Each pass drains the looper first, so the adapter has received the latest data.
        frame()
        // The list is laid out at a fixed 1080 × 4000 so that view holders are created; without a
        // layout, findViewHolderForAdapterPosition finds nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // The last row must be bound too; when zero rows are expected, the count alone decides.
        count(list) == rows && (rows == 0 || list.findViewHolderForAdapterPosition(rows - 1) != null)
    }

    /**
     * Rows of a server table owned by the signed-in user, optionally narrowed by test.
     */
    private fun rows(table: String, test: (Row) -> Boolean = { true }) =
        TestApp.server.store.table(table).filter { it["userId"] == user["userId"] && test(it) }

    /** Taps the add row, a footer of the card [list], and waits for the form page. */
    private fun openForm(bank: android.app.Activity, list: RecyclerView) {
        // The first child that holds item_title is taken to be the add row, so card rows must not
        // contain that id.
        val add = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.item_title) != null }
        add.findViewById<View>(R.id.item_title).performClick()
        TestApp.await { frame(); pager(bank).currentItem == BankActivity.PAGE_FORM }
    }

    /**
     * Presses the positive button of the most recent AlertDialog.
     */
    private fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    @Test
    fun centreShowsBalanceAndPointsAndWalksTheBillPages() {
        val account = start(AccountActivity::class.java)
        val centre = AccountCenterFragment.getInstance().binding
        TestApp.await { frame(); centre.tvNumber.text.isNotEmpty() }
        // The balance is shown with two decimals; for example, "1000" becomes "1000.00".
        assertEquals(String.format("%.2f", user["userMoney"].toString().toDouble()), centre.tvNumber.text.toString())
        assertEquals(user["integral"].toString(), centre.tvNumber2.text.toString())

        centre.clMoney.performClick()
        TestApp.await { frame(); pager(account).currentItem == AccountActivity.PAGE_BALANCE_MONEY }
        val detail = AccountDetailFragment.getInstance().binding
        val list = detail.listRoot.container
        // At first the list holds all of the user's money bills.
        awaitRows(list, rows("moneyBills").size)
        // by month, then the withdrawals of that month
        detail.time.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2024, 4, 1) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The picker's month index counts from zero, so index 4 is shown as month 05.
        frame()
        assertEquals("2024-05", detail.time.text.toString())
        // The list narrows to the chosen month's bills.
        awaitRows(list, rows("moneyBills") { it["createTime"].toString().startsWith("2024-05") }.size)
        detail.tab02.performClick()
        val withdrawals = rows("moneyBills") { it["type"] == 3 && it["createTime"].toString().startsWith("2024-05") }
        // The second tab shows only that month's type 3 bills.
        awaitRows(list, withdrawals.size)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        TestApp.await { frame(); pager(account).currentItem == AccountActivity.PAGE_MONEY_DETAIL }
        // The first row opens the newest withdrawal, so the list is expected newest first.
        assertEquals(withdrawals.maxByOrNull { it["createTime"].toString() }!!["name"], AccountMoneyDetailFragment.getInstance().binding.tvExplain.text.toString())

        // Two back presses return from the detail to the bills and then to the centre.
        back(account)
        TestApp.await { frame(); pager(account).currentItem == AccountActivity.PAGE_BALANCE_MONEY }
        back(account)
        TestApp.await { frame(); pager(account).currentItem == AccountActivity.PAGE_MAIN }
        centre.clScore.performClick()
        TestApp.await { frame(); pager(account).currentItem == AccountActivity.PAGE_BALANCE_SCORE }
        val score = AccountScoreFragment.getInstance().binding
        assertEquals(user["integral"].toString(), score.tvNumber.text.toString())
        // The points list is expected to hold that same month's rows.
        val scores = rows("scoreBills") { it["createTime"].toString().startsWith("2024-05") }
        awaitRows(score.listRoot.container, scores.size)
        score.listRoot.container.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        TestApp.await { frame(); pager(account).currentItem == AccountActivity.PAGE_SCORE_DETAIL }
        assertEquals(scores.maxByOrNull { it["createTime"].toString() }!!["name"], AccountScoreDetailFragment.getInstance().binding.tvExplain.text.toString())
        back(account)
        TestApp.await { frame(); pager(account).currentItem == AccountActivity.PAGE_BALANCE_SCORE }
        back(account)
        TestApp.await { frame(); pager(account).currentItem == AccountActivity.PAGE_MAIN }
        back(account)
        // A back press on the main page finishes the activity.
        assertTrue(account.isFinishing)
    }

    @Test
    fun withdrawalComputesTaxSendsCodeAndSubmits() {
        val account = start(AccountActivity::class.java)
        AccountCenterFragment.getInstance().binding.clMoney.performClick()
        TestApp.await { frame(); pager(account).currentItem == AccountActivity.PAGE_BALANCE_MONEY }
        AccountDetailFragment.getInstance().binding.tvWithdraw.performClick()
        TestApp.await { frame(); pager(account).currentItem == AccountActivity.PAGE_WITHDRAW }
        val w = AccountWithdrawFragment.getInstance().binding
        val card = rows("bankCards").first()
        // Waits for the default card to load before checking its last four digits.
        TestApp.await { frame(); w.tvBankName.text.contains("尾号") }
        assertTrue(w.tvBankName.text.toString().endsWith("(尾号${card["number"].toString().takeLast(4)})"))
        // The label shows a fixed prefix, then four stars, then the mobile number from its eighth
        // digit on.
        assertEquals("发送验证码至 138****" + user["mobile"].toString().drop(7), w.tvMobile.text.toString())

        w.etMoney.setText("100")
        // For 100, the tax is 9.00, leaving 91.00 to be paid out.
        TestApp.await { frame(); w.tvTax.text.toString() == "9.00" }
        assertEquals("91.00", w.tvMoneyFull.text.toString())
        w.tvCode.performClick()
        // The code button is disabled while its countdown runs.
        TestApp.await { frame(); !w.tvCode.isEnabled }
        TestApp.await { frame(); TestApp.server.store.table("sms_codes").any { it["mobile"] == user["mobile"] } }
        val code = TestApp.server.store.table("sms_codes").last { it["mobile"] == user["mobile"] }["code"].toString()
        // The balance before either submit attempt, used to show the wrong code takes nothing.
        val balance = user["userMoney"].toString().toBigDecimal()
        // a wrong code is refused by the server and nothing is taken
        w.etCode.setText(if (code == "000000") "111111" else "000000")
        frame()
        w.tvSubmit.performClick()
        // Submitting asks for confirmation first.
        confirm()
        TestApp.await { frame(); ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertEquals(balance, user["userMoney"].toString().toBigDecimal())
        w.etCode.setText(code)
        frame()
        w.tvSubmit.performClick()
        confirm()
        TestApp.await { frame(); pager(account).currentItem == AccountActivity.PAGE_RESULT }
        // setScale(2) is needed because BigDecimal equality compares scale: 1000.00 − 100 must
        // equal the stored "900.00".
        assertEquals(balance.subtract("100".toBigDecimal()).setScale(2), user["userMoney"].toString().toBigDecimal())
        // The withdrawal is recorded as a type 3 money bill of "100.00".
        assertTrue(rows("moneyBills") { it["type"] == 3 && it["money"] == "100.00" }.isNotEmpty())
    }

    @Test
    fun withdrawalPageTakesAMobileTooShortToMask() {
        // With an empty mobile number, the page shows only the label's prefix.
        SpUtils.getInstance().save(Constants.MOBILE, "")
        val account = start(AccountActivity::class.java)
        AccountCenterFragment.getInstance().binding.clMoney.performClick()
        TestApp.await { frame(); pager(account).currentItem == AccountActivity.PAGE_BALANCE_MONEY }
        AccountDetailFragment.getInstance().binding.tvWithdraw.performClick()
        TestApp.await { frame(); pager(account).currentItem == AccountActivity.PAGE_WITHDRAW }
        assertEquals("发送验证码至 ", AccountWithdrawFragment.getInstance().binding.tvMobile.text.toString())
    }

    @Test
    fun topUpNeedsAnAmountAndEndsUnpaidHere() {
        val account = start(AccountActivity::class.java)
        AccountCenterFragment.getInstance().binding.clMoney.performClick()
        TestApp.await { frame(); pager(account).currentItem == AccountActivity.PAGE_BALANCE_MONEY }
        AccountDetailFragment.getInstance().binding.tvRecharge.performClick()
        TestApp.await { frame(); pager(account).currentItem == AccountActivity.PAGE_RECHARGE }
        val fragment = AccountRechargeFragment.getInstance()
        val r = fragment.binding
        // The list holds the server's recharge options of type 2.
        awaitRows(r.list, TestApp.server.store.table("rechargeOptions").count { it["type"] == 2 })
        // Waits until the screen's request flag clears, so the submit below is handled with
        // nothing loading.
        TestApp.await { frame(); fragment.model.isRequest.value == false }
        r.tvSubmit.performClick()
        // Submitting with no amount chosen shows a toast straight away.
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast())
        val first = r.list.findViewHolderForAdapterPosition(0)!!.itemView
        first.performClick()
        TestApp.await { frame(); first.findViewById<View>(R.id.cb).isSelected }
        r.rbWechat.performClick()
        frame()
        val orders = rows("rechargeOrders").size
        r.tvSubmit.performClick()
        // The WeChat payment fails here, yet the order has already been created.
        TestApp.await { frame(); ShadowToast.getTextOfLatestToast() == "支付失败" }
        // Exactly one new recharge order is expected, left with status 0 and payCode 1.
        val order = rows("rechargeOrders").drop(orders).single()
        assertEquals(0, order["status"])
        assertEquals(1, order["payCode"])
        assertEquals(AccountActivity.PAGE_RECHARGE, pager(account).currentItem)
    }

    @Test
    fun bankCardsListAddAndUnbind() {
        val bank = start(BankActivity::class.java)
        val list = BankListFragment.getInstance().binding.listRoot.container
        val cards = rows("bankCards").size
        awaitRows(list, cards)

        openForm(bank, list)
        frame()
        val form = BankFormFragment.getInstance().binding
        // With the form empty, the first check to fail is the bank name.
        form.btSubmit.performClick()
        assertEquals("请输入开户行", ShadowToast.getTextOfLatestToast())
        form.etBankName.setText("工商银行")
        form.etBankNumber.setText("6222021234567890123")
        form.etUserMobile.setText(user["mobile"].toString())
        form.btSubmit.performClick()
        // A valid card returns the pager to the list.
        TestApp.await { frame(); pager(bank).currentItem == BankActivity.PAGE_LIST }
        awaitRows(list, cards + 1)
        assertEquals(cards + 1, rows("bankCards").size)

        // unbind the new card, after the confirm
        list.findViewHolderForAdapterPosition(cards)!!.itemView.performClick()
        // Unbinding asks for confirmation before the card is removed.
        confirm()
        awaitRows(list, cards)
        assertTrue(rows("bankCards").none { it["number"] == "6222021234567890123" })
    }

    /** The form's card type dialog, on a first visit and on a later one: each belongs to the screen it is shown on. */
    @Test
    fun cardTypeDialogBelongsToEachVisit() {
        // Two separate screens in a row: each card-type dialog must belong to the activity it was
        // shown on.
        for (visit in 1..2) {
            val bank = start(BankActivity::class.java)
            val list = BankListFragment.getInstance().binding.listRoot.container
            awaitRows(list, rows("bankCards").size)
            openForm(bank, list)
            BankFormFragment.getInstance().binding.tvCardType.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            assertSame(bank, dialog.ownerActivity)
            dialog.findViewById<View>(R.id.rb02).performClick()
            dialog.findViewById<View>(R.id.tvSubmit).performClick()
            TestApp.await { frame(); BankFormFragment.getInstance().binding.tvCardType.text == "信用卡" }
            // This visit's controller is removed from started and destroyed before the next visit,
            // so tearDown does not touch it again.
            started.removeAt(0).pause().stop().destroy()
        }
    }
}
