/*
 * User account models: DataBean holds one user's profile, token and flags, UserBean carries it in
 * data or datas, and InfoBean nests it as user_info inside InfoData.
 */
package com.jallerex.loginlibrary.bean

import com.google.gson.annotations.SerializedName
import com.jallerex.yunlibrary.base.BaseBean
import java.io.Serializable

class UserBean : BaseBean(), Serializable {

    var data: DataBean? = null
    var datas: ArrayList<DataBean>? = null

    /**
     * Fields missing from the response keep their initial values, so areaCode stays "86" and the
     * flags stay 0.
     */
    class DataBean : Serializable {

        /**
         * Gson reads this field from either userId or user_id.
         */
        @SerializedName(value = "userId", alternate = ["user_id"])
        var userId: String? = ""
        var yaoqingma: String? = null
        var nickname: String? = ""
        var headPic: String? = ""
        var mobile: String? = ""
        var name: String? = ""
        var token: String? = ""
        var createTime: String? = null
        var userMoney: String? = null
        var integral: String? = null
        var bannerImg: String? = null
        var blessingLevel: String? = null
        var isSetPassword: Int? = 0
        var authority: Int? = 0
        var vip: Int? = 0
        var areaCode: String? = "86"//手机区域
        var isBinding: Int? = 0//是否绑定手机
        /**
         * Unlike the flags above, status and isRegister are non-null Int.
         */
        var status: Int = 0//用户状态
        var isRegister: Int = 0//是否注册
    }

    class InfoBean : BaseBean(), Serializable {
        var data: InfoData? = null
        var datas: ArrayList<InfoData>? = null
    }

    class InfoData : Serializable {
        var user_info: DataBean? = null
    }
}
