/*
 * Forwards the address list, save, default and delete calls to ApiAddrService through the mService
 * held by BaseModel, and builds the parameter map for saves. getServiceClass reports
 * ApiAddrService to the base class, and callers reach the shared object through instance.
 */
package com.jallerex.shoplibrary.api.addr

import com.jallerex.shoplibrary.bean.AddrBean
import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.base.BaseModel

import java.util.HashMap

import rx.Observable

class ApiAddrModel : BaseModel<ApiAddrService>() {

    companion object {

        /**
         * Built once when the companion object loads and reused by every caller.
         */
        val instance: ApiAddrModel = ApiAddrModel()
    }

    fun addrLb(): Observable<AddrBean> {
        return mService.addrLb()
    }

    /**
     * One method covers both creating and editing; addressId alone decides which endpoint receives
     * the same parameters.
     */
    fun addrAdd(
        addressId: String, consignee: String, mobile: String,
        province: String, city: String, district: String, adCode: String,
        longitude: String, latitude: String, detailAddress: String,
        isDefault: Int
    ): Observable<BaseBean> {
        // Every field, addressId included, goes into the map, so an empty addressId is still sent
        // on add. For example, "" posts to addrAdd and "37" posts to addrEdit, while isDefault 1
        // goes out as "1".
        val map = HashMap<String, Any>()
        map["addressId"] = addressId
        map["consignee"] = consignee
        map["mobile"] = mobile
        map["province"] = province
        map["city"] = city
        map["district"] = district
        map["adCode"] = adCode
        map["longitude"] = longitude
        map["latitude"] = latitude
        map["detailAddress"] = detailAddress
        map["isDefault"] = isDefault
        // An existing address id means editing, otherwise a new address is added
        return if (addressId.length>0) mService.addrEdit(map) else mService.addrAdd(map)
    }

    fun addrDefault(addressId: String): Observable<BaseBean> {
        return mService.addrDefault(addressId)
    }

    fun addrDel(addressId: String): Observable<BaseBean> {
        return mService.addrDel(addressId)
    }

    override fun getServiceClass(): Class<ApiAddrService> {
        return ApiAddrService::class.java
    }
}
