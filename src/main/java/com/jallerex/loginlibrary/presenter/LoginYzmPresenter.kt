/*
 * Logs in with an SMS code: it checks the code, marks the screen as requesting, shows loading, and
 * passes the returned user to the screen.
 */
package com.jallerex.loginlibrary.presenter

import com.jallerex.loginlibrary.api.ApiLoginModel
import com.jallerex.loginlibrary.bean.UserBean
import com.jallerex.loginlibrary.ui.LoginYzmActivity
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.utils.Constants

/**
 * 验证码登录
 */
class LoginYzmPresenter : CodePresenter<LoginYzmActivity>() {

    fun loginYzm(areaCode: String, mobile: String, authCode: String) {
        // An invalid code returns here, before any loading is shown or any request is made.
        if (!checkCode(authCode)) return
        mView?.isRequest = true
        mView?.showLoading()
        requestData(ApiLoginModel.instance.loginYzm(areaCode, mobile, authCode), object : Callback<UserBean>() {
            override fun onSuceess(data: UserBean) {
                if (data.status == Constants.SUCCESS) {
                    ToastUtil.showToast(data.message)
                    // A successful status with null data still shows the toast, but loginSuccess
                    // is not called.
                    data.data?.let { mView?.loginSuccess(it) }
                }
            }
        })
    }
}
