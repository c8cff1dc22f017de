/*
 * Shows the about page. initView sets the title and the installed version name, initData asks the
 * presenter for the company info, and getSuccess fills the logo, name, HTML introduction and
 * contact fields. show() runs only in getSuccess, so the page appears after the data has arrived.
 */
package com.jallerex.loginlibrary.ui

import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import com.jallerex.loginlibrary.R
import com.jallerex.loginlibrary.bean.AboutBean
import com.jallerex.loginlibrary.presenter.MyGywmPresenter
import com.jallerex.yunlibrary.base.BaseActivity
import com.jallerex.yunlibrary.tools.GlideUtils

/**
 * 关于我们：公司信息（getAboutUs）与当前版本
 */
class MyGywmActivity : BaseActivity<MyGywmActivity, MyGywmPresenter>() {

    override fun getLayout() = R.layout.activity_my_gywm

    override fun initPresenter() = MyGywmPresenter()

    override fun initView() {
        super.initView()
        getheadLayout().setTitle("关于我们")
        // Reads versionName of this app's own package; flags 0 request no extra package info.
        findViewById<TextView>(R.id.tvVersion).text = "版本 " + packageManager.getPackageInfo(packageName, 0).versionName
    }

    override fun initData() {
        super.initData()
        mPresenter?.myAbout()
    }

    fun getSuccess(data: AboutBean.DataBean) {
        GlideUtils.setValue(this, data.companyLogo, findViewById<ImageView>(R.id.ivLogo))
        findViewById<TextView>(R.id.tvCompany).text = data.companyName
        // A null introduction becomes an empty string before HTML parsing.
        findViewById<TextView>(R.id.tvIntroduce).text = Html.fromHtml(data.introduce ?: "")
        findViewById<TextView>(R.id.tvTel).text = data.telephone
        findViewById<TextView>(R.id.tvWechat).text = data.wechat
        findViewById<TextView>(R.id.tvEmail).text = data.email
        show()
    }
}
