/*
 * Drives EarnActivity under Robolectric against the in-process test server and checks what it
 * shows against sums taken straight from the server's "earnings" table. The test logs in, launches
 * the activity with the user id extra, and polls until the resumed EarnItemFragment inside the
 * pager has laid out a full page of rows. A click on a row tab moves the ViewPager2 to the detail
 * page, where the shared EarnDetailFragment.instance is read. A back key brings the pager back to
 * the list, and the month toggle repeats the check by month. Each wait advances the main looper
 * through frame so queued UI work keeps running while the test polls.
 */
package com.jallerex.kelianmeng.data

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.TestApp
import com.jallerex.kelianmeng.data.earn.EarnActivity
import com.jallerex.kelianmeng.data.earn.EarnDetailFragment
import com.jallerex.kelianmeng.data.earn.EarnItemFragment
import com.jallerex.kelianmeng.databinding.ItemHomeDataBinding
import com.jallerex.yunlibrary.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale

/** EarnActivity: category tabs, the paged earnings list, the detail and back. */
@RunWith(RobolectricTestRunner::class)
class EarnTest {
    @Before
    fun setUp() {
        // The value is thrown away; the statement only makes sure TestApp.server has been
        // initialised before any screen is built.
        TestApp.server
    }

    /**
     * Advances the main looper clock by 20 ms and runs every task that falls due in that window.
     * Callers repeat it inside await loops so that posted UI work keeps moving between checks.
     */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    private fun rows(item: EarnItemFragment): List<ItemHomeDataBinding> {
        val list = item.binding.listRoot.container
        frame()
        // Width is exactly 1080 px, and height may grow up to 40000 px, so the list can lay out a
        // whole page of rows instead of only the rows that fit a screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        // A child that is not a row layout makes bind throw. runCatching turns that into null and
        // mapNotNull drops it, so only item rows come back.
        return (0 until list.childCount).mapNotNull { runCatching { ItemHomeDataBinding.bind(list.getChildAt(it)) }.getOrNull() }
    }

    /** The sum of [field] over the seed user's earnings of the days [on] accepts (by days ago). */
    private fun money(userId: Any?, field: String, on: (Int) -> Boolean) = TestApp.server.store.table("earnings")
        .filter { it["userId"].toString() == userId.toString() && on(it["daysAgo"] as Int) }
        .sumOf { (it[field] as Number).toDouble() }.let { String.format(Locale.US, "%.2f", it) }

    @Test
    fun earningsListOpensDetailAndBackReturns() {
        val user = TestApp.login()
        val intent = Intent(RuntimeEnvironment.getApplication(), EarnActivity::class.java).putExtra(Constants.USERID, user["userId"] as Int)
        val earn = Robolectric.buildActivity(EarnActivity::class.java, intent).setup().get()
        val pager = earn.findViewById<ViewPager2>(R.id.container)
        lateinit var item: EarnItemFragment
        TestApp.await {
            frame()
            // The item fragments live in the child managers of the activity's top-level fragments.
            // The search flattens those managers and takes the resumed one, which is the tab
            // actually on screen.
            val shown = earn.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<EarnItemFragment>().firstOrNull { it.isResumed }
            shown?.let { item = it }
            // Waits for exactly 10 rows, the page size, so the whole first page has arrived before
            // the assertions run.
            shown != null && rows(shown).size == 10
        }
        // by day, newest first, 10 a page
        val today = LocalDate.now(ZoneId.of("GMT+8"))
        val first = rows(item)[0]
        assertEquals(today.toString(), first.tvTitle.text.toString())
        // The first row's first tab must equal the sum of dayProfit over rows with daysAgo 0, with
        // two decimals. For example, 12.5 + 3 is expected as "15.50".
        assertEquals(money(user["userId"], "dayProfit") { it == 0 }, first.tvTab01Text.text.toString())

        // 分润收益 opens the profit detail of that day
        first.llTab01.performClick()
        // The detail fragment is taken from its static instance rather than from a fragment
        // manager. The next wait checks that it is resumed and filled.
        val detail = EarnDetailFragment.instance
        // Data loads asynchronously, so the test waits for three things together: the pager on the
        // detail page, the fragment resumed, and the first table value non-empty.
        TestApp.await { frame(); pager.currentItem == EarnActivity.PAGE_DETAIL && detail.isResumed && detail.binding.tvTable01.text.isNotEmpty() }
        assertEquals("分润收益", detail.binding.tvTitle.text.toString())
        assertEquals(today.toString(), detail.binding.tvDate.text.toString())
        assertEquals(money(user["userId"], "dayProfit") { it == 0 }, detail.binding.tvTable01.text.toString())
        // A day profit detail hides the third table row; the monthly activation detail below
        // expects it visible.
        assertEquals(View.GONE, detail.binding.llTable03.visibility)

        // back returns to the list; by month the rows are months
        earn.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        TestApp.await { frame(); pager.currentItem == EarnActivity.PAGE_LIST }
        item.binding.rbY.performClick()
        // In month mode the first title must be the first seven characters of today's ISO date,
        // that is year and month.
        TestApp.await { rows(item).firstOrNull()?.tvTitle?.text.toString() == today.toString().substring(0, 7) }

        // 激活奖励 opens the activation detail of that month
        rows(item)[0].llTab02.performClick()
        // Sums activateRewards over days in today's month and under 40 days back. monthValue alone
        // would also match the same month of an earlier year (about 365 days ago); the < 40 bound
        // excludes that. Any day within 40 days that shares the month number falls in the current
        // month.
        val rewards = money(user["userId"], "activateRewards") { today.minusDays(it.toLong()).monthValue == today.monthValue && it < 40 }
        // Waits until the title has switched to the activation detail and its third table shows
        // that monthly sum.
        TestApp.await { frame(); detail.binding.tvTitle.text.toString() == "激活收益" && detail.binding.tvTable03.text.toString() == rewards }
        assertEquals(today.toString().substring(0, 7), detail.binding.tvDate.text.toString())
        assertEquals(View.VISIBLE, detail.binding.llTable03.visibility)
    }
}
