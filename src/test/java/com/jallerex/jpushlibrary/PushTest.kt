/*
 * Feeds pushes to the app under Robolectric by broadcasting JPush's receive action with a message
 * type and JSON extras, then running the main looper so the receiver and the work it posts
 * complete. setUp evaluates TestApp.server, which reseeds the store for this test's Application,
 * and starts JPush before any push is sent. The tests check three effects. An arrived notification
 * raises Constants.notificationNumber and marks the home bell. An opened one starts a screen
 * chosen from its extras and clears shown notifications. The alias kept in the jpush_stand_in
 * preferences follows login and logout, including a delayed retry after a refused alias.
 */
package com.jallerex.jpushlibrary

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import androidx.navigation.fragment.NavHostFragment
import cn.jpush.android.api.JPushInterface
import com.jallerex.kelianmeng.MainActivity
import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.TestApp
import com.jallerex.kelianmeng.home.HomeFragment
import com.jallerex.kelianmeng.notification.NotificationListActivity
import com.jallerex.yunlibrary.base.WebviewActivity
import com.jallerex.yunlibrary.tools.MessageEvent
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.utils.Constants
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Pushes fed as JPush delivers them, a broadcast to the manifest's PushMessageReceiver. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    /**
     * This is a getter rather than a stored value, because each Robolectric test gets a new
     * Application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The result is unused; the read is kept for its side effect of resetting the store and
        // log for the current Application.
        TestApp.server
        JPushUtils.init(app) // BootActivity starts JPush once the user has agreed
    }

    /**
     * idle() runs only tasks already due. Delayed ones, such as the alias retry, need idleFor.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The default extras "{}" are an empty JSON object, so receivers that parse the extras still
     * get valid JSON.
     */
    private fun push(type: String, extras: String = "{}") {
        // setPackage keeps the broadcast inside this app. The category is the package name, as
        // JPush broadcasts carry it.
        app.sendBroadcast(Intent(JPushInterface.ACTION_RECEIVE_MESSAGE).setPackage(app.packageName).addCategory(app.packageName)
            .putExtra(JPushInterface.EXTRA_MESSAGE_TYPE, type).putExtra(JPushInterface.EXTRA_EXTRA, extras))
        // The broadcast and what the receiver posts run on the main looper, so asserts come only
        // after this idle.
        idle()
    }

    /**
     * null means no alias was ever stored, or it has been deleted.
     */
    private fun alias() = app.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getString("alias", null)

    @Test
    fun arrivedPushMarksTheBell() {
        // The shell must be running before the push, because the bell is a view inside its home
        // tab.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        // HomeFragment is the start destination, so after setup it is the primary fragment.
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        // The bell lives in the action view of the toolbar menu's first item.
        val bell = home.binding.barRoot.bar.menu.getItem(0).actionView!!.findViewById<ImageView>(R.id.iv_notification)
        // notificationNumber is static and outlives tests, so it is zeroed here and the expected 1
        // counts only this push.
        Constants.notificationNumber.value = 0
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
        assertEquals(1, Constants.notificationNumber.value)
        // The receiver marks the bell through isSelected.
        assertTrue(bell.isSelected)
    }

    @Test
    fun openedPushOpensListOrPageAndClearsNotifications() {
        val nm = app.getSystemService(NotificationManager::class.java)
        // A notification is posted first so there is one left for the opened push to clear.
        nm.notify(7, Notification.Builder(app, "push").setContentTitle("新消息").build())
        // Extras with type "1" lead to the notification list.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, """{"type":"1"}""")
        // nextStartedActivity removes the intent it returns, so the later read sees only the
        // second push's start.
        assertEquals(NotificationListActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(shadowOf(nm).allNotifications.isEmpty())

        // Extras with a url and no type open the web page instead, titled 消息详情 with that url.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, """{"url":"https://example.com/m/1"}""")
        val web = shadowOf(app).nextStartedActivity
        assertEquals(WebviewActivity::class.java.name, web.component!!.className)
        assertEquals("消息详情", web.getStringExtra("title"))
        assertEquals("https://example.com/m/1", web.getStringExtra("url"))
    }

    @Test
    fun aliasSetAtLoginRetriedAfterFailureDeletedAtLogout() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // This runs after MainActivity's setup, so the login event below meets the empty id.
        SpUtils.getInstance().save(Constants.USERID, "") // no user id yet: JPush refuses the empty alias
        EventBus.getDefault().post(MessageEvent("login"))
        idle()
        // The refused alias leaves the preference unset.
        assertNull(alias())
        // login writes the real user id to SpUtils without posting a new event; only the
        // receiver's delayed retry can pick it up.
        val user = TestApp.login()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) // the receiver retries 5 s later
        // This runs whatever the retry posted once its timer fired.
        idle()
        assertEquals(user["userId"].toString(), alias())

        // logout deletes the alias, which reads back as null.
        EventBus.getDefault().post(MessageEvent("logout"))
        idle()
        assertNull(alias())
    }
}
