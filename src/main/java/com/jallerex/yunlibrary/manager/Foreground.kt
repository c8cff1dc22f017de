/*
 * Feeds ActivityController from the lifecycle callbacks of an Application. After init registers
 * this object, each created or resumed activity moves to the end of the list and each destroyed
 * one is dropped, so getCurrActivity gives the page most recently shown. Start, pause, stop and
 * state-saving events are ignored.
 */
package com.jallerex.yunlibrary.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 监听页面生命周期，让 ActivityController 知道当前显示的页面。
 */
object Foreground : Application.ActivityLifecycleCallbacks {
    private var application: Application? = null

    fun init(application: Application) {
        // A new application (each test under Robolectric) starts with no pages.
        this.application?.unregisterActivityLifecycleCallbacks(this)
        ActivityController.clear()
        this.application = application
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityController.setCurrActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    /**
     * Resume reorders as well, so when a page above is finished, the page that comes back becomes
     * current again.
     */
    override fun onActivityResumed(activity: Activity) {
        ActivityController.setCurrActivity(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        ActivityController.removeActivity(activity)
    }
}
