/*
 * Gson-style response body for the order confirmation step, holding one InfoData with the address,
 * goods, quantity and price fields. Both classes are Serializable, so they can go into an Intent
 * or Bundle. Numeric fields stay 0 and objects stay null when the response leaves them out.
 */
package com.jallerex.kelianmeng.order

import com.jallerex.kelianmeng.integral.IntegralShopEntity
import com.jallerex.shoplibrary.bean.AddrBean
import com.jallerex.yunlibrary.base.BaseBean
import java.io.Serializable

class OrderConfirmEntity : BaseBean(), Serializable{

    var data: InfoData? = null

    class InfoData : Serializable{
        var addressInfoDto: AddrBean.DataBean? = null
        var provinceName: String? = null
        var districtName: String? = null
        var consignee: String? = null
        var mobile: String? = null
        var integralSum: Int = 0
        var goodsIntegralDto: IntegralShopEntity.DataBean? = null
        var data: String? = null
        var combinationId: Int = 0
        var goodsNum: Int = 0
        var giftId: Int = 0
        var terms: Int = 0
        var integral: Int = 0
        var platformMoney: String? = null
        var originalImg: String? = null
        var shopPrice: String? = null
        var payType: Int = 0
        var title: String? = null
        var goodsSum: Int = 0
    }
}
