/*
 * RequestCallback with hideLoding true and an empty onError, leaving only onSuceess to implement.
 */
package com.jallerex.yunlibrary.net

/**
 * 常用回调：只需实现 onSuceess；请求结束后收起加载框，出错时默认不做额外处理。
 */
abstract class Callback<T> : RequestCallback<T> {
    override val hideLoding: Boolean = true

    override fun onError() {}
}
