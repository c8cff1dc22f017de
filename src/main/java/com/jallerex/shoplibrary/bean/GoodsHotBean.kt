/*
 * Holds the hot search words as a list of strings in datas.
 */
package com.jallerex.shoplibrary.bean

import com.jallerex.yunlibrary.base.BaseBean

/**
 * 热搜词
 */
class GoodsHotBean : BaseBean() {
    var datas: List<String>? = null
}
