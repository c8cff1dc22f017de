/*
 * Account cancellation screen: it shows the notice, keeps the agreement in the checkbox's selected
 * state, and asks for confirmation before the presenter cancels the account.
 */
package com.jallerex.loginlibrary.ui

import android.widget.ImageView
import android.widget.TextView
import com.jallerex.loginlibrary.R
import com.jallerex.loginlibrary.presenter.LogOffPresenter
import com.jallerex.yunlibrary.base.BaseActivity
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.view.DialogViews

/**
 * 注销账号：阅读须知并勾选，确认后注销（cancellationUser），清除登录信息回到首页
 */
class LogOffMobileActivity : BaseActivity<LogOffMobileActivity, LogOffPresenter>() {

    override fun getLayout() = R.layout.activity_log_off

    override fun initPresenter() = LogOffPresenter()

    override fun initView() {
        super.initView()
        getheadLayout().setTitle("注销账号")
        findViewById<TextView>(R.id.tvContent).text = "注销须知：\n" +
                "1、注销后，账号的个人资料、绑定的手机号和第三方账号将被清除且无法恢复；\n" +
                "2、账户中未提现的余额、积分及未使用的标签将一并作废；\n" +
                "3、注销后该手机号可重新注册，但不会恢复原账号的任何数据。"
        val ivSelect = findViewById<ImageView>(R.id.ivSelect)
        // The tick is kept only in the view's isSelected flag; no other field stores it.
        ivSelect.setOnClickListener { ivSelect.isSelected = !ivSelect.isSelected }
        findViewById<TextView>(R.id.tvSubmit).setOnClickListener {
            // Without the tick, a toast is shown and no dialog opens.
            if (!ivSelect.isSelected) {
                ToastUtil.showToast("请阅读并勾选注销须知")
                return@setOnClickListener
            }
            DialogViews.showDialogHint(this, "确定注销账号？", "注销后账号数据将无法恢复", "取消", "确定注销") {
                // Only a callback value of 1 starts logoff; any other value does nothing here.
                if (it == 1) mPresenter?.logoff()
            }
        }
        show()
    }
}
