/*
 * Loads the current user's circulation orders into per-status LiveData caches and handles detail,
 * cancel, confirm-pickup and delete for one selected order. Callers set currentOderId first; every
 * single-order call reads it and sends 0 when it is unset. Each request goes through requestData,
 * and its callback acts only when the response status equals Constants.SUCCESS. Cancel and
 * confirm-pickup then reload the detail into currentInfo, while delete posts 0 to the inherited
 * page LiveData.
 */
package com.jallerex.kelianmeng.order.circulate

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.jallerex.kelianmeng.FormBaseModel
import com.jallerex.kelianmeng.net.ApiModel
import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.utils.Constants

class OrderCirculateModel (application: Application) : FormBaseModel(application) {

    /**
     * The lists are keyed by order status, not by position: status 0 fills List0, 2 fills List1, 3
     * fills List2 and 4 fills List3.
     */
    val loadCacheOrderList0 = MutableLiveData<List<OrderCirculateEntity.InfoData> >()
    val loadCacheOrderList1 = MutableLiveData<List<OrderCirculateEntity.InfoData> >()
    val loadCacheOrderList2 = MutableLiveData<List<OrderCirculateEntity.InfoData> >()
    val loadCacheOrderList3 = MutableLiveData<List<OrderCirculateEntity.InfoData> >()

    /**
     * Pages hold 10 items and userId falls back to an empty string. A status outside 0, 2, 3 and
     * 4, such as 1, is still requested, but the when below drops the result.
     */
    fun loadOrderList(status:Int,page:Int){
        val param = HashMap<String, Any>()
        param["orderState"] = status
        param["pageNumber"] = page
        param["pageSize"] = 10
        param["userId"] = SpUtils.getInstance().getString(Constants.USERID, "")
        requestData(ApiModel.getInstance().API().getOrderCirculationList(param),object :Callback<OrderCirculateEntity>(){
            override fun onSuceess(entity: OrderCirculateEntity) {
                if (entity.status == Constants.SUCCESS) {
                    //按订单状态分发到对应的列表缓存
                    when (status) {
                        0 -> {
                            loadCacheOrderList0.postValue(entity.datas)
                        }
                        2 -> {
                            loadCacheOrderList1.postValue(entity.datas)
                        }
                        3 -> {
                            loadCacheOrderList2.postValue(entity.datas)
                        }
                        4 -> {
                            loadCacheOrderList3.postValue(entity.datas)
                        }
                    }
                }
            }
        })
    }

    /**
     * Holds the selected order id. If it is never set, the detail and action calls below send 0 as
     * the id.
     */
    val currentOderId = MutableLiveData<Int>()
    val currentInfo = MutableLiveData<OrderCirculateEntity.InfoData>()
    fun loadOrderInfo(){
        val orderId = currentOderId.value?:0
        requestData(ApiModel.getInstance().API().getOrderCirculationDetail(orderId),object :Callback<OrderCirculateEntity>(){
            override fun onSuceess(entity: OrderCirculateEntity) {
                if (entity.status == Constants.SUCCESS) {
                    // Uses the single data field, while the list call reads datas from the same
                    // entity type.
                    currentInfo.postValue(entity.data)
                }
            }
        })
    }

    /**取消订单 */
    fun cancelOrder(){
        val orderId = currentOderId.value?:0
        requestData(ApiModel.getInstance().API().orderCirculationCancel(orderId),object :Callback<BaseBean>(){
            override fun onSuceess(entity: BaseBean) {
                if (entity.status==Constants.SUCCESS){
                    // Reloads the detail so currentInfo shows the cancelled state.
                    loadOrderInfo()
                }
            }
        })
    }

    /***确认取货***/
    fun confirmTakeOrder(){
        val orderId = currentOderId.value?:0
        requestData(ApiModel.getInstance().API().orderCirculationConfirmTake(orderId),object :Callback<BaseBean>(){
            override fun onSuceess(entity: BaseBean) {
                if (entity.status==Constants.SUCCESS){
                    // Reloads the detail so currentInfo shows the picked-up state.
                    loadOrderInfo()
                }
            }
        })
    }

    /***删除订单 */
    fun deleteOrder(){
        val orderId = currentOderId.value?:0
        requestData(ApiModel.getInstance().API().orderCirculationDelete(orderId),object :Callback<BaseBean>(){
            override fun onSuceess(entity: BaseBean) {
                if (entity.status==Constants.SUCCESS){
                    // A deleted order has no detail to reload, so this posts 0 to the page
                    // LiveData inherited from FormBaseModel.
                    page.postValue(0)
                }
            }
        })
    }
}
