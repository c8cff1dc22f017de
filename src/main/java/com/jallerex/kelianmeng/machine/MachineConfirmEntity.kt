/*
 * Serializable response whose data holds a gift order's confirmation details: the gift and its
 * rules, the address, the contact, the attached machines and the payment fields.
 */
package com.jallerex.kelianmeng.machine

import com.jallerex.kelianmeng.user.UserFbEntity
import com.jallerex.kelianmeng.user.UserLevelEntity
import com.jallerex.shoplibrary.bean.AddrBean
import com.jallerex.yunlibrary.base.BaseBean
import java.io.Serializable

class MachineConfirmEntity : BaseBean(), Serializable {

    var data: DataBean? = null

    class DataBean : Serializable {
        var giftId = 0          // 礼包ID
        var giftName: String? = null        // 礼包名字
        var giftSubBlessingDtoList: List<UserFbEntity.DataBean>? = null        // 福币
        var addressInfoDto: AddrBean.DataBean? = null
        var giftRule: List<UserLevelEntity.DataBean>? = null
        /**
         * Reuses MachineEntity.DataBean, so each machine carries its name, code and myGoodsId.
         */
        var goodsCode: List<MachineEntity.DataBean>? = null        // 机具详情
        var mobile: String? = null        // 手机号码
        var nickname: String? = null     // 昵称
        var orderIntegralId = 0        // 领取权益ID
        var choiceCodeNum = 0
        var payType = 0         // 支付方式
        var goodsName: String? = null
        var terms = 0
    }
}
