package com.jallerex.kelianmeng

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.jallerex.server.ServerCipher
import com.jallerex.yunlibrary.R
import com.jallerex.yunlibrary.base.WebviewActivity
import com.jallerex.yunlibrary.net.RetrofitManager
import com.jallerex.yunlibrary.route.RouteManager
import com.jallerex.yunlibrary.view.DialogViews
import com.sun.net.httpserver.HttpServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.InetSocketAddress
import java.net.URLDecoder

/** yunlibrary rules the app rests on: sealed request parameters, routes, consent/hint dialogs. */
@RunWith(RobolectricTestRunner::class)
class YunRulesTest {

    private fun activity(): AppCompatActivity =
        Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()

    @Test
    fun interceptorSealsTheQueryInOneDataParameter() {
        // The handler runs on the HttpServer's thread. The value is read only after execute() has
        // returned, by which time the response has been sent.
        var rawQuery: String? = null
        // Port 0 lets the system pick a free port.
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/") { ex ->
            rawQuery = ex.requestURI.rawQuery
            // The length 2 is the byte count of "{}".
            ex.sendResponseHeaders(200, 2)
            ex.responseBody.use { it.write("{}".toByteArray()) }
        }
        http.start()
        try {
            // Only the interceptor is installed, with no Retrofit around it, so the query seen is
            // what the interceptor alone produces.
            val client = OkHttpClient.Builder().addInterceptor(RetrofitManager.UserAgentInterceptor()).build()
            // Two plain parameters go out, and the test expects them to arrive sealed in one.
            client.newCall(Request.Builder().url("http://127.0.0.1:${http.address.port}/api/x?mobile=13800000001&pageNumber=2").build())
                .execute().close()
        } finally {
            // stop(0) closes the server at once, and the finally block does so even when the call
            // throws.
            http.stop(0)
        }
        // limit = 2 keeps every '=' after the first inside the value.
        val (name, value) = rawQuery!!.split('=', limit = 2)
        assertEquals("data", name)
        // ServerCipher comes from the server module, so this holds the app's sealing and the
        // server's opening to the same scheme.
        val json = ServerCipher.decrypt(URLDecoder.decode(value, "UTF-8"))
        // Gson reads JSON strings as String, so pageNumber is expected to travel as the string
        // "2".
        assertEquals(mapOf("mobile" to "13800000001", "pageNumber" to "2"), Gson().fromJson(json, Map::class.java))
    }

    @Test
    fun routeBaseWebOpensWebviewWithTitleAndUrl() {
        val from = activity()
        RouteManager.getInstance().builder().setRoute("base://web")
            .setParms(Bundle().apply { putString("title", "消息详情"); putString("url", "http://127.0.0.1/n") }).start()
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(WebviewActivity::class.java.name, intent.component!!.className)
        assertEquals("消息详情", intent.getStringExtra("title"))
        assertEquals("http://127.0.0.1/n", intent.getStringExtra("url"))
    }

    @Test
    fun ruleAndHintDialogsCallBackZeroAndOne() {
        val a = activity()
        val answers = ArrayList<Int>()
        // Each click is followed by an idle, so the callback has run before the next dialog opens.
        fun click(id: Int) {
            ShadowDialog.getLatestDialog().findViewById<TextView>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        DialogViews.showDialogRule(a) { answers.add(it) }
        click(R.id.dialogCancel)
        DialogViews.showDialogRule(a) { answers.add(it) }
        click(R.id.dialogSure)
        DialogViews.showDialogHint(a, "标题", "内容", "取消", "确定") { answers.add(it) }
        click(R.id.dialogCancel)
        DialogViews.showDialogHint(a, "标题", "内容", "取消", "确定") { answers.add(it) }
        click(R.id.dialogSure)
        // Cancel answers 0 and confirm answers 1 in both dialogs, in the order clicked.
        assertEquals(listOf(0, 1, 0, 1), answers)
    }
}
