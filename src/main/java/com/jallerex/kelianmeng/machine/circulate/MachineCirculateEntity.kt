/*
 * Carries the goods that can still circulate. A list reply fills datas and a confirm reply fills
 * data, and each item holds an id, a name, a circulable count and a default address.
 */
package com.jallerex.kelianmeng.machine.circulate

import com.jallerex.shoplibrary.bean.AddrBean
import com.jallerex.yunlibrary.base.BaseBean
import java.io.Serializable

/**
 * 可流通机具：列表接口用 datas，流通确认接口用 data。
 */
class MachineCirculateEntity : BaseBean(), Serializable {
    var data: InfoData? = null
    var datas: List<InfoData>? = null

    class InfoData : Serializable {
        var goodsId = 0
        var goodsName: String? = null
        var goodsNumber = 0               // 可流通台数
        var addressInfoDto: AddrBean.DataBean? = null // 默认收货地址
    }
}
