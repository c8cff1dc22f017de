/*
 * Connects a view to Rx requests. register stores the view and opens a CompositeSubscription.
 * requestData subscribes each observable through ScheTransFormer into that holder and routes the
 * results to the callback and the view. unRegister cancels every pending subscription and drops
 * the view. A requestData call made before register or after unRegister does nothing, because the
 * holder is null then.
 */
package com.jallerex.yunlibrary.base

import com.jallerex.yunlibrary.net.RequestCallback
import com.jallerex.yunlibrary.net.ScheTransFormer
import com.jallerex.yunlibrary.tools.LogUtil
import com.jallerex.yunlibrary.tools.StringUtils
import rx.Observable
import rx.Observer
import rx.subscriptions.CompositeSubscription

open class BasePresenter<V : BaseView> {
    var mView: V? = null
    protected var mCompositeSubscription: CompositeSubscription? = null
    fun register(view: V) {
        mView = view
        mCompositeSubscription = CompositeSubscription()
    }

    fun unRegister() {
        if (null != mCompositeSubscription) {
            mCompositeSubscription!!.unsubscribe()
            mCompositeSubscription = null
        }
        mView = null
    }

    fun <N : BaseBean> requestData(observable: Observable<N>?, callback: RequestCallback<N>) {
        if (null == mCompositeSubscription || null == observable) return
        mCompositeSubscription!!.add(observable
            ?.compose(ScheTransFormer())?.subscribe(object : Observer<N> {
                override fun onCompleted() {
                    // Loading UI is closed here only when the callback's hideLoding is set; errors
                    // always reach mView.onError.
                    if (callback.hideLoding) mView?.onCompleted()
                }

                override fun onError(e: Throwable?) {
                    // If the callback throws, the exception is only logged, so the view's onError
                    // may be skipped.
                    try {
                        callback.onError()
                        mView?.onError()
                        if (!StringUtils.isSpace(e?.message)) LogUtil.e(e?.message)
                    } catch (e1: Exception) {
                        if (!StringUtils.isSpace(e1.message)) LogUtil.e(e1.message)
                    }
                }

                override fun onNext(t: N) {
                    callback.onSuceess(t)
                }
            }))
    }

}
