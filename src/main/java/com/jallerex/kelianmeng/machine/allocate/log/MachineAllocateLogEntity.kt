/*
 * One InfoData type carries both reply shapes: the log list page reads totalNumber and recordList,
 * and the detail page reads the record fields. Fields of the other shape stay at their defaults, 0
 * or null, and InfoData is Serializable like the entity.
 */
package com.jallerex.kelianmeng.machine.allocate.log

import com.jallerex.kelianmeng.machine.MachineEntity
import com.jallerex.yunlibrary.base.BaseBean
import java.io.Serializable

/**
 * 下拨日志。列表接口的 data 带下拨总台数和本页记录，详情接口的 data 是一条记录。
 */
class MachineAllocateLogEntity : BaseBean(), Serializable {
    var data: InfoData? = null

    class InfoData : Serializable {
        var orderIntegralId = 0           // 记录id，详情接口的参数
        var nickname: String? = null      // 接收人
        var mobile: String? = null
        var goodsName: String? = null
        var number = 0                    // 下拨台数
        var createTime: String? = null
        var goodsCodes: List<MachineEntity.DataBean>? = null // 下拨的机具码

        var totalNumber = 0               // 列表：下拨总台数
        var recordList: List<InfoData>? = null // 列表：本页记录
    }
}
