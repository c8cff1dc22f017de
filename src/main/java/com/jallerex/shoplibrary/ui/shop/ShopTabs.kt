package com.jallerex.shoplibrary.ui.shop

import com.jallerex.yunlibrary.utils.Status

/**
 * 我的订单的标签：num 是传给订单列表的 orderStatus，"" 为全部
 */
fun createTabList(): ArrayList<Status> = arrayListOf(
    Status("", "全部"),
    Status("0", "待付款"),
    Status("1", "待发货"),
    Status("2", "待收货"),
    Status("3", "待评价")
)
