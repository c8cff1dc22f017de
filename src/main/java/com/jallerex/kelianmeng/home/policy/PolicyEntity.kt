/*
 * Serializable policy response holding a list in datas or one item in data; each item has title,
 * content and image strings.
 */
package com.jallerex.kelianmeng.home.policy

import com.jallerex.yunlibrary.base.BaseBean

import java.io.Serializable

class PolicyEntity : BaseBean(), Serializable {

    var datas: MutableList<DataBean>? = null
    var data: DataBean? = null

    class DataBean : Serializable {
        var content: String? = null
        var img: String? = null
        var title: String? = null
    }
}
