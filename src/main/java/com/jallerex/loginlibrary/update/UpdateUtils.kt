/*
 * Shows an app-update prompt built from an UpdateBean.DataBean. update checks the record's flags,
 * then passes the version number, notes and download URL to AllenVersionChecker in download-only
 * mode. createCustomDialogOne replaces the library's own dialog with a BaseDialog inflated from
 * R.layout.dialog_update. When the record marks the update as forced, backing out of it finishes
 * the activity that was passed in.
 */
package com.jallerex.loginlibrary.update

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.allenliu.versionchecklib.v2.AllenVersionChecker
import com.allenliu.versionchecklib.v2.builder.UIData
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener
import com.jallerex.loginlibrary.R
import com.jallerex.loginlibrary.bean.UpdateBean
import com.jallerex.yunlibrary.change.AccountInfo
import com.jallerex.yunlibrary.view.DialogViews

object UpdateUtils {

    /**
     * 是否更新
     */
    fun isUpdate(): Boolean {
        // Returns true with no condition, so every test of it in update passes.
        return true
    }

    /**
     * 更新提示框
     */
    fun update(activity: Activity, data: UpdateBean.DataBean) {
        // Nothing is shown when isNow equals 1; any other value, including 0 or a missing default,
        // reaches the prompt.
        if (data.isNow != 1 && isUpdate()) {
            if (isUpdate()) {
                //自动更新
                val builder = AllenVersionChecker
                    .getInstance()
                    .downloadOnly(
                        UIData.create().setTitle(data.versionNum)
                            .setContent(data.note)
                            .setDownloadUrl(data.downUrl)
                    )
                // Only the value 1 makes the update forced, and then the force-update listener
                // finishes the activity given to update.
                if (data.isForcedUpdating == 1){
                    //强制更新
                    builder.setForceUpdateListener { activity.finish() }
                }
                // The custom dialog has to be attached before executeMission, which starts the
                // flow using whatever has been set on the builder so far.
                builder.setCustomVersionDialogListener(createCustomDialogOne())
                builder.executeMission(activity)
            } else {
                //手动更新
                val alertDialog: AlertDialog =
                    DialogViews.showDialog(activity, Gravity.CENTER, R.style.styleCenter, R.layout.dialog_update)
                alertDialog.setCancelable(false)
                alertDialog.setCanceledOnTouchOutside(false)
                val window = alertDialog.window!!
                window.findViewById<TextView?>(R.id.tvVersion)?.text = data.versionNum
                window.findViewById<TextView?>(R.id.tvInfo)?.text = data.note
                //取消
                window.findViewById<TextView?>(R.id.versionchecklib_version_dialog_cancel)?.setOnClickListener {
                    alertDialog.dismiss()
                    if (data.isForcedUpdating == 1) activity.finish()
                }
                //确定
                window.findViewById<TextView?>(R.id.versionchecklib_version_dialog_commit)?.setOnClickListener {
                    try {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(AccountInfo.huaweiUpdateUrl)))
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    if (data.isForcedUpdating == 0){
                        alertDialog.dismiss()
                    }
                }
            }
        }
    }

    /**
     * 自定义更新提示框1
     */
    private fun createCustomDialogOne(): CustomVersionDialogListener {
        // versionBundle carries the title and content set through UIData in update, so the dialog
        // shows versionNum in tvVersion and note in tvInfo.
        return CustomVersionDialogListener { context, versionBundle ->
            val baseDialog = BaseDialog(context, R.style.BaseDialog, R.layout.dialog_update)
            baseDialog.findViewById<TextView?>(R.id.tvVersion)?.text = versionBundle.title
            baseDialog.findViewById<TextView?>(R.id.tvInfo)?.text = versionBundle.content
            baseDialog
        }
    }

}
