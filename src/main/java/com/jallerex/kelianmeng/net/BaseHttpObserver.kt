/*
 * Adapts an RxJava Observer to responses carrying a status and message, and sends each outcome to
 * one handler: onNext passes status 200 to onSuccees and any other status to onCodeError, while
 * onError sorts throwables into network or other failures for onFailure. Both onNext and onError
 * call onRequestEnd before dispatching. Exceptions thrown by subclass handlers are caught and
 * printed, so they stay inside this observer. The Disposable from onSubscribe is kept for callers
 * that need to cancel.
 */
package com.jallerex.kelianmeng.net

import android.accounts.NetworkErrorException
import com.jallerex.kelianmeng.utils.FcUtils
import com.jallerex.yunlibrary.base.BaseBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

abstract class BaseHttpObserver<E : BaseBean> : Observer<E> {
    /**
     * Null until onSubscribe runs, then holds the subscription so outside code can dispose the
     * request.
     */
    var disposable: Disposable? = null


    override fun onSubscribe(d: Disposable) {
        this.disposable = d
    }

    /**
     * 开始请求
     */
    protected open fun onRequestStart() {}

    /**
     * 请求结束，后台是否返回成功
     *
     * 200 成功
     */
    override fun onNext(entity: E) {
        // Runs before the status check, so onRequestEnd fires for business errors as well as
        // successes.
        onRequestEnd()
        if (entity.status == 200) {//成功
            // A failure inside onSuccees is printed here and goes no further than onNext.
            try {
                onSuccees(entity)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {//失败
            try {
                onCodeError(entity)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }


    /**
     * 返回码异常 链接成功 后台返回非200
     */
    protected open fun onCodeError(entity: E) {
        FcUtils.showToast(entity.message)
        // Business errors reach onFailure as non-network failures, for example status 500 becomes
        // CodeException(500, message) with false.
        onFailure(CodeException(entity.status, entity.message), false)
    }

    /**
     * 请求结束
     */
    protected open fun onRequestEnd() {}

    override fun onError(e: Throwable) {
        // Ends the request before classifying the throwable, in the same order as onNext.
        onRequestEnd()
        try {
            // Only these five types count as network errors; any other Throwable is passed with
            // false.
            if (e is ConnectException
                    || e is TimeoutException
                    || e is SocketTimeoutException
                    || e is NetworkErrorException
                    || e is UnknownHostException) {   //   连接错误 超时错误 网络不可用 DNS错误
                onFailure(e, true)
            } else {
                onFailure(e, false)
            }
        }catch (ex: Exception){
            ex.printStackTrace()
        }

    }

    /**
     * Nothing to do here, because handling already took place in onNext or onError.
     */
    override fun onComplete() {

    }

    /**
     * 请求成功
     *
     * @param entity 服务器返回的数据
     */
    @Throws(Exception::class)
    protected abstract fun onSuccees(entity: E)

    /**
     * 请求失败，包括http error, business error, exception
     *
     * @param e             异常信息
     * @param isNetWorkError 是否是网络错误
     */
    protected abstract fun onFailure(e: Throwable?, isNetWorkError: Boolean)
}
