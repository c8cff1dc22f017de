/*
 * A ViewModel base that runs Rx Observables through ScheTransFormer and tracks an in-flight
 * request in LiveData. It collects the resulting subscriptions so they can be cancelled together.
 * requestData creates the CompositeSubscription lazily, so calling register first is optional.
 * unRegister clears and drops the subscription, and the next request starts a fresh one.
 */
package com.jallerex.kelianmeng

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.net.RequestCallback
import com.jallerex.yunlibrary.net.ScheTransFormer
import com.jallerex.yunlibrary.tools.LogUtil
import com.jallerex.yunlibrary.tools.StringUtils

import rx.Observable
import rx.Observer
import rx.subscriptions.CompositeSubscription

open class BaseModel(application: Application): AndroidViewModel(application) {

    // 请求中
    var isRequest = MutableLiveData(false)

    /**
     * Renamed for Java because the property isRequest already compiles to a getter named
     * isRequest.
     */
    @JvmName("isRequestLiveData")
    fun isRequest() = isRequest

    private var mDisposable: CompositeSubscription? = null

    /**
     * 开启订阅
     */
    fun register(){
        this.mDisposable = CompositeSubscription()
    }

    /**
     * 退订接口
     */
    fun unRegister(){
        // clear unsubscribes everything added so far; the field is nulled so a later requestData
        // rebuilds it.
        mDisposable?.clear()
        mDisposable = null
    }

    /**
     * 主线程回调
     */
    fun <N : BaseBean> requestData(formObservable: Observable<N>?, mCallback : RequestCallback<N>) {
        if (mDisposable == null){
            register()
        }

        // postValue lets this run from any thread; observers get the value later on the main
        // thread.
        isRequest.postValue(true)
        mDisposable?.let {
            it.add(
                formObservable?.compose(ScheTransFormer())?.subscribe(object : Observer<N> {
                        override fun onCompleted() {
                            // Completion and error both reset isRequest to false.
                            isRequest.postValue(false)
                        }
                        override fun onError(e: Throwable?) {
                            LogUtil.e("BaseModel接口错误")
                            isRequest.postValue(false)
                            // onError takes no argument, so the throwable is only logged; an
                            // exception thrown by the callback is caught and its message logged.
                            try {
                                mCallback.onError()
                                if (!StringUtils.isSpace(e?.message)){
                                    LogUtil.e(e?.message)
                                }
                            } catch (exception: java.lang.Exception) {
                                if (!StringUtils.isSpace(exception.message)){
                                    LogUtil.e(exception.message)
                                }
                            }
                        }

                        override fun onNext(s: N) {
                            // An exception from onSuceess is caught and printed rather than passed
                            // to onError; onCompleted still resets isRequest.
                            try {
                                mCallback.onSuceess(s)
                            } catch (e: Exception) {
                                LogUtil.e("BaseModel参数解析异常")
                                e.printStackTrace()
                            }
                        }
                    }
                )
            )
        }
    }
}
