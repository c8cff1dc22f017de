package com.jallerex.loginlibrary.presenter

import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.route.RouteManager
import com.jallerex.yunlibrary.tools.IntoUtils
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.utils.Constants

/**
 * 注销
 */
class LogOffCallback : Callback<BaseBean>() {
    override fun onSuceess(data: BaseBean) {
        // Only a success status clears the local session and routes back to main with request code
        // 666. Other statuses do nothing here.
        if (data.status.equals(Constants.SUCCESS)) {
            ToastUtil.showToast(data.message)
            IntoUtils.logout()
            RouteManager.getInstance().builder().setRequestCode(666).setRoute("base://main").start()
        }
    }
}
