/*
 * Response for the graphic verification code request, with the code under data as randstring.
 */
package com.jallerex.loginlibrary.bean

import com.jallerex.yunlibrary.base.BaseBean
import java.io.Serializable

/**
 *
 * 获取图形验证码 bean
 */
class CodeBean : BaseBean(), Serializable {
    var data: DataBean? = null

    class DataBean : Serializable {
        var randstring: String? = ""
    }
}
