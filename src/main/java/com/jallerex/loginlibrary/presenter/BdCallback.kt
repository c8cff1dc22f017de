package com.jallerex.loginlibrary.presenter

import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.utils.Constants

/**
 * 绑定第三方账号的结果：成功后该平台（1 微信 2 QQ 3 微博）显示为已绑定
 */
class BdCallback(private val type: Int, private val presenter: MyThridPresenter) : Callback<BaseBean>() {
    override fun onSuceess(data: BaseBean) {
        if (data.status == Constants.SUCCESS) {
            ToastUtil.showToast(data.message)
            presenter.mView?.apply {
                when (type) {
                    1 -> weixin = 1
                    2 -> qq = 1
                    else -> weibo = 1
                }
                bdState()
            }
        }
    }
}
