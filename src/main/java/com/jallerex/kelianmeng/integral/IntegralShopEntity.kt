/*
 * Serializable beans for points-shop goods: DataBean holds one item, MallBean wraps a list of
 * them, and the two BaseBean subclasses carry either an item or a MallBean as their data.
 */
package com.jallerex.kelianmeng.integral

import com.jallerex.yunlibrary.base.BaseBean
import java.io.Serializable

class IntegralShopEntity : BaseBean(), Serializable {

    var data: DataBean? = null
    val datas: List<DataBean>? = null

    class DataBean : Serializable {
        var integral: String? = null
        var goodsId = 0
        var img: String? = null
        var goodsName: String? = null
    }

    class MallBean : Serializable {
        var integral: String? = null
        var goodsIntegralDtoList: List<IntegralShopEntity.DataBean>? = null
    }

    class MallEntity : BaseBean(), Serializable {
        var data: MallBean? = null
    }
}
