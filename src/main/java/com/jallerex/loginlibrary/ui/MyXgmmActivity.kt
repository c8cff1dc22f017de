/*
 * Changes the login password of the signed-in account, using an SMS code sent to its stored
 * number. areaCode and mobile are read lazily from SpUtils on first use, which happens in
 * initView, and stay fixed for the life of the screen. The user enters only the code and the new
 * password twice. The screen reuses LoginWjmmPresenter with the same code kind 4 and the same
 * wjPass call as the forgot-password screen. passSuccess posts 1 to MySettingActivity.isPass
 * before finishing.
 */
package com.jallerex.loginlibrary.ui

import android.widget.EditText
import android.widget.TextView
import com.jallerex.loginlibrary.R
import com.jallerex.loginlibrary.presenter.LoginWjmmPresenter
import com.jallerex.loginlibrary.presenter.PassView
import com.jallerex.loginlibrary.view.CodeCountDown
import com.jallerex.yunlibrary.base.BaseActivity
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.tools.StringUtils
import com.jallerex.yunlibrary.tools.absValue
import com.jallerex.yunlibrary.utils.Constants

/**
 * 修改（设置）登录密码：向当前账号的手机号发短信验证码，设置新密码
 */
class MyXgmmActivity : BaseActivity<MyXgmmActivity, LoginWjmmPresenter<MyXgmmActivity>>(), PassView {
    private val countDown by lazy { CodeCountDown(findViewById(R.id.tvGetCode)) }
    /**
     * An empty stored area code becomes 86.
     */
    private val areaCode by lazy { SpUtils.getInstance().getString(Constants.AREACODE, "").ifEmpty { "86" } }
    private val mobile by lazy { SpUtils.getInstance().getString(Constants.MOBILE, "") }

    override fun getLayout() = R.layout.activity_my_xgmm

    override fun initPresenter() = LoginWjmmPresenter<MyXgmmActivity>()

    override fun initView() {
        super.initView()
        getheadLayout().setTitle("修改密码")
        // Shows the masked stored number so the user can see where the code goes.
        findViewById<TextView>(R.id.tvMobile).text = "验证码将发送至 +$areaCode ${StringUtils.showPhone(mobile)}"
        findViewById<TextView>(R.id.tvGetCode).setOnClickListener { mPresenter?.sendCode(4, areaCode, mobile) }
        findViewById<TextView>(R.id.tvSubmit).setOnClickListener {
            mPresenter?.wjPass(areaCode, mobile, findViewById<EditText>(R.id.etCode).absValue(),
                findViewById<EditText>(R.id.etPass).absValue(), findViewById<EditText>(R.id.etPass2).absValue())
        }
        show()
    }

    override fun codeSent() {
        countDown.start()
    }

    override fun passSuccess() {
        MySettingActivity.isPass.postValue(1)
        finish()
    }

    override fun onDestroy() {
        countDown.cancel()
        super.onDestroy()
    }
}
