/*
 * Carries the allocation-confirm response: loadMachineAllocateConfirm posts its data into
 * allocateConfirm, and submitMachineAllocate later reads giftId from it, sending 0 when data is
 * null.
 */
package com.jallerex.kelianmeng.machine.allocate

import com.jallerex.kelianmeng.machine.MachineEntity
import com.jallerex.kelianmeng.user.UserLevelEntity
import com.jallerex.yunlibrary.base.BaseBean
import java.io.Serializable

class MachineAllocateConfirmEntity : BaseBean(), Serializable {
    var data: DataBean? = null

    class DataBean : Serializable {
        var goodsId: Int = 0
        var goodsName: String? = null
        var myGoodsCodeDtoList: List<MachineEntity.DataBean>? = null
        var giftId: Int = 0
        var giftVipList: List<UserLevelEntity.DataBean>? = null// 会员列表
    }
}
