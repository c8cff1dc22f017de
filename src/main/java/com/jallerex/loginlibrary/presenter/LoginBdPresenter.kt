package com.jallerex.loginlibrary.presenter

import com.jallerex.loginlibrary.api.ApiLoginModel
import com.jallerex.loginlibrary.bean.UserBean
import com.jallerex.loginlibrary.ui.LoginBdActivity
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.utils.Constants

/**
 * 第三方登录后绑定手机号
 */
class LoginBdPresenter : CodePresenter<LoginBdActivity>() {

    fun bdMoblie(type: Int, openid: String, nickname: String, headPic: String, areaCode: String, mobile: String, authCode: String) {
        if (!checkMobile(areaCode, mobile) || !checkCode(authCode)) return
        mView?.isRequest = true
        mView?.showLoading()
        requestData(ApiLoginModel.instance.bdMoblie(type, openid, nickname, headPic, areaCode, mobile, authCode),
            object : Callback<UserBean>() {
                override fun onSuceess(data: UserBean) {
                    if (data.status == Constants.SUCCESS) {
                        ToastUtil.showToast(data.message)
                        data.data?.let { mView?.loginSuccess(it) }
                    }
                }
            })
    }
}
