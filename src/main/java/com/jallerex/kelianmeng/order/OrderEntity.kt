/*
 * Response body for orders, with a single order in data or a list in datas, each an InfoData.
 * Serializable lets an order be passed in an Intent or Bundle. Fields the JSON leaves out keep
 * their 0 or null defaults.
 */
package com.jallerex.kelianmeng.order

import com.google.gson.annotations.SerializedName
import com.jallerex.kelianmeng.machine.MachineEntity
import com.jallerex.shoplibrary.bean.AddrBean
import com.jallerex.yunlibrary.base.BaseBean
import java.io.Serializable

class OrderEntity : BaseBean(),Serializable {
    var data: InfoData? = null
    var datas: List<InfoData>? = null
    class InfoData : Serializable{
        var orderStatus: Int = 0
        var orderId: Int = 0
        var remainingTime: String? = null
        var createTime: String? = null
        var message: String? = null
        var shippingCode: String? = null
        var platformMoney: String? = null
        var originalImg: String? = null
        var orderGuoqiTime: Long = 0
        var source: Int = 0
        var addressInfoDto: AddrBean.DataBean? = null
        /**
         * Gson fills this field from either JSON key, so both response shapes map to the same
         * list.
         */
        @SerializedName(value = "goodsCode", alternate = ["goodsCodeDtoList"])
        var goodsCode: List<MachineEntity.DataBean>? = null
        var orderSn: String? = null
        var goodsNum: Int = 0
        var shippingPrice: Int = 0
        var goodsPrice: String? = null
        var title: String? = null
    }
}
