/*
 * Maps the flash-sale session list, read from datas. Each session carries its task id, its start
 * and end time strings and a status code.
 */
package com.jallerex.shoplibrary.bean

import com.jallerex.yunlibrary.base.BaseBean

/**
 * 秒杀场次
 */
class SeckillTimeBean : BaseBean() {
    var datas: List<DataBean>? = null

    class DataBean {
        var seckillTaskId: String? = null
        var startTime: String? = null
        var endTime: String? = null
        /** 0 未开始 1 进行中 2 已结束 */
        var status: Int? = null
    }
}
