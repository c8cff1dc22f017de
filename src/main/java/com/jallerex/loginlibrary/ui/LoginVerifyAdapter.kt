/*
 * Customizes the one-tap phone-number login screen supplied by the LoginAdapter base class: it
 * hides the base body and title and inflates its own layout into the base container. onCreate runs
 * init first, because init stores the base-class views and attaches contentView, and setImmTheme
 * and updateUI both need those references. The custom controls copy text from the hidden base
 * views and forward clicks to them, so login, account switching and closing still run through the
 * base class's own controls. A local agreement checkbox gates the login and third-party buttons,
 * and buildSpanString builds the terms line whose links open WebviewActivity.
 */
package com.jallerex.loginlibrary.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.mob.secverify.ui.component.LoginAdapter
import com.jallerex.loginlibrary.R
import com.jallerex.loginlibrary.tools.OperatorUtils
import com.jallerex.yunlibrary.base.WebviewActivity
import com.jallerex.yunlibrary.manager.ActivityController
import com.jallerex.yunlibrary.tools.MessageEvent
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.utils.Constants

import org.greenrobot.eventbus.EventBus

class LoginVerifyAdapter : LoginAdapter() {
    private var rlTitle: RelativeLayout? = null
    private var cbAgreement: CheckBox? = null
    private var tvSecurityPhone: TextView? = null
    private var tvOwnPhone: TextView? = null
    private var tvAgreement: TextView? = null
    private var btnLogin: Button? = null
    private var contentView: View? = null
    private var vgContainer: LinearLayout? = null
    private var vgBody: ViewGroup? = null
    /**
     * Terms link for the detected cellular operator; buildSpanString sets it and the operator
     * span's click reads it.
     */
    private var url: String? = null

    override fun onCreate() {
        super.onCreate()
        init()
        setImmTheme()
        updateUI()
    }

    private fun updateUI() {
        val tvPhone = contentView!!.findViewById<TextView>(R.id.mobile)
            // Copies the text of the base class's phone view, which stays hidden inside the GONE
            // body.
            tvPhone.text = getSecurityPhoneText().text//设置为原生获取手机的样式和文字
            tvPhone.setOnClickListener(View.OnClickListener {


            })

        val tvAgreement = contentView!!.findViewById<TextView>(R.id.tvAgeement)
            tvAgreement.text = getSloganText().text//设置为原生获取切换的样式和文字

        //CheckBox 标识
        val cbAgreement = contentView!!.findViewById<CheckBox>(R.id.ivSelect)
         // The local val shadows the field, so this.cbAgreement is the base class's agreement
         // checkbox; every change of the visible box is mirrored into it.
         cbAgreement?.setOnCheckedChangeListener { buttonView, isChecked ->
                this.cbAgreement?.isChecked = isChecked
            }
        // Starts unchecked, so the user must tick it before the login or third-party buttons do
        // anything.
        cbAgreement?.isChecked = false

        val tvRule = contentView!!.findViewById<TextView>(R.id.tvRule)
        // Without LinkMovementMethod the ClickableSpans built by buildSpanString would not receive
        // taps.
        tvRule.movementMethod = LinkMovementMethod.getInstance()
        tvRule.text = buildSpanString()

        //点击登录
        val submitLogin = contentView!!.findViewById<TextView>(R.id.submitLogin)
        submitLogin.setOnClickListener(View.OnClickListener {
            // The base checkbox is set to true just before forwarding, so its state matches at the
            // moment the hidden login button is clicked.
            if (cbAgreement!!.isChecked){
                this.cbAgreement?.isChecked = true
                btnLogin?.performClick()
            }else{
                ToastUtil.showToast("请阅读并同意协议")
            }
          })
        //其他手机可登陆，切换
        val otherPhone = contentView!!.findViewById<TextView>(R.id.otherPhone)
        otherPhone.setOnClickListener(View.OnClickListener {
            // Forwards to the base class's switch-account view; the ?. call does nothing if that
            // view is null.
            getSwitchAccText()?.performClick()
         })
        //关闭
        val back = contentView!!.findViewById<View>(R.id.back)
        back.setOnClickListener(View.OnClickListener {
            // Closing is delegated to the base class's close image in the same way.
            getLeftCloseImage()?.performClick() })
        //微信
        contentView!!.findViewById<View>(R.id.ivWechat).setOnClickListener(View.OnClickListener {
            if (!cbAgreement!!.isChecked) {
                ToastUtil.showToast("请阅读并同意协议")
                return@OnClickListener
            }
            // The values 1, 2 and 3 tell the three buttons apart. The posted event carries only
            // its string, so the saved value is the only record of which button was tapped.
            SpUtils.getInstance().save("verifyThridTag",1);
            EventBus.getDefault().post(MessageEvent("login_Thrid"))
        })
        //qq
        contentView!!.findViewById<View>(R.id.ivQQ).setOnClickListener(View.OnClickListener {
            if (!cbAgreement!!.isChecked) {
                ToastUtil.showToast("请阅读并同意协议")
                return@OnClickListener
            }
            SpUtils.getInstance().save("verifyThridTag",2);
            EventBus.getDefault().post(MessageEvent("login_Thrid"))


        })
        //微博
        contentView!!.findViewById<View>(R.id.ivSina).setOnClickListener(View.OnClickListener {
            if (!cbAgreement!!.isChecked) {
                ToastUtil.showToast("请阅读并同意协议")
                return@OnClickListener
            }
            SpUtils.getInstance().save("verifyThridTag",3);
            EventBus.getDefault().post(MessageEvent("login_Thrid"))

        })
    }

