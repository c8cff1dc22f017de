/*
 * Opens a web page in an in-app WebView under a toolbar with an up arrow. The title comes from the
 * "title" extra, or from the page once it reports one. The "url" extra is loaded only if present.
 * Back first steps back through the page history. The WebView is destroyed with the activity.
 */
package com.jallerex.yunlibrary.base

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.jallerex.yunlibrary.R
import com.jallerex.yunlibrary.permission.PermissionActivity
import com.jallerex.yunlibrary.route.ClassPath
import com.jallerex.yunlibrary.tools.ToolUtils

/**
 * 网页：extras 中 title 为标题（为空时显示网页自己的标题），url 为要打开的地址。
 */
@ClassPath("base://web")
class WebviewActivity : PermissionActivity() {
    private lateinit var webView: WebView
    private lateinit var tvTitle: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        setSupportActionBar(findViewById<Toolbar>(R.id.bar))
        // The toolbar's own title is hidden, and the title is shown in the separate title
        // TextView.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val title = intent.getStringExtra("title")
        tvTitle = findViewById(R.id.title)
        tvTitle.text = title ?: ""

        webView = findViewById(R.id.webView)
        // ToolUtils applies the WebView settings. Its callback is left empty here.
        ToolUtils.setwebSetting(webView) {}
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, pageTitle: String?) {
                super.onReceivedTitle(view, pageTitle)
                // title is the extra read above, so a page title shows only when none was given.
                // It updates with each page loaded.
                if (TextUtils.isEmpty(title)) tvTitle.text = pageTitle ?: ""
            }
        }
        // With no url extra nothing is loaded and the view stays blank.
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the up arrow turned on by setDisplayHomeAsUpEnabled.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * 返回键先在网页内后退，退到第一页再关闭页面
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // Releases the WebView when the screen closes.
        webView.destroy()
        super.onDestroy()
    }
}
