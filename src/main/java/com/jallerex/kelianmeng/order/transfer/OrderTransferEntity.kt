/*
 * Response of the transfer order requests: the model reads datas for a page of the list and data
 * for one order's detail, both as InfoData.
 */
package com.jallerex.kelianmeng.order.transfer

import com.jallerex.kelianmeng.machine.MachineEntity
import com.jallerex.yunlibrary.base.BaseBean
import java.io.Serializable

/**
 * 机具置换订单：列表接口用 datas，详情接口用 data。
 */
class OrderTransferEntity : BaseBean(), Serializable {
    var data: InfoData? = null
    var datas: List<InfoData>? = null

    class InfoData : Serializable {
        var turnId = 0                    // 置换单id，详情接口的参数
        var orderSn: String? = null
        var orderState = 0                // 0 待支付 1 已完成 2 已取消
        var goodsName: String? = null     // 原机具
        var turnGoodsName: String? = null // 置换后机具
        var number = 0
        var price: String? = null         // 支付金额
        var createTime: String? = null
        var completionTime: String? = null
        /**
         * Machines of the order; the detail page treats null as an empty list.
         */
        var goodsCodes: List<MachineEntity.DataBean>? = null
    }
}
