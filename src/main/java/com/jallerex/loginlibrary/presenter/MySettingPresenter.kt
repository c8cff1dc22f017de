/*
 * Fetches the current user's profile for the settings screen and passes the returned user data to
 * the view when the status equals Constants.SUCCESS.
 */
package com.jallerex.loginlibrary.presenter

import com.jallerex.loginlibrary.api.ApiLoginModel
import com.jallerex.loginlibrary.bean.UserBean
import com.jallerex.loginlibrary.ui.MySettingActivity
import com.jallerex.yunlibrary.base.BasePresenter
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.utils.Constants

class MySettingPresenter : BasePresenter<MySettingActivity>() {
    /**
     * Passing false runs the same request without showing the loading indicator.
     */
    fun myInfo(ispop: Boolean){
        if (ispop){
            mView?.showLoading()
        }
        requestData(ApiLoginModel.getInstance().myInfo(), object : Callback<UserBean>(){
            override fun onSuceess(data: UserBean) {
                if (data.status == Constants.SUCCESS){
                    data.data?.let {
                        mView?.getSuccess(it)
                    }
                }
            }
        })
    }

}
