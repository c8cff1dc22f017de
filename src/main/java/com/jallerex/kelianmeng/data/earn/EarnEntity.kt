/*
 * Response body for earn requests: data holds one InfoData record for the detail call, datas holds
 * a list for the list call, and every field is a string.
 */
package com.jallerex.kelianmeng.data.earn

import com.jallerex.yunlibrary.base.BaseBean
import java.io.Serializable

class EarnEntity :BaseBean(), Serializable {
    var data:InfoData? = null
    var datas:List<InfoData>? = null
    class InfoData: Serializable{
        var date: String? = null
        var dayProfit: String? = null
        var activateRewards: String? = null
        var twoActivateA: String? = null
        var twoActivateB: String? = null
    }
}
