/*
 * Gives each request a default failure handler that logs the throwable's message under one of two
 * tags chosen by isNetWorkError and then prints its stack trace. Subclasses only need to supply
 * onSuccees. Non-200 responses still go through the base toast-and-onFailure path.
 */
package com.jallerex.kelianmeng.net

import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.tools.LogUtil

abstract class HttpCallBack<E : BaseBean> : BaseHttpObserver<E>() {

    /**
     * 请求成功
     *
     * @param entity 服务器返回的数据
     */
    @Throws(Exception::class)
    abstract override fun onSuccees(entity: E)

    /**
     * 请求失败，包括http error, business error, exception
     *
     * @param e
     */
    override fun onFailure(e: Throwable?, isNetWorkError: Boolean) {
        if (isNetWorkError) {
            LogUtil.e("[HttpCallBack]请求失败", e!!.message + "@")
        } else {
            LogUtil.e("[HttpCallBack]网络错误", e?.message + "@")
        }
        e?.printStackTrace()
    }

    /**
     * 返回码异常 链接成功 后台返回非200
     */
    override fun onCodeError(entity: E) {
        val code = entity.status

        // Calling super keeps the base behaviour of showing the message and forwarding a
        // CodeException to onFailure.
        super.onCodeError(entity)
    }
}
