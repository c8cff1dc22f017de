/*
 * Keeps the live activities in order, with the current page as the last element.
 */
package com.jallerex.yunlibrary.manager

import android.app.Activity

/**
 * 未销毁的页面，按最近显示的顺序排列；最后一个即当前页面。由 Foreground 维护。
 */
object ActivityController {
    private val activities = ArrayList<Activity>()

    @JvmStatic
    fun getCurrActivity(): Activity? = activities.lastOrNull()

    /**
     * 页面创建或回到前台时移到最后。
     */
    fun setCurrActivity(activity: Activity) {
        // Removing before adding moves an activity that is already listed to the end instead of
        // storing it twice.
        activities.remove(activity)
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    fun clear() {
        activities.clear()
    }
}
