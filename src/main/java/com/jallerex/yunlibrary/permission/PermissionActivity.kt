/*
 * Base activity with two services for subclasses. For navigation, toActivity and toActivityResult
 * set isStartActivity before launching and refuse further launches until onResume clears it;
 * results of the second come back through resultLauncher to activityResult. For permissions,
 * checkPermission requests only the permissions not yet granted and stores onGranted and
 * rationale. onRequestPermissionsResult later either calls the stored callback once or shows a
 * dialog that leads to the app's settings page. Only one pending request is remembered, so a new
 * call overwrites the stored callback and rationale.
 */
package com.jallerex.yunlibrary.permission

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * 页面基类：带防抖的页面跳转（toActivity / toActivityResult）与运行时权限申请（checkPermission）。
 */
open class PermissionActivity : AppCompatActivity() {
    /**
     * 正在跳转时为 true，回到本页面（onResume）后清除，快速连点只会打开一个页面。
     */
    @JvmField
    var isStartActivity = false

    /**
     * Held only between requestPermissions and its result, and cleared before it is invoked, so a
     * repeated result cannot call it twice.
     */
    private var onGranted: ((List<String>) -> Unit)? = null

    @StringRes
    private var rationale = 0

    /**
     * Registered as a property initializer, so it exists before the activity is started. Results
     * go to activityResult.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            activityResult(it)
        }

    /**
     * Override this to receive results of toActivityResult; by default they are ignored.
     */
    protected open fun activityResult(result: ActivityResult) {}

    /**
     * @param clazz           去的界面
     * @param bundle          携带参数
     */
    @Synchronized
    fun toActivity(clazz: Class<out Activity>, bundle: Bundle?) {
        //添加防抖
        if (isStartActivity) return
        // The flag is set before starting, so a second tap in quick succession returns at the
        // check above.
        isStartActivity = true
        val intent = Intent(this, clazz)
        bundle?.let { intent.putExtras(it) }
        startActivity(intent)
    }

    /**
     * 打开页面并等待结果，结果交给 activityResult
     */
    @Synchronized
    fun toActivityResult(clazz: Class<out Activity>, bundle: Bundle?) {
        if (isStartActivity) return
        isStartActivity = true
        val intent = Intent(this, clazz)
        bundle?.let { intent.putExtras(it) }
        resultLauncher.launch(intent)
    }

    override fun onResume() {
        super.onResume()
        // Returning to this page, for example after the opened page finishes, allows navigation
        // again.
        isStartActivity = false
    }

    /**
     * 申请权限：都已授予时立即调用 onGranted；否则向系统申请，全部同意后调用 onGranted，
     * 有拒绝时用 rationale 说明原因并提供去设置页的入口。
     */
    fun checkPermission(
        onGranted: (List<String>) -> Unit,
        @StringRes rationale: Int,
        vararg permissions: String
    ) {
        val denied = permissions.filter {
            ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
        }
        if (denied.isEmpty()) {
            // When nothing is missing, the callback gets the full list at once and no system
            // dialog appears.
            onGranted(permissions.toList())
            return
        }
        this.onGranted = onGranted
        this.rationale = rationale
        // Only the denied permissions are sent, so after a successful request the callback
        // receives that subset rather than every permission passed in.
        ActivityCompat.requestPermissions(this, denied.toTypedArray(), REQUEST_PERMISSION)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_PERMISSION) return
        // Returns when no request is pending, for example when the callback has already been
        // consumed.
        val callback = onGranted ?: return
        onGranted = null
        // The system reports an interrupted request with empty arrays, and this check counts that
        // as a refusal.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            callback(permissions.toList())
        } else if (!isFinishing) {
            showRationale()
        }
    }

    /**
     * 权限被拒绝：说明用途，可去应用设置页手动开启
     */
    private fun showRationale() {
        AlertDialog.Builder(this)
            .setMessage(if (rationale != 0) getString(rationale) else "")
            .setNegativeButton("取消", null)
            .setPositiveButton("去设置") { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package URI opens this app's own details page in system settings.
                intent.data = Uri.fromParts("package", packageName, null)
                startActivity(intent)
            }
            .show()
    }

    companion object {
        /**
         * Ties checkPermission's request to onRequestPermissionsResult; results with any other
         * code only go to super.
         */
        private const val REQUEST_PERMISSION = 0x0101
    }
}
