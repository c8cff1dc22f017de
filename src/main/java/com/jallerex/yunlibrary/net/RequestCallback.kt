package com.jallerex.yunlibrary.net

/**
 * 请求回调。hideLoding 为 true 时，请求结束后页面收起加载框（BaseView.onCompleted）。
 * onSuceess 收到的数据不为 null，所以 Callback<X> 与 Callback<X?> 都按 onSuceess(data: X) 实现。
 */
interface RequestCallback<in N> {
    val hideLoding: Boolean

    fun onSuceess(data: N & Any)

    fun onError()
}
