/*
 * Copies text to the system clipboard as a plain-text clip and confirms with a toast.
 */
package com.jallerex.yunlibrary.tools

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardUtils {
    /**
     * 复制文字到剪贴板并提示
     */
    @JvmStatic
    fun copyTextSuccess(activity: Activity, text: String) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // setPrimaryClip replaces whatever the clipboard held; "text" is only the clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
        ToastUtil.showToast("复制成功")
    }
}
