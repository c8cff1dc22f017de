/*
 * Small view helpers used across screens: a login gate, click wiring, price and text formatting,
 * and text-change callbacks. intoLogin reads the login flag from SpUtils and, when the flag is not
 * 1, starts the login_pass route. Both setViewClick overloads and setOnLoginClickListener call it
 * on each click rather than when the listener is attached, so a login made later takes effect on
 * the next tap.
 */
package com.jallerex.yunlibrary.tools

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.jallerex.yunlibrary.route.RouteManager
import com.jallerex.yunlibrary.utils.Constants
import java.text.DecimalFormat

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * 已登录返回 true；未登录时打开登录页（路由 login_pass）并返回 false
 */
fun intoLogin(): Boolean {
    // Only the value 1 counts as logged in. A missing key reads as 0, so the login route is
    // started.
    if (SpUtils.getInstance().getInt(Constants.ISLOGIN, 0) == 1) return true
    RouteManager.getInstance().builder().setRoute("login_pass").start()
    return false
}

/**
 * 给多个 View 设置同一个点击事件；needLogin 为 true 时未登录先去登录，不执行 onClick
 */
fun setViewClick(onClick: (View) -> Unit, needLogin: Boolean, vararg views: View) {
    for (view in views) {
        view.setOnClickListener {
            // With needLogin false the login check is skipped and onClick always runs.
            if (needLogin && !intoLogin()) return@setOnClickListener
            onClick(it)
        }
    }
}

/**
 * This only forwards to the overload above. The lambda comes last so Kotlin callers can pass it as
 * a trailing lambda.
 */
fun setViewClick(needLogin: Boolean, vararg views: View, onClick: (View) -> Unit) {
    setViewClick(onClick, needLogin, *views)
}

/**
 * 需要登录的点击事件：未登录时先去登录
 */
fun View.setOnLoginClickListener(onClick: (View) -> Unit) {
    setOnClickListener {
        if (intoLogin()) onClick(it)
    }
}

/**
 * 金额显示两位小数，如 12.5 -> "12.50"；null 显示 "0.00"
 */
fun showPrice(price: Number?): String = DecimalFormat("##0.00").format(price?.toDouble() ?: 0.0)

/**
 * This name stops a JVM clash with the top-level showPrice(Number?). Both would otherwise compile
 * to a static showPrice taking one Number.
 */
@JvmName("showPriceOf")
fun Number?.showPrice(): String = showPrice(this)

fun TextView.setBold(bold: Boolean) {
    typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
}

/**
 * 输入内容变化时回调当前文字
 */
fun EditText.setEdit(afterChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // A null Editable is passed on as an empty string, so the callback never gets null.
            afterChanged(s?.toString() ?: "")
        }
    })
}

/**
 * Renamed for the same reason: the EditText.setEdit extension compiles to the same static
 * setEdit(EditText, lambda) signature.
 */
@JvmName("setEditOf")
fun setEdit(editText: EditText, afterChanged: (String) -> Unit) {
    editText.setEdit(afterChanged)
}

/**
 * 去掉首尾空白后的文字
 */
fun TextView.absValue(): String = text.toString().trim()

/**
 * dp 转 px
 */
fun setdpNum(context: Context, dp: Float): Int =
    (dp * context.resources.displayMetrics.density + 0.5f).toInt()
