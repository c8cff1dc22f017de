package com.jallerex.shoplibrary.tools

/**
 * 商城的状态文字与固定选项
 */
object ShopUtils {

    /**
     * 订单状态
     */
    val stateMap: Map<Int, String> = mapOf(
        0 to "待付款",
        1 to "待发货",
        2 to "待收货",
        3 to "待评价",
        4 to "已完成",
        5 to "已取消"
    )

    /**
     * 物流状态（快递100 的 state）
     */
    val logisticsStateMap: Map<String?, String> = mapOf(
        "0" to "运输中",
        "1" to "已揽件",
        "2" to "疑难件",
        "3" to "已签收",
        "4" to "已退签",
        "5" to "派件中",
        "6" to "已退回"
    )

    /**
     * 售后状态
     */
    fun getRefundStateMap(): Map<Int, String> = mapOf(
        0 to "待商家处理",
        1 to "待寄回商品",
        2 to "待商家收货",
        3 to "退款成功",
        4 to "商家已拒绝",
        5 to "平台介入中",
        6 to "已撤销"
    )

    /**
     * 退款原因
     */
    fun getOrderRefundReason(): MutableList<String> = mutableListOf(
        "拍错/多拍/不想要",
        "商品与描述不符",
        "质量问题",
        "少件/漏发",
        "卖家发错货",
        "未按约定时间发货",
        "其他"
    )
}
