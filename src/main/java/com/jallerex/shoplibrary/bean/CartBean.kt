package com.jallerex.shoplibrary.bean

import com.jallerex.yunlibrary.base.BaseBean

/**
 * 购物车：按店铺分组的商品
 */
class CartBean : BaseBean() {
    var datas: List<DataBean>? = null

    class DataBean {
        var shopId: String? = null
        var shopName: String? = null
        var shopLogo: String? = null
        var goodList: List<GoodsBean.DataBean>? = null

        /**
         * 店铺是否选中：店里的商品都选中时为 true。Computed from the goods each time it is read,
         * so it follows every local change of their selected flags.
         */
        val selected: Boolean
            get() = !goodList.isNullOrEmpty() && goodList!!.all { it.selected == 1 }
    }
}
