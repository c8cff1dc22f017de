package com.jallerex.yunlibrary.utils

/**
 * 订单分类标签：num 为状态值，info 为标签文字
 */
data class Status(val num: String?, val info: String)
