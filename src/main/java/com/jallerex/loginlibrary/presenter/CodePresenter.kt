package com.jallerex.loginlibrary.presenter

import com.jallerex.loginlibrary.api.ApiLoginModel
import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.base.BasePresenter
import com.jallerex.yunlibrary.base.BaseView
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.tools.RegexUtils
import com.jallerex.yunlibrary.tools.StringUtils
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.utils.Constants

/**
 * 需要短信验证码的页面：验证码发出后回调 codeSent（开始倒计时）
 */
interface CodeView : BaseView {
    fun codeSent()
}

/**
 * 发送短信验证码。type：1 验证码登录，2 注册，3 快捷登录，4 找回/修改密码，5 绑定手机号，6 验证原手机号，7 更换新手机号
 */
open class CodePresenter<V : CodeView> : BasePresenter<V>() {

    fun sendCode(type: Int, areaCode: String, mobile: String) {
        if (!checkMobile(areaCode, mobile)) return
        mView?.showLoading()
        requestData(ApiLoginModel.instance.sendCode(type, areaCode, mobile), object : Callback<BaseBean>() {
            override fun onSuceess(data: BaseBean) {
                if (data.status == Constants.SUCCESS) {
                    ToastUtil.showToast(data.message)
                    mView?.codeSent()
                }
            }
        })
    }

    /** The number is checked the way the login presenters do: not blank, and a mainland number for area code 86. */
    protected fun checkMobile(areaCode: String, mobile: String): Boolean {
        if (StringUtils.isSpace(mobile)) {
            ToastUtil.showToast("手机号码不能为空!")
            return false
        }
        if (areaCode == "86" && !RegexUtils.isMobile(mobile)) {
            ToastUtil.showToast("请输入正确的手机号码")
            return false
        }
        return true
    }

    /** An SMS code has at least 6 characters. */
    protected fun checkCode(authCode: String): Boolean {
        if (StringUtils.isSpace(authCode)) {
            ToastUtil.showToast("请输入验证码")
            return false
        }
        if (authCode.length < 6) {
            ToastUtil.showToast("请输入正确的验证码")
            return false
        }
        return true
    }
}
