/*
 * Describes an order response: data holds a single order and datas holds a list, each an InfoData
 * whose numbers default to 0 and strings to null when absent. Both classes are Serializable so
 * orders can be put into Intent extras or Bundles.
 */
package com.jallerex.kelianmeng.order.circulate

import com.jallerex.kelianmeng.machine.MachineEntity
import com.jallerex.shoplibrary.bean.AddrBean
import com.jallerex.yunlibrary.base.BaseBean
import java.io.Serializable

class OrderCirculateEntity : BaseBean(), Serializable {
    var data: InfoData? = null
    var datas: List<InfoData>? =null

    class InfoData() : Serializable {
        var addressInfoDto: AddrBean.DataBean? = null
        var categoryId: Int=0
        var createTime: String?=null
        var goodsCode: List<MachineEntity.DataBean>? = null
        var goodsId: Int=0
        var goodsName: String?=null
        var goodsNumber: Int=0
        var mobile: String?=null
        var myGoodsNum: Int=0
        var nickname: String?=null
        var number: Int=0
        var orderIntegralId: Int=0
        var orderSn: String?=null
        var orderState: Int=0
        var payType: Int=0
        var shippingCode: String?=null
        var shippingPrice: Int=0
        var terms: Int=0
    }
}
