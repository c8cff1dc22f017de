/*
 * Holds the address reply: one address in data or a list in datas, each a Serializable DataBean so
 * it can travel in a Bundle. isDefault starts at 0 rather than null, so an address reads as not
 * default until a value is set.
 */
package com.jallerex.shoplibrary.bean

import com.jallerex.yunlibrary.base.BaseBean
import java.io.Serializable

/**
 * 收货地址：列表在 datas，单个在 data
 */
class AddrBean : BaseBean() {
    var data: DataBean? = null
    var datas: List<DataBean>? = null

    class DataBean : Serializable {
        var addressId: String? = null
        var consignee: String? = null
        var mobile: String? = null
        var province: String? = null
        var city: String? = null
        var district: String? = null
        var adCode: String? = null
        var longitude: String? = null
        var latitude: String? = null
        var detailAddress: String? = null
        /** 1 默认地址 */
        var isDefault: Int? = 0
    }
}
