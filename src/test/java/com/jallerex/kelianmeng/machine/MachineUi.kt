package com.jallerex.kelianmeng.machine

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallerex.kelianmeng.TestApp
import com.jallerex.server.Row
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Finding and pressing what the machine screens show, by text, as a user would. */
object MachineUi {
    fun settle(steps: Int = 5) = repeat(steps) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    private fun views(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    /** Shown text views under [root] whose text (or hint, while empty) starts with [text]. */
    fun texts(root: View, text: String): List<TextView> = views(root).filterIsInstance<TextView>()
        .filter { it.isShown && it.text.toString().ifEmpty { it.hint?.toString() ?: "" }.startsWith(text) }.toList()

    fun shows(activity: Activity, text: String) = texts(activity.window.decorView, text).isNotEmpty()

    fun waitFor(activity: Activity, text: String) = TestApp.await { settle(1); shows(activity, text) }

    fun press(view: View) {
        var v = view
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        settle()
    }

    /** Presses the first shown view starting with [text] (or the row that holds it). */
    fun click(activity: Activity, text: String) {
        waitFor(activity, text)
        press(texts(activity.window.decorView, text)[0])
    }

    /** Presses the button reading [button] in the list row that shows [rowText]. */
    fun clickIn(activity: Activity, rowText: String, button: String) {
        TestApp.await { settle(1); rowWith(activity, rowText, button) != null }
        press(buttons(rowWith(activity, rowText, button)!!, button)[0])
    }

    private fun buttons(row: View, button: String) = texts(row, button).filter { it.text.toString() == button }

    private fun rowWith(activity: Activity, rowText: String, button: String): View? =
        texts(activity.window.decorView, rowText).mapNotNull { t ->
            var v: View = t
            while (v.parent is View && v.parent !is RecyclerView) v = v.parent as View
            v.takeIf { it.parent is RecyclerView && buttons(it, button).isNotEmpty() }
        }.firstOrNull()

    fun clickInDialog(text: String) = press(texts(ShadowDialog.getLatestDialog().window!!.decorView, text)[0])

    /** The screen is left for the activity it started last for a result, which answers [data]. */
    fun answer(controller: ActivityController<out Activity>, data: Intent) {
        val shadow = shadowOf(controller.get())
        val started = shadow.nextStartedActivityForResult
        controller.pause()
        shadow.receiveResult(started.intent, Activity.RESULT_OK, data)
        controller.resume()
        settle()
    }

    /** The screen is left for the activity it started last, and comes back; that activity's intent. */
    fun leaveAndBack(controller: ActivityController<out Activity>): Intent {
        val intent = shadowOf(controller.get()).nextStartedActivity
        controller.pause().resume()
        settle()
        return intent
    }

    fun rows(table: String, test: (Row) -> Boolean): List<Row> = TestApp.server.store.table(table).filter(test)

    fun mine(userId: Any?, goodsId: Int) =
        rows("myGoods") { it["userId"].toString() == userId.toString() && it["goodsId"] == goodsId }
}
