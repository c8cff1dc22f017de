/*
 * Serializable response that carries DataBean entries, either as a list in datas or as a single
 * item in data.
 */
package com.jallerex.kelianmeng.user

import com.jallerex.yunlibrary.base.BaseBean
import java.io.Serializable

class UserFbEntity : BaseBean(), Serializable {

    val datas:List<DataBean>?=null
    var data: DataBean?=null
    class DataBean() : Serializable {
        var giftSubId = 0
        var timeNumber=0
        var number = 0
        var title:String?=null
        var blessingId=0
    }
}
