/*
 * Holds no page logic of its own. Its presenter is a plain BasePresenter that makes no requests,
 * and initPresenter also sets BaseActivity's isDefault flag to false before returning it.
 */
package com.jallerex.shoplibrary.ui.shop

import com.jallerex.shoplibrary.R
import com.jallerex.yunlibrary.base.BaseActivity
import com.jallerex.yunlibrary.base.BasePresenter
import com.jallerex.yunlibrary.route.ClassPath

/**
 * 购物车页面（路由 "cart"），内容是 CartFragment，它自己的返回键关闭本页
 */
@ClassPath(path = "cart")
class CartActivity : BaseActivity<CartActivity, BasePresenter<CartActivity>>() {

    override fun getLayout(): Int = R.layout.activity_cart

    override fun initPresenter(): BasePresenter<CartActivity> {
        isDefault = false
        return BasePresenter()
    }

    override fun initView() {
        super.initView()
        // After a recreation the fragment manager has already restored the fragment.
        if (supportFragmentManager.findFragmentById(R.id.flCart) == null) {
            addFragment(R.id.flCart, CartFragment())
        }
    }
}
