package com.jallerex.loginlibrary.presenter

import com.jallerex.loginlibrary.api.ApiLoginModel
import com.jallerex.loginlibrary.ui.LogOffMobileActivity
import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.base.BasePresenter
import com.jallerex.yunlibrary.net.RequestCallback
import com.jallerex.yunlibrary.utils.Constants

/**
 * 注销账号：LogOffCallback 清除登录信息并回到首页，本页随之关闭
 */
class LogOffPresenter : BasePresenter<LogOffMobileActivity>() {
    fun logoff() {
        mView?.showLoading()
        val callback = LogOffCallback()
        requestData(ApiLoginModel.instance.logoff(), object : RequestCallback<BaseBean> by callback {
            override fun onSuceess(data: BaseBean) {
                callback.onSuceess(data)
                if (data.status == Constants.SUCCESS) mView?.finish()
            }
        })
    }
}
