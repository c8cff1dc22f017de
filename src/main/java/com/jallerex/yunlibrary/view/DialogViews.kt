/*
 * Builds full-width custom dialogs from layout resources and connects their buttons to caller
 * callbacks. Every dialog goes through showDialog, which creates an AlertDialog and hands it to
 * settingDialog to style the window, show it and install the layout. The specific dialog functions
 * then look up views on the window and attach click handlers. Most handlers report the choice
 * through the callback (0 for cancel, 1 for confirm, or an item index) and then dismiss the
 * dialog.
 */
package com.jallerex.yunlibrary.view

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jallerex.yunlibrary.R
import com.jallerex.yunlibrary.adapter.FunAdapter
import com.jallerex.yunlibrary.tools.IntoUtils
import com.jallerex.yunlibrary.tools.KeyboardUtils
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.tools.StringUtils
import com.jallerex.yunlibrary.utils.Constants
import com.jallerex.yunlibrary.utils.ImgName

object DialogViews {
    fun showDialog(
        activity: Activity,
        gravity: Int,
        resId: Int,
        layoutResID: Int
    ): AlertDialog {

        // Shortcut for dialogs without text input; it passes isEdit as false.
        return showDialog(activity, false, gravity, resId, layoutResID)
    }

    fun showDialog(
        activity: Activity,
        isEdit: Boolean,
        gravity: Int,
        resId: Int,
        layoutResID: Int
    ): AlertDialog {
        val dialog = AlertDialog.Builder(activity).create()!!
        settingDialog(dialog, gravity, resId, layoutResID)
        if (isEdit) {
            // Hides the keyboard on every kind of dismissal, whether by button, back key or
            // outside touch.
            dialog.setOnDismissListener { KeyboardUtils.hide(activity) }
            val window: Window = dialog.window!!
            //允许dialog内的输入框弹出软键盘
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            // Makes the keyboard open as soon as the dialog window takes focus.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
        return dialog
    }

    fun settingDialog(dialog: AlertDialog?, gravity: Int, resId: Int, layoutResID: Int) {
        val window: Window = dialog!!.window!!
        window.setBackgroundDrawableResource(R.color.trans) //很关键
        window.setGravity(gravity)
        window.setWindowAnimations(resId)
        // show() must come before setContentView, because showing an AlertDialog installs its own
        // default content. Calling setContentView afterwards replaces that content with the custom
        // layout, and the later view lookups rely on it.
        dialog.show()
        window.setContentView(layoutResID)
        // Applied after the layout so the dialog spans the full screen width and is only as tall
        // as its content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The dialog cannot be dismissed by back key or outside touch, so the callback only receives 1
     * (agree) or 0 (cancel).
     */
    fun showDialogRule(activity: Activity, CallBack: (res: Int) -> Unit) {
        val dialog: AlertDialog = showDialog(
            activity,
            Gravity.CENTER,
            R.style.styleCenter,
            R.layout.dialog_rule
        )
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val window: Window = dialog.window!!
        IntoUtils.intoRule(activity, window.findViewById(R.id.dialogHint))
        window.findViewById<View>(R.id.dialogSure).setOnClickListener {
            // The agreement flag is saved before the callback runs and before the dialog is
            // dismissed.
            SpUtils.getInstance().save(Constants.RULE, "1")
            CallBack(1)
            dialog.dismiss()
        }
        window.findViewById<View>(R.id.dialogCancel).setOnClickListener {
            CallBack(0)
            dialog.dismiss()
        }
    }

    /**
     * 不同意
     */
    fun showDialogRuleNo(activity: Activity, CallBack: () -> Unit) {
        val dialog: AlertDialog = showDialog(
            activity,
            Gravity.CENTER,
            R.style.styleCenter,
            R.layout.dialog_rule_no
        )
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val window: Window = dialog.window!!
        window.findViewById<View>(R.id.dialogSure).setOnClickListener {
            CallBack()
            dialog.dismiss()
        }
        window.findViewById<View>(R.id.dialogCancel).setOnClickListener {
            dialog.dismiss()
            // Declining here closes the calling activity as well as the dialog; only the confirm
            // button reaches the callback.
            activity.finish()
        }
    }

    fun showDialogHint(
        activity: Activity,
        titleInfo: String, tvInfo: String,
        cancelInfo: String, sureInfo: String,
        CallBack: (res: Int) -> Unit
    ) {
        val dialog: AlertDialog = showDialog(
            activity,
            Gravity.CENTER,
            R.style.styleCenter,
            R.layout.dialog_hint
        )
        val window: Window = dialog.window!!
        val mTitle = window.findViewById<TextView>(R.id.dialogTitle)
        // The title and text views are null-checked, so layouts without them still work; the two
        // buttons below are required.
        mTitle?.let {
            mTitle.visibility =
                if (StringUtils.isSpace(titleInfo) || titleInfo == "logout") View.GONE
                else View.VISIBLE
        }
        // The title value "logout" is a special case. For example, titleInfo "logout" hides the
        // title and makes the dialog non-cancelable, so the user must pick a button. The text is
        // still set, but it is not shown.
        if (titleInfo == "logout") {
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
        }
        mTitle?.text = titleInfo

        val tv = window.findViewById<TextView>(R.id.dialogTv)
        tv?.let {
            tv.visibility =
                if (StringUtils.isSpace(tvInfo)) View.GONE
                else View.VISIBLE
        }
        tv?.text = tvInfo

        val dialogCancel = window.findViewById<TextView>(R.id.dialogCancel)
        // A blank label hides its button. With cancelInfo "" only the confirm button remains, and
        // the callback can then only receive 1.
        dialogCancel.visibility =
            if (StringUtils.isSpace(cancelInfo)) View.GONE
            else View.VISIBLE
        dialogCancel.text = cancelInfo
        dialogCancel.setOnClickListener {
            CallBack(0)
            dialog.dismiss()
        }


        val dialogSure = window.findViewById<TextView>(R.id.dialogSure)
        dialogSure.visibility =
            if (StringUtils.isSpace(sureInfo)) View.GONE
            else View.VISIBLE
        dialogSure.text = sureInfo
        dialogSure.setOnClickListener {
            CallBack(1)
            dialog.dismiss()
        }
    }

    fun showDialogFun(
        activity: Activity,
        titleInfo: String,
        list: List<ImgName>,
        CallBack: (res: Int) -> Unit
    ) {
        val dialog: AlertDialog = showDialog(
            activity,
            Gravity.BOTTOM,
            R.style.styleBottom,
            R.layout.dialog_bottom_fun
        )
        val window: Window = dialog.window!!

        val title = window.findViewById<TextView>(R.id.dialog_title)!!
        title.visibility = if (StringUtils.isSpace(titleInfo)) View.GONE
        else View.VISIBLE
        title.text = titleInfo

        val recycler = window.findViewById<RecyclerView>(R.id.dialog_recycler)

        // Items are laid out four per row. For example, a list of 6 shows one row of 4 and one row
        // of 2.
        recycler.layoutManager = GridLayoutManager(activity, 4)
        val adapter = FunAdapter(activity, list)
        recycler.adapter = adapter
        adapter.setOnItemClickListener { position, _ ->
            CallBack(position)
            dialog.dismiss()
        }

        // Cancelling only dismisses the dialog and never calls the callback.
        window.findViewById<TextView>(R.id.dialog_cancel).setOnClickListener {
            dialog.dismiss()
        }
    }
}
