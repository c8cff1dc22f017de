/*
 * Boots whatever activity the manifest names as launcher and checks that it is BootActivity.
 * Without consent mode it stops after printing that screen. Otherwise it clicks the dialog's
 * confirm button, grants phone state, lets the delayed start fire, builds MainActivity from the
 * intent Boot started, and waits for the version check before printing again. print sends the
 * activity's decor view, and any dialog still showing, through dump. dump walks the visible tree
 * depth-first and prints only views that have a resource name or non-blank text, indented by
 * depth.
 */
package com.jallerex.kelianmeng

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jallerex.yunlibrary.R as YR
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The start command (README): the server replacement on 127.0.0.1 (TestMyApplication), the app
 * started from its manifest's launcher intent, and the screen printed with its texts and ids.
 * With -Dconsent=true it accepts the consent and prints MainActivity too.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        // Touching server starts it lazily and sets api.base.url, which is printed below.
        TestApp.server
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The class is resolved from the manifest's launcher intent, and that intent is handed to
        // the activity as the system would.
        val boot = Robolectric.buildActivity(Class.forName(launcher.component!!.className).asSubclass(Activity::class.java), launcher).setup().get()
        println("server: " + System.getProperty("api.base.url"))
        print(boot)
        assertEquals(BootActivity::class.java, boot.javaClass)
        // Without -Dconsent=true only the consent screen is printed.
        if (System.getProperty("consent") != "true") return
        ShadowDialog.getLatestDialog().findViewById<View>(YR.id.dialogSure).performClick()
        shadowOf(boot).grantPermissions("android.permission.READ_PHONE_STATE")
        // Four seconds is past Boot's delay before starting MainActivity. BootActivityTest sees
        // nothing at 2 s and the start by 4 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // This intent is the one Boot started, so MainActivity is built with the extras Boot gave
        // it.
        val next: Intent = shadowOf(boot).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // The wait lasts until the version check has been answered, so an update dialog it raises
        // is part of the printout.
        TestApp.await { TestApp.server.log.any { it.endsWith("system/app-version/page") } }
        print(main)
    }

    private fun print(activity: Activity) {
        println("== resumed: ${activity.javaClass.name}")
        dump(activity.window.decorView, 1)
        // getLatestDialog may be null, or a dialog already dismissed; only a showing one is
        // printed.
        ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing)?.let {
            println("== dialog")
            dump(it.window!!.decorView, 1)
        }
    }

    private fun dump(view: View, depth: Int) {
        // Hidden or gone views are skipped together with all their children.
        if (view.visibility != View.VISIBLE) return
        // Ids of 0 or less, such as View.NO_ID, are not looked up. runCatching turns ids with no
        // resource entry, such as generated ones, into null.
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        // Blank text counts as no text.
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        // A view with neither id nor text prints nothing, but its children are still walked one
        // level deeper.
        if (id != null || text != null) {
            // For example, a TextView with id tvTitle and text "A\nB" at depth 2 prints four
            // spaces, then TextView #tvTitle "A B".
            println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + (text?.let { " \"${it.replace("\n", " ")}\"" } ?: ""))
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
    }
}
