/*
 * A launch screen that holds back third-party SDK setup until the privacy agreement is accepted.
 * On first run, showRule shows the agreement dialog. Agreeing saves Constants.RULE as 1, so later
 * launches go straight to startApp. startApp initializes Umeng, Mob, JPush and the AMap privacy
 * flags. It then calls checkPermission with loadAdvertisement as its callback, which waits three
 * seconds, opens MainActivity and finishes.
 */
package com.jallerex.kelianmeng

import android.os.CountDownTimer

import com.amap.api.location.AMapLocationClient
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.jallerex.jpushlibrary.JPushUtils
import com.jallerex.kelianmeng.utils.ResourcesUtils
import com.jallerex.loginlibrary.tools.MobUtils
import com.jallerex.yunlibrary.base.BaseActivity
import com.jallerex.yunlibrary.base.BaseApplication
import com.jallerex.yunlibrary.base.BasePresenter
import com.jallerex.yunlibrary.change.AccountInfo
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.tools.ToolUtils
import com.jallerex.yunlibrary.utils.Constants
import com.jallerex.yunlibrary.view.DialogViews

class BootActivity : BaseActivity<BootActivity, BasePresenter<BootActivity>>() {

    override fun getLayout(): Int {
        return R.layout.activity_boot
    }

    override fun initData() {}

    override fun initPresenter(): BasePresenter<BootActivity>? {
        isDefault = false
        return BasePresenter()
    }

    override fun initView() {
        super.initView()
        ToolUtils.fullScreen(this)
        // Only a saved value of exactly 1 skips the dialog; the default 0 or any other value shows
        // it.
        if (SpUtils.getInstance().getInt(Constants.RULE, 0) == 1) {
            startApp()
        } else {
            showRule()
        }
    }

    override fun onResume() {
        super.onResume()
        // Umeng page statistics rely on matching onResume and onPause calls.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onClick() {
        super.onClick()
    }

    /**
     * 开屏广告
     */
    private fun loadAdvertisement() {
        // 3000 ms in total with 1000 ms ticks; onTick is empty, so only onFinish has an effect.
        object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                toActivity(MainActivity::class.java, null)
                finish()
            }
        }.start()
        // Runs right after the timer starts, so it overlaps the three-second wait.
        MobUtils.preVerify()
    }

    /**
     * 初始化应用
     */
    private fun startApp() {
        // SDK setup runs before and apart from the permission check, whatever the permission
        // outcome.
        initApp()
        checkPermission({ loadAdvertisement() }, R.string.permission_storage, "android.permission.READ_PHONE_STATE")
    }

    /**
     * 第三方初始化
     */
    private fun initApp() {
        // 友盟初始化
        UMConfigure.preInit(this, AccountInfo.getUM_AppKey(), AccountInfo.getAPP_NAME())
        // 统计模式:自动统计
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        // mob初始化
        MobUtils.granted(MyApplication.context)
        // 推送初始化
        JPushUtils.init(MyApplication.context)
        BaseApplication.umInit()

        // 高德地图
        AMapLocationClient.updatePrivacyShow(this, true, true)
        // Both AMap privacy flags are set to shown and agreed; startApp is only reached when RULE
        // is 1 or the user has just agreed.
        AMapLocationClient.updatePrivacyAgree(this, true)
    }

    /**
     * 显示用户协议
     */
    fun showRule(){
        DialogViews.showDialogRule(this) { index ->
            if (index == 1) {
                // Saved before startApp so the next launch skips the dialog.
                SpUtils.getInstance().save(Constants.RULE, 1)
                startApp()
            } else {
                // Any other choice shows a hint: its index 1 reopens the agreement, and any other
                // choice finishes the activity.
                DialogViews.showDialogHint(
                    this,
                    "您需要同意本隐私协议政策才能\n继续使用${ResourcesUtils.getString(R.string.app_name)}",
                    "若您不同意隐私政策和用户使用协\n议，很遗憾我们将无法为您提供服务",
                    "退出应用",
                    "查看协议"
                ) { index1 ->
                    if (index1 == 1){
                        // 重新显示用户协议
                        showRule()
                    } else {
                        finish()
                    }
                }
            }
        }

    }

}
