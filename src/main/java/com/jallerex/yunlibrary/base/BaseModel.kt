/*
 * Gives each model subclass a Retrofit service for the interface class it names. The service is
 * created on first use of mService and reused after that.
 */
package com.jallerex.yunlibrary.base

import com.jallerex.yunlibrary.net.RetrofitManager

/**
 * 接口模型基类：子类给出 Retrofit 接口类，mService 即为该接口的实现，第一次使用时创建。
 */
abstract class BaseModel<S> {
    abstract fun getServiceClass(): Class<S>

    protected val mService: S by lazy { RetrofitManager.instance.create(getServiceClass()) }
}
