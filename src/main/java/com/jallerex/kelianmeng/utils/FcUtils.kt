package com.jallerex.kelianmeng.utils

import android.content.Context
import com.jallerex.kelianmeng.MyApplication
import com.jallerex.yunlibrary.tools.ToastUtil

/**
 * 常用方法：全局 Context 与提示
 */
object FcUtils {

    fun getContext(): Context = MyApplication.context

    /**
     * 短提示；空内容不显示，可在任意线程调用
     */
    fun showToast(msg: String?) {
        ToastUtil.showToast(msg)
    }
}
