/*
 * Third-party login model with openid, headPic and nickname at the top level and Int flags for
 * wechat, qq and weibo under data.
 */
package com.jallerex.loginlibrary.bean

import com.google.gson.annotations.SerializedName
import com.jallerex.yunlibrary.base.BaseBean
import java.io.Serializable

class ThridBean : BaseBean(), Serializable {
    var openid: String? = ""
    var headPic: String? = ""
    var nickname: String? = ""
    var data: DataBean? = null

    class DataBean : Serializable {
        /**
         * The wechat flag can also arrive under the weixin key.
         */
        @SerializedName(value = "wechat", alternate = ["weixin"])
        var wechat: Int? = 0
        var qq: Int? = 0
        var weibo: Int? = 0
    }
}
