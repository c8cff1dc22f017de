/*
 * Maps the logistics response. DataBean holds a state code, looked up in
 * ShopUtils.logisticsStateMap, and a data list of LogisticsBean entries, each with context and
 * ftime strings.
 */
package com.jallerex.shoplibrary.bean

import com.jallerex.yunlibrary.base.BaseBean

/**
 * 物流：快递公司、单号、状态与轨迹（新的在前）
 */
class GoodsOrderLogisticsBean : BaseBean() {
    var data: DataBean? = null

    class DataBean {
        /** 见 ShopUtils.logisticsStateMap */
        var state: String? = null
        var com: String? = null
        var nu: String? = null
        var data: List<LogisticsBean>? = null
    }

    class LogisticsBean {
        var context: String? = null
        var ftime: String? = null
    }
}
