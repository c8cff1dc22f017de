/*
 * Update check response in which each DataBean gives the version, download URL, note and Int flags
 * such as isForcedUpdating.
 */
package com.jallerex.loginlibrary.bean

import com.jallerex.yunlibrary.base.BaseBean
import java.io.Serializable

class UpdateBean : BaseBean(), Serializable {
    var data: DataBean? = null
    var datas: List<DataBean>? = null

    class DataBean : Serializable {
        var isForcedUpdating: Int? = 0

        var versionNum: String? = ""

        var downUrl: String? = ""

        /**
         * Keeps this text when the response has no note key.
         */
        var note: String? = "新版本升级了"
        var code: Int? = 0
        var isNow: Int? = 0
    }
}
