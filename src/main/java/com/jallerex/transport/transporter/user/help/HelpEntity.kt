/*
 * Holds a BaseBean response with one DataBean in data or a list in datas, each holding title,
 * articleId, content and is_status.
 */
package com.jallerex.transport.transporter.user.help

import com.jallerex.yunlibrary.base.BaseBean

import java.io.Serializable

class HelpEntity :BaseBean(), Serializable {
    var data:DataBean?=null
    var datas: MutableList<DataBean>?=null

   class DataBean:Serializable{
        var title: String? = null
        var articleId: Int = 0
        var content: String? = null
        var is_status: Int = 0
    }
}
