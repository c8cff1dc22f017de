/*
 * Binds a mobile number to a third-party account that has none, then logs the user in. initView
 * reads the account extras once, and the submit listener captures them; the area code starts at 86
 * and is replaced by the picker result in activityResult. A tap on get-code asks the presenter to
 * send a code, and codeSent then starts the countdown on that button. Submit sends the account
 * data, area code, number and code together. loginSuccess stores the user and closes with
 * RESULT_OK, and onDestroy stops the timer.
 */
package com.jallerex.loginlibrary.ui

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResult
import com.jallerex.loginlibrary.R
import com.jallerex.loginlibrary.bean.UserBean
import com.jallerex.loginlibrary.presenter.CodeView
import com.jallerex.loginlibrary.presenter.LoginBdPresenter
import com.jallerex.loginlibrary.tools.LoginToolUtils
import com.jallerex.loginlibrary.view.CodeCountDown
import com.jallerex.yunlibrary.base.BaseActivity
import com.jallerex.yunlibrary.tools.absValue

/**
 * 第三方账号尚未绑定手机号：绑定后登录（extras：type 1 微信 2 QQ 3 微博、openid、nickname、headPic）
 */
class LoginBdActivity : BaseActivity<LoginBdActivity, LoginBdPresenter>(), CodeView {
    private var areaCode = "86"
    /**
     * Lazy, so the view lookup runs after the layout is set; the timer is created on the first
     * call to start or cancel.
     */
    private val countDown by lazy { CodeCountDown(findViewById(R.id.tvGetCode)) }

    override fun getLayout() = R.layout.activity_login_bd

    override fun initPresenter() = LoginBdPresenter()

    override fun initView() {
        super.initView()
        getheadLayout().setTitle("绑定手机号")
        val type = intent.getIntExtra("type", 1)
        val openid = intent.getStringExtra("openid") ?: ""
        val nickname = intent.getStringExtra("nickname") ?: ""
        val headPic = intent.getStringExtra("headPic") ?: ""
        // Any type other than 1 or 2 gets the third label.
        val platform = when (type) {
            1 -> "微信"
            2 -> "QQ"
            else -> "微博"
        }
        findViewById<TextView>(R.id.tvHint).text = "您的${platform}账号「$nickname」尚未绑定手机号，绑定后即可登录"
        findViewById<TextView>(R.id.tvAreaCode).setOnClickListener {
            toActivityResult(LoginAreaCodeActivity::class.java, null)
        }
        findViewById<TextView>(R.id.tvGetCode).setOnClickListener {
            mPresenter?.sendCode(5, areaCode, findViewById<EditText>(R.id.etMobile).absValue())
        }
        findViewById<TextView>(R.id.tvSubmit).setOnClickListener {
            // isRequest keeps a second tap from sending another bind request while one is running;
            // the get-code button has no such guard.
            if (!isRequest) mPresenter?.bdMoblie(type, openid, nickname, headPic, areaCode,
                findViewById<EditText>(R.id.etMobile).absValue(), findViewById<EditText>(R.id.etCode).absValue())
        }
        show()
    }

    override fun activityResult(result: ActivityResult) {
        super.activityResult(result)
        if (result.resultCode == 888) {
            // If the picker returns no code extra, the current area code is kept.
            areaCode = result.data?.getStringExtra("code") ?: areaCode
            findViewById<TextView>(R.id.tvAreaCode).text = "+$areaCode"
        }
    }

    override fun codeSent() {
        countDown.start()
    }

    fun loginSuccess(data: UserBean.DataBean) {
        LoginToolUtils.loginSuccessSave(data)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        countDown.cancel()
        super.onDestroy()
    }
}
