/*
 * Hides the soft keyboard for an activity, and does nothing when the activity or input service is
 * missing.
 */
package com.jallerex.yunlibrary.tools

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {
    /**
     * 收起软键盘
     */
    @JvmStatic
    fun hide(activity: Activity?) {
        if (activity == null) return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return
        // Any view in the window supplies the token, so the decor view stands in when nothing has
        // focus.
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
