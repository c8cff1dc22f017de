/*
 * Serializable response holding level DataBean entries, either as a list in datas or as one item
 * in data.
 */
package com.jallerex.kelianmeng.user

import com.jallerex.yunlibrary.base.BaseBean

class UserLevelEntity : BaseBean(), java.io.Serializable {

    val datas:List<DataBean>?=null
    var data: DataBean?=null
    class DataBean() : java.io.Serializable {
        var giftSubId = 0
        var timeNumber=0
        var number = 0
        var levelId=0
    }
}
