/*
 * Serializable response bean for the machine-apply data, where data carries one InfoData and datas
 * a list of them. Each InfoData describes a gift or combination through its ids, types, count,
 * image, price and title, plus nested lists of blessing, goods-explanation and level entries
 * reused from the user package.
 */
package com.jallerex.kelianmeng.machine.apply

import com.jallerex.kelianmeng.user.UserFbEntity
import com.jallerex.kelianmeng.user.UserLevelEntity
import com.jallerex.yunlibrary.base.BaseBean
import java.io.Serializable

class MachineApplyEntity : BaseBean(), Serializable {

    var data: InfoData? = null
    val datas: List<InfoData>? = null

    class InfoData : Serializable {
        var combinationId = 0
        var giftId = 0
        var giftTitle: String? = null
        var giftType = 0
        var type = 0
        var number = 0
        var originalImg: String? = null
        var shopPrice: String? = null
        var title: String? = null
        var giftSubBlessingDtoList: List<UserFbEntity.DataBean>? = null
        var goodsExplainDtoList: List<GoodsExplainData>? = null
        var giftByIdDtoList: List<UserLevelEntity.DataBean>? = null
    }

    class GoodsExplainData : Serializable {
        var goodsName: String? = null
        var number = 0
    }
}
