/*
 * Shared state and network calls for paying an order. orderPay and transferMachinePay both need a
 * chosen payType, which they send with either the order id or the caller's parameter map. On a
 * successful response they route the result by type: types 1 and 2 post the returned data to
 * payRequest, type 3 sets isSubmit, and other types do nothing. loadOrderInfo fetches info for the
 * stored order id.
 */
package com.jallerex.kelianmeng.order.pay

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jallerex.kelianmeng.FormBaseModel
import com.jallerex.kelianmeng.net.ApiModel
import com.jallerex.kelianmeng.utils.FcUtils
import com.jallerex.loginlibrary.bean.PayBean
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.utils.Constants

class PayModel(application: Application) : FormBaseModel(application) {

    val orderId = MutableLiveData<Int?>()
    val info = MutableLiveData<PayInfoEntity.InfoData>()
    /**
     * 0 means no payment method is chosen; both pay calls refuse to send a request while it is 0.
     */
    val payType = MutableLiveData(0)
    var isSubmit = MutableLiveData(false)
    var payRequest = MutableLiveData<PayBean.DataBean?>()
    val orderType = MutableLiveData<Int?>()
    val paramMap = MutableLiveData<HashMap<String, Any>?>()

    fun loadOrderInfo() {
        val order = orderId.value ?: 0
        // An order id of 0, or no id at all, sends no request.
        if (order == 0) return
        requestData(
            ApiModel.getInstance().API().getOrderPayInfo(order),
            object : Callback<PayInfoEntity>() {
                override fun onSuceess(entity: PayInfoEntity) {
                    if (entity.status == Constants.SUCCESS) {
                        entity.data.apply { info.postValue(this) }
                    }
                }
            })
    }

    fun orderPay() {
        val map = HashMap<String, Any>()
        map["orderId"] = orderId.value ?: 0
        val payType = payType.value ?: 0
        // Shows a toast asking the user to choose a payment method and returns without a request.
        if (payType == 0) {
            FcUtils.showToast("请选择支付方式")
            return
        }
        map["payCode"] = payType
        requestData(
            ApiModel.getInstance().API().orderPay(map),
            object : Callback<PayBean>() {
                override fun onSuceess(entity: PayBean) {
                    if (entity.status == Constants.SUCCESS) {
                        when (payType) {
                            1 -> payRequest.postValue(entity.data)
                            2 -> payRequest.postValue(entity.data)
                            3 -> isSubmit.value = true
                            else -> {
                            }
                        }
                    }
                }
            })
    }

    fun transferMachinePay() {
        val payType = payType.value ?: 0
        if (payType == 0) {
            FcUtils.showToast("请选择支付方式")
            return
        }

        // Writes payType into the same HashMap held by paramMap, so the key stays there for later
        // calls; with no map, a new one holds only payType.
        val map = paramMap.value ?: HashMap()
        map["payType"] = payType
        requestData(
            ApiModel.getInstance().API().transferMachinePay(map),
            object : Callback<PayBean>() {
                override fun onSuceess(entity: PayBean) {
                    // A non-success status leaves payRequest and isSubmit untouched.
                    if (entity.status != Constants.SUCCESS) return
                    when (payType) {
                        1 -> payRequest.postValue(entity.data)
                        2 -> payRequest.postValue(entity.data)
                        3 -> isSubmit.value = true
                        else -> {
                        }
                    }
                }
            })
    }
}
