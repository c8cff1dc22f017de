package com.jallerex.kelianmeng.order

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jallerex.kelianmeng.TestApp
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/** Finding and clicking what the order screens show, by text, as a user would. */
object OrderUi {
    /** Lets pages, lists and requests settle: runs the main looper on, 100 ms at a time. */
    fun settle(steps: Int = 5) = repeat(steps) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    private fun views(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    /** The shown text views of [activity] whose text is [text]. */
    fun texts(activity: Activity, text: String): List<TextView> =
        views(activity.window.decorView).filterIsInstance<TextView>().filter { it.isShown && it.text.toString() == text }.toList()

    /** True once [activity] shows [text] (waits for the requests it needs). */
    fun shows(activity: Activity, text: String): Boolean = texts(activity, text).isNotEmpty()

    fun waitFor(activity: Activity, text: String) = TestApp.await { settle(1); shows(activity, text) }

    /** Clicks the [index]th shown view with [text], after waiting for it. */
    fun click(activity: Activity, text: String, index: Int = 0) {
        TestApp.await { settle(1); texts(activity, text).size > index }
        texts(activity, text)[index].performClick()
        settle()
    }

    /** Presses the confirm button of the confirm dialog shown last. */
    fun confirm() {
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
    }

    fun row(table: String, key: String, id: Int) = TestApp.server.store.find(table, key, id)

    fun intent(activity: Class<out Activity>, vararg extras: Pair<String, Int>): Intent =
        Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), activity).apply {
            extras.forEach { putExtra(it.first, it.second) }
        }
}
