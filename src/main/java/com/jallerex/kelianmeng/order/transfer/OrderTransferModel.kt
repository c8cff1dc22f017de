/*
 * Fetches transfer orders for the list and detail pages and publishes the results as LiveData: one
 * page at a time for the list, and for the detail the one order chosen by currentOderId. Responses
 * without a success status publish nothing.
 */
package com.jallerex.kelianmeng.order.transfer

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jallerex.kelianmeng.FormBaseModel
import com.jallerex.kelianmeng.net.ApiModel
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.utils.Constants

/**
 * 机具置换订单：列表（每页 10 条）与当前订单详情
 */
class OrderTransferModel(application: Application) : FormBaseModel(application) {

    /**
     * Holds only the latest page returned; the list fragment accumulates pages itself.
     */
    val loadCacheOrderList = MutableLiveData<List<OrderTransferEntity.InfoData>?>()
    val currentOderId = MutableLiveData<Int>()
    val currentInfo = MutableLiveData<OrderTransferEntity.InfoData?>()

    fun loadOrderList(pageNumber: Int) {
        val map = HashMap<String, Any>()
        map["pageNumber"] = pageNumber
        map["pageSize"] = 10
        // Read from preferences at each call; an absent user id is sent as an empty string.
        map["userId"] = SpUtils.getInstance().getString(Constants.USERID, "")
        requestData(ApiModel.getInstance().API().getTransferOrderList(map), object : Callback<OrderTransferEntity>() {
            override fun onSuceess(data: OrderTransferEntity) {
                if (data.status == Constants.SUCCESS) loadCacheOrderList.postValue(data.datas)
            }
        })
    }

    fun loadOrderInfo() {
        // With no order chosen yet, id 0 is requested.
        requestData(ApiModel.getInstance().API().getTransferOrderDetail(currentOderId.value ?: 0),
            object : Callback<OrderTransferEntity>() {
                override fun onSuceess(data: OrderTransferEntity) {
                    if (data.status == Constants.SUCCESS) currentInfo.postValue(data.data)
                }
            })
    }
}
