/*
 * Holds the shared state and network calls for the order screens: four cached status lists, the
 * selected order and its detail, the apply list, and the machine choice and courier fields used at
 * submit time. Every request goes through requestData, and its callback acts only when the
 * response status equals Constants.SUCCESS. Any other status changes nothing. Six actions read
 * currentOderId, so it must be set before they run, or 0 is sent. A successful change either
 * reloads data or posts a number to the inherited page value.
 */
package com.jallerex.kelianmeng.order.integral

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.jallerex.kelianmeng.FormBaseModel
import com.jallerex.kelianmeng.machine.MachineConfirmEntity
import com.jallerex.kelianmeng.net.ApiModel
import com.jallerex.kelianmeng.utils.FcUtils
import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.utils.Constants

/**
 * All fields are LiveData written with postValue, so observers see new values on the main thread,
 * not at once.
 */
class OrderIntegralModel(application: Application) : FormBaseModel(application) {

    /**
     * 缓存数据--订单列表--全部
     */
    val loadCacheOrderList0 = MutableLiveData<List<OrderIntegralEntity.InfoData?>>()

    /**
     * 缓存数据--订单列表--待确认
     */
    val loadCacheOrderList1 = MutableLiveData<List<OrderIntegralEntity.InfoData?>>()

    /**
     * 缓存数据--订单列表--待收货
     */
    val loadCacheOrderList2 = MutableLiveData<List<OrderIntegralEntity.InfoData?>>()

    /**
     * 缓存数据--订单列表-已完成
     */
    val loadCacheOrderList3 = MutableLiveData<List<OrderIntegralEntity.InfoData?>>()

    /**
     * 当前订单ID
     */
    val currentOderId = MutableLiveData<Int>()

    /**
     * 当前订单详情
     */
    val currentInfo = MutableLiveData<OrderIntegralEntity.InfoData?>()


    /**
     * 缓存数据--查询订单积分--可选机具
     */
    val loadApplyCacheOrderList = MutableLiveData<List<OrderIntegralEntity.InfoData?>>()

    /**
     * 订单列表--已选机具
     */
    val currentMachine = MutableLiveData<String>()

    /**
     * 选择机具确认
     */
    val machineConfirm = MutableLiveData<MachineConfirmEntity.DataBean?>()

    /**
     * 快递费用
     */
    val courierFreight = MutableLiveData(0)

    /**
     * 快递公司
     */
    val courierCompany = MutableLiveData<String>()

    /**
     * 快递单号
     */
    val courierSn = MutableLiveData<String>()


    /**
     * 加载积分订单列表
     *
     * @param status 当前选择状态 0全部  2待确认  3待收货 4已完成
     * @param pageNumber 页码
     */
    fun loadOrderList(status: Int, pageNumber: Int) {
        // Page size is fixed at 10; userId falls back to an empty string when none is stored.
        val map = HashMap<String, Any>()
        map["orderState"] = status
        map["pageNumber"] = pageNumber
        map["pageSize"] = 10
        map["userId"] = SpUtils.getInstance().getString(Constants.USERID, "")

        requestData(
            ApiModel.getInstance().API().getIntegralOrderList(map),
            object : Callback<OrderIntegralEntity?>() {
                override fun onSuceess(bean: OrderIntegralEntity) {
                    when (bean.status) {
                        Constants.SUCCESS -> {
                            // Maps request status to cache: 0 to list0, 2 to list1, 3 to list2, 4
                            // to list3; any other status, such as 1, fetches but posts nothing.
                            when (status) {
                                0 -> loadCacheOrderList0.postValue(bean.datas)
                                2 -> loadCacheOrderList1.postValue(bean.datas)
                                3 -> loadCacheOrderList2.postValue(bean.datas)
                                4 -> loadCacheOrderList3.postValue(bean.datas)
                            }
                        }
                    }
                }
            })
    }

    /**
     * 加载订单详情
     */
    fun loadOrderInfo() {
        // A null currentOderId is sent as 0.
        requestData(
            ApiModel.getInstance().API().getIntegralOrderDetail(currentOderId.value ?: 0),
            object : Callback<OrderIntegralEntity?>() {
                override fun onSuceess(bean: OrderIntegralEntity) {
                    when (bean.status) {
                        Constants.SUCCESS -> {
                            currentInfo.postValue(bean.data)
                        }
                    }
                }
            })
    }

    /**
     * 取消订单
     */
    fun cancelOrder() {
        requestData(
            ApiModel.getInstance().API().orderIntegralCancel(currentOderId.value ?: 0),
            object : Callback<BaseBean?>() {
                override fun onSuceess(bean: BaseBean) {
                    when (bean.status) {
                        Constants.SUCCESS -> {
                            // Re-fetches the detail so currentInfo shows the server's state after
                            // the cancel.
                            loadOrderInfo()
                        }
                    }
                }
            })
    }

    /**
     * 删除订单
     */
    fun deleteOrder() {
        requestData(
            ApiModel.getInstance().API().orderIntegralDelete(currentOderId.value ?: 0),
            object : Callback<BaseBean?>() {
                override fun onSuceess(bean: BaseBean) {
                    when (bean.status) {
                        Constants.SUCCESS -> {
                            // Posts 0 to the inherited page value instead of reloading the detail.
                            page.postValue(0)
                        }
                    }
                }
            })
    }

