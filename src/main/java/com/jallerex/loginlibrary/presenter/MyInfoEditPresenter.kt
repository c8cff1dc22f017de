/*
 * Saves a new nickname for MyInfoEditActivity. It shows loading, marks a request in progress and
 * submits through ApiLoginModel. On success status it shows the server message and calls
 * getSuccess.
 */
package com.jallerex.loginlibrary.presenter

import com.jallerex.loginlibrary.api.ApiLoginModel
import com.jallerex.loginlibrary.bean.UserBean
import com.jallerex.loginlibrary.ui.MyInfoEditActivity
import com.jallerex.yunlibrary.base.BasePresenter
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.utils.Constants

class MyInfoEditPresenter : BasePresenter<MyInfoEditActivity>() {


    fun myInfoXg(nickname: String) {
        mView?.showLoading()
        mView?.isRequest = true
        // null is passed as the first argument, next to the nickname.
        requestData(ApiLoginModel.getInstance().myInfoXg(null, nickname),
            object : Callback<UserBean>() {
                override fun onSuceess(data: UserBean) {
                    if (data.status.equals(Constants.SUCCESS)) {
                        ToastUtil.showToast(data.message)
                        mView?.getSuccess()
                    }
                }
            })
    }


}
