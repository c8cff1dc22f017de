/*
 * Exercises MainActivity's shell against TestApp's server. It covers the four bottom navigation
 * tabs, the update dialog driven by app_versions rows, the monthly grading dialog read from the
 * settlement table, and the EventBus messages notification, login and logout. Rows go in through
 * add so tearDown can remove them, and every controller is kept so tearDown can destroy its
 * activity. When the app's reply comes back on another thread, settle and TestApp.await poll the
 * server log and run the main looper until the result reaches the views.
 */
package com.jallerex.kelianmeng

import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jallerex.jpushlibrary.JPushUtils
import com.jallerex.kelianmeng.data.HomeDataFragment
import com.jallerex.kelianmeng.home.HomeFragment
import com.jallerex.kelianmeng.news.HomeCollegeFragment
import com.jallerex.kelianmeng.user.HomeUserFragment
import com.jallerex.loginlibrary.update.BaseDialog
import com.jallerex.server.Row
import com.jallerex.yunlibrary.tools.MessageEvent
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.utils.Constants
import org.greenrobot.eventbus.EventBus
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
import org.robolectric.shadows.ShadowDialog

/** The main shell: tabs, update check, monthly grading popup, EventBus messages. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Each entry pairs a table name with the row put into it; tearDown removes each from its
     * table.
     */
    private val added = ArrayList<Pair<String, Row>>()
    /**
     * tearDown pauses, stops and destroys these. Each call is wrapped in runCatching, so one that
     * throws, for example on an activity already finishing, does not stop the rest.
     */
    private val started = ArrayList<org.robolectric.android.controller.ActivityController<MainActivity>>()

    @Before
    fun setUp() {
        TestApp.server
    }

    @After
    fun tearDown() {
        added.forEach { (table, row) -> TestApp.server.store.table(table).remove(row) }
        started.forEach { runCatching { it.pause().stop().destroy() } }
    }

    private fun add(table: String, row: Row) {
        TestApp.server.store.table(table).add(row)
        added.add(table to row)
    }

    /**
     * setup() takes the activity through create, start and resume.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().also { started.add(it) }

    /**
     * The leading space means an entry counts only when path starts right after a space. For
     * example, "GET system/app-version/page" counts, but an entry ending in
     * "x/system/app-version/page" does not.
     */
    private fun requests(path: String) = TestApp.server.log.count { it.endsWith(" $path") }

    /** Waits for one more answer to [path] than [before], then lets its reply reach the main thread. */
    private fun settle(path: String, before: Int) {
        // After await sees the request, twenty idle rounds with 20 ms sleeps give the reply,
        // posted from another thread, time to reach the main looper.
        TestApp.await { requests(path) > before }
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    private fun current(main: MainActivity): Fragment? {
        // The idle commits a navigation that was just selected before the primary fragment is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment
    }

    /**
     * Grading dialogs are recognised by their tv_level_now view, and all shown dialogs are
     * counted, not just the latest.
     */
    private fun gradingDialogs() = ShadowDialog.getShownDialogs().count { it.findViewById<TextView>(R.id.tv_level_now) != null }

    @Test
    fun fourTabsSwitchFragments() {
        val main = start().get()
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)
        // Tab titles are read in menu order, so the order is part of what is checked.
        assertEquals(listOf("首页", "数据", "学院", "我的"), (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() })
        assertTrue(current(main) is HomeFragment)
        // Setting selectedItemId navigates just as a tap would.
        nav.selectedItemId = R.id.navigation_data
        assertTrue(current(main) is HomeDataFragment)
        nav.selectedItemId = R.id.navigation_college
        assertTrue(current(main) is HomeCollegeFragment)
        nav.selectedItemId = R.id.navigation_user
        assertTrue(current(main) is HomeUserFragment)
        nav.selectedItemId = R.id.navigation_home
        assertTrue(current(main) is HomeFragment)
    }

    @Test
    fun newerVersionShowsUpdateDialogAndForcedOneClosesOnDecline() {
        // The test expects a row with code 99 to count as newer than the installed app, and
        // isForcedUpdating 1 to make it forced.
        add("app_versions", mutableMapOf("code" to 99, "versionNum" to "9.9.0", "note" to "修复问题",
            "downUrl" to "http://127.0.0.1/a.apk", "isForcedUpdating" to 1))
        val main = start().get()
        // The dialog comes only after the version reply arrives, so await polls rather than idling
        // once.
        TestApp.await { ShadowDialog.getLatestDialog() is BaseDialog }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("9.9.0", dialog.findViewById<TextView>(R.id.tvVersion).text.toString())
        assertEquals("修复问题", dialog.findViewById<TextView>(R.id.tvInfo).text.toString())
        // Declining a forced update finishes MainActivity.
        dialog.findViewById<TextView>(R.id.versionchecklib_version_dialog_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.isFinishing)
    }

    @Test
    fun currentVersionShowsNoUpdateDialog() {
        // The count is taken before starting, so settle waits for this activity's own request.
        val before = requests("system/app-version/page")
        start()
        settle("system/app-version/page", before)
        // All shown dialogs are searched, so any update dialog fails the test.
        assertFalse(ShadowDialog.getShownDialogs().any { it is BaseDialog })
    }

    @Test
    fun monthGradingPopsUpOnceAMonth() {
        TestApp.login()
        val settlement = TestApp.server.store.table("settlement")[0]
        val hour = settlement["hour"]
        // The first settlement row's hour is set to 0 so the grading popup appears; the finally
        // block restores it.
        settlement["hour"] = 0
        try {
            val controller = start()
            TestApp.await { gradingDialogs() == 1 }
            val dialog = ShadowDialog.getShownDialogs().first { it.findViewById<TextView>(R.id.tv_level_now) != null }
            // The expected level and turnover come from the seeded settlement data.
            assertEquals("您本月定级为Lv3级", dialog.findViewById<TextView>(R.id.tv_title).text.toString())
            assertEquals("286500.00", dialog.findViewById<TextView>(R.id.tv_turnover).text.toString())

            val before = requests("api/vipincome/getThisMonthGrading")
            // Resuming makes MainActivity ask for this month's grading again. Once that reply is
            // handled, the count must still be 1, because a month's popup shows once.
            controller.pause().resume()
            settle("api/vipincome/getThisMonthGrading", before)
            assertEquals(1, gradingDialogs())
        } finally {
            settlement["hour"] = hour
        }
    }

    @Test
    fun eventBusMessages() {
        val user = TestApp.login()
        JPushUtils.init(RuntimeEnvironment.getApplication()) // BootActivity starts JPush before Main
        start()
        // notificationNumber is static, so it is zeroed before the expected increment to 1.
        Constants.notificationNumber.value = 0
        EventBus.getDefault().post(MessageEvent("notification"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, Constants.notificationNumber.value)

        EventBus.getDefault().post(MessageEvent("login"))
        shadowOf(Looper.getMainLooper()).idle()
        // JPush is replaced by the jpush_stand_in preferences, so the alias is read from there.
        val jpush = RuntimeEnvironment.getApplication().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE)
        assertEquals(user["userId"].toString(), jpush.getString("alias", null))

        EventBus.getDefault().post(MessageEvent("logout"))
        shadowOf(Looper.getMainLooper()).idle()
        // The defaults 1 and "x" differ from the expected values, so a key that was never written
        // fails the asserts.
        assertEquals(0, SpUtils.getInstance().getInt(Constants.ISLOGIN, 1))
        assertEquals("", SpUtils.getInstance().getString(Constants.Token, "x"))
        assertEquals(null, jpush.getString("alias", null))
    }
}
