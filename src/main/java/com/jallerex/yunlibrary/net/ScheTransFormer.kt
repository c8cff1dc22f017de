/*
 * Applies one shared RxJava pipeline to any BaseBean stream. Subscribing and unsubscribing happen
 * on the IO scheduler, results arrive on the main thread, and each bean's status is checked before
 * the bean passes on unchanged. A relogin status posts a logout event and shows a hint dialog;
 * answering with index 1 routes to the login screen. The global ISRELOGIN flag keeps repeated
 * relogin responses from stacking more events and dialogs. Any other non-success status shows the
 * server message as a toast.
 */
package com.jallerex.yunlibrary.net

import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.manager.ActivityController
import com.jallerex.yunlibrary.route.RouteManager
import com.jallerex.yunlibrary.tools.LogUtil
import com.jallerex.yunlibrary.tools.MessageEvent
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.utils.Constants
import com.jallerex.yunlibrary.view.DialogViews
import java.lang.reflect.ParameterizedType
import org.greenrobot.eventbus.EventBus
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

open class ScheTransFormer<T : BaseBean> : Observable.Transformer<T, T> {


    override fun call(tObservable: Observable<T>): Observable<T> {
        val observable: Observable<T> = tObservable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map<T> { bean ->
                    if (bean.status == Constants.RELOGIN) {
                        // The flag is set true right after the dialog is shown and cleared only in
                        // the dialog callback. Further relogin responses skip both the event and
                        // the dialog until the user answers.
                        if (!Constants.ISRELOGIN) {
                            EventBus.getDefault().post(MessageEvent("logout"))
                            val crActivity = ActivityController.getCurrActivity()
                            if (crActivity != null) {
                                    DialogViews.showDialogHint(
                                            crActivity,
                                            "logout",
                                            "需要重新登录",
                                            "",
                                            "确定"
                                    ) { index ->
                                        Constants.ISRELOGIN = false
                                        if (index == 1) {
                                            RouteManager.getInstance().builder()
                                                    .setRequestCode(666)
                                                    .setRoute("login_pass").start()

                                        }
                                    }
                            }
                            Constants.ISRELOGIN = true
                        }

                    } else if (bean.status != Constants.SUCCESS)  {
                        ToastUtil.showToast(bean.message)
                    } else {
                        LogUtil.e("执行",bean.toString())
                    }
                    // The bean is returned in every branch, so subscribers still receive error and
                    // relogin responses and must check status themselves.
                    bean
                }

        return observable
    }

    /**
     * 获取t是哪个类的class
     */
    private val  tClass: Class<T>
        get() {
            // Works only on a subclass that fixes T, such as an object :
            // ScheTransFormer<SomeBean>(). On ScheTransFormer itself the generic superclass is not
            // parameterized, so the cast throws. A generic T also fails the Class cast.
            val parameterizedType = javaClass.genericSuperclass as ParameterizedType
            return parameterizedType.actualTypeArguments[0] as Class<T>
        }

}
