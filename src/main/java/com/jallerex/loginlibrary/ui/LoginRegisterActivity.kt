/*
 * Runs a phone-number sign-in and registration screen. Text watchers cache the area code, mobile,
 * invite code and verification code in fields. The buttons pass those values to the presenter to
 * send a code or to submit. Outcomes return through activityResult, loginSuccess and intoYzm,
 * which either close the screen with RESULT_OK or start a 60-second resend countdown. The
 * countdown is held in a field so onDestroy can cancel it.
 */
package com.jallerex.loginlibrary.ui

import android.os.CountDownTimer
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import com.jallerex.loginlibrary.R
import com.jallerex.loginlibrary.bean.UserBean
import com.jallerex.loginlibrary.presenter.LoginReglsterPresenter
import com.jallerex.loginlibrary.tools.LoginToolUtils
import com.jallerex.yunlibrary.base.BaseActivity
import com.jallerex.yunlibrary.tools.IntoUtils
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.tools.absValue
import com.jallerex.yunlibrary.tools.setEdit

class LoginRegisterActivity : BaseActivity<LoginRegisterActivity, LoginReglsterPresenter>() {

    private var timer: CountDownTimer? = null

    /**
     * Default area code. It is replaced when the picker screen returns result code 888, and it is
     * sent with both presenter calls.
     */
    private var areaCode = "86"
    private var mobile = ""
    private var inviteCode = ""
    private var authCode = ""

    override fun getLayout(): Int = R.layout.activity_login_reglster

    override fun initPresenter(): LoginReglsterPresenter {
        return LoginReglsterPresenter()
    }

    override fun initView() {
        super.initView()

        show()

        findViewById<TextView>(R.id.tvAreaCode)?.setOnClickListener {
            toActivityResult(LoginAreaCodeActivity::class.java, null)
        }

//        邀请码
        setEdit(findViewById(R.id.etInviteCode)) {
            inviteCode = it.toString().trim()
        }
//        手机号
        setEdit(findViewById(R.id.etMobile)) {
            mobile = it.toString().trim()
            // The check uses the untrimmed length, but the stored mobile is trimmed. For example,
            // "1380013" (7 characters) enables the get-code button and shows the clear icon, while
            // "138001" disables it and hides the icon.
            if (it.toString().length >= 7) {
                findViewById<ImageView>(R.id.ivClean)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvGetCode).isEnabled = true
            } else {
                findViewById<TextView>(R.id.tvGetCode).isEnabled = false
                findViewById<ImageView>(R.id.ivClean)?.visibility = View.INVISIBLE
            }
        }
//        验证码
        setEdit(findViewById(R.id.etVerificationCode)) {
            authCode = it.toString().trim()
        }

//        清空手机号
        findViewById<ImageView>(R.id.ivClean)?.setOnClickListener {
            findViewById<EditText>(R.id.etMobile)?.setText(null)
        }

//        验证码
        findViewById<TextView>(R.id.tvGetCode)?.setOnClickListener {
            // isRequest is not declared in this class; while it is true, taps on the get-code
            // button do nothing.
            if (!isRequest) {
                //          请求发送验证码
                mPresenter?.sendCode(2, areaCode, findViewById<EditText>(R.id.etMobile).absValue())
            }
        }

//        提交
        findViewById<TextView>(R.id.tvSubmit)?.setOnClickListener {
            // Submission is blocked with a toast until the agreement image is selected, and the
            // ivSelect handler flips that state on each tap.
            if (!findViewById<ImageView>(R.id.ivSelect)?.isSelected!!) {
                ToastUtil.showToast("请阅读并同意协议")
                return@setOnClickListener
            }
            // Sends the values cached by the text watchers, so the invite, mobile and verification
            // codes go out trimmed.
            mPresenter?.loginReglster(areaCode, inviteCode, mobile, authCode)
        }

//        选框
        findViewById<ImageView>(R.id.ivSelect)?.setOnClickListener {
            findViewById<ImageView>(R.id.ivSelect)?.isSelected =
                !findViewById<ImageView>(R.id.ivSelect)?.isSelected!!

        }

//        协议
        IntoUtils.intoRule(getContext(), findViewById<TextView>(R.id.tvRule)!!)

    }

    override fun activityResult(result: ActivityResult) {
        super.activityResult(result)
        // If a child screen returns RESULT_OK, this screen passes RESULT_OK on to its own caller
        // and closes. Result 888 carries the chosen area code in the "code" extra, which is shown
        // with a leading plus, so "44" becomes "+44".
        when (result.resultCode) {
            RESULT_OK -> {
                setResult(RESULT_OK)
                finish()

            }
            888 -> {
                areaCode = result.data!!.getStringExtra("code").toString()
                findViewById<TextView>(R.id.tvAreaCode)?.text = "+$areaCode"

            }
            else -> {

            }
        }
    }

    /**
     * Saves the returned user data through LoginToolUtils before reporting RESULT_OK and closing.
     */
    fun loginSuccess(data: UserBean.DataBean) {
        LoginToolUtils.loginSuccessSave(data)
        setResult(RESULT_OK)
        finish()
    }


    fun intoYzm(mobile: String) {
//            倒计时1分钟
        time()
    }


    /**
     * Counts down 60000 ms in 1000 ms ticks, showing whole seconds left, so 59400 ms shows 59.
     * Each tick disables the button again because editing the mobile number can re-enable it, and
     * onFinish enables it for a resend.
     */
    fun time() {
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                findViewById<TextView>(R.id.tvGetCode).text = getString(
                    R.string.loginStr23,
                    (millisUntilFinished / 1000).toString()
                )
                findViewById<TextView>(R.id.tvGetCode).isEnabled = false
            }

            override fun onFinish() {
                findViewById<TextView>(R.id.tvGetCode).text = "点击重新发送"
                findViewById<TextView>(R.id.tvGetCode).isEnabled = true
            }
        }
        timer?.start()
    }

    /**
     * Cancels the countdown so its callbacks stop touching this activity's views after it is
     * destroyed.
     */
    override fun onDestroy() {
        timer?.cancel()
        timer = null
        super.onDestroy()
    }
}
