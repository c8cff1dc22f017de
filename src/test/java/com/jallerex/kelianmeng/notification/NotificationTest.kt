/*
 * Checks the message center against the test server: the home bell's badge and link, the three
 * tabs of NotificationListActivity with paging, read marks and restoring after recreation, and the
 * customer service menu item. setUp logs in before each test. pageOf waits for the resumed tab
 * page. rows lays that page's list out and binds each child as an ItemMessageBinding. loadMore
 * calls the list's load-more listener directly, as reaching the end of the list would, since no
 * scrolling happens here.
 */
package com.jallerex.kelianmeng.notification

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.tabs.TabLayout
import com.jallerex.kelianmeng.MainActivity
import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.TestApp
import com.jallerex.kelianmeng.databinding.ActivityMessageDetailBinding
import com.jallerex.kelianmeng.databinding.ItemMessageBinding
import com.jallerex.kelianmeng.home.HomeFragment
import com.jallerex.yunlibrary.base.WebviewActivity
import com.jallerex.yunlibrary.utils.Constants
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The message center: the home bell, the three tabs, the detail, customer service. */
@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    @Before
    fun setUp() {
        TestApp.server
        TestApp.login()
    }

    /**
     * Runs the main looper tasks already due, without moving the clock on.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The shown tab's page. */
    private fun pageOf(list: NotificationListActivity): NotificationItemFragment {
        // A lambda, evaluated again on every poll; only the resumed fragment counts as the shown
        // tab, because pages of the other tabs may exist too.
        val shown = { list.supportFragmentManager.fragments.filterIsInstance<NotificationItemFragment>().firstOrNull { it.isResumed } }
        TestApp.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); shown() != null }
        return shown()!!
    }

    /**
     * mLoadMoreListener is private to SwipeRecyclerView, so reflection makes it readable before
     * onLoadMore is called.
     */
    private fun loadMore(list: SwipeRecyclerView) = (SwipeRecyclerView::class.java.getDeclaredField("mLoadMoreListener")
        .apply { isAccessible = true }.get(list) as SwipeRecyclerView.LoadMoreListener).onLoadMore()

    private fun rows(page: NotificationItemFragment): List<ItemMessageBinding> {
        val list = page.binding.container
        idle()
        // AT_MOST with a height of 20000 lets the list grow to fit every loaded item as a child;
        // the layout then uses the measured height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        // Children that ItemMessageBinding cannot bind are dropped instead of failing the test.
        return (0 until list.childCount).mapNotNull { runCatching { ItemMessageBinding.bind(list.getChildAt(it)) }.getOrNull() }
    }

    @Test
    fun bellShowsBadgeAndOpensMessageCenter() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        // The bell is inside the action view of the first menu item of the home fragment's bar.
        val bell = home.binding.barRoot.bar.menu.getItem(0).actionView!!.findViewById<ImageView>(R.id.iv_notification)
        Constants.notificationNumber.value = 1
        // Checked right after the assignment without idling, so the bell has to react to the new
        // count at once.
        assertTrue(bell.isSelected)
        bell.performClick()
        assertEquals(NotificationListActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // Opening the message center is expected to reset the shared count to 0, which unselects
        // the bell.
        Robolectric.buildActivity(NotificationListActivity::class.java).setup()
        idle()
        assertEquals(0, Constants.notificationNumber.value)
        assertTrue(!bell.isSelected)
    }

    @Test
    fun tabsPageMessagesByTypeAndOpenDetail() {
        // Without its read record, message U001 counts as unread and its row shows the new mark.
        TestApp.server.store.table("messageReads").removeIf { it["messageId"] == "U001" }
        val controller = Robolectric.buildActivity(NotificationListActivity::class.java).setup()
        val list = controller.get()
        val tabs = list.findViewById<TabLayout>(R.id.indicator)
        assertEquals(listOf("系统消息", "我的消息", "收益消息"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // system messages: 12, 10 a page, the rest at the bottom
        TestApp.await { list.model.loadMsgListCache0.value != null }
        val system = pageOf(list)
        // 12 system messages are seeded; the first page shows 10 and loadMore brings the last 2.
        assertEquals(10, rows(system).size)
        assertEquals("系统公告第1期", rows(system)[0].tvTitle.text.toString())
        assertEquals("系统消息", rows(system)[0].tvType.text.toString())
        loadMore(system.binding.container)
        TestApp.await { rows(system).size == 12 }

        tabs.getTabAt(1)!!.select()
        // The second tab loads its own cache and holds a single message.
        TestApp.await { list.model.loadMsgListCache1.value != null && rows(pageOf(list)).size == 1 }
        val mine = rows(pageOf(list))[0]
        assertEquals("实名认证已通过", mine.tvTitle.text.toString())
        // A visible vNew marks an unread message.
        assertEquals(View.VISIBLE, mine.vNew.visibility)

        list.isStartActivity = false
        mine.root.performClick()
        // The intent recorded by the click is copied to build the detail, so the detail gets the
        // same extras.
        val open = shadowOf(list).nextStartedActivity
        assertEquals(NotificationDetailActivity::class.java.name, open.component!!.className)
        val detail = Robolectric.buildActivity(NotificationDetailActivity::class.java, Intent(open)).setup().get()
        // The detail has no binding field to read, so a binding is made from the first child of
        // its content view.
        val d = ActivityMessageDetailBinding.bind(detail.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // The title fills in asynchronously once the detail has loaded.
        TestApp.await { d.tvTitle.text.isNotEmpty() }
        assertEquals("实名认证已通过", d.tvTitle.text.toString())
        assertEquals("您的实名认证已通过审核。", d.tvContent.text.toString().trim())

        // read now: back on the list (reloaded on resume) the new mark is gone
        controller.pause().resume()
        // pause and resume make the list reload; the new mark of the first row must now be GONE.
        TestApp.await { rows(pageOf(list)).firstOrNull()?.vNew?.visibility == View.GONE }

        // recreated by the system, the restored 我的消息 page still loads and labels my messages
        controller.recreate()
        // After recreate the controller holds a new activity, so every resumed restored page is
        // searched for the message.
        val restored = { controller.get().supportFragmentManager.fragments.filterIsInstance<NotificationItemFragment>()
            .filter { it.isResumed }.flatMap { rows(it) }.firstOrNull { it.tvTitle.text.toString() == "实名认证已通过" } }
        TestApp.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); restored() != null }
        assertEquals("我的消息", restored()!!.tvType.text.toString())
    }

    @Test
    fun customerServiceOpensWebPage() {
        val list = Robolectric.buildActivity(NotificationListActivity::class.java).setup().get()
        // clickMenuItem runs the activity's menu handling for menu_service as a tap would.
        shadowOf(list).clickMenuItem(R.id.menu_service)
        val web = shadowOf(list).nextStartedActivity
        assertEquals(WebviewActivity::class.java.name, web.component!!.className)
        assertEquals("联系客服", web.getStringExtra("title"))
        assertTrue(web.getStringExtra("url")!!.startsWith("https://imh5.feige.cn/?id="))
    }
}
