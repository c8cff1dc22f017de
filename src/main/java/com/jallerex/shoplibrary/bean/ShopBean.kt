/*
 * Maps the shop response. DataBean holds the shop's profile, goods and fans counts, the follow
 * flag and a list of its other goods. DataBean is Serializable, so a whole shop can be put into an
 * Intent or Bundle extra.
 */
package com.jallerex.shoplibrary.bean

import com.jallerex.yunlibrary.base.BaseBean
import java.io.Serializable

/**
 * 店铺
 */
class ShopBean : BaseBean() {
    var data: DataBean? = null

    class DataBean : Serializable {
        var shopId: String? = null
        var shopName: String? = null
        var shopLogo: String? = null
        /** 店铺评分，如 "4.8" */
        var shopRank: String? = null
        var contactMobile: String? = null
        var shopDesc: String? = null
        var goodsCount: Int? = null
        var fansCount: Int? = null
        /** 1 已关注 */
        var isFocus: Int? = null
        /** 店铺的其他商品 */
        var goodList: List<GoodsBean.DataBean>? = null
    }
}
