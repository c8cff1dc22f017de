/*
 * Tests the college tab and the screens it opens against the fake server, reading both its store
 * and its request log. Activities built through start or in the list test go into started, and
 * tearDown closes them after each test. frame advances the main looper by 20 ms and is called
 * inside each await so that asynchronous loads can land. marked tells whether the store links a
 * video to the user in a likes or collections table. Each toggle check flips a mark, checks the
 * store, then flips it back, so the data ends as it began.
 */
package com.jallerex.kelianmeng.news

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jallerex.kelianmeng.MainActivity
import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.TestApp
import com.jallerex.server.Row
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.utils.Constants
import org.junit.After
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
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The college tab: news list, video feed with likes and collections, article, my collection. */
@RunWith(RobolectricTestRunner::class)
class CollegeTest {
    /**
     * Controllers of every activity a test builds, so that tearDown can close them even after a
     * failed assertion.
     */
    private val started = ArrayList<ActivityController<*>>()

    @Before
    fun setUp() {
        TestApp.server
    }

    @After
    fun tearDown() {
        // runCatching keeps one failing pause, stop or destroy from skipping the remaining
        // controllers.
        started.forEach { runCatching { it.pause().stop().destroy() } }
    }

    private fun <T : Activity> start(cls: Class<T>, vararg extras: Pair<String, Any>): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), cls)
        // Only Int and Boolean extras are handled; a value of any other type fails the cast.
        extras.forEach { (k, v) -> if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v as Boolean) }
        return Robolectric.buildActivity(cls, intent).setup().also { started.add(it) }.get()
    }

    /**
     * One 20 ms step of the main looper, repeated inside awaits rather than idling for long.
     */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** A finger pulling [view] down from its top. */
    private fun pull(view: View) {
        val t = android.os.SystemClock.uptimeMillis()
        // All events share the down time t and x = 100; only y changes.
        fun touch(action: Int, y: Float) = view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, 100f, y, 0))
        touch(android.view.MotionEvent.ACTION_DOWN, 10f)
        // Moves from y 30 to 900 in 30-pixel steps, with a frame after each, so the refresh layout
        // sees a gradual drag rather than a jump.
        for (y in 30..900 step 30) { touch(android.view.MotionEvent.ACTION_MOVE, y.toFloat()); frame() }
        touch(android.view.MotionEvent.ACTION_UP, 900f)
    }

    /**
     * The store's field is named dideoId. The result is true if any row of the table links that
     * video to the user.
     */
    private fun marked(table: String, id: Int, user: Row) =
        TestApp.server.store.table(table).any { it["dideoId"] == id && it["userId"] == user["userId"] }

    /** The feed's page for video [id], once loaded. */
    private fun videoPage(activity: NewsVideoListActivity, id: Int): NewsVideoItemFragment {
        // Waits until the page fragment for the video exists and has a view, since a fragment can
        // be present before its view is created.
        TestApp.await { frame(); activity.supportFragmentManager.fragments.any { it is NewsVideoItemFragment && it.mVideoId == id && it.view != null } }
        return activity.supportFragmentManager.fragments.filterIsInstance<NewsVideoItemFragment>().first { it.mVideoId == id }
    }

    @Test
    fun newsListOpensVideoFeedOrArticle() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { started.add(it) }.get()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_college
        frame()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        val tab = host.childFragmentManager.primaryNavigationFragment as HomeCollegeFragment
        val list: RecyclerView = tab.binding.listRoot.container
        // newest first: video 1, article 2, video 3, …
        TestApp.await { frame(); ((list as com.yanzhenjie.recyclerview.SwipeRecyclerView).originAdapter?.itemCount ?: 0) >= 5 && list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val video = shadowOf(main).nextStartedActivity
        assertEquals(NewsVideoListActivity::class.java.name, video.component!!.className)
        assertEquals(1, video.getIntExtra("id", 0))
        // The tapped list position 0 is passed on as position.
        assertEquals(0, video.getIntExtra("position", -1))
        main.isStartActivity = false
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val article = shadowOf(main).nextStartedActivity
        assertEquals(NewsArticleActivity::class.java.name, article.component!!.className)
        assertEquals(2, article.getIntExtra("id", 0))

        // pull to refresh asks for the first page again
        val before = TestApp.server.log.count { it.endsWith("api/video/getVideoList") }
        // Only the rise in the log count after the pull matters, so earlier getVideoList calls do
        // not affect the check.
        pull(tab.binding.listRoot.refresh)
        TestApp.await { frame(); TestApp.server.log.count { it.endsWith("api/video/getVideoList") } > before }
    }

    @Test
    fun videoFeedShowsGuidePlaysLikesCollectsAndLoadsMore() {
        val user = TestApp.login()
        // Counted before the feed starts; by the end the feed must have made at least two more
        // list requests.
        val lists = TestApp.server.log.count { it.endsWith("api/video/getVideoList") }
        val feed = start(NewsVideoListActivity::class.java, "id" to 3, "position" to 2)
        val pager = feed.findViewById<ViewPager2>(R.id.container)
        // The guide is the last child of the pager's parent, so it is drawn above the pager.
        val guide = (pager.parent as ViewGroup).let { it.getChildAt(it.childCount - 1) }
        assertTrue(guide is ImageView)
        guide.performClick()
        // The read defaults to true, so the check passes only if the tap stored false under
        // VIDEO_GUIDE.
        assertFalse(SpUtils.getInstance().getBoolean(Constants.VIDEO_GUIDE, true))

        // only videos become pages, and the feed opens at the tapped one
        val page = videoPage(feed, 3)
        // Opened at list position 2, yet the pager has 3 pages and sits at page 1, because article
        // 2 before it is left out.
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(1, pager.currentItem)
        TestApp.await { frame(); page.binding.tvTitle.text.isNotEmpty() }
        // The page binds the video's url and makes its player visible.
        assertEquals("https://video.example.com/college/dispatch.mp4", page.binding.video.url)
        assertEquals(View.VISIBLE, page.binding.video.visibility)

        val liked = marked("newsLikes", 3, user)
        // Starts from whatever the store holds rather than assuming the video is not yet liked.
        assertEquals(liked, page.binding.cbLike.isSelected)
        page.binding.cbLike.performClick()
        TestApp.await { frame(); page.binding.cbLike.isSelected != liked }
        assertEquals(!liked, marked("newsLikes", 3, user))
        page.binding.cbLike.performClick()
        TestApp.await { frame(); page.binding.cbLike.isSelected == liked }

        val collected = marked("newsCollections", 3, user)
        page.binding.cbCollection.performClick()
        TestApp.await { frame(); page.binding.cbCollection.isSelected != collected }
        assertEquals(!collected, marked("newsCollections", 3, user))
        page.binding.cbCollection.performClick()
        TestApp.await { frame(); page.binding.cbCollection.isSelected == collected }

        // the first request covers the tapped position; the last video of the list asks for the next page
        pager.setCurrentItem(2, false)
        // Moving to page 2 loads video 5, the last of the list; reaching it is what asks for the
        // next page.
        videoPage(feed, 5)
        TestApp.await { frame(); TestApp.server.log.count { it.endsWith("api/video/getVideoList") } >= lists + 2 }
    }

    @Test
    fun articleShowsDetailAndCollects() {
        val user = TestApp.login()
        val article = start(NewsArticleActivity::class.java, "id" to 2)
        // Waits for the content to load before reading the title, author and time.
        TestApp.await { frame(); article.findViewById<android.widget.TextView>(R.id.tv_content).text.isNotEmpty() }
        assertEquals("新手必读：分润是怎么计算的", article.findViewById<android.widget.TextView>(R.id.tv_title).text.toString())
        assertEquals("可联盟学院", article.findViewById<android.widget.TextView>(R.id.tv_user).text.toString())
        assertEquals("2024-06-02 09:30:00", article.findViewById<android.widget.TextView>(R.id.tv_time).text.toString())
        // The article's banner holds two items.
        assertEquals(2, article.findViewById<cn.bingoogolapple.bgabanner.BGABanner>(R.id.banner).itemCount)
        TestApp.await { frame(); (article.findViewById<RecyclerView>(R.id.rl_comments).adapter?.itemCount ?: 0) > 0 }

        val collect = article.findViewById<View>(R.id.cb_collect)
        val collected = marked("newsCollections", 2, user)
        // The collect button starts in the state the store records for this user.
        assertEquals(collected, collect.isSelected)
        collect.performClick()
        TestApp.await { frame(); collect.isSelected != collected }
        assertEquals(!collected, marked("newsCollections", 2, user))
        collect.performClick()
        TestApp.await { frame(); collect.isSelected == collected }
    }

    @Test
    fun myCollectionListsTheCollectedVideos() {
        val user = TestApp.login()
        val feed = start(NewsVideoListActivity::class.java, "isCollectType" to true)
        videoPage(feed, 3)
        assertTrue(TestApp.server.log.any { it.endsWith("api/video/getMyCollection") })
        // Counts the user's collections whose news row has type 1. The result must equal the
        // number of pager pages, and !! fails if a collection names a missing news row.
        val videos = TestApp.server.store.table("newsCollections").filter { it["userId"] == user["userId"] }
            .count { c -> TestApp.server.store.find("news", "dideoId", c["dideoId"])!!["type"] == 1 }
        assertEquals(videos, feed.findViewById<ViewPager2>(R.id.container).adapter!!.itemCount)
    }
}
