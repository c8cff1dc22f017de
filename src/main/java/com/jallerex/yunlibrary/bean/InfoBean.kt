/*
 * Carries BaseBean's status and message plus a nullable cart item count inside data.
 */
package com.jallerex.yunlibrary.bean

import com.jallerex.yunlibrary.base.BaseBean

/**
 * 加入购物车的返回：data.cartCount 为购物车中的商品数
 */
class InfoBean : BaseBean() {
    var data: DataBean? = null

    class DataBean {
        var cartCount: Int? = null
    }
}
