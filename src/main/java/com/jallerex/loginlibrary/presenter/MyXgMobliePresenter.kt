/*
 * Runs both steps of changing the phone number; each step checks the number and the code before it
 * shows loading and sends its request, then reports success to the screen.
 */
package com.jallerex.loginlibrary.presenter

import com.jallerex.loginlibrary.api.ApiLoginModel
import com.jallerex.loginlibrary.ui.MyXgMoblieOldActivity
import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.utils.Constants

/**
 * 更换手机号：先验证原手机号（codeCerification），再验证并换成新手机号（updateMobile）
 */
class MyXgMobliePresenter : CodePresenter<MyXgMoblieOldActivity>() {

    fun oldMoblie(areaCode: String, mobile: String, authCode: String) {
        // Because of ||, checkCode is skipped when checkMobile already fails.
        if (!checkMobile(areaCode, mobile) || !checkCode(authCode)) return
        mView?.showLoading()
        requestData(ApiLoginModel.instance.oldMoblie(areaCode, mobile, authCode), object : Callback<BaseBean>() {
            override fun onSuceess(data: BaseBean) {
                // The old-number step reports success without a toast.
                if (data.status == Constants.SUCCESS) mView?.oldSuccess()
            }
        })
    }

    /**
     * Same checks as oldMoblie; only the endpoint and the success handling differ.
     */
    fun newMoblie(areaCode: String, mobile: String, authCode: String) {
        if (!checkMobile(areaCode, mobile) || !checkCode(authCode)) return
        mView?.showLoading()
        requestData(ApiLoginModel.instance.newMoblie(areaCode, mobile, authCode), object : Callback<BaseBean>() {
            override fun onSuceess(data: BaseBean) {
                if (data.status == Constants.SUCCESS) {
                    ToastUtil.showToast(data.message)
                    // Passes the caller's own areaCode and mobile, captured by the closure, not
                    // values from the response.
                    mView?.newSuccess(areaCode, mobile)
                }
            }
        })
    }
}
