/*
 * Edits the nickname. The field starts with the nickname extra. Save checks that the field is not
 * empty and sends it unless a request is already running. getSuccess caches the field text in
 * SpUtils, sets RESULT_OK and finishes.
 */
package com.jallerex.loginlibrary.ui

import android.widget.EditText
import android.widget.TextView
import com.jallerex.loginlibrary.R
import com.jallerex.loginlibrary.presenter.MyInfoEditPresenter
import com.jallerex.yunlibrary.base.BaseActivity
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.tools.absValue
import com.jallerex.yunlibrary.utils.Constants

/**
 * 修改昵称（extra "nickname"：当前昵称）
 */
class MyInfoEditActivity : BaseActivity<MyInfoEditActivity, MyInfoEditPresenter>() {
    private val etNickname by lazy { findViewById<EditText>(R.id.etNickname) }

    override fun getLayout() = R.layout.activity_my_info_edit

    override fun initPresenter() = MyInfoEditPresenter()

    override fun initView() {
        super.initView()
        getheadLayout().setTitle("修改昵称")
        // A missing extra passes null, which leaves the field empty.
        etNickname.setText(intent.getStringExtra("nickname"))
        findViewById<TextView>(R.id.tvSave).setOnClickListener {
            // An empty value shows the toast and returns, so nothing is sent.
            if (etNickname.absValue().isEmpty()) {
                ToastUtil.showToast("请输入昵称")
                return@setOnClickListener
            }
            if (!isRequest) mPresenter?.myInfoXg(etNickname.absValue())
        }
        show()
    }

    fun getSuccess() {
        // Caches the field's current text, which is the sent name unless the user has typed since.
        SpUtils.getInstance().save(Constants.NICKNAME, etNickname.absValue())
        setResult(RESULT_OK)
        finish()
    }
}