    private fun init() {
        vgBody = getBodyView()
        // The cast throws ClassCastException if the base container is not a LinearLayout, and the
        // LinearLayout params used below rely on that type.
        vgContainer = getContainerView() as LinearLayout
        rlTitle = getTitlelayout()
        btnLogin = getLoginBtn()
        tvSecurityPhone = getSecurityPhoneText()
        cbAgreement = getAgreementCheckbox()
        // Hides the default body and title so only the inflated layout shows; the base views still
        // exist and are driven through performClick.
        vgBody?.setVisibility(View.GONE)
        rlTitle?.setVisibility(View.GONE)
        // Inflated with no parent; the full-size layout params are supplied when it is added to
        // the container.
        contentView = View.inflate(getActivity(), R.layout.activity_login_yjdl, null)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        vgContainer?.addView(contentView, params)
    }

    override fun onResume() {
        super.onResume()
    }


    private fun buildSpanString(): SpannableString {
        var operatorString = ""
        // Operator types 1, 2 and 3 each pick a terms title and link; any other value leaves the
        // title empty and url unchanged.
        if (OperatorUtils.getCellularOperatorType() == 1) {
            operatorString = "《中国移动认证服务条款》"
            url = "https://wap.cmpassport.com/resources/html/contract.html"
        } else if (OperatorUtils.getCellularOperatorType() == 2) {
            operatorString = "《中国联通认证服务条款》"
            url = "https://ms.zzx9.cn/html/oauth/protocol2.html"
        } else if (OperatorUtils.getCellularOperatorType() == 3) {
            operatorString = "《中国电信认证服务条款》"
            url = "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true&returnUrl="
        }
        val sb = StringBuilder()
        sb.append("登录即同意").append(operatorString).append("及《隐私协议》和《用户协议》并授权客小萌使用本机号码登录")
        val blackColor: Int = Color.BLACK
        val orange: Int = Color.parseColor("#FFFE7A4E")
        val deepBlue: Int = Color.parseColor("#FF4E96FF")
        val blueText: Int = Color.parseColor("#FF4E96FF")
        val spannableString = SpannableString(sb)
        val allLength = sb.length
        // Example: a 12-character operator title follows the 5-character prefix, so startPolicy is
        // 5 and endPolicy is 17; with an empty title indexOf returns 0 and the span is empty.
        val startPolicy = sb.indexOf(operatorString)
        val endPolicy = startPolicy + operatorString.length
        // Black covers the whole text first; the colour spans added later over the link ranges
        // take effect over it.
        spannableString.setSpan(ForegroundColorSpan(blackColor), 0, allLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                // Drops the default link underline; each link's colour comes from its separate
                // ForegroundColorSpan.
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                 gotoAgreementPage(url!!, operatorString)
            }
        }, startPolicy, endPolicy, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(orange), startPolicy, endPolicy, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val textAgreement1 = "《隐私协议》"
        if (!TextUtils.isEmpty(textAgreement1)) {
            // With an empty operator title, 《隐私协议》 starts at 6 and ends at 12; a non-empty title
            // shifts it right by the title's length.
            val start1 = sb.indexOf(textAgreement1)
            val end1 = start1 + textAgreement1.length
            spannableString.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    gotoAgreementPage(Constants.PLATFORM_AGREEMENT, textAgreement1)
                }
            }, start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(deepBlue), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val textAgreement2 = "《用户协议》"
        if (!TextUtils.isEmpty(textAgreement2)) {
            // The user agreement title appears once in the sentence, so lastIndexOf finds the same
            // position indexOf would.
            val start2 = sb.lastIndexOf(textAgreement2)
            val end2 = start2 + textAgreement2.length
            spannableString.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    gotoAgreementPage(Constants.USER_AGREEMENT, textAgreement2)
                }
            }, start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(
                ForegroundColorSpan(blueText),
                start2,
                end2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    /**
     * 打开协议页
     * @param agreementUrl 协议链接
     */
    private fun gotoAgreementPage(agreementUrl: String, title: String) {
        // An empty link opens nothing.
        if (TextUtils.isEmpty(agreementUrl)) {
            return
        }
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putString("url", agreementUrl)
        // The page is started from the controller's current activity rather than getActivity(); if
        // none is recorded, the tap is ignored.
        val currActivity: Activity? = ActivityController.getCurrActivity()
        if (currActivity != null) {
            val intent = Intent(currActivity, WebviewActivity::class.java)
            intent.putExtras(bundle)
            currActivity.startActivity(intent)
        }
    }
    private fun setImmTheme() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //21表示5.0
            val decorView: View = getActivity()!!.getWindow()!!.getDecorView()
            // Lets the content lay out behind the status bar while keeping a stable layout.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) //状态栏显示app的背景图

            getActivity()?.getWindow()?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) //remove FLAG_TRANSLUCENT_STATUS flag
            getActivity()?.getWindow()?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) //add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            // A transparent status bar, together with the drawing flag added above, shows the
            // layout's own background behind it.
            getActivity()?.getWindow()?.setStatusBarColor(Color.TRANSPARENT) //change the color
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //23表示6.0
                // This call replaces the flags set above, so on API 23 and later LAYOUT_STABLE is
                // dropped and the status bar icons turn dark for a light background.
                getActivity()?.getWindow()?.getDecorView()?.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )
            }
        }
        // Stops the container from adding padding for the system bars, so the inflated layout
        // reaches the top edge.
        vgContainer?.setFitsSystemWindows(false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { //28表示9.0
            val attributes: WindowManager.LayoutParams = getActivity()!!.getWindow()!!.getAttributes()
            // On API 28 and later the window may extend into a display cutout on the short edges.
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            getActivity()?.getWindow()?.setAttributes(attributes)
        }
    }

    /**
     * Adds no teardown of its own beyond the base class's.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
