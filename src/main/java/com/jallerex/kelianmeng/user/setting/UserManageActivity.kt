/*
 * Account management screen with rows that open the change-mobile and change-password screens. It
 * shows the stored mobile right away, then the masked mobile from UserModel.info. loadUserInfo
 * runs in onResume, so the number refreshes after the user returns from a change screen.
 */
package com.jallerex.kelianmeng.user.setting

import com.jallerex.kelianmeng.YdActivity
import com.jallerex.kelianmeng.databinding.ActivityUserManageBinding
import com.jallerex.kelianmeng.user.UserModel
import com.jallerex.kelianmeng.utils.KlmUtils
import com.jallerex.loginlibrary.ui.MyXgMoblieOldActivity
import com.jallerex.loginlibrary.ui.MyXgmmActivity
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.utils.Constants

class UserManageActivity() : YdActivity<UserModel, ActivityUserManageBinding>() {
    override fun get_model() = UserModel::class.java
    override fun get_binding() = ActivityUserManageBinding.inflate(layoutInflater)
    override fun initView() {
        binding.barRoot.title.text = "账号管理"


    }

    override fun onClick() {
        binding.itemMobileChange.setOnClickListener {
            toActivity(MyXgMoblieOldActivity::class.java, null)
        }
        binding.itemPasswordChange.setOnClickListener {
            toActivity(MyXgmmActivity::class.java,null)
        }
    }

    override fun initData() {
        // The raw stored value is shown until the info observer replaces it with the masked
        // number.
        var mobile=SpUtils.getInstance().getString(Constants.MOBILE,"")
        binding.tvMobile.text=mobile
        model.info.observe(this) {
            binding.tvMobile.text = KlmUtils.getMaskMobile(it.mobile)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetching on every resume picks up a mobile number changed on the screen opened from
        // here.
        model.loadUserInfo()
    }


}
