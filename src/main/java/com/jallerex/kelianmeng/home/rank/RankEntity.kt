/*
 * Rank response holding either a list of users (datas) or a single user (data), each with its
 * count and profile fields.
 */
package com.jallerex.kelianmeng.home.rank

import com.google.gson.annotations.SerializedName
import com.jallerex.yunlibrary.base.BaseBean

import java.io.Serializable

class RankEntity : BaseBean(), Serializable {

    var data: DataBean? = null
    var datas: MutableList<DataBean>? = null

    class DataBean : Serializable {
        /**
         * Gson fills this from number, zuojihuo or zuoxiaji, whichever key arrives, and it stays 0
         * if none is present.
         */
        @SerializedName(value = "number", alternate = ["zuojihuo","zuoxiaji"])
        var number: Int = 0
        var nickname: String? = null
        var headPic: String? = null
        var yaoqingma: String? = null
        var userId: Int = 0
        var mobile: String? = null
    }
}
