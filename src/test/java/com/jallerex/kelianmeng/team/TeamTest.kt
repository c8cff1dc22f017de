/*
 * Robolectric tests of the team screens: the member list, a member's detail, activated merchants
 * and team trade. Each test signs in, builds its activity through a controller, waits on the
 * server's answer and destroys the controller at the end. Merchant counts are checked against the
 * server's merchants table rather than against fixed numbers, so they stay right when the seed
 * data changes.
 */
package com.jallerex.kelianmeng.team

import android.content.Intent
import android.view.KeyEvent
import android.widget.TextView
import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.TestApp
import com.jallerex.kelianmeng.machine.MachineUi.click
import com.jallerex.kelianmeng.machine.MachineUi.press
import com.jallerex.kelianmeng.machine.MachineUi.rows
import com.jallerex.kelianmeng.machine.MachineUi.shows
import com.jallerex.kelianmeng.machine.MachineUi.waitFor
import com.jallerex.yunlibrary.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.ZoneId

/** My team and a member's detail, activated merchants, team trade. */
@RunWith(RobolectricTestRunner::class)
class TeamTest {
    @Before
    fun setUp() {
        // Reading the property runs whatever setup its getter does before the test starts.
        TestApp.server
    }

    /**
     * Counts merchant rows owned by any of the given users. The ids are compared as strings, so an
     * Int id and a String id both match; for example, merchants(10002, 10003) adds up both users'
     * merchants.
     */
    private fun merchants(vararg userIds: Int) = rows("merchants") { m -> userIds.any { it.toString() == m["userId"].toString() } }.size

    private fun text(activity: android.app.Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun myTeamListsMembersAndOpensOnesDetail() {
        TestApp.login()
        val controller = Robolectric.buildActivity(MyTeamActivity::class.java).setup()
        val activity = controller.get()
        // The activated tab's label carries its count.
        waitFor(activity, "已激活(2)")
        waitFor(activity, "王五")
        click(activity, "李四")
        waitFor(activity, "团队详情")
        // The member's activation figure equals the merchants of 10002 and 10003 together, so it
        // counts both that member and the user beneath them.
        TestApp.await { text(activity, R.id.tvDataNumber04) == merchants(10002, 10003).toString() }
        // Tapping the activation block opens the merchant screen for the member who was tapped,
        // passed as USERID 10002.
        press(activity.findViewById(R.id.cl_jh))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TeamActiviteMerchantActivity::class.java.name, next.component!!.className)
        assertEquals(10002, next.getIntExtra(Constants.USERID, 0))
        controller.destroy()
    }

    /** A team is the people under the signed-in user: 李四 sees 王五, not 张三 above them. */
    @Test
    fun theTeamIsWhoIsUnderMe() {
        // Signed in as a different user, the list shows only the people beneath that user.
        TestApp.login("13800000002")
        val controller = Robolectric.buildActivity(MyTeamActivity::class.java).setup()
        val activity = controller.get()
        waitFor(activity, "全部(1)")
        waitFor(activity, "王五")
        assertFalse(shows(activity, "张三"))
        controller.destroy()
    }

    @Test
    fun activatedMerchantsCountsListAndDayDetail() {
        TestApp.login()
        val intent = Intent().putExtra(Constants.USERID, 10001)
        val controller = Robolectric.buildActivity(TeamActiviteMerchantActivity::class.java, intent).setup()
        val activity = controller.get()
        // The first figure counts only the user's own merchants; the second adds the two team
        // members' merchants.
        TestApp.await {
            text(activity, R.id.tvActiviteNumber01) == merchants(10001).toString() &&
                text(activity, R.id.tvActiviteNumber02) == merchants(10001, 10002, 10003).toString()
        }
        // 晨光文具店 was activated yesterday, alone that day.
        click(activity, LocalDate.now(ZoneId.of("GMT+8")).minusDays(1).toString())
        waitFor(activity, "激活商户详情")
        // The day's detail lists exactly one personal activation.
        waitFor(activity, "个人激活：1户")
        controller.destroy()
    }

    @Test
    fun activatedMerchantsOpenTwiceAtOnce() {
        TestApp.login()
        val intent = Intent().putExtra(Constants.USERID, 10001)
        val first = Robolectric.buildActivity(TeamActiviteMerchantActivity::class.java, intent).setup()
        val second = Robolectric.buildActivity(TeamActiviteMerchantActivity::class.java, intent).setup()
        TestApp.await { text(second.get(), R.id.tvActiviteNumber01) == merchants(10001).toString() }
        second.destroy()
        first.destroy()
    }

    @Test
    fun teamTradeListAndDetailByTeamType() {
        TestApp.login()
        val intent = Intent().putExtra(Constants.USERID, 10001)
        val controller = Robolectric.buildActivity(TeamTradeActivity::class.java, intent).setup()
        val activity = controller.get()
        waitFor(activity, "查看详情")
        // The amount on the list is kept so it can be compared with the detail page.
        val amount = text(activity, R.id.tv_tab01_text)
        click(activity, "查看详情")
        waitFor(activity, "交易数据详情")
        TestApp.await { text(activity, R.id.tv_table01) == amount }
        waitFor(activity, "个人交易额")
        // The back key returns from the detail to the list.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // On the all-teams tab, the detail labels switch to the team's trade amount.
        click(activity, "全部团队")
        waitFor(activity, "查看详情")
        click(activity, "查看详情")
        waitFor(activity, "团队交易额")
        controller.destroy()
    }
}
