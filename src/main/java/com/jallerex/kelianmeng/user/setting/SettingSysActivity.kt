/*
 * Shows the system settings screen: the title, the installed app version, and rows that open
 * feedback, about, rules and account-deletion screens. The logout and account-deletion rows are
 * made visible only when the stored login flag equals 1. Logout asks for confirmation first, then
 * clears the session and closes this screen. The activity uses a plain BaseModel and loads nothing
 * through it.
 */
package com.jallerex.kelianmeng.user.setting

import android.content.pm.PackageInfo
import android.view.View

import com.jallerex.kelianmeng.BaseModel
import com.jallerex.kelianmeng.YdActivity
import com.jallerex.kelianmeng.databinding.ActivitySystemSettingBinding
import com.jallerex.kelianmeng.user.help.FeedbackActivity
import com.jallerex.loginlibrary.ui.LogOffMobileActivity
import com.jallerex.loginlibrary.ui.MyGywmActivity
import com.jallerex.loginlibrary.ui.MyRuleActivity
import com.jallerex.yunlibrary.tools.IntoUtils
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.utils.Constants
import com.jallerex.yunlibrary.view.DialogViews

class SettingSysActivity() : YdActivity<BaseModel,ActivitySystemSettingBinding>() {
    override fun get_model() = BaseModel::class.java

    override fun get_binding() = ActivitySystemSettingBinding.inflate(layoutInflater)

    override fun initView() {
        binding.barRoot.title.text ="系统设置"
        // A missing flag reads as 0, so the two rows keep their layout visibility unless the user
        // is logged in.
        if (SpUtils.getInstance().getInt(Constants.ISLOGIN, 0)==1) {
            binding.logout.visibility = View.VISIBLE
            binding.itemUserClear.visibility=View.VISIBLE
        }
    }

    override fun onClick() {
        binding.itemFeedBack.setOnClickListener {
            toActivity(FeedbackActivity::class.java,null)
        }
        binding.itemAboutUs.setOnClickListener {
            toActivity(MyGywmActivity::class.java,null)
        }
        binding.itemRule.setOnClickListener {
            toActivity(MyRuleActivity::class.java,null)
        }
        binding.itemUserClear.setOnClickListener {
            toActivity(LogOffMobileActivity::class.java,null)
        }
        binding.logout.setOnClickListener{
            // Only a callback value of 1 logs out; any other value does nothing.
            DialogViews.showDialogHint(this, "您确定要退出账号？", "", "取消", "确定退出") { i ->
                if (i == 1) {
                    IntoUtils.logout()
                    // Finishing after logout closes this screen, so rows meant for a logged-in
                    // user stay off screen.
                    finish()
                }
            }
        }
    }

    override fun initData() {
        // Flag 0 requests basic package information for this app's own package, which is enough to
        // read versionName.
        val packageInfo: PackageInfo? = packageManager.getPackageInfo(packageName, 0)
        if (packageInfo != null) {
            val versionName = packageInfo.versionName
            binding.tvAppVersion.setText(versionName)
        }
    }

    fun loadData() {

    }
}
