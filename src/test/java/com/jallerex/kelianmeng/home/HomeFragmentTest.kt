/*
 * Tests the HomeFragment shown inside MainActivity's navigation host against the in-process test
 * server. home() builds MainActivity, idles the main looper, and takes the HomeFragment out of the
 * nav host as its primary navigation fragment. It keeps the controller so a test can pause and
 * resume the activity later. Expected figures are computed from the server store through rows.
 * Each click is checked by reading the next started activity from the Robolectric shadow of
 * MainActivity. Login state comes from TestApp.login or is cleared through SpUtils before home()
 * runs.
 */
package com.jallerex.kelianmeng.home

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.jallerex.kelianmeng.MainActivity
import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.TestApp
import com.jallerex.kelianmeng.data.earn.EarnActivity
import com.jallerex.kelianmeng.home.policy.PolicyActivity
import com.jallerex.kelianmeng.home.rank.RankListActivity
import com.jallerex.kelianmeng.integral.IntegralShopActivity
import com.jallerex.kelianmeng.machine.allocate.MachineManageActivity
import com.jallerex.kelianmeng.machine.apply.MachineApplyActivity
import com.jallerex.kelianmeng.machine.circulate.MachineCirculateActivity
import com.jallerex.kelianmeng.merchant.MyMerchantActivity
import com.jallerex.kelianmeng.team.MyTeamActivity
import com.jallerex.kelianmeng.team.TeamActiviteMerchantActivity
import com.jallerex.kelianmeng.team.TeamTradeActivity
import com.jallerex.kelianmeng.user.share.FriendInviteActivity
import com.jallerex.server.Row
import com.jallerex.yunlibrary.base.WebviewActivity
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.utils.Constants
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale

