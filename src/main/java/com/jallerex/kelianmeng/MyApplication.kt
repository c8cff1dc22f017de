/*
 * Application subclass that stores itself in companion lateinit fields during onCreate, so code
 * without a Context can reach the app; reading them earlier throws.
 */
package com.jallerex.kelianmeng

import android.content.Context
import com.jallerex.yunlibrary.base.BaseApplication

/**
 * 初始化
 * 在 Application 中初始化
 */

class MyApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        context = this
    }

    companion object {
        lateinit var instance: MyApplication
        lateinit var context: Context

        fun instance(): MyApplication {
            return instance
        }
    }


}
