/*
 * One shared loading dialog. showSuccinctProgress first dismisses any dialog still held, then
 * builds and shows a new one and remembers it together with the activity found behind the context.
 * dismiss clears both fields before touching the dialog, so a repeated call does nothing.
 */
package com.jallerex.yunlibrary.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import com.jallerex.yunlibrary.R

/**
 * 全局加载进度框：同一时间只有一个。Back closes it; a touch outside does not.
 */
object SuccinctProgress {
    private var progressDialog: Dialog? = null
    /**
     * Used only by dismiss to check isDestroyed. It keeps a reference to the activity until the
     * next dismiss.
     */
    private var owner: Activity? = null

    @JvmStatic
    fun showSuccinctProgress(context: Context?, message: String?) {
        if (context == null) return
        // This can be null for a context that wraps no activity. Then only the later null check
        // applies, and the dialog is dismissed whenever it is showing.
        val activity = findActivity(context)
        // A finishing or destroyed activity has no usable window for a new dialog. The method
        // returns before dismiss, so any current dialog stays as it is.
        if (activity != null && (activity.isFinishing || activity.isDestroyed)) return
        dismiss()
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = LayoutInflater.from(context).inflate(R.layout.yun_dialog_progress, null)
        val tvMessage = view.findViewById<TextView>(R.id.yunProgressMessage)
        // Most callers pass "" and get the spinner alone.
        if (message.isNullOrBlank()) {
            tvMessage.visibility = View.GONE
        } else {
            tvMessage.visibility = View.VISIBLE
            tvMessage.text = message
        }
        dialog.setContentView(view)
        // The transparent window background and zero dim leave only the layout's own content
        // visible over the screen.
        dialog.window?.setBackgroundDrawableResource(R.color.trans)
        dialog.window?.setDimAmount(0f)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        progressDialog = dialog
        owner = activity
        dialog.show()
    }

    @JvmStatic
    fun isShowing(): Boolean = progressDialog?.isShowing == true

    @JvmStatic
    fun dismiss() {
        val dialog = progressDialog ?: return
        val activity = owner
        // The fields are cleared first, so the object never keeps a dialog it has already let go,
        // even when that dialog is not dismissed below.
        progressDialog = null
        owner = null
        // A dialog whose activity is already destroyed has lost its window; dismissing it would throw.
        if (dialog.isShowing && (activity == null || !activity.isDestroyed)) {
            dialog.dismiss()
        }
    }

    private fun findActivity(context: Context?): Activity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
