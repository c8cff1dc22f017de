/*
 * Feeds chart data into a loaded page. The client keeps the x labels and y values passed at
 * construction. Once the page finishes loading, it turns them into an options object and calls the
 * page's setData JavaScript function. The page-start and error callbacks only forward to the base
 * class.
 */
package com.jallerex.kelianmeng.utils

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class MyEchartClient(ydata: ArrayList<Double>?, xdata: ArrayList<String>?) : WebViewClient() {


    private var ydata: ArrayList<Double>? = null
    private var xdata: ArrayList<String>? = null

    init {
        this.ydata = ydata
        this.xdata = xdata
    }


    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)

        // Posting queues the work on the view's message queue, so it runs after onPageFinished has
        // returned.
        view.post {
            // Software rendering, plus a background color of 0, which is fully transparent, lets
            // the page show through to whatever lies behind the view.
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            view.setBackgroundColor(0)
            view.settings.allowFileAccess = true
            var dataX: String? = "["
            var dataY: String? = "["
            // Both lists are read with the same index, so ydata needs at least as many entries as
            // xdata. Every value is quoted: labels a, b with values 1.0, 2.0 give ["a","b"] and
            // ["1.0","2.0"].
            for (i in 0 until xdata!!.size) {
                if (i < xdata!!.size - 1) {
                    dataX += "\"" + xdata!!.get(i) + "\","
                    dataY += "\"" + ydata!!.get(i) + "\","
                } else {
                    dataX += "\"" + xdata!!.get(i) + "\"]"
                    dataY += "\"" + ydata!!.get(i) + "\"]"
                }
            }
            // smallest value between the first and the last entry; the axis minimum below stays 0
            var min = ydata!!.firstOrNull() ?: 0.0
            for (i in 1 until ydata!!.size - 1) {
                if (min > ydata!![i]) {
                    min = ydata!![i]
                }
            }
            val mydata =
                " {\n        \"xAxis\": {\n            \"data\": $dataX, \n        },\n " +
                        "\"yAxis\": {\n     \"min\":${String.format("%3.2f", 0.0)},\n   },\n      " +
                        "  \"series\": [\n            {\n                \"data\":$dataY\n    }\n], \n    }"
            // The options text is placed in a javascript: URL, so loading that URL runs setData
            // inside the page.
            val str = String.format("javascript:setData(%s)", mydata)
            //load js
            view.loadUrl(str)
        }

    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
    }

}
