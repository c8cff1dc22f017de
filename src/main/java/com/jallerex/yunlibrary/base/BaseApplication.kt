/*
 * Application base that stores itself in the static context, initialises RouteManager and
 * Foreground, caches the app's version name and code, and installs an uncaught-exception handler
 * that logs the error and then passes it to the previous handler. umInit does nothing until
 * onCreate has set context.
 */
package com.jallerex.yunlibrary.base

import android.content.Context
import android.util.Log
import com.umeng.commonsdk.UMConfigure
import com.jallerex.yunlibrary.change.AccountInfo
import com.jallerex.yunlibrary.manager.Foreground
import com.jallerex.yunlibrary.route.RouteManager

open class BaseApplication : androidx.multidex.MultiDexApplication() {
    companion object {
        /**
         * Null until onCreate runs; set to the application instance, which lives as long as the
         * process.
         */
        @JvmField
        var context: Context? = null

        /**
         * 友盟SDK
         */
        fun umInit() {
            context?.let {
                // Passes the UMeng app key and app name from AccountInfo, with an empty last
                // argument.
                UMConfigure.init(
                    it,
                    AccountInfo.getUM_AppKey(),
                    AccountInfo.getAPP_NAME(),
                    UMConfigure.DEVICE_TYPE_PHONE,
                    ""
                )
                /**
                 * 设置组件化的Log开关
                 */
                UMConfigure.setLogEnabled(AccountInfo.isDebug)
            }
        }

        /**
         * Empty and 0 until onCreate reads the package info.
         */
        @JvmField
        var VerName = ""
        @JvmField
        var VerCode = 0

    }

    override fun onCreate() {
        super.onCreate()
        context = this
        RouteManager.getInstance().init(this)
        Foreground.init(this)

        /**
         * 版本号信息
         */
        VerName = packageManager.getPackageInfo(packageName, 0).versionName
        VerCode = packageManager.getPackageInfo(packageName, 0).versionCode

        //自定义全局异常捕获
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        // Chains onto the previous handler so the platform's normal crash handling still runs
        // after logging; if there was no previous handler, the exception stops here.
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            try {
                Log.e(this.javaClass.toString(), "全局异常捕获")
                e.printStackTrace()


            } catch (e: Exception) {
                e.printStackTrace()
            }
            defaultHandler?.uncaughtException(t, e)

        }
    }

}
