/*
 * Runs a phone-login screen that first tries SecVerify one-tap login and otherwise leaves the user
 * to choose code login, password login or third-party login through MobUtils. initView wires the
 * listeners, registers with EventBus, then calls VerifyLogin, whose SecVerify callbacks end in
 * onFailure, onClose, onCompleted or the presenter's loginVerify with the token. The agreement
 * checkbox ivSelect gates sending a code and starting third-party login, and the SecVerify page's
 * own checkbox is copied into it. Child screens report back through activityResult, where
 * RESULT_OK finishes this screen with the same result.
 */
package com.jallerex.loginlibrary.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat

import com.mob.secverify.GetTokenCallback
import com.mob.secverify.SecVerify
import com.mob.secverify.common.exception.VerifyException
import com.mob.secverify.datatype.VerifyResult
import com.jallerex.loginlibrary.R
import com.jallerex.loginlibrary.bean.UserBean
import com.jallerex.loginlibrary.presenter.LoginMobilePresenter
import com.jallerex.loginlibrary.tools.LoginToolUtils
import com.jallerex.loginlibrary.tools.MobUtils
import com.jallerex.yunlibrary.base.BaseActivity
import com.jallerex.yunlibrary.tools.IntoUtils
import com.jallerex.yunlibrary.tools.LogUtil
import com.jallerex.yunlibrary.tools.MessageEvent
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.tools.absValue
import com.jallerex.yunlibrary.tools.setEdit
import kotlinx.android.synthetic.main.activity_login_mobile.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginMobileActivity : BaseActivity<LoginMobileActivity, LoginMobilePresenter>() {
    /**
     * Sent with every code request and passed on to LoginYzmActivity; it stays "86" unless a
     * result with code 888 replaces it.
     */
    private var areaCode:String="86"                        //区域代号
    /**
     * Filled only by a completed MobUtils login in login_thrid and forwarded by loginFail; it
     * stays empty until then, as do nickname and headPic.
     */
    private var openid: String = ""    //第三方登录的openid
    private var nickname: String = ""    //第三方登录的昵称
    private var headPic: String = ""    //第三方登录的头像
    override fun getLayout(): Int {
        return R.layout.activity_login_mobile
    }

    override fun initPresenter(): LoginMobilePresenter {
        return LoginMobilePresenter()
    }

    override fun initView() {
        super.initView()
        EventBus.getDefault().register(this)
        getheadLayout().setLeftImg(ContextCompat.getDrawable(this,R.drawable.cancel1))
        tvAreaCode?.setOnClickListener {
            toActivityResult(LoginAreaCodeActivity::class.java,null)
        }
        // The button unlocks at 7 characters with no other format check: "1381234" enables it, and
        // "138123" disables it and hides the clear icon.
        etMobile.setEdit{ s ->
                if(s.toString().length>=7){
                    ivClean?.visibility = View.VISIBLE
                    tvGetCode.isEnabled = true
                }else{
                    tvGetCode.isEnabled = false
                    ivClean?.visibility = View.INVISIBLE
                }
            }
        ivClean?.setOnClickListener {
            etMobile?.setText(null)
        }
        // The agreement must be ticked first, and no new request is sent while isRequest is true,
        // so repeated taps do not queue extra sends.
        tvGetCode?.setOnClickListener {
            val isAgree=ivSelect?.isSelected!!
            if(!isAgree){
                ToastUtil.showToast("请阅读并同意协议")
                return@setOnClickListener
            }
            if(!isRequest)   mPresenter?.sendCode(3,areaCode,etMobile.absValue())
        }
        tvPassLogin?.setOnClickListener {
            toActivityResult(LoginPassActivity::class.java,null)
        }
        ivSelect?.setOnClickListener {
            ivSelect?.isSelected=!ivSelect.isSelected
        }
        IntoUtils.intoRule(getContext(),tvRule!!)
        ivWechat?.setOnClickListener {
            login_thrid(1)
        }
        ivQQ?.setOnClickListener {
            login_thrid(2)
        }
        ivSina?.setOnClickListener {
            login_thrid(3)
        }
        VerifyLogin()
    }
    /**
     * Shows loading before the support check, so both paths must end through onFailure, onClose or
     * onCompleted.
     */
    private fun VerifyLogin(){
        showLoading()
        SecVerify.setAdapterClass(LoginVerifyAdapter::class.java)
        //isVerifySupport()返回的boolean是判断当前的运营商是否能进行免密登录的检测结果
        if (SecVerify.isVerifySupport()) {
            //支持免密登录，执行免密登录（verify）
            verify()
        } else {// 不支持免密登录的处理
            onFailure()
        }
    }
    //=========================一键登录图标状态===================================================================================
    private fun verify(){
        // Resets the stored third-party tag to 0, so a later "login_Thrid" event does nothing
        // unless something stores 1, 2 or 3 again.
        SpUtils.getInstance().save("verifyThridTag",0)
        SecVerify.OtherOAuthPageCallBack { it ->
            it.pageOpenCallback { LogUtil.e("执行了pageOpened") }
            it.loginBtnClickedCallback { LogUtil.e("执行了loginBtn") }
            it.agreementPageClosedCallback {
                LogUtil.e("执行了agreementPage")
                onClose()
            }
            it.agreementPageOpenedCallback { LogUtil.e("执行了agreementPage") }
            it.cusAgreement1ClickedCallback { LogUtil.e("执行了cusAgreement1") }
            it.cusAgreement2ClickedCallback { LogUtil.e("执行了cusAgreement2") }
            it.checkboxStatusChangedCallback { isChecked->
                LogUtil.e("执行了checkboxStatus"+isChecked)
                ivSelect?.isSelected=isChecked
            }
            it.pageCloseCallback { LogUtil.e("执行了pageClose") }
        }
        SecVerify.verify({ code, result ->
            run {
                // Branch order matters: 6119150 falls outside the second range, whose upper bound
                // is exclusive, and reaches the onClose branch. 6119145 falls inside that range
                // and goes to onFailure. Codes 6119130 to 6119139 match no range and reach else,
                // which also calls onFailure.
                when (code) {
                    in 6119000 until 6119130 -> {
                        onFailure()
                    }
                    in 6119141 until 6119150 -> {
                        onFailure()
                    }
                    6119150, 6119151 -> {
                        onClose()
                    }
                    6119140 -> {
                        onCompleted()//授权页面成功拉起的回调
                    }
                    else -> {
                        onFailure()
                    }
                }
            }
            LogUtil.e("执行了PageCallback,"+code+","+result)
        }, object : GetTokenCallback {
            override fun onComplete(data: VerifyResult) {
                // Only the token reaches the server through the presenter; the screen is closed
                // later by loginSuccess.
                mPresenter?.loginVerify(data.opToken,data.operator,data.token)
                LogUtil.e("执行了"+data.operator)
            }
            override fun onFailure(e: VerifyException) {
                LogUtil.e("执行了"+e)
                when (e.code) {
                    6119144 -> {
                    }
                    else -> {
                    }
                }
                // The unqualified call resolves to the activity's no-argument onFailure, not this
                // callback.
                onFailure()
            }
        })
    }
    //=========================第三方登录图标状态===================================================================================
    private fun login_thrid(type:Int){
        // Same agreement gate as the code button, so a replay from onEvent also needs the box
        // ticked.
        val isAgree = ivSelect?.isSelected!!
        if(!isAgree){
            ToastUtil.showToast("请阅读并同意协议")
            return
        }
        MobUtils.login(type){
            openid=it!!.openid!!
            nickname=it.nickname!!
            headPic=it.headPic!!
            // The presenter call is posted to the UI thread because the MobUtils callback's thread
            // is not controlled here.
            runOnUiThread {
               mPresenter?.loginThrid(type,openid)
            }
        }
    }
    override fun   activityResult(result: ActivityResult){
        super.activityResult(result)
        // RESULT_OK from any child screen is passed up and this screen closes. Result 888 reads
        // the "code" extra, so "852" becomes areaCode "852" and the label shows "+852". Other
        // codes are ignored.
        when(result.resultCode ){RESULT_OK->{
                setResult(RESULT_OK)
                finish()
            }
            888->{
                areaCode=result.data!!.getStringExtra("code").toString()
                tvAreaCode?.text="+$areaCode"
            }
        }
    }
    override fun onResume() {
        super.onResume()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Closes any SecVerify page still open, and the unregister pairs with the register in
        // initView.
        SecVerify.finishOAuthPage()
        EventBus.getDefault().unregister(this)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: MessageEvent) {
       // "login_verify" closes this screen. "login_Thrid" restarts the third-party login stored
       // under verifyThridTag, and tags other than 1 to 3 are ignored.
       if(messageEvent.message=="login_verify"){
           onClose()
       }else if (messageEvent.message=="login_Thrid"){
            val i=SpUtils.getInstance().getInt("verifyThridTag",0)
            when(i){
                1->login_thrid(1)
                2->login_thrid(2)
                3->login_thrid(3)
            }
       }
    }
    fun onFailure() {
        // Wrapped in runOnUiThread so it can be called from whatever thread the SecVerify
        // callbacks use. An exception from onCompleted or show is caught and printed, so the
        // screen stays open.
        runOnUiThread {
            try {
                onCompleted()
                show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    private fun onClose() {
        runOnUiThread {
            finish()
        }
    }
    /**
     * The child's RESULT_OK comes back through activityResult and also closes this screen.
     */
    fun intoYzm(mobile:String){
        val bundle=Bundle()
        bundle.putString("areaCode",areaCode)
        bundle.putString("mobile",mobile)
        toActivityResult(LoginYzmActivity::class.java,bundle)
    }
    /**
     * Saves the user before setting RESULT_OK, and closes the SecVerify page before finishing, so
     * neither outlives this screen.
     */
    fun loginSuccess(data:UserBean.DataBean){
        LoginToolUtils.loginSuccessSave(data)
        setResult(Activity.RESULT_OK)
        SecVerify.finishOAuthPage()
        onClose()
    }
    /**
     * Opens LoginBdActivity with the identity captured by the last login_thrid. If no third-party
     * login has completed, the strings are empty.
     */
    fun loginFail(type:Int){
        val bundle=Bundle()
        bundle.putInt("type",type)
        bundle.putString("openid",openid)
        bundle.putString("nickname",nickname)
        bundle.putString("headPic",headPic)
        toActivityResult(LoginBdActivity::class.java,bundle)
    }
}
