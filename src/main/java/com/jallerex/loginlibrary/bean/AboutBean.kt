/*
 * Response model for the about page, with the company name, contact channels and introduction held
 * in the nested data object.
 */
package com.jallerex.loginlibrary.bean

import com.google.gson.annotations.SerializedName
import com.jallerex.yunlibrary.base.BaseBean
import java.io.Serializable

class AboutBean : BaseBean(), Serializable {
    var data: DataBean? = null

    /**
     * Gson fills companyLogo from either the companyLogo or the logo key.
     */
    class DataBean : Serializable {
        var companyName: String? = ""

        var wechat: String? = ""

        var telephone: String? = ""

        var email: String? = ""

        var introduce: String? = ""

        /**
         * 后台设置logo地址
         */
        @SerializedName(value = "companyLogo", alternate = ["logo"])
        var companyLogo: String = ""
    }
}
