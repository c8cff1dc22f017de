package com.jallerex.loginlibrary.presenter

import com.jallerex.loginlibrary.api.ApiLoginModel
import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.utils.Constants

/**
 * 设置新密码的页面（忘记密码、修改密码）：成功后回调 passSuccess
 */
interface PassView : CodeView {
    fun passSuccess()
}

/**
 * 短信验证码设置新密码（retrievePassword）
 */
class LoginWjmmPresenter<V : PassView> : CodePresenter<V>() {

    fun wjPass(areaCode: String, mobile: String, authCode: String, password: String, password2: String) {
        if (!checkMobile(areaCode, mobile) || !checkCode(authCode)) return
        if (password.length < 6 || password.length > 20) {
            ToastUtil.showToast("请设置6-20位的密码")
            return
        }
        if (password != password2) {
            ToastUtil.showToast("两次输入的密码不一致")
            return
        }
        mView?.showLoading()
        requestData(ApiLoginModel.instance.wjPass(areaCode, mobile, authCode, password), object : Callback<BaseBean>() {
            override fun onSuceess(data: BaseBean) {
                if (data.status == Constants.SUCCESS) {
                    ToastUtil.showToast(data.message)
                    mView?.passSuccess()
                }
            }
        })
    }
}
