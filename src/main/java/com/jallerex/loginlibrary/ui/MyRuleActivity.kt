/*
 * Opens the user agreement or the privacy policy. Each of the two rows calls open with its title
 * and a URL constant, and open packs both into a Bundle as "title" and "url" for WebviewActivity.
 * The screen has no presenter logic of its own and uses a plain BasePresenter.
 */
package com.jallerex.loginlibrary.ui

import android.os.Bundle
import android.widget.TextView
import com.jallerex.loginlibrary.R
import com.jallerex.yunlibrary.base.BaseActivity
import com.jallerex.yunlibrary.base.BasePresenter
import com.jallerex.yunlibrary.base.WebviewActivity
import com.jallerex.yunlibrary.utils.Constants

/**
 * 用户协议与隐私政策
 */
class MyRuleActivity : BaseActivity<MyRuleActivity, BasePresenter<MyRuleActivity>>() {

    override fun getLayout() = R.layout.activity_my_rule

    override fun initPresenter() = BasePresenter<MyRuleActivity>()

    override fun initView() {
        super.initView()
        getheadLayout().setTitle("用户协议与隐私政策")
        findViewById<TextView>(R.id.tvUserRule).setOnClickListener { open("用户协议", Constants.USER_AGREEMENT) }
        findViewById<TextView>(R.id.tvPrivacyRule).setOnClickListener { open("隐私政策", Constants.PLATFORM_AGREEMENT) }
        show()
    }

    private fun open(title: String, url: String) {
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putString("url", url)
        toActivity(WebviewActivity::class.java, bundle)
    }
}
