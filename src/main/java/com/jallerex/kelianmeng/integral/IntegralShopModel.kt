/*
 * Holds the state shared by the points-mall screens and runs their requests. loadMall and
 * loadAllList fill the mall info and two cached lists. loadInfo fetches the detail for
 * currentGoodsId into currentInfo. createOrderConfirm sends the chosen goods, quantity, pay type
 * and delivery option, then stores the returned confirmation and address. pay reads that
 * confirmation plus the address, partner user and remark, and on success moves the flow to page 4.
 * Every callback posts only when status equals Constants.SUCCESS, so other responses leave the
 * LiveData unchanged.
 */
package com.jallerex.kelianmeng.integral

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jallerex.kelianmeng.FormBaseModel
import com.jallerex.kelianmeng.integral.IntegralShopEntity.DataBean
import com.jallerex.kelianmeng.integral.IntegralShopEntity.MallEntity
import com.jallerex.kelianmeng.net.ApiModel
import com.jallerex.kelianmeng.order.OrderConfirmEntity
import com.jallerex.kelianmeng.utils.FcUtils
import com.jallerex.loginlibrary.bean.UserBean
import com.jallerex.shoplibrary.bean.AddrBean
import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.utils.Constants

class IntegralShopModel(application: Application) :
    FormBaseModel(application) {
    val lastPage = MutableLiveData<Int>()
    val mallInfo = MutableLiveData<IntegralShopEntity.MallBean>()
    val loadCacheList0 = MutableLiveData<List<DataBean>?>()
    val loadCacheList1 = MutableLiveData<List<DataBean>?>()
    val currentGoodsId = MutableLiveData<Int>()
    val currentInfo = MutableLiveData<DataBean?>()
    val currentNumber = MutableLiveData<Int>()
    /**
     * Sent as "terms" by createOrderConfirm, and starts at 0.
     */
    val courierFreight = MutableLiveData(0)
    /**
     * Sent as "payType" by createOrderConfirm, and starts at 0.
     */
    val currentPayType = MutableLiveData(0)
    val confirmInfo = MutableLiveData<OrderConfirmEntity.InfoData?>()
    val address = MutableLiveData<AddrBean.DataBean?>()
    val currentUser = MutableLiveData<UserBean.DataBean?>()
    val confirmRemark = MutableLiveData<String?>()
    fun loadMall() {
        val data = ApiModel.getInstance().API().getIntegralMall()
        requestData(data, object : Callback<MallEntity>() {
            override fun onSuceess(entity: MallEntity) {
                if (entity.status == Constants.SUCCESS) mallInfo.postValue(entity.data)
            }
        })
    }

    fun loadAllList(type: Int) {
        val data = ApiModel.getInstance().API().getIntegralShopList(type)
        requestData(data, object : Callback<IntegralShopEntity>() {
            override fun onSuceess(entity: IntegralShopEntity) {
                if (entity.status == Constants.SUCCESS) {
                    // Type 1 fills loadCacheList0 and type 2 fills loadCacheList1, while any other
                    // type is still requested but its result is dropped.
                    when (type) {
                        1 -> {
                            loadCacheList0.postValue(entity.datas)
                        }
                        2 -> {
                            loadCacheList1.postValue(entity.datas)
                        }
                    }
                }
            }
        })
    }

    fun loadInfo() {
        // Falls back to goods id 0 when no id has been set.
        val data = ApiModel.getInstance().API().getIntegralShopDetail(if (null == currentGoodsId.value) 0 else currentGoodsId.value!!)
        requestData(data, object : Callback<IntegralShopEntity>() {
            override fun onSuceess(entity: IntegralShopEntity) {
                if (entity.status == Constants.SUCCESS) currentInfo.postValue(entity.data)
            }
        })
    }

    fun createOrderConfirm() {
        val map = HashMap<String, Any>()
        // Unset values fall back to defaults, for example an unset currentNumber sends goodsNum 1
        // and an unset currentPayType sends payType 0.
        map["goodsId"] = if (null == currentInfo.value) 0 else currentInfo.value!!.goodsId
        map["goodsNum"] = if (null == currentNumber.value) 1 else currentNumber.value!!
        map["payType"] = if (null == currentPayType.value) 0 else currentPayType.value!!
        map["terms"] = if (null == courierFreight.value) 0 else courierFreight.value!!
        val data = ApiModel.getInstance().API().createIntegralOrderConfirm(map)
        requestData(data, object : Callback<OrderConfirmEntity>() {
            override fun onSuceess(entity: OrderConfirmEntity) {
                if (entity.status == Constants.SUCCESS) {
                    // The address comes from the confirmation response, so it replaces any address
                    // held before this call.
                    address.postValue(entity.data?.addressInfoDto)
                    confirmInfo.postValue(entity.data)
                }
            }
        })
    }

    fun pay() {
        val map = HashMap<String, Any>()
        val adId = address.value?.addressId ?: 0
        // Terms 2 requires an address. With terms 2 and an addressId of 0, a toast is shown and no
        // request is sent.
        if (null != confirmInfo.value && confirmInfo.value!!.terms == 2 && adId == 0) {
            FcUtils.showToast("请选择地址")
            return
        }
        val userId = currentUser.value?.userId ?: 0
        // Pay type 2 requires a chosen partner, so a userId of 0 also stops here with a toast.
        if (null != confirmInfo.value && confirmInfo.value!!.payType == 2 && userId == 0) {
            FcUtils.showToast("请选择兑换伙伴")
            return
        }
        map["addressId"] = adId
        // From here the values come from the server's confirmation, not from currentNumber or
        // currentPayType. With no confirmation, goodsNum becomes 0 here instead of the 1 used in
        // createOrderConfirm.
        map["goodsId"] = confirmInfo.value?.goodsIntegralDto?.goodsId ?: 0
        map["goodsNum"] = if (null == confirmInfo.value) 0 else confirmInfo.value!!.goodsNum
        map["payType"] = if (null == confirmInfo.value) 0 else confirmInfo.value!!.payType
        map["terms"] = if (null == confirmInfo.value) 0 else confirmInfo.value!!.terms
        map["message"] = if (null == confirmRemark.value) "" else confirmRemark.value!!
        map["userId"] = userId
        val data = ApiModel.getInstance().API().integralOrderPay(map)
        requestData(data, object : Callback<BaseBean>() {
            override fun onSuceess(entity: BaseBean) {
                // Page 4 is posted only after a successful payment response.
                if (entity.status == Constants.SUCCESS) page.postValue(4)
            }
        })
    }
}
