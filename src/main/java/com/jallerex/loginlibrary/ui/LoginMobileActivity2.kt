/*
 * Collects a phone number and an area code and asks LoginMobilePresenter2 to send a code, but only
 * after the user has ticked the agreement icon. The area code comes back from
 * LoginAreaCodeActivity through activityResult and is kept in areaCode. intoYzm passes that
 * areaCode and a mobile number on to LoginYzmActivity. A RESULT_OK from any screen started here is
 * passed back to this screen's caller and this screen closes.
 */
package com.jallerex.loginlibrary.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import com.jallerex.loginlibrary.R
import com.jallerex.loginlibrary.presenter.LoginMobilePresenter2
import com.jallerex.yunlibrary.base.BaseActivity
import com.jallerex.yunlibrary.route.ClassPath
import com.jallerex.yunlibrary.tools.IntoUtils
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.tools.absValue
import com.jallerex.yunlibrary.tools.setEdit

@ClassPath(path = "login_pass")
class LoginMobileActivity2 : BaseActivity<LoginMobileActivity2, LoginMobilePresenter2>() {
    override fun getLayout(): Int = R.layout.activity_login_mobile2

    override fun initPresenter(): LoginMobilePresenter2 = LoginMobilePresenter2()
    /**
     * Sent with every code request and forwarded by intoYzm; stays "86" until the area-code screen
     * returns another value.
     */
    private var areaCode: String = "86"
    override fun initView() {
        super.initView()
        show()
        findViewById<TextView>(R.id.tvAreaCode)?.setOnClickListener {
            this.toActivityResult(LoginAreaCodeActivity::class.java, null)
        }
        val etMobile = findViewById<EditText>(R.id.etMobile)
        // Seven characters is the threshold: typing "1234567" enables the send button and shows
        // the clear icon, and deleting one character disables and hides them again.
        etMobile.setEdit {
            if (it.toString().length >= 7) {
                findViewById<ImageView>(R.id.ivClean)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvGetCode).isEnabled = true
            } else {
                findViewById<TextView>(R.id.tvGetCode).isEnabled = false
                findViewById<ImageView>(R.id.ivClean)?.visibility = View.INVISIBLE
            }
        }
        findViewById<ImageView>(R.id.ivClean)?.setOnClickListener {
            findViewById<EditText>(R.id.etMobile)?.setText(null)
        }
        findViewById<TextView>(R.id.tvGetCode)?.setOnClickListener {
            // The selected state of ivSelect is the consent flag flipped by its listener below;
            // while it is unset a toast is shown and no request is made.
            if (!findViewById<ImageView>(R.id.ivSelect)?.isSelected!!) {
                ToastUtil.showToast("请阅读并同意协议")
                return@setOnClickListener
            }
            // A request is made only while isRequest is false, with type 1, the current areaCode
            // and the number read through absValue.
            if (!isRequest)
                mPresenter?.sendCode(1, areaCode, findViewById<EditText>(R.id.etMobile).absValue())
        }
        findViewById<TextView>(R.id.tvReglster)?.setOnClickListener {
            this.toActivityResult(LoginRegisterActivity::class.java, null)
        }
        findViewById<TextView>(R.id.tvPassLogin)?.setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.ivSelect)?.setOnClickListener {
            findViewById<ImageView>(R.id.ivSelect)?.isSelected =
                    !findViewById<ImageView>(R.id.ivSelect)!!.isSelected
        }

        IntoUtils.intoRule(getContext(), findViewById(R.id.tvRule)!!)
    }

    override fun activityResult(result: ActivityResult) {
        super.activityResult(result)
        when (result.resultCode) {
            // Result code 888 carries the chosen area code in the "code" extra; for example "852"
            // is shown as "+852" and used by the next sendCode and intoYzm.
            888 -> {
                areaCode = result.data!!.getStringExtra("code").toString()
                findViewById<TextView>(R.id.tvAreaCode)?.text = "+${areaCode}"
            }
            // A RESULT_OK from the register or verification screen is passed to this screen's
            // caller, so the whole login chain closes together.
            Activity.RESULT_OK -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * The screen is started for a result so that its RESULT_OK reaches activityResult and closes
     * this screen as well.
     */
    fun intoYzm(mobile: String) {
        val bundle = Bundle()
        bundle.putString("areaCode", areaCode)
        bundle.putString("mobile", mobile)
        this.toActivityResult(LoginYzmActivity::class.java, bundle)
    }
}
