/*
 * Makes agreement text clickable in TextViews and clears login state. intoRule and intoSpan turn
 * parts of a string into coloured, non-underlined ClickableSpans and switch the TextView to
 * LinkMovementMethod. The agreement links open WebviewActivity with a title and URL. logout blanks
 * the stored user fields and then posts a MessageEvent to subscribers.
 */
package com.jallerex.yunlibrary.tools

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jallerex.yunlibrary.R
import com.jallerex.yunlibrary.base.WebviewActivity
import com.jallerex.yunlibrary.utils.Constants
import org.greenrobot.eventbus.EventBus

object IntoUtils {
    private const val USER_RULE = "《用户协议》"
    private const val PRIVACY_RULE = "《隐私政策》"

    /**
     * 协议文字：TextView 中的《用户协议》《隐私政策》变为可点击，打开对应网页；
     * 文字中两者都没有时在末尾加上。
     */
    @JvmStatic
    fun intoRule(context: Context, tv: TextView) {
        var text = tv.text?.toString() ?: ""
        // Text that holds only one of the two markers gets nothing appended, so only that marker
        // becomes a link.
        if (!text.contains(USER_RULE) && !text.contains(PRIVACY_RULE)) {
            text += USER_RULE + "和" + PRIVACY_RULE
        }
        val spannable = SpannableString(text)
        val color = ContextCompat.getColor(context, R.color.main)
        // Every occurrence of each marker is linked, not just the first.
        setLinks(spannable, USER_RULE, color) { openWeb(context, "用户协议", Constants.USER_AGREEMENT) }
        setLinks(spannable, PRIVACY_RULE, color) { openWeb(context, "隐私政策", Constants.PLATFORM_AGREEMENT) }
        tv.text = spannable
        // Without LinkMovementMethod the spans are drawn but taps do not reach them; the
        // transparent highlight hides the background shown on a tap.
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.highlightColor = Color.TRANSPARENT
    }

    /**
     * 两段可点击的文字，中间以竖线分隔：点第一段回调 1，点第二段回调 2
     */
    @JvmStatic
    fun intoSpan(activity: Activity, tv: TextView, text1: String, text2: String, callBack: (Int) -> Unit) {
        val text = "$text1  |  $text2"
        val spannable = SpannableString(text)
        val color = ContextCompat.getColor(activity, R.color.main)
        spannable.setSpan(linkSpan(color) { callBack(1) }, 0, text1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The second span starts after the separator, e.g. text1 "a" and text2 "bc" give "a  |
        // bc" with spans 0..1 and 6..8.
        val start = text.length - text2.length
        spannable.setSpan(linkSpan(color) { callBack(2) }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv.text = spannable
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.highlightColor = Color.TRANSPARENT
    }

    /**
     * 退出登录：清除本地的登录信息，并发出 "logout" 消息
     */
    @JvmStatic
    fun logout() {
        val sp = SpUtils.getInstance()
        // Fields are overwritten with empty values rather than removed, and ISLOGIN is stored as
        // the Int 0, so it must be read with getInt.
        sp.save(Constants.USERID, "")
        sp.save(Constants.NICKNAME, "")
        sp.save(Constants.HEADPIC, "")
        sp.save(Constants.Token, "")
        sp.save(Constants.AREACODE, "")
        sp.save(Constants.ISLOGIN, 0)
        // Posted after all the saves; apply updates the in-memory preferences at once, so
        // subscribers already see the cleared values.
        EventBus.getDefault().post(MessageEvent("logout"))
    }

    private fun setLinks(spannable: SpannableString, word: String, color: Int, onClick: () -> Unit) {
        // Each search resumes after the previous match, so matches never overlap, and the loop
        // ends when indexOf returns -1.
        var index = spannable.indexOf(word)
        while (index >= 0) {
            spannable.setSpan(linkSpan(color, onClick), index, index + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            index = spannable.indexOf(word, index + word.length)
        }
    }

    private fun linkSpan(color: Int, onClick: () -> Unit) = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = false
        }
    }

    private fun openWeb(context: Context, title: String, url: String) {
        val intent = Intent(context, WebviewActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        // An application or service context needs NEW_TASK to start an activity; an Activity
        // context does not.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
