/*
 * Holds the state for dispatching an order and sends each step's request. Two lists are loaded by
 * pay type, and one order's detail is loaded by currentOderId. The selected machines are then
 * confirmed, and the result is submitted with courier details. currentOderId must be set before
 * the detail, cancel and confirm calls. submitMachine reads machineConfirm, which only
 * loadDispatchConfirm fills. A successful confirm posts page 2 and a successful submit posts page
 * 3.
 */
package com.jallerex.kelianmeng.order.dispatch

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.jallerex.kelianmeng.FormBaseModel
import com.jallerex.kelianmeng.machine.MachineConfirmEntity
import com.jallerex.kelianmeng.net.ApiModel
import com.jallerex.kelianmeng.order.circulate.OrderCirculateEntity
import com.jallerex.kelianmeng.utils.FcUtils
import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.utils.Constants

class OrderDispatchModel(application: Application) : FormBaseModel(application) {

    /**
     * Receives the list for pay type 3.
     */
    val loadCacheOrderList0 = MutableLiveData<List<OrderCirculateEntity.InfoData>>()
    /**
     * Receives the list for pay type 4.
     */
    val loadCacheOrderList1 = MutableLiveData<List<OrderCirculateEntity.InfoData>>()
    /**
     * Order id read by every request except the list load; a null value is sent as 0.
     */
    val currentOderId = MutableLiveData<Int>()
    val currentInfo = MutableLiveData<OrderCirculateEntity.InfoData>()
    /**
     * Selected machine ids, sent unchanged as codeIds; a null or empty value stops
     * loadDispatchConfirm before any request.
     */
    val currentMachine = MutableLiveData<String>()
    /**
     * Filled only by a successful loadDispatchConfirm; its terms value 2 makes freight type,
     * courier company and tracking number mandatory in submitMachine.
     */
    val machineConfirm = MutableLiveData<MachineConfirmEntity.DataBean>()
    /**
     * Starts at 0, which submitMachine treats as no freight payment type chosen.
     */
    val courierFreight = MutableLiveData<Int>(0)
    val courierCompany = MutableLiveData<String>()
    val courierSn = MutableLiveData<String>()

    /**
     * Pages hold 10 items and status is sent as payType. Only a successful response for status 3
     * or 4 is posted; any other status, or a failed response, leaves both lists unchanged.
     */
    fun loadOrderList(status: Int, number: Int) {
        requestData(ApiModel.getInstance().API().getOrderDispatchList(HashMap<String, Any>().also {
            it["payType"] = status
            it["pageNumber"] = number
            it["pageSize"] = 10
            it["userId"] = SpUtils.getInstance().getString(Constants.USERID, "")
        }), object : Callback<OrderCirculateEntity>() {
            override fun onSuceess(entity: OrderCirculateEntity) {
                if (entity.status.equals(Constants.SUCCESS)) {
                    when (status) {
                        3 -> loadCacheOrderList0.postValue(entity.datas)
                        4 -> loadCacheOrderList1.postValue(entity.datas)
                        else -> {}
                    }
                }
            }
        })
    }

    fun loadOrderInfo() {
        requestData(ApiModel.getInstance().API().getOrderDispatchDetail(currentOderId.value ?: 0),
            object : Callback<OrderCirculateEntity>() {
                override fun onSuceess(entity: OrderCirculateEntity) {
                    if (entity.status.equals(Constants.SUCCESS)) {
                        currentInfo.postValue(entity.data)
                    }
                }
            })
    }

    /**
     * A successful cancel reloads the detail, so currentInfo shows the order's new state.
     */
    fun cancelOrder() {
        requestData(ApiModel.getInstance().API().orderDispatchCancel(currentOderId.value ?: 0),
            object : Callback<BaseBean>() {
                override fun onSuceess(entity: BaseBean) {
                    if (entity.status.equals(Constants.SUCCESS)) {
                        loadOrderInfo()
                    }
                }
            })
    }

    /**
     * Shows a toast and returns without a request when no machine is selected.
     */
    fun loadDispatchConfirm() {
        val orderId = currentOderId.value ?: 0
        val ids = currentMachine.value ?: ""
        if (TextUtils.isEmpty(ids)) {
            FcUtils.showToast("请选择机具")
            return
        }
        requestData(HashMap<String, Any>().also {
            it["orderIntegralId"] = orderId
            it["codeIds"] = ids
        }.let {
            ApiModel.getInstance().API().getMachineChooseConfirm(it)
        }, object : Callback<MachineConfirmEntity>() {
            override fun onSuceess(entity: MachineConfirmEntity) {
                if (entity.status.equals(Constants.SUCCESS)) {
                    machineConfirm.postValue(entity.data)
                    page.postValue(2)
                }
            }
        })
    }

    fun submitMachine() {
        val courierFreight = courierFreight.value ?: 0
        // If machineConfirm is null or terms is not 2, none of the three courier checks below
        // apply.
        val confirm = machineConfirm.value?.terms == 2
        if (confirm && courierFreight == 0) {
            FcUtils.showToast("请选择运费支付类型")
            return
        }
        var courierCompany = courierCompany.value ?: ""
        if (confirm && TextUtils.isEmpty(courierCompany)) {
            FcUtils.showToast("请输入快递类型")
            return
        }
        var courierSn = courierSn.value ?: ""
        if (confirm && TextUtils.isEmpty(courierSn)) {
            FcUtils.showToast("请输入快递单号")
            return
        }
        val currentOderId = currentOderId.value ?: 0
        // Joins each confirmed item's myGoodsId with commas, e.g. ids 5 and 8 give "5,8,". The
        // trim at the next step turns that into "5,8", and no items gives an empty string.
        val stringBuffer = StringBuffer()
        machineConfirm.value?.run {
            goodsCode?.forEach {
                stringBuffer.append(it.myGoodsId).append(",")
            }
        }
        requestData(HashMap<String, Any>().also {
            // drop the trailing comma
            it["codeIds"] = if (stringBuffer.isEmpty()) "" else stringBuffer.substring(0, stringBuffer.length - 1)
            // A missing confirmation or gift is sent as giftId 0.
            it["giftId"] = machineConfirm.value?.giftId ?: 0
            it["orderIntegralId"] = currentOderId
            it["shippingCode"] = courierSn
            it["shippingName"] = courierCompany
            it["shippingPrice"] = courierFreight
        }.let {
            ApiModel.getInstance().API().submitMachineChoose(it)
        }, object : Callback<BaseBean>() {
            override fun onSuceess(entity: BaseBean) {
                if (entity.status.equals(Constants.SUCCESS)) {
                    page.postValue(3)
                }
            }
        })
    }
}
