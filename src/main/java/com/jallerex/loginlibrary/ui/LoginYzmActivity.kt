/*
 * Logs in with an SMS code that the previous screen has already sent. initView takes areaCode and
 * mobile from the extras and shows the masked number. It then calls codeSent at once, so the
 * countdown runs from opening as if the first send had just happened. Resend and login both use
 * the number from the extras. loginSuccess saves the user, returns RESULT_OK and finishes.
 */
package com.jallerex.loginlibrary.ui

import android.widget.EditText
import android.widget.TextView
import com.jallerex.loginlibrary.R
import com.jallerex.loginlibrary.bean.UserBean
import com.jallerex.loginlibrary.presenter.CodeView
import com.jallerex.loginlibrary.presenter.LoginYzmPresenter
import com.jallerex.loginlibrary.tools.LoginToolUtils
import com.jallerex.loginlibrary.view.CodeCountDown
import com.jallerex.yunlibrary.base.BaseActivity
import com.jallerex.yunlibrary.tools.StringUtils
import com.jallerex.yunlibrary.tools.absValue

/**
 * 输入短信验证码登录（extras：areaCode、mobile；验证码已由打开本页的页面发出）
 */
class LoginYzmActivity : BaseActivity<LoginYzmActivity, LoginYzmPresenter>(), CodeView {
    private var areaCode = "86"
    private var mobile = ""
    private val countDown by lazy { CodeCountDown(findViewById(R.id.tvGetCode)) }

    override fun getLayout() = R.layout.activity_login_yzm

    override fun initPresenter() = LoginYzmPresenter()

    override fun initView() {
        super.initView()
        areaCode = intent.getStringExtra("areaCode") ?: "86"
        mobile = intent.getStringExtra("mobile") ?: ""
        findViewById<TextView>(R.id.tvMobileHint).text = "验证码已发送至 +$areaCode ${StringUtils.showPhone(mobile)}"
        // Starts the 60-second countdown with no network call, because the code was sent before
        // this screen opened.
        codeSent()
        findViewById<TextView>(R.id.tvGetCode).setOnClickListener { mPresenter?.sendCode(1, areaCode, mobile) }
        findViewById<TextView>(R.id.tvLogin).setOnClickListener {
            // isRequest stops a second login request while one is in flight.
            if (!isRequest) mPresenter?.loginYzm(areaCode, mobile, findViewById<EditText>(R.id.etCode).absValue())
        }
        show()
    }

    override fun codeSent() {
        countDown.start()
    }

    fun loginSuccess(data: UserBean.DataBean) {
        LoginToolUtils.loginSuccessSave(data)
        setResult(RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        countDown.cancel()
        super.onDestroy()
    }
}
