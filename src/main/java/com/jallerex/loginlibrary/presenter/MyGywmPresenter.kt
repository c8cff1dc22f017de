/*
 * Loads the about-us content and passes it to the screen.
 */
package com.jallerex.loginlibrary.presenter

import com.jallerex.loginlibrary.api.ApiLoginModel
import com.jallerex.loginlibrary.bean.AboutBean
import com.jallerex.loginlibrary.ui.MyGywmActivity
import com.jallerex.yunlibrary.base.BasePresenter
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.utils.Constants

/**
 * 关于我们
 */
class MyGywmPresenter : BasePresenter<MyGywmActivity>() {
    fun myAbout() {
        mView?.showLoading()
        requestData(ApiLoginModel.instance.myAbout(), object : Callback<AboutBean>() {
            override fun onSuceess(data: AboutBean) {
                // The screen gets data only when the status is SUCCESS and data is non-null;
                // otherwise this callback does nothing.
                if (data.status == Constants.SUCCESS) data.data?.let { mView?.getSuccess(it) }
            }
        })
    }
}