/** The home tab of MainActivity: dashboard, shortcuts, level rule dialog. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @Before
    fun setUp() {
        // The value is thrown away; the statement only makes sure TestApp.server is initialised
        // before each test.
        TestApp.server
    }

    /**
     * Null until home() runs. The dashboard test uses it to pause and resume the activity.
     */
    private var controller: ActivityController<MainActivity>? = null

    private fun home(): Pair<MainActivity, HomeFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        // Runs queued main-thread work so the nav host has a primary fragment before the cast
        // below. The cast throws if that fragment is not a HomeFragment.
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        return main to host.childFragmentManager.primaryNavigationFragment as HomeFragment
    }

    /**
     * Filters one server table down to the rows of one user. The ids are compared as strings so
     * Int and String ids match. With the default test, every row of that user is kept.
     */
    private fun rows(table: String, userId: Any?, test: (Row) -> Boolean = { true }) =
        TestApp.server.store.table(table).filter { it["userId"].toString() == userId.toString() && test(it) }

    /**
     * Locale.US keeps a dot as the decimal separator whatever the default locale is; 1234.5
     * becomes "1234.50".
     */
    private fun money(v: Double) = String.format(Locale.US, "%.2f", v)

    @Test
    fun dashboardShowsFiguresBannerAndNotices() {
        val user = TestApp.login()
        val (main, home) = home()
        // The activation count being filled in is the point at which the test treats the dashboard
        // data as loaded.
        TestApp.await { home.binding.content.bill02.tvTab01Text.text.isNotEmpty() }
        // Today's trade total counts only rows with daysAgo 0 whose cardType is not 2. A cardType
        // 2 row adds nothing to the expected figure.
        val today = rows("teamTrades", user["userId"]) { it["daysAgo"] == 0 && it["cardType"] != 2 }.sumOf { (it["amount"] as Number).toDouble() }
        assertEquals("${money(today)}元", home.binding.content.bill01.tvNumber.text.toString())
        // The shop count sums count over every teamActivations row of the user, whatever the day.
        val shops = rows("teamActivations", user["userId"]).sumOf { it["count"] as Int }
        assertEquals(shops.toString(), home.binding.content.bill02.tvTab01Text.text.toString())
        // Only the form of the level is checked: "Lv" followed by one digit from 1 to 5.
        assertTrue(home.binding.content.bill02.tvTab02Text.text.matches(Regex("Lv[1-5]")))
        // The notices are read from the text banner adapter up to realCount, each cast to
        // HomeEntity.MesageData, and compared in order.
        assertEquals(listOf("本月分润已结算，请在收益详情中查看", "新机具电签A2已上线，欢迎申领"), home.binding.content.textBanner.adapter.let { a -> (0 until a.realCount).map { (a.getData(it) as HomeEntity.MesageData).content } })
        // SimpleDateFormat uses the JVM default locale and zone for both the month-day part and
        // the weekday name.
        assertEquals(SimpleDateFormat("MM-dd EEEE").format(System.currentTimeMillis()), home.binding.content.tvDate.text.toString())
        assertEquals(2, home.binding.content.banner.itemCount)

        // a banner of type 1 opens its url
        val pager = home.binding.content.banner.viewPager
        // The lambda is evaluated again on every call because banner pages are created later. It
        // returns the first page view with a click listener, or null.
        val page = { (0 until pager.childCount).map { pager.getChildAt(it) }.firstOrNull { it.hasOnClickListeners() } }
        // Advances the looper in 20 ms steps until a clickable banner page exists.
        TestApp.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); page() != null }
        page()!!.performClick()
        // The Shadows accessor hands back the most recent recorded start intent and clears it; the
        // next check reads only that intent.
        val web = shadowOf(main).nextStartedActivity
        assertEquals(WebviewActivity::class.java.name, web.component!!.className)
        assertEquals("https://www.example.com/activity/spring", web.getStringExtra("url"))

        // each resume and each pull-to-refresh loads again
        val before = TestApp.server.log.count { it.endsWith("getSettlementStatistics") }
        controller!!.pause().resume()
        TestApp.awaitRequest("api/vipincome/getSettlementStatistics", before + 1)
        // The pull is simulated by reading SmartRefreshLayout's private mRefreshListener through
        // reflection and calling onRefresh directly, with no drag gesture. A renamed field makes
        // getDeclaredField throw NoSuchFieldException.
        val pull = SmartRefreshLayout::class.java.getDeclaredField("mRefreshListener").apply { isAccessible = true }
        (pull.get(home.binding.refresh) as OnRefreshListener).onRefresh(home.binding.refresh)
        TestApp.awaitRequest("api/vipincome/getSettlementStatistics", before + 2)
    }

    @Test
    fun shortcutsOpenTheirScreens() {
        val user = TestApp.login()
        val (main, home) = home()
        val c = home.binding.content
        // Each pair is a clickable view and the activity it must start.
        val tiles = listOf(c.clazz01.root to MyMerchantActivity::class.java, c.clazz02.root to MyTeamActivity::class.java,
            c.clazz03.root to MachineManageActivity::class.java, c.clazz04.root to MachineApplyActivity::class.java,
            c.clazz05.root to MachineCirculateActivity::class.java, c.ivScoreMall to IntegralShopActivity::class.java,
            c.ivRankList to RankListActivity::class.java, c.ivShare to FriendInviteActivity::class.java,
            c.ivPolicy to PolicyActivity::class.java, c.bill02.llTab01 to TeamActiviteMerchantActivity::class.java,
            c.bill01.tvMore to EarnActivity::class.java, c.bill02.tvMore to TeamTradeActivity::class.java)
        for ((view, screen) in tiles) {
            // The MainActivity flag is set to false before every click, so each tile is tapped
            // from the same state.
            main.isStartActivity = false
            view.performClick()
            // nextStartedActivity removes the recorded intent, so each pass sees only the intent
            // of its own click.
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(screen.name, intent.component!!.className)
            // Only the earnings shortcut must carry the user id. If the extra is missing,
            // getIntExtra returns the default 0.
            if (screen == EarnActivity::class.java) assertEquals(user["userId"], intent.getIntExtra(Constants.USERID, 0))
        }
    }

    @Test
    fun loggedOutShortcutAsksToLogInButMachineApplyOpens() {
        // ISLOGIN is stored as 0 before MainActivity is built, so the home screen starts logged
        // out.
        SpUtils.getInstance().save(Constants.ISLOGIN, 0)
        val (main, home) = home()
        home.binding.content.clazz01.root.performClick()
        // Any activity whose class name contains "Login" passes.
        assertTrue(shadowOf(main).nextStartedActivity.component!!.className.contains("Login"))
        main.isStartActivity = false
        // The machine apply tile must open its screen even while logged out.
        home.binding.content.clazz04.root.performClick()
        assertEquals(MachineApplyActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun ruleDialogOpensAndCloses() {
        val (_, home) = home()
        home.binding.content.tvRule.performClick()
        // The dialog that appeared last is taken to be the rule dialog.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("定级规则", dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(dialog.findViewById<TextView>(R.id.tv_content).text.startsWith("1.每月末核算"))
        dialog.findViewById<TextView>(R.id.tv_submit).performClick()
        // The submit button closes the dialog.
        assertFalse(dialog.isShowing)
    }
}
