/*
 * Maps route strings to Activity classes and starts them. init scans the activities declared in
 * the manifest, keeps those that carry @ClassPath and extend Activity, and stores them by path. A
 * Builder from the single instance looks the route up in start and launches from
 * ActivityController's current page, or, when no usable page exists, from the application context
 * in a new task. Before init has run the table is empty, so every start only logs and returns.
 */
package com.jallerex.yunlibrary.route

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import com.jallerex.yunlibrary.manager.ActivityController
import com.jallerex.yunlibrary.tools.LogUtil

/**
 * 按地址打开页面：init 时从清单声明的 Activity 中收集 @ClassPath 注解，
 * builder().setRoute(地址).setParms(参数).setRequestCode(请求码).start() 打开对应页面。
 */
class RouteManager private constructor() {
    /**
     * Filled only by init and read by every Builder.start, because Builder is an inner class of
     * the one instance.
     */
    private val routes = HashMap<String, Class<out Activity>>()
    private var application: Application? = null

    fun init(application: Application) {
        this.application = application
        // Clearing first lets a repeated init rebuild the table instead of keeping entries from an
        // earlier scan.
        routes.clear()
        val packageInfo = application.packageManager
            .getPackageInfo(application.packageName, PackageManager.GET_ACTIVITIES)
        // activities is null when the package declares none, and then the table stays empty.
        packageInfo.activities?.forEach { info ->
            try {
                // Class.forName also initialises each class, so the static initialisers of every
                // manifest activity run here.
                val clazz = Class.forName(info.name)
                val classPath = clazz.getAnnotation(ClassPath::class.java)
                // A path declared on two activities goes to the one declared later in the manifest.
                if (classPath != null && Activity::class.java.isAssignableFrom(clazz)) {
                    routes[classPath.path] = clazz.asSubclass(Activity::class.java)
                }
            } catch (e: ClassNotFoundException) {
                LogUtil.e("RouteManager", "找不到页面：${info.name}")
            }
        }
    }

    fun builder(): Builder = Builder()

    inner class Builder {
        private var route: String? = null
        private var parms: Bundle? = null
        private var requestCode = -1

        fun setRoute(route: String): Builder {
            this.route = route
            return this
        }

        fun setParms(bundle: Bundle?): Builder {
            this.parms = bundle
            return this
        }

        fun setRequestCode(requestCode: Int): Builder {
            this.requestCode = requestCode
            return this
        }

        /**
         * 从当前页面打开（设置了请求码时等待结果）；没有页面时用应用的 Context 在新任务中打开。
         */
        fun start() {
            // A null or unknown route is logged and ignored.
            val clazz = routes[route]
            if (clazz == null) {
                LogUtil.e("RouteManager", "未注册的路由：$route")
                return
            }
            val activity = ActivityController.getCurrActivity()
            // A current page that is finishing is passed over in favour of the application
            // context.
            if (activity != null && !activity.isFinishing) {
                val intent = Intent(activity, clazz)
                parms?.let { intent.putExtras(it) }
                // The default requestCode of -1 means a plain start; 0 or more asks for a result,
                // which goes to that page's onActivityResult.
                if (requestCode >= 0) {
                    activity.startActivityForResult(intent, requestCode)
                } else {
                    activity.startActivity(intent)
                }
            } else {
                // Without init there is no context, so nothing starts.
                val context = application ?: return
                val intent = Intent(context, clazz)
                parms?.let { intent.putExtras(it) }
                // Starting an activity from a non-activity context requires NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }

    companion object {
        /**
         * Created eagerly; getInstance always returns this same object.
         */
        private val instance = RouteManager()

        @JvmStatic
        fun getInstance(): RouteManager = instance
    }
}
