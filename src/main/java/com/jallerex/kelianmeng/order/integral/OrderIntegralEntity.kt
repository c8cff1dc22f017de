/*
 * Response body that extends BaseBean and carries orders either as a list (datas) or as one order
 * (data). Both the wrapper and InfoData are Serializable, so they can be passed in a Bundle or
 * Intent.
 */
package com.jallerex.kelianmeng.order.integral

import com.jallerex.kelianmeng.machine.MachineEntity
import com.jallerex.shoplibrary.bean.AddrBean
import com.jallerex.yunlibrary.base.BaseBean
import java.io.Serializable

class OrderIntegralEntity : BaseBean(), Serializable {

    var datas: List<InfoData>? = null
    var data: InfoData? = null

    class InfoData : Serializable {
        var createTime: String? = null
        var addressInfoDto: AddrBean.DataBean? = null
        var orderIntegralId: Int = 0
        var orderSn: String? = null
        var orderState: Int = 0
        var integral: String? = null
        var money: String? = null
        var img: String? = null
        var goodsName: String? = null
        var message: String? = null
        var goodsNumber: Int = 0
        var mobile: String? = null
        var nickname: String? = null
        var myGoodsNum: Int = 0
        var terms: Int = 0
        var goodsId: Int = 0
        /**
         * Machine entries attached to the order; null when the response has none.
         */
        var goodsCode: List<MachineEntity.DataBean>? = null
        var shippingCode: String? = null
        var shippingPrice: Int = 0
        /**
         * Numeric fields stay 0 when the response omits them.
         */
        var payType: Int = 0
    }
}
