/*
 * Opens MainActivity, switches the bottom navigation to the data tab, and tests HomeDataFragment
 * and its DataItemFragment pages against TestApp's seeded store. Expected figures are recomputed
 * from the store: earnings through income, and shop counts from teamActivations. The seed data
 * therefore decides every expected text. Helpers advance the main looper in 20 ms frames so
 * ViewPager2 creates and resumes pages. layout measures a container at 1080 px wide and returns
 * its children, so rows and charts can be bound and clicked. dataTab also sets main, which the
 * link tests use to catch the next started activity.
 */
package com.jallerex.kelianmeng.data

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jallerex.kelianmeng.MainActivity
import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.TestApp
import com.jallerex.kelianmeng.data.earn.EarnActivity
import com.jallerex.kelianmeng.databinding.InsetMapBinding
import com.jallerex.kelianmeng.databinding.ItemTab1Binding
import com.jallerex.kelianmeng.team.TeamActiviteMerchantActivity
import com.jallerex.kelianmeng.team.TeamTradeActivity
import com.jallerex.server.Row
import com.jallerex.yunlibrary.tools.IntoUtils
import com.jallerex.yunlibrary.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale

/** The data tab of MainActivity: category pages, figures, charts, filter, card links. */
@RunWith(RobolectricTestRunner::class)
class DataTabTest {
    @Before
    fun setUp() {
        // Touching server seeds a fresh store for this test's Application before anything is read
        // from it.
        TestApp.server
    }

    /**
     * main is assigned only by dataTab, so every test calls it before reading main.
     */
    private lateinit var main: MainActivity

    private fun dataTab(): HomeDataFragment {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the item navigates, and the idle commits the fragment change.
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_data
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as HomeDataFragment
    }

    /** Runs the main looper a frame on, so views lay out and pagers make their pages. */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** The shown category page, once the pager has made it. */
    private fun page(tab: HomeDataFragment): DataItemFragment {
        // frame() runs inside the condition, so every poll also moves the clock 20 ms. isResumed
        // picks the shown page, because ViewPager2's fragment adapter keeps the other pages below
        // RESUMED.
        TestApp.await { frame(); tab.childFragmentManager.fragments.any { it is DataItemFragment && it.isResumed } }
        return tab.childFragmentManager.fragments.filterIsInstance<DataItemFragment>().first { it.isResumed }
    }

    /**
     * The AT_MOST height of 20000 lets lists grow to hold all their rows, unless a caller passes a
     * smaller cap.
     */
    private fun layout(view: View, height: Int = 20000): List<View> {
        shadowOf(Looper.getMainLooper()).idle()
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, view.measuredHeight)
        // A ViewPager2's pages live in its first child, an internal RecyclerView, so that is the
        // list whose children are returned.
        val list = if (view is ViewPager2) view.getChildAt(0) as ViewGroup else view as ViewGroup
        // Children come back in the order they are laid out; for a RecyclerView these are only the
        // rows it bound.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The seed user's earnings, counting only [goods] when given. */
    private fun income(userId: Any?, goods: Int? = null) = TestApp.server.store.table("earnings")
        .filter { it["userId"].toString() == userId.toString() && (goods == null || it["goodsId"] == goods) }
        .sumOf { r: Row -> listOf("dayProfit", "activateRewards", "twoActivateA", "twoActivateB").sumOf { (r[it] as Number).toDouble() } }
        .let { String.format(Locale.US, "%.2f", it) }

    @Test
    fun withNoCategoriesTheAllPageStillShows() {
        TestApp.login()
        // With every category removed, only the 全部 tab should remain, and its page must still be
        // created.
        TestApp.server.store.table("filtrateCates").clear()
        val tab = dataTab()
        TestApp.await { tab.binding.indicator.tabCount == 1 }
        page(tab)
    }

