/*
 * Shows short toasts from any thread using the application context, and skips blank messages.
 */
package com.jallerex.yunlibrary.tools

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.jallerex.yunlibrary.base.BaseApplication

object ToastUtil {
    /**
     * 短提示；空内容不显示，非主线程调用时转到主线程
     */
    @JvmStatic
    fun showToast(msg: String?) {
        if (StringUtils.isSpace(msg)) return
        val context = BaseApplication.context ?: return
        // Toasts need a thread with a Looper, so calls made off the main thread post to a Handler
        // on the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        } else {
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
