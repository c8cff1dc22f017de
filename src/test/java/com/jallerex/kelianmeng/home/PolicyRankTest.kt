/*
 * Opens PolicyActivity and RankListActivity directly, logged in by setUp, and reads their lists
 * and header views. Bindings are made again from the first child of android.R.id.content so the
 * test can reach the generated view fields. rows idles the main looper and then forces a measure
 * and layout pass so the RecyclerView has child views to read. titles reads each child as a policy
 * row.
 */
package com.jallerex.kelianmeng.home

import android.os.Looper
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jallerex.kelianmeng.TestApp
import com.jallerex.kelianmeng.databinding.ActivityPolicyBinding
import com.jallerex.kelianmeng.databinding.ActivityRankBinding
import com.jallerex.kelianmeng.databinding.ItemPolicyBinding
import com.jallerex.kelianmeng.databinding.ItemRankBinding
import com.jallerex.kelianmeng.home.policy.PolicyActivity
import com.jallerex.kelianmeng.home.rank.RankListActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The policy center and the rankings, opened from the home shortcuts. */
@RunWith(RobolectricTestRunner::class)
class PolicyRankTest {
    @Before
    fun setUp() {
        TestApp.server
        // Every test here starts logged in as the seed user.
        TestApp.login()
    }

    /** The views of [list]'s rows, after a layout pass. */
    private fun rows(list: RecyclerView): List<View> {
        shadowOf(Looper.getMainLooper()).idle()
        // Exact 1080 px width, and up to 4000 px height so all rows of the short lists get laid
        // out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * The first child of the content frame is the inflated layout root that the binding classes
     * bind to.
     */
    private fun root(activity: Activity): View = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    private fun titles(list: RecyclerView) = rows(list).map { ItemPolicyBinding.bind(it).tvTitle.text.toString() }

    @Test
    fun policiesOfTheChosenGoods() {
        val activity = Robolectric.buildActivity(PolicyActivity::class.java).setup().get()
        val binding = ActivityPolicyBinding.bind(root(activity))
        TestApp.await { binding.container.adapter!!.itemCount > 0 }
        // Three goods tabs are expected, and the first tab's two policies are listed in order.
        assertEquals(3, binding.tabhost.adapter!!.itemCount)
        assertEquals(listOf("电签A1激活返现政策", "电签A1达标奖励"), titles(binding.container))

        // Tapping the third tab loads that goods' policies. The wait requires exactly one row with
        // the expected title.
        rows(binding.tabhost)[2].performClick()
        TestApp.await { binding.container.adapter!!.itemCount == 1 && titles(binding.container) == listOf("大机B1押金返还") }
    }

    @Test
    fun bothRankListsShow() {
        val activity = Robolectric.buildActivity(RankListActivity::class.java).setup().get()
        val binding = ActivityRankBinding.bind(root(activity))
        // Waits both for the podium to be filled and for the invite list cache to load. Because
        // the cache is ready, the check after the tab switch can read the views without waiting.
        TestApp.await { binding.inN01.tvUser.text.isNotEmpty() && activity.model.inviteListCache.value != null }
        // activations this month: 李四 leads, rows follow the podium from rank 4
        assertEquals("李四", binding.inN01.tvUser.text.toString())
        assertEquals("500", binding.inN01.tvNumber.text.toString())
        assertEquals("户", binding.inN01.tvNumberUnit.text.toString())
        // The list's first row is ranked 4, since ranks 1 to 3 appear in the podium views.
        assertEquals("4", ItemRankBinding.bind(rows(binding.container)[0]).tvRank.text.toString())

        // The second tab shows the invite ranking, counted in people rather than shops.
        binding.tab02.performClick()
        assertEquals("王五", binding.inN01.tvUser.text.toString())
        assertEquals("3", binding.inN01.tvNumber.text.toString())
        assertEquals("人", binding.inN01.tvNumberUnit.text.toString())
    }
}
