/*
 * Holds a BaseBean response carrying one DataBean in data or a list of them in datas; either may
 * be null.
 */
package com.jallerex.transport.transporter.user.help

import com.jallerex.yunlibrary.base.BaseBean

import java.io.Serializable

class CaUserEntity:BaseBean(), Serializable {
    var data:DataBean?=null
    var datas: MutableList<DataBean>?=null

   class DataBean:Serializable{
        var content: String? = null
        var yaoqingma: String? = null
        var name: String? = null
        var nameTime: Long = 0
        var userId: Int = 0
    }
}
