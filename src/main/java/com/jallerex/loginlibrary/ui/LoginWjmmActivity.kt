/*
 * Resets a forgotten password with an SMS code. The user can pick an area code, which starts at 86
 * and is changed through the picker result, then types the number and requests a code; codeSent
 * starts the countdown on the get-code button. Submit passes the area code, number, code and both
 * password fields to the presenter, and passSuccess closes the screen. The same presenter class
 * also serves MyXgmmActivity and is typed here with this activity.
 */
package com.jallerex.loginlibrary.ui

import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResult
import com.jallerex.loginlibrary.R
import com.jallerex.loginlibrary.presenter.LoginWjmmPresenter
import com.jallerex.loginlibrary.presenter.PassView
import com.jallerex.loginlibrary.view.CodeCountDown
import com.jallerex.yunlibrary.base.BaseActivity
import com.jallerex.yunlibrary.tools.absValue

/**
 * 忘记密码：手机号收短信验证码，设置新密码
 */
class LoginWjmmActivity : BaseActivity<LoginWjmmActivity, LoginWjmmPresenter<LoginWjmmActivity>>(), PassView {
    private var areaCode = "86"
    private val countDown by lazy { CodeCountDown(findViewById(R.id.tvGetCode)) }

    override fun getLayout() = R.layout.activity_login_wjmm

    override fun initPresenter() = LoginWjmmPresenter<LoginWjmmActivity>()

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tvAreaCode).setOnClickListener {
            toActivityResult(LoginAreaCodeActivity::class.java, null)
        }
        findViewById<TextView>(R.id.tvGetCode).setOnClickListener {
            mPresenter?.sendCode(4, areaCode, findViewById<EditText>(R.id.etMobile).absValue())
        }
        findViewById<TextView>(R.id.tvSubmit).setOnClickListener {
            // Both password fields are passed as typed; this screen does not compare them.
            mPresenter?.wjPass(areaCode, findViewById<EditText>(R.id.etMobile).absValue(),
                findViewById<EditText>(R.id.etCode).absValue(),
                findViewById<EditText>(R.id.etPass).absValue(), findViewById<EditText>(R.id.etPass2).absValue())
        }
        show()
    }

    override fun activityResult(result: ActivityResult) {
        super.activityResult(result)
        if (result.resultCode == 888) {
            // A result without a code extra leaves the area code as it was.
            areaCode = result.data?.getStringExtra("code") ?: areaCode
            findViewById<TextView>(R.id.tvAreaCode).text = "+$areaCode"
        }
    }

    override fun codeSent() {
        countDown.start()
    }

    override fun passSuccess() {
        finish()
    }

    override fun onDestroy() {
        // Stops the timer so it no longer ticks after the screen is gone.
        countDown.cancel()
        super.onDestroy()
    }
}
