/*
 * Drives BootActivity's start-up under Robolectric. Each test builds the activity, clicks buttons
 * in the latest dialog by their yunlibrary ids, and runs the main looper so the next dialog
 * appears or a delayed start fires. The outcomes checked are which dialog shows, the
 * Constants.RULE value in SpUtils (1 after accepting, left at 0 after declining), the permission
 * requested, and whether MainActivity is started and Boot finishes. setUp touches TestApp.server
 * so the store is seeded for this test's Application.
 */
package com.jallerex.kelianmeng

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import com.jallerex.yunlibrary.R as YR

/** App start: the consent dialog, its decline loop, and the way on to MainActivity. */
@RunWith(RobolectricTestRunner::class)
class BootActivityTest {

    @Before
    fun setUp() {
        TestApp.server
    }

    /**
     * getLatestDialog returns the newest dialog, so after a click that replaces the dialog the
     * next call sees the replacement. The assert fails when it is no longer showing.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

    /**
     * Clicking goes through dialog(), so every click first proves a dialog is showing.
     */
    private fun click(id: Int) = dialog().findViewById<TextView>(id).performClick()

    /**
     * idleFor moves the looper clock forward, running delayed tasks that idle() would leave
     * waiting.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun firstStartShowsConsentAndDeclineLoops() {
        val boot = Robolectric.buildActivity(BootActivity::class.java).setup().get()
        // The dialogHint view marks the agreement dialog.
        assertNotNull(dialog().findViewById(YR.id.dialogHint))

        // Declining once does not exit; it brings a second dialog that reuses the same two button
        // ids.
        click(YR.id.dialogCancel)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("退出应用", dialog().findViewById<TextView>(YR.id.dialogCancel).text.toString())
        assertEquals("查看协议", dialog().findViewById<TextView>(YR.id.dialogSure).text.toString())

        click(YR.id.dialogSure) // 查看协议: the agreement again
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(dialog().findViewById(YR.id.dialogHint))

        // The first cancel leaves the agreement again, reaching the exit choice a second time.
        click(YR.id.dialogCancel)
        shadowOf(Looper.getMainLooper()).idle()
        click(YR.id.dialogCancel) // 退出应用
        // Only the exit choice finishes Boot, and RULE stays at its default 0.
        assertTrue(boot.isFinishing)
        assertEquals(0, SpUtils.getInstance().getInt(Constants.RULE, 0))
    }

    @Test
    fun acceptSavesRuleAsksPhoneStateAndOpensMainAfterThreeSeconds() {
        val controller = Robolectric.buildActivity(BootActivity::class.java).setup()
        val boot = controller.get()
        // Accepting stores RULE 1 at once, before the permission is answered.
        click(YR.id.dialogSure)
        assertEquals(1, SpUtils.getInstance().getInt(Constants.RULE, 0))

        val asked = shadowOf(boot).lastRequestedPermission
        // Robolectric records the permission request as a started activity. Taking it off the
        // queue leaves only Boot's own start for the checks below.
        shadowOf(boot).nextStartedActivity // the system's permission screen
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.READ_PHONE_STATE))
        // Robolectric does not call back by itself, so the permission is granted and the result is
        // delivered by hand.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        boot.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })

        // Nothing is started 2 s after the result but MainActivity is by 4 s, so Boot's delay lies
        // between the two.
        idle(2)
        assertNull(shadowOf(boot).nextStartedActivity)
        idle(2)
        assertEquals(MainActivity::class.java.name, shadowOf(boot).nextStartedActivity.component!!.className)
        assertTrue(boot.isFinishing)
    }

    @Test
    fun laterStartSkipsTheDialog() {
        // With RULE already 1 and the permission already granted, Boot shows no dialog and goes
        // straight to its delayed start.
        SpUtils.getInstance().save(Constants.RULE, 1)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val boot = Robolectric.buildActivity(BootActivity::class.java).setup().get()
        assertNull(ShadowDialog.getLatestDialog())
        idle(4)
        assertEquals(MainActivity::class.java.name, shadowOf(boot).nextStartedActivity.component!!.className)
    }
}
