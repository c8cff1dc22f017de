/*
 * Fetches order lists and an order's detail, and runs the cancel, delete and confirm-receipt
 * actions through ApiModel, publishing results as LiveData for views to observe. Every request
 * goes through the inherited requestData with a Callback whose onSuceess acts only when the
 * response status equals Constants.SUCCESS; any other response changes nothing here. Detail
 * loading and all three actions read the order id from currentOderId, so a caller must set it
 * first or id 0 is sent. Cancel and confirm-receipt reload the detail into currentInfo afterward,
 * while delete posts 0 to the inherited page instead.
 */
package com.jallerex.kelianmeng.order

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jallerex.kelianmeng.FormBaseModel
import com.jallerex.kelianmeng.net.ApiModel
import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.utils.Constants

class OrderModel(application: Application) : FormBaseModel(application) {
    /**
     * One list LiveData per order status 0 to 4; loadOrderList picks the one matching its status
     * argument.
     */
    val loadCacheOrderList0 = MutableLiveData<List<OrderEntity.InfoData>>()
    val loadCacheOrderList1 = MutableLiveData<List<OrderEntity.InfoData>>()
    val loadCacheOrderList2 = MutableLiveData<List<OrderEntity.InfoData>>()
    val loadCacheOrderList3 = MutableLiveData<List<OrderEntity.InfoData>>()
    val loadCacheOrderList4 = MutableLiveData<List<OrderEntity.InfoData>>()
    val currentOderId = MutableLiveData<Int>()//订单id
    val currentInfo = MutableLiveData<OrderEntity.InfoData>()

    /**
     * Builds the query map with a fixed page size of 10 and the saved user id, or an empty string
     * if none is saved. For example, loadOrderList(2, 3) requests page 3 of status 2 and posts the
     * list into loadCacheOrderList2; a status outside 0 to 4 still sends the request but drops the
     * result.
     */
    fun loadOrderList(status:Int,number:Int){
        val map = HashMap<String, Any>()
        map["orderStatus"] = status
        map["pageNumber"] = number
        map["pageSize"] = 10
        map["userId"] = SpUtils.getInstance().getString(Constants.USERID, "")
        val t = object : Callback<OrderEntity>(){
            override fun onSuceess(entity: OrderEntity) {
                if (entity.status == Constants.SUCCESS){
                    when(status){
                        0->{
                            loadCacheOrderList0.postValue(entity.datas)
                        }
                        1->{
                            loadCacheOrderList1.postValue(entity.datas)
                        }
                        2->{
                            loadCacheOrderList2.postValue(entity.datas)
                        }
                        3->{
                            loadCacheOrderList3.postValue(entity.datas)
                        }
                        4->{
                            loadCacheOrderList4.postValue(entity.datas)
                        }
                    }
                }
            }
        }
        requestData(ApiModel.getInstance().API().getOrderList(map),t)
    }

    fun loadOrderInfo(){
        val id = currentOderId.value?:0
        val t = object : Callback<OrderEntity>(){
            override fun onSuceess(entity: OrderEntity) {
                if (entity.status == Constants.SUCCESS){
                    // Replaces currentInfo only on success, so a failed reload leaves the previous
                    // detail in place.
                    currentInfo.postValue(entity.data)
                }
            }
        }
        requestData(ApiModel.getInstance().API().getOrderDetail(id),t)
    }

    fun cancelOrder(){
        val id = currentOderId.value?:0
        val t = object : Callback<BaseBean>(){
            override fun onSuceess(entity: BaseBean) {
                if (entity.status == Constants.SUCCESS){//取消后刷新
                    loadOrderInfo()
                }
            }
        }
        requestData(ApiModel.getInstance().API().orderCancel(id),t)
    }


    fun deleteOrder(){
        val id = currentOderId.value?:0
        val t = object : Callback<BaseBean>(){
            override fun onSuceess(entity: BaseBean) {
                if (entity.status == Constants.SUCCESS){
                    page.postValue(0)
                }
            }
        }
        requestData(ApiModel.getInstance().API().orderDelete(id),t)
    }

    fun confirmTakeOrder(){
        val id = currentOderId.value?:0
        val t = object : Callback<BaseBean>(){
            override fun onSuceess(entity: BaseBean) {
                if (entity.status == Constants.SUCCESS){
                    loadOrderInfo()
                }
            }
        }
        requestData(ApiModel.getInstance().API().orderConfirmTake(id),t)
    }
}
