/*
 * Runs phone quick login and registration on LoginRegisterActivity. sendCode requests a
 * verification code and opens the code step on success. loginReglster validates the invitation
 * code, number and code in that order, stopping at the first bad field with a toast, then submits
 * and passes the returned user to loginSuccess.
 */
package com.jallerex.loginlibrary.presenter

import com.jallerex.loginlibrary.api.ApiLoginModel
import com.jallerex.loginlibrary.bean.UserBean
import com.jallerex.loginlibrary.ui.LoginRegisterActivity
import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.base.BasePresenter
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.tools.RegexUtils
import com.jallerex.yunlibrary.tools.StringUtils
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.utils.Constants

/**
 * 手机快捷登录和注册
 */
class LoginReglsterPresenter : BasePresenter<LoginRegisterActivity>() {

    fun sendCode(types: Int, areacode: String, mobile: String) {
        if (StringUtils.isSpace(mobile)) {
            ToastUtil.showToast("手机号码不能为空!")
            return
        }
        // Only area code 86 is checked against the mobile pattern.
        if (areacode.equals("86") && !RegexUtils.isMobile(mobile)) {
            ToastUtil.showToast("请输入正确的手机号码")
            return
        }
        mView?.isRequest = true
        mView?.showLoading()

        requestData(ApiLoginModel.getInstance().sendCode(types, areacode, mobile), object : Callback<BaseBean>() {
            override fun onSuceess(data: BaseBean) {
                if (data.status.equals(Constants.SUCCESS)) {
                    mView?.intoYzm(mobile)
                }
            }
        })
    }


    fun loginReglster(areaCode: String, yaoqingma: String, mobile: String, authCode: String) {
        // The invitation code must be exactly 8 characters, and this check comes before the phone
        // checks.
        if (yaoqingma.length != 8) {
            ToastUtil.showToast("请输入正确的邀请码!")
            return
        }
        if (StringUtils.isSpace(mobile)) {
            ToastUtil.showToast("请输入手机号!")
            return
        }
        if (areaCode.equals("86") && !RegexUtils.isMobile(mobile)) {
            ToastUtil.showToast("请输入正确的手机号码")
            return
        }
        if (StringUtils.isSpace(authCode)) {
            ToastUtil.showToast("请输入验证码")
            return
        }
        // Codes of 6 or more characters pass this check; "12345" is rejected.
        if (authCode.length < 6) {
            ToastUtil.showToast("请输入正确的验证码")
            return
        }
        mView?.showLoading()
        // The invitation code is sent with a "K" prefix, so "12345678" becomes "K12345678".
        requestData(ApiLoginModel.getInstance().loginReglster(areaCode, "K${yaoqingma}", mobile, authCode), object : Callback<UserBean>() {
            override fun onSuceess(data: UserBean) {
                if (data.status.equals(Constants.SUCCESS)) {
                    ToastUtil.showToast(data.message)
                    data.data?.let { mView?.loginSuccess(it) }
                }
            }
        })

    }


}
