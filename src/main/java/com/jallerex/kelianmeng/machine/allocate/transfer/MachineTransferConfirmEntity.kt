/*
 * Serializable response bean for a transfer confirmation, adding a nested data payload to
 * BaseBean's fields.
 */
package com.jallerex.kelianmeng.machine.allocate.transfer

import com.jallerex.kelianmeng.machine.MachineEntity
import com.jallerex.yunlibrary.base.BaseBean

import java.io.Serializable

class MachineTransferConfirmEntity : BaseBean(), Serializable {
    var data: DataBean? = null

    class DataBean : Serializable {
        var turn: String? = null
        var goodsId = 0
        var turnNum = 0
        /**
         * Reuses the machine chooser's ChooseData items.
         */
        var goodsNameDtoList: MutableList<MachineEntity.ChooseData>? = null
        var price: String? = null

    }
}
