/*
 * Password login screen: it fills the mobile and password fields from SpUtils and keeps trimmed
 * copies of both in mobile and password. The login button is enabled only when password has at
 * least 6 characters and mobile at least 7. A tap on login needs the agreement icon selected and
 * then calls the presenter's loginpass with areaCode, mobile and password. loginSuccess hands the
 * user data to LoginToolUtils, stores the typed credentials and the auto-login choice in SpUtils,
 * and returns RESULT_OK. The code-login screen is opened for a result so that its success also
 * closes this screen.
 */
package com.jallerex.loginlibrary.ui

import android.app.Activity
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import com.jallerex.loginlibrary.R
import com.jallerex.loginlibrary.bean.UserBean
import com.jallerex.loginlibrary.presenter.LoginPassPresenter
import com.jallerex.loginlibrary.tools.LoginToolUtils
import com.jallerex.yunlibrary.base.BaseActivity
import com.jallerex.yunlibrary.route.ClassPath
import com.jallerex.yunlibrary.tools.IntoUtils
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.tools.setEdit
import com.jallerex.yunlibrary.utils.Constants

@ClassPath(path = "login_pass")
class LoginPassActivity : BaseActivity<LoginPassActivity, LoginPassPresenter>() {
    override fun getLayout(): Int = R.layout.activity_login_pass

    override fun initPresenter(): LoginPassPresenter = LoginPassPresenter()

    /**
     * Trimmed copies of the two fields, updated by their watchers; the button state and the login
     * request read these values, not the views.
     */
    private var mobile: String = ""
    private var password: String = ""
    /**
     * Sent with the login request; replaced when the area-code screen returns result 888.
     */
    private var areaCode: String = "86"

