/*
 * Creates a Dialog with the given theme and sets the given layout as its content in init, so it is
 * ready to show once constructed.
 */
package com.jallerex.loginlibrary.update

import android.app.Dialog
import android.content.Context
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes

/**
 * 以布局为内容的弹窗（版本更新框），点外部不关闭
 */
class BaseDialog(context: Context, @StyleRes theme: Int, @LayoutRes layout: Int) : Dialog(context, theme) {
    init {
        setContentView(layout)
        setCanceledOnTouchOutside(false)
    }
}
