/*
 * Manages third-party account links for three providers. Binding info from the presenter arrives
 * in getBdShow, which stores one flag per provider and redraws the buttons. Tapping a button binds
 * through a MobUtils login when its flag is 0, and unbinds otherwise.
 */
package com.jallerex.loginlibrary.ui

import com.jallerex.loginlibrary.R
import com.jallerex.loginlibrary.bean.ThridBean
import com.jallerex.loginlibrary.presenter.MyThridPresenter
import com.jallerex.loginlibrary.tools.MobUtils
import com.jallerex.yunlibrary.base.BaseActivity

import kotlinx.android.synthetic.main.activity_my_thrid.*

class MyThridActivity : BaseActivity<MyThridActivity, MyThridPresenter>() {

    //0未绑定 1已绑定
    var weixin: Int = 0
    var qq: Int = 0
    var weibo: Int = 0

    override fun getLayout() = R.layout.activity_my_thrid

    override fun initPresenter() = MyThridPresenter()

    override fun initData() {
        super.initData()
        mPresenter?.bdShow()
    }

    override fun initView() {
        super.initView()
        getheadLayout().setTitle("第三方账号管理")
        // Type codes passed on are 1 for WeChat, 2 for QQ and 3 for Weibo. The flag is read at
        // click time, so it reflects the latest getBdShow.
        tvWechatState?.setOnClickListener { thridBd(weixin, 1) }
        tvQqState?.setOnClickListener { thridBd(qq, 2) }
        tvSinaState?.setOnClickListener { thridBd(weibo, 3) }
    }

    /**
     * 第三方操作
     * @param state 0 为未绑定，去绑定  1 为去解除绑定
     * @param type 绑定类型
     **/
    private fun thridBd(state: Int, type: Int) {
        if (state == 0) {
            MobUtils.login(type) {
                // The login result arrives in a callback, so the bind request with the returned
                // openid is sent from the UI thread.
                runOnUiThread { mPresenter?.bd(type, it!!.openid!!) }
            }
        } else {
            mPresenter?.unBd(type)
        }
    }

    //绑定信息回调
    fun getBdShow(data: ThridBean.DataBean) {
        weixin = data.wechat!!
        qq = data.qq!!
        weibo = data.weibo!!
        bdState()
        show()
    }

    //绑定状态
    fun bdState() {
        // main80_5 is used when a flag is 1 and main_xian_5 otherwise. The label reads 去绑定 only
        // for a flag of 0.
        tvWechatState?.setBackgroundResource(if (weixin == 1) R.drawable.main80_5 else R.drawable.main_xian_5)
        tvWechatState?.text = if (weixin == 0) "去绑定" else "已绑定"
        tvQqState?.setBackgroundResource(if (qq == 1) R.drawable.main80_5 else R.drawable.main_xian_5)
        tvQqState?.text = if (qq == 0) "去绑定" else "已绑定"
        tvSinaState?.setBackgroundResource(if (weibo == 1) R.drawable.main80_5 else R.drawable.main_xian_5)
        tvSinaState?.text = if (weibo == 0) "去绑定" else "已绑定"
        show()
    }
}
