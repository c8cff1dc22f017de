/*
 * Drives the mobile login screen. Each method calls ApiLoginModel through requestData and passes
 * results to the bound LoginMobileActivity through the nullable mView, after first showing
 * loading. sendCode requests a verification code and opens the code step; loginThrid logs in by
 * third-party openid; loginVerify logs in with an operator token.
 */
package com.jallerex.loginlibrary.presenter

import com.jallerex.loginlibrary.api.ApiLoginModel
import com.jallerex.loginlibrary.bean.UserBean
import com.jallerex.loginlibrary.ui.LoginMobileActivity
import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.base.BasePresenter
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.tools.RegexUtils
import com.jallerex.yunlibrary.tools.StringUtils
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.utils.Constants

class LoginMobilePresenter : BasePresenter<LoginMobileActivity>() {

    fun sendCode(types: Int, areacode: String, mobile: String) {
        if (StringUtils.isSpace(mobile)) {
            ToastUtil.showToast("手机号码不能为空!")
            return
        }
        // The format check applies only to area code 86; any other area code accepts any non-blank
        // number.
        if (areacode.equals("86") && !RegexUtils.isMobile(mobile)) {
            ToastUtil.showToast("请输入正确的手机号码")
            return
        }
        mView?.isRequest = true
        mView?.showLoading()
        requestData(ApiLoginModel.getInstance().sendCode(types, areacode, mobile), object : Callback<BaseBean>() {
            override fun onSuceess(data: BaseBean) {
                if (data.status.equals(Constants.SUCCESS)) {
                    // intoYzm is reached only on success status; any other status leaves the view
                    // as it is.
                    mView?.intoYzm(mobile)
                }
            }
        })
    }

    fun loginThrid(type: Int, openid: String) {
        mView?.showLoading()
        requestData(ApiLoginModel.getInstance().loginThrid(type, openid), object : Callback<UserBean>() {
            override fun onSuceess(data: UserBean) {
                if (data.status.equals(Constants.SUCCESS)) {
                    ToastUtil.showToast(data.message)
                    data.data?.let { dt ->
                        if (dt.isBinding == 1){
                            mView?.loginSuccess(dt)
                        }else{
                            mView?.loginFail(type)
                        }
                    }
                }
            }
        })
    }
    fun loginVerify(opToken :String,operator:String,token:String){
        mView?.showLoading()
        requestData(ApiLoginModel.getInstance().loginVerify(opToken,operator,token),object : Callback<UserBean>() {
            override fun onSuceess(data: UserBean) {
                if (data.status.equals(Constants.SUCCESS)) {
                    ToastUtil.showToast(data.message)
                    data.data?.let { mView?.loginSuccess(it) }
                }else{
                    mView?.onFailure()
                }
            }

            override fun onError() {
                super.onError()
                mView?.onFailure()
            }


        })

    }


}
