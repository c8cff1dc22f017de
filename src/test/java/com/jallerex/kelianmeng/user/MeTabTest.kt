/*
 * Robolectric tests of the Me tab in MainActivity, reached by selecting its bottom-navigation item
 * and taking the nav host's primary fragment. The tab's binding is used to read the user summary
 * and to click each entry, and every click is checked through the next activity the main screen
 * started, including the extras where an entry passes any. The help flow continues through screens
 * started by LoginTestKit with the extras that were passed along. Each test's single controller is
 * closed in tearDown.
 */
package com.jallerex.kelianmeng.user

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jallerex.kelianmeng.MainActivity
import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.TestApp
import com.jallerex.kelianmeng.news.NewsVideoListActivity
import com.jallerex.kelianmeng.order.OrderActivity
import com.jallerex.kelianmeng.order.circulate.OrderCirculateActivity
import com.jallerex.kelianmeng.order.dispatch.OrderDispatchActivity
import com.jallerex.kelianmeng.order.integral.OrderIntegralActivity
import com.jallerex.kelianmeng.order.transfer.OrderTransferActivity
import com.jallerex.kelianmeng.user.account.AccountActivity
import com.jallerex.kelianmeng.user.ca.CaUserActivity
import com.jallerex.kelianmeng.user.help.HelpDetailActivity
import com.jallerex.kelianmeng.user.help.HelpListActivity
import com.jallerex.kelianmeng.user.level.LvTagActivity
import com.jallerex.kelianmeng.user.setting.SettingSysActivity
import com.jallerex.kelianmeng.user.setting.UserInfoActivity
import com.jallerex.kelianmeng.user.setting.UserManageActivity
import com.jallerex.kelianmeng.user.share.FriendInviteActivity
import com.jallerex.loginlibrary.LoginTestKit.click
import com.jallerex.loginlibrary.LoginTestKit.nextStarted
import com.jallerex.loginlibrary.LoginTestKit.start
import com.jallerex.shoplibrary.ui.addr.AddrActivity
import com.jallerex.yunlibrary.base.WebviewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The Me tab: the user's summary, the logged-out entry and the screens its entries open. */
@RunWith(RobolectricTestRunner::class)
class MeTabTest {
    /**
     * Set by meTab. Nullable so tearDown can run even when no screen was built.
     */
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        TestApp.server
    }

    @After
    fun tearDown() {
        // runCatching keeps a failing lifecycle step from hiding the test's own result.
        runCatching { controller?.pause()?.stop()?.destroy() }
    }

    /**
     * Advances the main looper by 20 ms so posted work runs.
     */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /**
     * Builds MainActivity, switches to the user tab and returns the fragment the nav host is
     * currently showing there.
     */
    private fun meTab(): HomeUserFragment {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller!!.get().findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_user
        frame()
        val host = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as HomeUserFragment
    }

    @Test
    fun showsTheUserAndOpensEachEntry() {
        val user = TestApp.login()
        val tab = meTab()
        val b = tab.binding
        TestApp.await { frame(); b.tvUser.text.toString() == user["nickname"] }
        val mobile = user["mobile"].toString()
        // The mobile number keeps its first three digits and everything from the eighth digit on,
        // with four stars between them.
        assertEquals(mobile.take(3) + "****" + mobile.drop(7), b.tvMobile.text.toString())
        assertEquals("Lv${user["vip"]}", b.tvLevel.text.toString())
        // The balance is shown with two decimals.
        assertEquals(String.format("%.2f", user["userMoney"].toString().toDouble()), b.tvBalance.text.toString())
        assertEquals(user["integral"].toString(), b.tvIntegral.text.toString())

        // refreshed on resume
        user["nickname"] = "张三丰"
        // Pausing and resuming must reload the summary from the server.
        controller!!.pause().resume()
        TestApp.await { frame(); b.tvUser.text.toString() == "张三丰" }
        // The nickname is put back so the rest of the test sees the seeded value.
        user["nickname"] = "张三"

        val main = controller!!.get()
        val entries = listOf(
            b.llUser to UserInfoActivity::class.java, b.ivSetting to SettingSysActivity::class.java,
            b.tvSystemSetting to SettingSysActivity::class.java, b.tvUserSafe to UserManageActivity::class.java,
            b.tvBalance to AccountActivity::class.java, b.tvIntegral to AccountActivity::class.java,
            b.tvAccountAll to AccountActivity::class.java, b.tvOrederAll to OrderActivity::class.java,
            b.tvOreder3 to OrderActivity::class.java, b.tvOrderCirculate to OrderCirculateActivity::class.java,
            b.tvOrderDispatch to OrderDispatchActivity::class.java, b.tvOrderIntegral to OrderIntegralActivity::class.java,
            b.tvOrderTransfer to OrderTransferActivity::class.java, b.tvIdentityCheck to CaUserActivity::class.java,
            b.tvLevelTag to LvTagActivity::class.java, b.ivFriendInvite to FriendInviteActivity::class.java,
            b.tvAddressManage to AddrActivity::class.java, b.tvMyCollect to NewsVideoListActivity::class.java
        )
        for ((view, screen) in entries) {
            // Cleared before each click so every entry starts from the same state.
            main.isStartActivity = false
            view.performClick()
            // nextStartedActivity removes the intent it returns, so each check sees only the click
            // that just happened.
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(screen.name, intent.component!!.className)
            when (view) {
                // The order entry opens on status 3; the collect entry opens the video list in
                // collect mode.
                b.tvOreder3 -> assertEquals(3, intent.getIntExtra("status", -1))
                b.tvMyCollect -> assertTrue(intent.getBooleanExtra("isCollectType", false))
            }
        }

        // customer service: the number of "about us", with a call dialog
        b.tvServicetel.performClick()
        TestApp.await { frame(); ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvContent) != null }
        val tel = TestApp.server.store.table("about")[0]["telephone"].toString()
        // The dialog quotes the telephone number from the first row of the about table.
        assertEquals("是否立即呼叫：$tel", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvContent).text.toString())
    }

    /** The rows of [list], laid out. */
    private fun rowsOf(list: RecyclerView): List<View> {
        // AT_MOST lets the list take only the height of its content; only children holding
        // item_title count as rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.item_title) != null }
    }

    private fun title(row: View) = row.findViewById<TextView>(R.id.item_title).text.toString()

    @Test
    fun moreDialogOpensTheHelpListAndItsArticles() {
        meTab().binding.tvMore.performClick()
        rowsOf(ShadowDialog.getLatestDialog().findViewById(R.id.rlList)).first { title(it) == "帮助中心" }.performClick()
        val intent = shadowOf(controller!!.get()).nextStartedActivity
        assertEquals(HelpListActivity::class.java.name, intent.component!!.className)

        val list = start(HelpListActivity::class.java, intent.extras)
        // Only articles with is_status 1 are listed, in table order.
        val articles = TestApp.server.store.table("help_articles").filter { it["is_status"] == 1 }
        TestApp.await { frame(); rowsOf(list.findViewById(R.id.container)).size == articles.size }
        val rows = rowsOf(list.findViewById(R.id.container))
        assertEquals(articles.map { it["title"] }, rows.map { title(it) })
        rows[1].performClick()
        val open = nextStarted(list)!!
        assertEquals(HelpDetailActivity::class.java.name, open.component!!.className)
        val detail = start(HelpDetailActivity::class.java, open.extras)
        // The detail page loads the second article's title.
        TestApp.await { detail.findViewById<TextView>(R.id.tv_title).text == articles[1]["title"] }
        // The contact entry opens a web page.
        click(detail, R.id.ll_contact_service)
        assertEquals(WebviewActivity::class.java.name, nextStarted(detail)!!.component!!.className)
    }

    @Test
    fun loggedOutShowsTheLoginEntry() {
        val tab = meTab()
        // Without a login, the user line invites the person to sign in.
        assertEquals("登录/注册", tab.binding.tvUser.text.toString())
        for (view in listOf(tab.binding.llUser, tab.binding.tvAccountAll)) {
            controller!!.get().isStartActivity = false
            view.performClick()
            val intent = shadowOf(controller!!.get()).nextStartedActivity
            // Both entries lead to a login screen instead of their usual targets.
            assertTrue(intent.component!!.className.startsWith("com.jallerex.loginlibrary.ui.Login"))
        }
    }
}
