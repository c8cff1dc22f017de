package com.jallerex.loginlibrary.presenter

import com.jallerex.loginlibrary.api.ApiLoginModel
import com.jallerex.loginlibrary.bean.UserBean
import com.jallerex.loginlibrary.ui.LoginPassActivity
import com.jallerex.yunlibrary.base.BasePresenter
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.tools.RegexUtils
import com.jallerex.yunlibrary.tools.StringUtils
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.utils.Constants

/**
 * 手机号登录
 */
class LoginPassPresenter : BasePresenter<LoginPassActivity>() {

    /**
     * Checks run in order and stop at the first failure, so only one toast shows. For example,
     * password "12345" reaches the length check and is rejected, while "123456" is sent. On
     * success status the server message is shown and loginSuccess gets the user data.
     */
    fun loginpass(areaCode: String, mobile: String, password: String) {
        if (StringUtils.isSpace(mobile)) {
            ToastUtil.showToast("请输入手机号!")
            return
        }
        if (areaCode.equals("86") && !RegexUtils.isMobile(mobile)) {
            ToastUtil.showToast("请输入正确的手机号码")
            return
        }
        if (StringUtils.isSpace(password)){
            ToastUtil.showToast("请输入密码")
            return
        }
        if (password.length < 6){
            ToastUtil.showToast("请输入正确的密码")
            return
        }
        mView?.isRequest = true
        mView?.showLoading()
        requestData(ApiLoginModel.getInstance().loginPass(areaCode, mobile, password), object : Callback<UserBean>() {
            override fun onSuceess(data: UserBean) {
                if (data.status.equals(Constants.SUCCESS)) {
                    ToastUtil.showToast(data.message)
                    data.data?.let { mView?.loginSuccess(it) }
                }
            }
        })

    }


}
