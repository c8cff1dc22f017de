package com.jallerex.yunlibrary.base

import android.content.Context

/**
 * 页面与 presenter 之间的约定：请求开始、出错、结束时由 presenter 回调。
 */
interface BaseView {
    fun showLoading()
    fun onError()
    fun onCompleted()
    fun getContext(): Context

    /**
     * 返回按钮
     */
    fun back()
}
