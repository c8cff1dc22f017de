/*
 * Models the tag screen response as a BaseBean whose data holds profile fields plus three tag
 * groups, each with counts, expiry flags and dates or statuses. It also holds lists of level and
 * blessing entries. Every field is mutable and either nullable or zero-defaulted, so readers must
 * handle missing values.
 */
package com.jallerex.kelianmeng.user.level

import com.jallerex.yunlibrary.base.BaseBean
import java.io.Serializable

class LevelTagEntity : BaseBean(), Serializable {
    var data: DataBean? = null

    class DataBean : Serializable {
        var headPic: String? = null
        var nickname: String? = null
        var vipTime: String? = null

        var isBuyVipExpire = false

        /*等级标签*/
        var vipListDtoList: List<LevelBean>? = null
        var vipNumber = 0

        //加持信息
        var blessingNumber = 0
        var blessingLevel: String? = null

        var isBlessingExpire = false
        var blessingDate: String? = null
        var blessingListDtoList: List<FbBean>? = null

        //虎奔
        var huBenNumber = 0
        /**
         * The activity and fragment treat 0 as not challenged and 1 or 2 as started states.
         */
        var hubenStatus = 0
        var hubenEndTime: String? = null

        var isHuBenExpire = false

        //等级
        var buyVip = 0

    }

    class FbBean : Serializable {
        var title: String? = null
        var time = 0
        var userBlessingId = 0
    }

    class LevelBean : Serializable {
        var vipId = 0
        var time: String? = null
        var level = 0
        var percent: String? = null
    }
}
