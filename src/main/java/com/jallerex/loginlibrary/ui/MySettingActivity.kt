/*
 * Shows the account settings screen. It asks the presenter for the user's info, and the getSuccess
 * callback fills the avatar and nickname and posts the phone and password flag into shared
 * LiveData that the views observe. Row taps open the related screens, the cache row deletes the
 * cache folder, and logout asks for confirmation first.
 */
package com.jallerex.loginlibrary.ui

import android.Manifest

import androidx.lifecycle.MutableLiveData

import com.jallerex.loginlibrary.R
import com.jallerex.loginlibrary.bean.UserBean
import com.jallerex.loginlibrary.presenter.MySettingPresenter
import com.jallerex.yunlibrary.base.BaseActivity
import com.jallerex.yunlibrary.route.ClassPath
import com.jallerex.yunlibrary.tools.FileUtils
import com.jallerex.yunlibrary.tools.GlideUtils
import com.jallerex.yunlibrary.tools.IntoUtils
import com.jallerex.yunlibrary.tools.StringUtils
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.tools.ToolUtils
import com.jallerex.yunlibrary.view.DialogViews

import kotlinx.android.synthetic.main.activity_my_setting.*

@ClassPath(path = "login_setting")
class MySettingActivity : BaseActivity<MySettingActivity, MySettingPresenter>() {

    // These live in the companion object, so they outlive one screen instance and any code can
    // post to them. The observers registered in initView redraw the phone and password rows.
    companion object {
        val mobile = MutableLiveData<String>()
        val isPass = MutableLiveData<Int>()
    }

    private var user: UserBean.DataBean? = null

    // Lazy, so the cache folder is resolved only on first use, either by the size read or by the
    // clear action.
    val file by lazy { FileUtils.getFileByPath(ToolUtils.cachePath(this)) }

    override fun getLayout() = R.layout.activity_my_setting

    override fun initPresenter() = MySettingPresenter()

    override fun initData() {
        super.initData()
        mPresenter?.myInfo(true)
    }

    override fun initView() {
        super.initView()
        getheadLayout().setTitle("设置")
        mobile.observe(this) { tvMobile?.text = StringUtils.showPhone(it) }
        isPass.observe(this) {
            // A value of 0 means no password is set yet. Any other value shows the change-password
            // label.
            tvPass?.text = if (it == 0) "暂未设置" else "修改密码"
        }
        // The size is read only inside the permission callback, so the cache label stays unset
        // until storage access is granted.
        checkPermission({ _ ->
            val cache = FileUtils.getFolderSize(file)
            tvCache.text = FileUtils.getFormatSize(cache)
        }, R.string.permission_storage, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    override fun onClick() {
        llInfo?.setOnClickListener { toActivity(MyInfoActivity::class.java, null) }
        llMobile?.setOnClickListener { toActivity(MyXgMoblieOldActivity::class.java, null) }
        llPass?.setOnClickListener { toActivity(MyXgmmActivity::class.java, null) }
        tvThrid?.setOnClickListener { toActivity(MyThridActivity::class.java, null) }
        llCache?.setOnClickListener {
            // On success the label is set to "0KB" directly instead of measuring the folder again.
            if (FileUtils.deleteDir(file)) {
                ToastUtil.showToast("清除成功")
                tvCache?.text = "0KB"
            } else {
                ToastUtil.showToast("清除失败")
            }
        }
        tvRule?.setOnClickListener { toActivity(MyRuleActivity::class.java, null) }
        tvLogoff?.setOnClickListener { toActivity(LogOffMobileActivity::class.java, null) }
        tvLogout?.setOnClickListener {
            DialogViews.showDialogHint(
                    this,
                    "您确定要退出账号？",
                    "",
                    "取消",
                    "确定退出"
            ) {
                // Only a callback value of 1 logs out and closes this screen. Any other value
                // leaves the user signed in.
                if (it == 1) {
                    IntoUtils.logout()
                    finish()
                }
            }
        }
    }

    //个人信息回调
    fun getSuccess(data: UserBean.DataBean) {
        this.user = data
        // postValue hands the phone and password values to the LiveData observers, which update
        // the rows on the main thread.
        data?.apply {
            GlideUtils.setValue(this@MySettingActivity, headPic, ivFace)
            tvNickname?.text = nickname
            MySettingActivity.mobile.postValue(mobile)
            MySettingActivity.isPass.postValue(isSetPassword)
            show()
        }
    }
}
