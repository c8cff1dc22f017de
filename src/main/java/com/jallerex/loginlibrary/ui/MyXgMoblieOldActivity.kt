/*
 * Changes the account's mobile number in two steps, kept apart by isNewStep. In the first step the
 * stored area code and number are shown, the number field is locked and the area picker does
 * nothing, so the code request and the check use the stored number. oldSuccess flips the flag,
 * resets the countdown, and unlocks and clears the fields. In the second step the same buttons
 * send a code to the typed number and submit it through newMoblie. newSuccess saves the new number
 * and area code in SpUtils, posts the number to MySettingActivity.mobile and finishes.
 */
package com.jallerex.loginlibrary.ui

import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResult
import com.jallerex.loginlibrary.R
import com.jallerex.loginlibrary.presenter.CodeView
import com.jallerex.loginlibrary.presenter.MyXgMobliePresenter
import com.jallerex.loginlibrary.view.CodeCountDown
import com.jallerex.yunlibrary.base.BaseActivity
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.tools.absValue
import com.jallerex.yunlibrary.utils.Constants

/**
 * 更换手机号，两步：先用短信验证码验证当前手机号，再输入新手机号及其验证码完成更换
 */
class MyXgMoblieOldActivity : BaseActivity<MyXgMoblieOldActivity, MyXgMobliePresenter>(), CodeView {
    private var areaCode = "86"
    /** false：验证原手机号；true：输入新手机号 */
    private var isNewStep = false
    private val countDown by lazy { CodeCountDown(findViewById(R.id.tvGetCode)) }
    private val etMobile by lazy { findViewById<EditText>(R.id.etMobile) }
    private val etCode by lazy { findViewById<EditText>(R.id.etCode) }

    override fun getLayout() = R.layout.activity_my_xg_mobile

    override fun initPresenter() = MyXgMobliePresenter()

    override fun initView() {
        super.initView()
        getheadLayout().setTitle("更换手机号")
        // An empty stored area code falls back to 86.
        areaCode = SpUtils.getInstance().getString(Constants.AREACODE, "").ifEmpty { "86" }
        findViewById<TextView>(R.id.tvAreaCode).text = "+$areaCode"
        findViewById<TextView>(R.id.tvHint).text = "为了您的账号安全，请先验证当前绑定的手机号"
        etMobile.setText(SpUtils.getInstance().getString(Constants.MOBILE, ""))
        // Locked so step one always uses the stored number.
        etMobile.isEnabled = false
        findViewById<TextView>(R.id.tvAreaCode).setOnClickListener {
            // The picker opens only in step two; in step one the area code stays the stored one.
            if (isNewStep) toActivityResult(LoginAreaCodeActivity::class.java, null)
        }
        findViewById<TextView>(R.id.tvGetCode).setOnClickListener {
            // Each step sends its own code kind: 6 before oldSuccess and 7 after it.
            mPresenter?.sendCode(if (isNewStep) 7 else 6, areaCode, etMobile.absValue())
        }
        findViewById<TextView>(R.id.tvSubmit).setOnClickListener {
            if (isNewStep) mPresenter?.newMoblie(areaCode, etMobile.absValue(), etCode.absValue())
            else mPresenter?.oldMoblie(areaCode, etMobile.absValue(), etCode.absValue())
        }
        show()
    }

    override fun activityResult(result: ActivityResult) {
        super.activityResult(result)
        if (result.resultCode == 888) {
            areaCode = result.data?.getStringExtra("code") ?: areaCode
            findViewById<TextView>(R.id.tvAreaCode).text = "+$areaCode"
        }
    }

    override fun codeSent() {
        countDown.start()
    }

    /** 原手机号验证通过：进入新手机号这一步 */
    fun oldSuccess() {
        isNewStep = true
        // cancel does not call onFinish, so onFinish is called here to re-enable the button; the
        // next line then replaces its text with the first-send label.
        countDown.cancel()
        countDown.onFinish()
        findViewById<TextView>(R.id.tvGetCode).text = "获取验证码"
        findViewById<TextView>(R.id.tvHint).text = "请输入新的手机号"
        findViewById<TextView>(R.id.tvSubmit).text = "确定更换"
        etMobile.isEnabled = true
        // Cleared so the user types the new number and its code from scratch.
        etMobile.setText(null)
        etCode.setText(null)
    }

    /** 已换成新手机号 */
    fun newSuccess(areaCode: String, mobile: String) {
        // Saves the parameters, which shadow the areaCode field.
        SpUtils.getInstance().save(Constants.MOBILE, mobile)
        SpUtils.getInstance().save(Constants.AREACODE, areaCode)
        MySettingActivity.mobile.postValue(mobile)
        finish()
    }

    override fun onDestroy() {
        countDown.cancel()
        super.onDestroy()
    }
}
