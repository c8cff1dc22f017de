package com.jallerex.kelianmeng.user.level

import com.jallerex.yunlibrary.base.BaseBean
import java.io.Serializable

/**
 * 虎贲挑战：结果说明在 data.message
 */
class HuBenEntity : BaseBean(), Serializable {
    var data: DataBean = DataBean()

    class DataBean : Serializable {
        var message: String = ""
    }
}
