/*
 * Writes error-level logs, under a default tag or the caller's tag, only when AccountInfo.isDebug
 * is set.
 */
package com.jallerex.yunlibrary.tools

import android.util.Log
import com.jallerex.yunlibrary.change.AccountInfo

/**
 * 调试日志，只在 AccountInfo.isDebug 时输出
 */
object LogUtil {
    private const val TAG = "yunlibrary"

    @JvmStatic
    fun e(msg: String?) {
        // isDebug is a const, so this check is fixed at compile time; a null message is logged as
        // the text "null".
        if (AccountInfo.isDebug) Log.e(TAG, msg ?: "null")
    }

    @JvmStatic
    fun e(tag: String, msg: String?) {
        if (AccountInfo.isDebug) Log.e(tag, msg ?: "null")
    }
}