    /**
     * 确认收获
     */
    fun confirmTakeOrder() {
        requestData(
            ApiModel.getInstance().API().orderIntegralConfirmTake(currentOderId.value ?: 0),
            object : Callback<BaseBean?>() {
                override fun onSuceess(bean: BaseBean) {
                    when (bean.status) {
                        Constants.SUCCESS -> {
                            // Re-fetches the detail so currentInfo shows the state after receipt
                            // is confirmed.
                            loadOrderInfo()
                        }
                    }
                }
            })
    }


    // ==============================下面是查询订单积分列表=================

    /**
     * 加载积分订单列表
     *
     * @param pageNumber 页码
     */
    fun loadOrderApplyList(pageNumber: Int) {
        // Same paging rules as loadOrderList but without a status filter, and the result goes to a
        // single cache.
        val map = HashMap<String, Any>()
        map["pageNumber"] = pageNumber
        map["pageSize"] = 10
        map["userId"] = SpUtils.getInstance().getString(Constants.USERID, "")
        requestData(
            ApiModel.getInstance().API().getIntegralApplyOrderList(map),
            object : Callback<OrderIntegralEntity?>() {
                override fun onSuceess(bean: OrderIntegralEntity) {
                    when (bean.status) {
                        Constants.SUCCESS -> {
                            loadApplyCacheOrderList.postValue(bean.datas)
                        }
                    }
                }
            })
    }

    /**
     * 选择机具确认
     */
    fun loadOrderConfirm() {
        val orderId = currentOderId.value ?: 0
        val codeIds = currentMachine.value ?: ""
        // Shows a toast and sends nothing when no machine is selected; null and empty are treated
        // alike.
        if (TextUtils.isEmpty(codeIds)) {
            FcUtils.showToast("请选择机具")
            return
        }
        val map = HashMap<String, Any>()
        map["orderIntegralId"] = orderId
        map["codeIds"] = codeIds

        requestData(
            ApiModel.getInstance().API().getMachineChooseConfirm(map),
            object : Callback<MachineConfirmEntity?>() {
                override fun onSuceess(bean: MachineConfirmEntity) {
                    when (bean.status) {
                        Constants.SUCCESS -> {
                            // The posted confirmation feeds submitMachine, whose courier checks
                            // and goods ids depend on it.
                            machineConfirm.postValue(bean.data)
                        }
                    }
                }
            })
    }

    /**
     * 提交兑换机具
     */
    fun submitMachine() {
        val freight = courierFreight.value ?: 0
        // Courier details are required only when a confirmation is loaded and its terms equal 2.
        // Otherwise the three checks below are skipped and 0 or empty strings are sent.
        val terms = machineConfirm.value != null && machineConfirm.value!!.terms == 2 //是否需要传快递信息
        // A freight of 0, the initial value of courierFreight, counts as no payment type chosen.
        if (terms && freight == 0) {
            FcUtils.showToast("请选择运费支付类型")
            return
        }
        val courierCompany = courierCompany.value ?: ""
        if (terms && TextUtils.isEmpty(courierCompany)) {
            FcUtils.showToast("请输入快递类型")
            return
        }
        val courierSn = courierSn.value ?: ""
        if (terms && TextUtils.isEmpty(courierSn)) {
            FcUtils.showToast("请输入快递单号")
            return
        }
        val orderId = currentOderId.value ?: 0


        // Builds a list of goodsCode ids joined by commas. For example, ids 5 and 7 give "5,7,",
        // and the trailing comma is trimmed below to "5,7".
        val sbIds = StringBuffer()
        machineConfirm.value?.goodsCode?.forEach {
            sbIds.append(it.myGoodsId)
            sbIds.append(",")
        }

        val map = HashMap<String, Any>()
        // With no goods the buffer is empty, and substring would fail on length minus one, so an
        // empty string is sent instead.
        map["codeIds"] = if (sbIds.isEmpty()) "" else sbIds.substring(0, sbIds.length - 1)
        // Sends 0 when there is no confirmation or it has no giftId.
        map["giftId"] = machineConfirm.value?.giftId ?: 0 //赠品ID
        map["orderIntegralId"] = orderId
        map["shippingCode"] = courierSn //快递单号
        map["shippingName"] = courierCompany //快递名称
        map["shippingPrice"] = freight //运费支付类型

        requestData(
            ApiModel.getInstance().API().submitMachineChoose(map),
            object : Callback<BaseBean?>() {
                override fun onSuceess(bean: BaseBean) {
                    when (bean.status) {
                        Constants.SUCCESS -> {
                            // Posts 4 to the inherited page value once the exchange is accepted.
                            page.postValue(4)
                        }
                    }
                }
            })
    }


    /**
     * 取消申请
     */
    fun cancelApplyOrder(id: Int) {
        requestData(
            ApiModel.getInstance().API().orderDispatchCancel(id),
            object : Callback<BaseBean?>() {
                override fun onSuceess(bean: BaseBean) {
                    when (bean.status) {
                        Constants.SUCCESS -> {
                            // Reloads from page 1, so the apply list is replaced by its first
                            // page.
                            loadOrderApplyList(1)
                        }
                    }
                }
            })
    }
}
