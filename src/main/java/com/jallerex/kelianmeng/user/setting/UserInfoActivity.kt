/*
 * Shows and edits the user's profile: avatar, nickname, masked mobile and WeChat binding state,
 * all driven by UserModel LiveData. onResume reloads user info and bind state every time the
 * screen comes to the front, so changes made on the pushed edit screens show up on return. Tapping
 * the avatar runs a crop picker and uploads the result through myInfoXg. Tapping the WeChat row
 * opens a confirm dialog that either binds or unbinds. The isRequest LiveData shows or hides a
 * loading overlay while requests run.
 */
package com.jallerex.kelianmeng.user.setting

import android.os.Bundle

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.YdActivity
import com.jallerex.kelianmeng.databinding.ActivityUserInfoBinding
import com.jallerex.kelianmeng.user.UserModel
import com.jallerex.kelianmeng.utils.DialogCheckBuilder
import com.jallerex.kelianmeng.utils.KlmUtils
import com.jallerex.loginlibrary.tools.MobUtils
import com.jallerex.loginlibrary.ui.MyInfoEditActivity
import com.jallerex.loginlibrary.ui.MyXgMoblieOldActivity
import com.jallerex.yunlibrary.tools.FileUtils
import com.jallerex.yunlibrary.tools.GlideUtils
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.utils.Constants
import com.jallerex.yunlibrary.view.SuccinctProgress

import java.io.File

class UserInfoActivity() : YdActivity<UserModel, ActivityUserInfoBinding>() {
    override fun get_model() = UserModel::class.java
    override fun get_binding() = ActivityUserInfoBinding.inflate(layoutInflater)
    /**
     * Holds the last cropped avatar file, which is set before it is uploaded.
     */
    private var headPic: File? = null
    override fun initView() {
        binding.barRoot.title.text = "个人资料"
    }

    override fun onClick() {
        binding.itemUserImg.setOnClickListener {
            getPhoto(1, 1, 200, 200)
        }
        binding.itemUserName.setOnClickListener {
            val bundle = Bundle()
            // Sends the current nickname to the edit screen, or an empty string if info has not
            // arrived yet.
            bundle.putString("nickname", model.info.value?.nickname ?: "")
            toActivity(MyInfoEditActivity::class.java, bundle)
        }
        binding.itemUserMobile.setOnClickListener {
            toActivity(MyXgMoblieOldActivity::class.java, null)
        }
        binding.itemUserBindWx.setOnClickListener {
            // A null bind state counts as 0, so the dialog offers binding; the second argument is
            // passed on unchanged as the bind type.
            thridBd(model.wechatBindState.value ?: 0, 1)
        }
    }

    override fun initData() {
        val mobile = SpUtils.getInstance().getString(Constants.MOBILE, "")
        // The raw stored mobile fills the field at once; the info observer below replaces it with
        // the masked form once data arrives.
        binding.tvMobile.text = mobile
        model.isRequest.observe(this) {
            if (it) {
                // The check keeps repeated true values from opening a second progress dialog on
                // top of the first.
                if (!SuccinctProgress.isShowing()) {
                    //弹出加载框
                    SuccinctProgress.showSuccinctProgress(this, "")
                }
            } else {
                SuccinctProgress.dismiss()
            }
        }
        model.info.observe(this) {
            binding.tvMobile.text = KlmUtils.getMaskMobile(it.mobile)
            binding.tvUserName.text = it.nickname
            Glide.with(this)
                .load(it.headPic)
                .diskCacheStrategy(DiskCacheStrategy.NONE) //不做磁盘缓存
                .format(DecodeFormat.PREFER_RGB_565) //图片格式为RGB_565
                .disallowHardwareConfig()
                .placeholder(R.mipmap.ic_user_n)
                .error(R.mipmap.ic_user_n)
                .into(binding.ivUser)
        }
        model.wechatBindState.observe(this) {
            // Any value other than 1, including null, shows the unbound label.
            binding.tvBindWx.text = if (it == null || it != 1) "未绑定" else "已绑定"
        }

    }

    override fun onResume() {
        super.onResume()
        // Both requests run on the first display and again after each return from an edit or bind
        // screen.
        model.loadUserInfo()
        model.bdShow()
    }

    /**
     * @param aspect_Ratio X轴比例
     * @param aspect_y     Y轴比例
     * @param x           宽度
     * @param y           高度
     */
    private fun getPhoto(aspect_Ratio: Int, aspect_y: Int, x: Int, y: Int) {
        // The callback gets the crop result; getpath with index 0 gives the first path, which
        // becomes a File and is uploaded only if it is not null.
        GlideUtils.getCropPhoto(this, true, aspect_Ratio, aspect_y, x, y, 666) {
            headPic = FileUtils.getFileByPath(GlideUtils.getpath(0, it))
            headPic?.let { model.myInfoXg(it) }
        }
    }

    /**
     * 第三方绑定
     */
    private fun thridBd(bd_sta: Int, bd_type: Int) {
        val title = "提示"
        // A state of 0 means unbound, so the dialog offers binding; any other value offers
        // unbinding.
        val sta = if (bd_sta == 0)
            "是否绑定微信到当前账号？"
        else
            "是否解除当前账号的微信绑定？"
        val conf = if (bd_sta == 0)
            "立即绑定"
        else
            "解除绑定"
        showCheckView(object : DialogCheckBuilder(title, sta, conf, "取消") {
            override fun confirm() {
                if (bd_sta == 0) {
                    // After third-party login, the model call runs on the UI thread and passes the
                    // openid from the login result together with the bind type.
                    MobUtils.login(bd_type) {
                        runOnUiThread {
                            model.bd(bd_type, it!!.openid!!)
                        }
                    }
                } else {
                    model.unBd(bd_type)
                }

            }
        })
    }
}