    @Test
    fun categoriesBecomeTabsAndPagesShowFiguresAndCharts() {
        val user = TestApp.login()
        val tab = dataTab()
        // Three tabs are 全部 plus the two seeded categories.
        TestApp.await { tab.binding.indicator.tabCount == 3 }
        assertEquals(listOf("全部", "电签0.6", "大机0.6"), (0 until 3).map { tab.binding.indicator.getTabAt(it)!!.text.toString() })
        val page = page(tab)
        // The wait covers both the total earnings, formatted with two decimals, and the trade
        // card's text, so neither assert races its reply.
        TestApp.await { page.binding.tvContent.text.toString() == income(user["userId"]) && page.binding.itemData02.tvTab02Text.text.isNotEmpty() }
        // The count is summed over every teamActivations row of this user.
        val shops = TestApp.server.store.table("teamActivations").filter { it["userId"] == user["userId"] }.sumOf { it["count"] as Int }
        assertEquals(shops.toString(), page.binding.itemData01.tvTab01Text.text.toString())

        // charts: 7 days on tab01, 12 months on tab02, fed to the page's setData
        TestApp.await { page.binding.mapContainer.visibility == View.VISIBLE }
        // The chart container is laid out to 960 px, and its first child is bound as the chart
        // card.
        val chart = InsetMapBinding.bind(layout(page.binding.mapContainer, 960)[0])
        val web = shadowOf(chart.web)
        assertEquals("file:///android_asset/home_data.html", web.lastLoadedUrl)
        assertEquals("团队激活商户趋势图", chart.tvTitle.text.toString())
        // Robolectric's WebView loads nothing, so onPageFinished is called by hand. That is what
        // sends setData as a javascript: URL.
        web.webViewClient.onPageFinished(chart.web, web.lastLoadedUrl)
        shadowOf(Looper.getMainLooper()).idle()
        // substring(5) drops the year and its dash from the ISO date, leaving month-day. The 7-day
        // series must end with today's label, taken in GMT+8.
        val today = LocalDate.now(ZoneId.of("GMT+8"))
        assertTrue(web.lastLoadedUrl.startsWith("javascript:setData("))
        assertTrue(web.lastLoadedUrl.contains("\"${today.toString().substring(5)}\"]"))
        // tab02 switches the series to 12 months, and the page is finished by hand again so the
        // new setData is sent.
        chart.tab02.performClick()
        web.webViewClient.onPageFinished(chart.web, "file:///android_asset/home_data.html")
        shadowOf(Looper.getMainLooper()).idle()
        // The last month label must be the current month number followed by 月.
        assertTrue(web.lastLoadedUrl.contains("\"${today.monthValue}月\"]"))

        // the 团队交易 tab draws the trade series on merchant_detail.html
        page.binding.mapIndicator.getTabAt(1)!!.select()
        // Pages other than the shown one may stay laid out, so the trade chart is found by the
        // page its WebView loaded.
        val trade = layout(page.binding.mapContainer, 960).map { InsetMapBinding.bind(it) }
            .first { shadowOf(it.web).lastLoadedUrl == "file:///android_asset/merchant_detail.html" }
        assertEquals("团队交易总额趋势图", trade.tvTitle.text.toString())
    }

    @Test
    fun filterPanelReloadsForTheChosenGoods() {
        val user = TestApp.login()
        val tab = dataTab()
        TestApp.await { tab.binding.indicator.tabCount == 3 }
        page(tab)
        tab.binding.indicator.getTabAt(1)!!.select()
        // The filter bar shows only on a category page. page(tab) is asked again on each poll
        // because the resumed page changes after the tab switch.
        TestApp.await { frame(); page(tab).binding.llScreen.visibility == View.VISIBLE }
        val page = page(tab)
        // The filter text is the category name followed by 全部.
        assertEquals("当前筛选：电签0.6全部", page.binding.tvScreen.text.toString())
        page.binding.tvScreen.performClick()
        // The first row stands for the whole category, and the goods rows follow it.
        val goods = layout(page.binding.listScreen).map { ItemTab1Binding.bind(it).tab }
        assertEquals(listOf("电签0.6全部", "电签A1", "电签A2"), goods.map { it.text.toString() })
        goods[1].performClick()
        // Choosing 电签A1 must reload the figure with the earnings for goodsId 101, which the seed
        // ties to that row.
        TestApp.await { page.binding.tvContent.text.toString() == income(user["userId"], 101) }
        // Choosing a goods row also hides the filter panel.
        assertEquals(View.GONE, page.binding.screenRoot.visibility)
    }

    @Test
    fun signedOutPageAsksToLogInAndItsLinksOpenLogin() {
        TestApp.login()
        // Logging in and then out leaves a session that is cleared, not one that was never
        // created.
        IntoUtils.logout()
        val page = page(dataTab())
        assertEquals("用户未登录", ShadowToast.getTextOfLatestToast())
        for (view in listOf(page.binding.tvMore, page.binding.itemData01.tvMore, page.binding.itemData02.tvMore)) {
            // isStartActivity is reset to false before every click, because these asserts expect
            // each click to start a screen.
            main.isStartActivity = false
            view.performClick()
            // Any started class whose name contains Login passes.
            assertTrue(shadowOf(main).nextStartedActivity.component!!.className.contains("Login"))
        }
    }

    @Test
    fun cardLinksOpenTeamAndEarnScreens() {
        val user = TestApp.login()
        val page = page(dataTab())
        for ((view, screen) in listOf(page.binding.itemData01.tvMore to TeamActiviteMerchantActivity::class.java,
                page.binding.itemData02.tvMore to TeamTradeActivity::class.java, page.binding.tvMore to EarnActivity::class.java)) {
            main.isStartActivity = false
            view.performClick()
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(screen.name, intent.component!!.className)
            // The userId is passed as an int extra, and the default 0 fails the assert if it is
            // missing.
            assertEquals(user["userId"], intent.getIntExtra(Constants.USERID, 0))
        }
        // The link texts are fixed labels, checked after the clicks.
        assertEquals("查看商户数据", page.binding.itemData01.tvMore.text.toString())
        assertEquals("查看交易数据", page.binding.itemData02.tvMore.text.toString())
    }
}