    override fun initView() {
        super.initView()
        val etMobile = findViewById<EditText>(R.id.etMobile)
        val etPass = findViewById<EditText>(R.id.etPass)
        // The text is set before the setEdit watchers are attached, so they do not run for these
        // values; that is why mobile, password and the button state are set by hand just below.
        etMobile.setText(SpUtils.getInstance().getString(Constants.MOBILE, ""))
        etPass.setText(SpUtils.getInstance().getString(Constants.PASSWORD, ""))
        mobile = SpUtils.getInstance().getString(Constants.MOBILE, "")
        password = SpUtils.getInstance().getString(Constants.PASSWORD, "")
        // Example: a stored mobile "13800000000" with a stored password "abc12" leaves login
        // disabled, because the password has only 5 characters.
        findViewById<TextView>(R.id.tvLogin)?.isEnabled =
                password.length >= 6 && mobile.length >= 7
        // Only the mobile clear icon is set at start-up; ivClean1 keeps whatever state the layout
        // gives it until the password watcher runs.
        findViewById<ImageView>(R.id.ivClean)?.visibility =
                if (mobile.length < 7) View.INVISIBLE else View.VISIBLE
        show()
        findViewById<TextView>(R.id.tvAreaCode)?.setOnClickListener {
            this.toActivityResult(LoginAreaCodeActivity::class.java, null)
        }
        findViewById<EditText>(R.id.etMobile)?.setEdit {
            // The value is trimmed, so " 1234567 " counts as 7 characters and can enable login.
            mobile = it.toString().trim()
            findViewById<TextView>(R.id.tvLogin)?.isEnabled =
                    password.length >= 6 && mobile.length >= 7
            findViewById<ImageView>(R.id.ivClean)?.visibility =
                    if (mobile.length < 7) View.INVISIBLE else View.VISIBLE

        }
        findViewById<ImageView>(R.id.ivClean)?.setOnClickListener {
            findViewById<EditText>(R.id.etMobile)?.setText(null)
        }
        findViewById<EditText>(R.id.etPass)?.setEdit {
            // A password of six spaces trims to an empty string and keeps login disabled.
            password = it.toString().trim()
            findViewById<TextView>(R.id.tvLogin)?.isEnabled =
                    password.length >= 6 && mobile.length >= 7
            findViewById<ImageView>(R.id.ivClean1)?.visibility =
                    if (password.length < 6) View.INVISIBLE else View.VISIBLE
        }

        // A local flag held by the listener below; the password starts masked.
        var isShow = false
        findViewById<ImageView>(R.id.ivShow)?.setOnClickListener {
            isShow = !isShow
            findViewById<ImageView>(R.id.ivShow)?.isSelected = isShow
            findViewById<EditText>(R.id.etPass)?.transformationMethod =
                    if (isShow)
                        HideReturnsTransformationMethod.getInstance()
                    else
                        PasswordTransformationMethod.getInstance()
            // Puts the cursor at index password.length, which is the trimmed length, after the
            // display mode changes.
            findViewById<EditText>(R.id.etPass)?.setSelection(password.length)
        }

        findViewById<ImageView>(R.id.ivClean1)?.setOnClickListener {
            findViewById<EditText>(R.id.etPass)?.setText(null)
        }
        findViewById<TextView>(R.id.tvLogin)?.setOnClickListener {
            // Same consent check as on the code-login screen: without the ivSelect selection only
            // a toast is shown.
            if (!findViewById<ImageView>(R.id.ivSelect)?.isSelected!!) {
                ToastUtil.showToast("请阅读并同意协议")
                return@setOnClickListener
            }
            if (!isRequest)
                mPresenter?.loginpass(areaCode, mobile, password)
        }
        // The callback gets an index: 1 opens the code-login screen for a result, so its RESULT_OK
        // also closes this screen in activityResult; any other value opens LoginWjmmActivity
        // without a result.
        IntoUtils.intoSpan(this, findViewById(R.id.tvWjmm)!!,
                "手机验证码登录",
                "忘记密码") {
            if (it == 1) {
                this.toActivityResult(LoginMobileActivity2::class.java, null)
            } else {
                this.toActivity(LoginWjmmActivity::class.java, null)
            }
        }
        findViewById<ImageView>(R.id.ivSelect)?.setOnClickListener {
            findViewById<ImageView>(R.id.ivSelect)?.isSelected =
                    !findViewById<ImageView>(R.id.ivSelect)!!.isSelected
        }
        // This selection is read only in loginSuccess, where it sets Constants.ISAUTOLOGIN.
        findViewById<ImageView>(R.id.ivAutoLogin)?.setOnClickListener {
            findViewById<ImageView>(R.id.ivAutoLogin)?.isSelected =
                    !findViewById<ImageView>(R.id.ivAutoLogin)!!.isSelected
        }
        IntoUtils.intoRule(getContext(), findViewById(R.id.tvRule)!!)

    }

    override fun activityResult(result: ActivityResult) {
        super.activityResult(result)
        when (result.resultCode) {
            888 -> {
                areaCode = result.data!!.getStringExtra("code").toString()
                findViewById<TextView>(R.id.tvAreaCode)?.text = "+${areaCode}"
            }
            Activity.RESULT_OK -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Stores the fields' raw text rather than the trimmed copies that were sent with the request,
     * so the next launch fills the fields with exactly what was typed.
     */
    fun loginSuccess(data: UserBean.DataBean) {
        LoginToolUtils.loginSuccessSave(data)
        SpUtils.getInstance().save(Constants.MOBILE, findViewById<EditText>(R.id.etMobile).text.toString())
        SpUtils.getInstance().save(Constants.PASSWORD, findViewById<EditText>(R.id.etPass).text.toString())
        if (findViewById<ImageView>(R.id.ivAutoLogin).isSelected)
            SpUtils.getInstance().save(Constants.ISAUTOLOGIN, true)
        else
            SpUtils.getInstance().save(Constants.ISAUTOLOGIN, false)
        setResult(Activity.RESULT_OK)
        finish()
    }

}
