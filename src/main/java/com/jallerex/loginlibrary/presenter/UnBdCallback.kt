/*
 * Handles the unbind result by clearing that platform's flag on the screen and redrawing the bound
 * state.
 */
package com.jallerex.loginlibrary.presenter

import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.utils.Constants

/**
 * 解绑第三方账号的结果：成功后该平台（1 微信 2 QQ 3 微博）显示为未绑定
 */
class UnBdCallback(private val type: Int, private val presenter: MyThridPresenter) : Callback<BaseBean>() {
    override fun onSuceess(data: BaseBean) {
        if (data.status == Constants.SUCCESS) {
            ToastUtil.showToast(data.message)
            presenter.mView?.apply {
                when (type) {
                    1 -> weixin = 0
                    // Any type other than 1 or 2, not only 3, clears weibo.
                    2 -> qq = 0
                    else -> weibo = 0
                }
                // Runs after the flag change, so the redraw reads the cleared value.
                bdState()
            }
        }
    }
}
