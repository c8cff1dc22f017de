package com.jallerex.kelianmeng.order

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallerex.kelianmeng.TestApp
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Finding and clicking what the order screens show, by text, as a user would. */
object OrderUi {
    /** Lets pages, lists and requests settle: runs the main looper on, 100 ms at a time. */
    fun settle(steps: Int = 5) = repeat(steps) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    private fun views(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    /** The text views under [root] on screen whose text is [text] (pages scrolled away are not). */
    fun texts(root: View, text: String, onScreen: Boolean = true): List<TextView> = views(root).filterIsInstance<TextView>()
        .filter { it.isShown && it.text.toString() == text && (!onScreen || it.getGlobalVisibleRect(android.graphics.Rect())) }.toList()

    fun shows(activity: Activity, text: String) = texts(activity.window.decorView, text).isNotEmpty()

    fun waitFor(activity: Activity, text: String) = TestApp.await { settle(1); shows(activity, text) }

    private fun press(view: View) {
        var v = view
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        settle()
    }

    /** Clicks the first shown view with [text] (or the row or tab that holds it). */
    fun click(activity: Activity, text: String) {
        waitFor(activity, text)
        press(texts(activity.window.decorView, text)[0])
    }

    /** Clicks [button] in the list row that shows [rowText]. */
    fun clickIn(activity: Activity, rowText: String, button: String) {
        TestApp.await {
            settle(1)
            texts(activity.window.decorView, rowText).any { rowOf(it)?.let { r -> texts(r, button).isNotEmpty() } == true }
        }
        val row = texts(activity.window.decorView, rowText).mapNotNull { rowOf(it) }.first { texts(it, button).isNotEmpty() }
        press(texts(row, button)[0])
    }

    private fun rowOf(view: View): View? {
        var v: View = view
        while (v.parent is View && v.parent !is RecyclerView) v = v.parent as View
        return if (v.parent is RecyclerView) v else null
    }

    /** Presses the confirm button of the confirm dialog shown last. */
    fun confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
    }

    /** Clicks [text] in the bottom dialog shown last. */
    fun clickInDialog(text: String) =
        press(ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { texts(it.window!!.decorView, text, false) }.last())

    private val opened = ArrayList<ActivityController<out Activity>>()

    /** Opens [activity] with int [extras], as the screen before it does; [closeAll] ends it. */
    fun <T : Activity> open(activity: Class<T>, vararg extras: Pair<String, Int>, intent: Intent = intent(activity, *extras)): T =
        Robolectric.buildActivity(activity, intent).setup().also { opened.add(it) }.get()

    /** Destroys what the test opened, so the next test's screens can reuse their pages. */
    fun closeAll() {
        opened.forEach { it.pause().stop().destroy() }
        opened.clear()
    }

    fun row(table: String, key: String, id: Int) = TestApp.server.store.find(table, key, id)

    /** The ids of [n] unbound machines of [goodsId] that [user] owns now (the machine area's myGoods). */
    fun machines(user: Map<String, Any?>, goodsId: Int, n: Int): List<Int> = TestApp.server.store.table("myGoods")
        .filter { it["userId"].toString() == user["userId"].toString() && it["goodsId"] == goodsId && it["bound"] != 1 }
        .take(n).map { it["myGoodsId"] as Int }.also { check(it.size == n) { "the user owns too few machines $goodsId" } }

    fun intent(activity: Class<out Activity>, vararg extras: Pair<String, Int>): Intent =
        Intent(RuntimeEnvironment.getApplication(), activity).apply { extras.forEach { putExtra(it.first, it.second) } }
}
