/*
 * Profile screen. onResume reloads the user through the presenter each time the screen is shown,
 * including the first time. getSuccess fills the face, nickname and masked mobile, caches the
 * nickname and head picture in SpUtils, and reveals the page. The face row opens an image
 * pick-and-crop and uploads the chosen file. The nickname row opens MyInfoEditActivity with the
 * name last kept by getSuccess.
 */
package com.jallerex.loginlibrary.ui

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.jallerex.loginlibrary.R
import com.jallerex.loginlibrary.bean.UserBean
import com.jallerex.loginlibrary.presenter.MyInfoPresenter
import com.jallerex.yunlibrary.base.BaseActivity
import com.jallerex.yunlibrary.tools.FileUtils
import com.jallerex.yunlibrary.tools.GlideUtils
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.tools.StringUtils
import com.jallerex.yunlibrary.utils.Constants

/**
 * 个人资料：头像（选图裁剪后上传）、昵称（去修改）、手机号
 */
class MyInfoActivity : BaseActivity<MyInfoActivity, MyInfoPresenter>() {
    /**
     * Last nickname from the server, empty until the first getSuccess; it is handed to the edit
     * screen in the "nickname" extra.
     */
    private var nickname = ""

    override fun getLayout() = R.layout.activity_my_info

    override fun initPresenter() = MyInfoPresenter()

    override fun initView() {
        super.initView()
        getheadLayout().setTitle("个人资料")
    }

    override fun onClick() {
        findViewById<android.view.View>(R.id.llFace).setOnClickListener {
            GlideUtils.getCropPhoto(this, true, 1, 1, 200, 200, 666) {
                // The picker's result goes through GlideUtils.getpath and FileUtils.getFileByPath
                // to a File, which the presenter uploads.
                mPresenter?.myInfoXg(FileUtils.getFileByPath(GlideUtils.getpath(0, it)))
            }
        }
        findViewById<android.view.View>(R.id.llNickname).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("nickname", nickname)
            toActivity(MyInfoEditActivity::class.java, bundle)
        }
    }

    override fun onResume() {
        super.onResume()
        // Comes back from the nickname screen with the new name.
        mPresenter?.myInfo()
    }

    //个人信息回调
    fun getSuccess(data: UserBean.DataBean) {
        nickname = data.nickname ?: ""
        GlideUtils.setValue(this, data.headPic, findViewById<ImageView>(R.id.ivFace))
        findViewById<TextView>(R.id.tvNickname).text = nickname
        findViewById<TextView>(R.id.tvMobile).text = StringUtils.showPhone(data.mobile)
        // Caches data.nickname itself, not the null-safe copy shown on screen.
        SpUtils.getInstance().save(Constants.NICKNAME, data.nickname)
        SpUtils.getInstance().save(Constants.HEADPIC, data.headPic)
        show()
    }
}
