/*
 * Same code-request flow as in LoginMobilePresenter, bound to LoginMobileActivity2. It rejects a
 * blank number, checks the format only for area code 86, then shows loading and calls intoYzm with
 * the number when the server returns success status.
 */
package com.jallerex.loginlibrary.presenter

import com.jallerex.loginlibrary.api.ApiLoginModel
import com.jallerex.loginlibrary.ui.LoginMobileActivity2
import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.base.BasePresenter
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.tools.RegexUtils
import com.jallerex.yunlibrary.tools.StringUtils
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.utils.Constants

class LoginMobilePresenter2 : BasePresenter<LoginMobileActivity2>() {


    fun sendCode(types: Int, areacode: String, mobile: String) {
        if (StringUtils.isSpace(mobile)) {
            ToastUtil.showToast("手机号码不能为空!")
            return
        }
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



}
