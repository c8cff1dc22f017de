package com.jallerex.kelianmeng.user.ca

import android.util.Log

import com.jallerex.yunlibrary.tools.LogUtil

/**
 * 请求回调接口
 *
 * @param <D> 数据类
 */
abstract class HttpCallBack<D> {
    /**
     * 成功
     *
     * @param data 数据
     */
    @Throws(Exception::class)
    abstract fun onSuccees(data: D)

    /**
     * 失败
     *
     * @param e 异常
     */
    open fun onFailure(e: Throwable, isNetWorkError: Boolean) {
        // The flag only picks the log tag and logger. The stack trace is printed in both cases,
        // and subclasses override this to react.
        if (isNetWorkError) {//网络请求问题
            LogUtil.e("[HttpCallBack]请求失败", e.message + "@")
        } else {//网络错误问题
            Log.e("[HttpCallBack]网络错误", e.message + "@")
        }
        e.printStackTrace()
    }
}
