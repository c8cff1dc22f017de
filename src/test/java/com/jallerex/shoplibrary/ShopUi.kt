package com.jallerex.shoplibrary

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallerex.kelianmeng.TestApp
import com.jallerex.server.Row
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Finding and pressing what the shop screens show, by text, and the server rows behind them. */
object ShopUi {
    fun settle(steps: Int = 5) = repeat(steps) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    private fun views(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    /** Shown text views under [root] whose text (or hint, while empty) starts with [text]. */
    fun texts(root: View, text: String): List<TextView> = views(root).filterIsInstance<TextView>()
        .filter { it.isShown && it.text.toString().ifEmpty { it.hint?.toString() ?: "" }.startsWith(text) }.toList()

    fun shows(root: View, text: String) = texts(root, text).isNotEmpty()
    fun shows(activity: Activity, text: String) = shows(activity.window.decorView, text)
    fun dialog(): View = ShadowDialog.getLatestDialog()?.window?.decorView ?: View(RuntimeEnvironment.getApplication())

    /** Presses the last shown view of the dialog shown last that starts with [text] (its buttons come after its title). */
    fun clickDialog(text: String) {
        waitFor({ dialog() }, text)
        press(texts(dialog(), text).last())
    }

    fun waitFor(root: () -> View, text: String) = TestApp.await { settle(1); shows(root(), text) }
    fun waitFor(activity: Activity, text: String) = waitFor({ activity.window.decorView }, text)

    /** Presses [view], or the nearest clickable view holding it. */
    fun press(view: View) {
        var v = view
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        settle()
    }

    fun click(root: View, text: String) {
        waitFor({ root }, text)
        press(texts(root, text)[0])
    }

    fun click(activity: Activity, text: String) = click(activity.window.decorView, text)

    /** Presses [button] in the list row that shows [rowText]. */
    fun clickIn(root: View, rowText: String, button: String) {
        TestApp.await { settle(1); rowWith(root, rowText, button) != null }
        press(texts(rowWith(root, rowText, button)!!, button).last())
    }

    fun clickIn(activity: Activity, rowText: String, button: String) = clickIn(activity.window.decorView, rowText, button)

    private fun rowWith(activity: Activity, rowText: String, button: String) = rowWith(activity.window.decorView, rowText, button)

    private fun rowWith(root: View, rowText: String, button: String): View? =
        texts(root, rowText).mapNotNull { t ->
            // the innermost list row around the text that also shows the button
            var v: View = t
            var row: View? = null
            while (row == null && v.parent is View) {
                if (v.parent is RecyclerView && texts(v, button).isNotEmpty()) row = v
                v = v.parent as View
            }
            row
        }.firstOrNull()

    /** The list row that shows [rowText]. */
    fun rowOf(activity: Activity, rowText: String): View {
        TestApp.await { settle(1); rowWith(activity, rowText, rowText) != null }
        return rowWith(activity, rowText, rowText)!!
    }

    fun toast(text: String) = TestApp.await { settle(1); ShadowToast.getTextOfLatestToast() == text }

    fun intent(activity: Class<out Activity>, vararg extras: Pair<String, Any>): Intent =
        Intent(RuntimeEnvironment.getApplication(), activity).apply {
            extras.forEach { (k, v) -> if (v is Int) putExtra(k, v) else putExtra(k, v.toString()) }
        }

    fun rows(table: String, test: (Row) -> Boolean): List<Row> = TestApp.server.store.table(table).filter(test)
    fun row(table: String, key: String, id: Any): Row? = TestApp.server.store.find(table, key, id)
    fun num(v: Any?): Double = v?.toString()?.toDouble() ?: 0.0

    /** A new order of the seed user in [status], with one line of goods [goodsId]; its row. */
    fun newOrder(status: Int, goodsId: Int, canInvoice: Int = 0): Row {
        val store = TestApp.server.store
        val goods = row("goods", "goodsId", goodsId)!!
        val orderId = store.nextId("shopOrders", "orderId")
        val order = HashMap(row("shopOrders", "orderId", 5)!!).apply {
            put("orderId", orderId); put("orderSn", "SPTEST$orderId"); put("orderStatus", status); put("canInvoice", canInvoice)
            put("shopId", goods["shopId"]); put("isExchange", 0); put("deleted", 0)
            put("expireAt", if (status == 0) System.currentTimeMillis() / 1000 + 1800 else 0)
        }
        store.table("shopOrders").add(order)
        store.table("shopOrderGoods").add(mutableMapOf("orderGoodsId" to store.nextId("shopOrderGoods", "orderGoodsId"),
            "orderId" to orderId, "goodsId" to goodsId, "goodsName" to goods["goodsName"], "originalImg" to goods["originalImg"],
            "type" to goods["type"], "goodsNumber" to 1, "goodsPrice" to goods["shopPrice"], "realPayPrice" to goods["shopPrice"],
            "integral" to goods["integral"], "isReturn" to 0))
        return order
    }
}
