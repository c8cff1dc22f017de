/*
 * Stateless helpers, exposed to Java through JvmStatic, for status bar setup, hiding the keyboard,
 * picking a cache directory, dialing, formatting a duration and configuring a WebView. The object
 * holds no fields. The only fallback it uses is BaseApplication.context in cachePath.
 */
package com.jallerex.yunlibrary.tools

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jallerex.yunlibrary.base.BaseApplication
import java.util.Locale

object ToolUtils {
    /**
     * 内容延伸到状态栏下，状态栏透明
     */
    @JvmStatic
    fun fullScreen(activity: Activity) {
        val window = activity.window
        // Translucent status must be cleared. While it is set, statusBarColor below is ignored.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Without this flag the window does not draw the status bar background, so statusBarColor
        // would have no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // LAYOUT_FULLSCREEN lays content out under the status bar while the bar stays visible.
        // LAYOUT_STABLE keeps the insets the same when system bars show or hide.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * 关闭软键盘
     */
    @JvmStatic
    fun closeInputMethod(activity: Activity) {
        KeyboardUtils.hide(activity)
    }

    /**
     * 缓存目录：外部存储的应用缓存目录，没有时用内部缓存目录
     */
    @JvmStatic
    fun cachePath(context: Context?): String {
        // A null context falls back to the application context. The !! throws if that is null too.
        val c = context ?: BaseApplication.context!!
        // externalCacheDir can be null when external storage is unavailable, hence the fallback to
        // the internal cache.
        return (c.externalCacheDir ?: c.cacheDir).path
    }

    /**
     * 打开拨号界面
     */
    @JvmStatic
    fun call(activity: Activity, tel: String) {
        // ACTION_DIAL only opens the dialer with the number filled in. It places no call and needs
        // no call permission.
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$tel")))
    }

    /**
     * 秒数显示为 时:分:秒，如 3725 -> 01:02:05
     */
    @JvmStatic
    fun setTime(seconds: Long): String {
        // Hours do not wrap at 24. For example, 90000 seconds gives 25:00:00.
        return String.format(
            Locale.CHINA, "%02d:%02d:%02d",
            seconds / 3600, seconds % 3600 / 60, seconds % 60
        )
    }

    /**
     * 网页设置：开启 JS 与本地存储，页面按屏宽缩放；页面加载完成时调用 onPageFinished
     */
    @SuppressLint("SetJavaScriptEnabled")
    @JvmStatic
    fun setwebSetting(webView: WebView, onPageFinished: () -> Unit) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            // Compatibility mode lets an HTTPS page load some HTTP content, such as images,
            // instead of blocking all of it.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // This replaces any client set on the view before. The callback runs for every finished
        // page load, not only the first.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                onPageFinished()
            }
        }
    }
}
