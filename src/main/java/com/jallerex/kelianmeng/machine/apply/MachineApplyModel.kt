/*
 * Backs the machine-apply screens. It loads paged lists and gift lists, fetches one application's
 * detail, previews an order and then submits it, and publishes every server result through
 * LiveData fields that the UI observes. The calls build on each other: loadDetail needs currentId,
 * createOrderConfirm uses the currentInfo that loadDetail fills, and createOrder uses the address
 * and confirmInfo that the preview fills. Each response is published only when its status equals
 * Constants.SUCCESS, so the fields keep their old values after a failed call.
 */
package com.jallerex.kelianmeng.machine.apply

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jallerex.kelianmeng.BaseModel
import com.jallerex.kelianmeng.net.ApiModel
import com.jallerex.kelianmeng.order.OrderConfirmEntity
import com.jallerex.kelianmeng.order.OrderEntity
import com.jallerex.kelianmeng.user.UserLevelEntity
import com.jallerex.kelianmeng.utils.FcUtils
import com.jallerex.shoplibrary.bean.AddrBean
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.utils.Constants

class MachineApplyModel(application: Application) : BaseModel(application) {
    val page = MutableLiveData<Int>() //当前推荐页码
    val lastPage = MutableLiveData<Int>() //最后一页
    /**
     * Both category loads post into this one field, so it ends up holding whichever category's
     * response is delivered last.
     */
    val listCache = MutableLiveData<List<MachineApplyEntity.InfoData>>() //列表缓存
    val giftListCache = MutableLiveData<List<MachineApplyEntity.InfoData>>() //列表缓存
    val giftList = MutableLiveData<List<MachineApplyEntity.InfoData>>()
    val currentId = MutableLiveData<Int>()
    val currentInfo = MutableLiveData<MachineApplyEntity.InfoData>() //当前申请详情
    val currentGiftList = MutableLiveData<List<MachineApplyEntity.GoodsExplainData>>()
    val currentLevelList = MutableLiveData<List<UserLevelEntity.DataBean>>()
    val currentNumber = MutableLiveData<Int>() //当前数量

    val confirmInfo = MutableLiveData<OrderConfirmEntity.InfoData>()

    val address = MutableLiveData<AddrBean.DataBean>()
    val confirmRemark = MutableLiveData<String>()

    val payOrder = MutableLiveData<OrderEntity.InfoData>()

    /**
     * Refreshes the first page of the gift list and of categories 1 and 2; the three requests are
     * independent and may finish in any order.
     */
    fun loadList() {
        loadGiftList(1)
        loadList(1, 1)
        loadList(2, 1)
    }

    /**
     * Requests ten items per page from the given category and page number, then replaces listCache
     * with that page rather than adding to it.
     */
    fun loadList(cate: Int, number: Int) {
        val map: HashMap<String, Any> = HashMap()
        map["categoryId"] = cate
        map["pageNumber"] = number
        map["pageSize"] = 10
        val entityCall = ApiModel.getInstance().API().getListMachineApply(map)
        requestData(entityCall, object : Callback<MachineApplyEntity>() {
            override fun onSuceess(entity: MachineApplyEntity) {
                if (entity.status == Constants.SUCCESS) {
                    listCache.postValue(entity.datas)
                }
            }
        })
    }

    /**
     * Only page 1 also resets giftList, while every page overwrites giftListCache, so later pages
     * can be read from the cache without replacing the first page.
     */
    fun loadGiftList(number: Int) {
        val map: HashMap<String, Any> = HashMap()
        map["pageNumber"] = number
        map["pageSize"] = 10
        val entityCall = ApiModel.getInstance().API().getAllGiftList(map)
        requestData(entityCall, object : Callback<MachineApplyEntity>() {
            override fun onSuceess(entity: MachineApplyEntity) {
                if (entity.status == Constants.SUCCESS) {
                    if (number == 1) {
                        giftList.postValue(entity.datas)
                    }
                    giftListCache.postValue(entity.datas)
                }
            }
        })
    }

    /**
     * currentId must be set first; a null id is sent as 0. One response fills three fields: the
     * whole detail plus its goods-explain list and gift/level list.
     */
    fun loadDetail() {
        val entityCall = ApiModel.getInstance().API().getDetailMachineApply(currentId.value ?: 0)
        requestData(entityCall, object : Callback<MachineApplyEntity>() {
            override fun onSuceess(entity: MachineApplyEntity) {
                if (entity.status == Constants.SUCCESS) {
                    currentInfo.postValue(entity.data)
                    currentGiftList.postValue(entity.data?.goodsExplainDtoList)
                    currentLevelList.postValue(entity.data?.giftByIdDtoList)
                }
            }
        })
    }

    //订单预览
    fun createOrderConfirm() {
        val map: HashMap<String, Any> = HashMap()
        // Needs loadDetail to have filled currentInfo; otherwise combinationId is sent as 0, and a
        // missing quantity defaults to 1.
        map["combinationId"] = currentInfo.value?.combinationId ?: 0
        map["goodsNum"] = currentNumber.value ?: 1
        val entityCall = ApiModel.getInstance().API().createOrderConfirm(map)
        requestData(entityCall, object : Callback<OrderConfirmEntity>() {
            override fun onSuceess(entity: OrderConfirmEntity) {
                if (entity.status == Constants.SUCCESS) {
                    // The server's default address is published here so that createOrder can read
                    // it back without a separate address load.
                    address.postValue(entity.data?.addressInfoDto)
                    confirmInfo.postValue(entity.data)
                }
            }
        })
    }

    /**
     * Expects createOrderConfirm to have run, because the quantity, price and combination id come
     * from confirmInfo rather than currentInfo.
     */
    fun createOrder() {
        val map: HashMap<String, Any> = HashMap()
        // A missing address or address id becomes 0, which stops the submission with a toast
        // before any request is sent.
        val addressId: Any = address.value?.addressId ?: 0
        if(addressId == 0){
            FcUtils.showToast("请选择地址")
            return
        }
        map["addressId"] = addressId
        map["combinationId"] = confirmInfo.value?.combinationId ?: 0
        map["goodsNum"] = confirmInfo.value?.goodsNum ?: 0
        map["goodsPrice"] = confirmInfo.value?.shopPrice ?: "0"
        map["message"] = confirmRemark.value ?: ""
        // The user id is read from shared preferences under Constants.USERID, and an empty string
        // is sent when nothing is stored there.
        map["userId"] = SpUtils.getInstance().getString(Constants.USERID, "")
        val entityCall = ApiModel.getInstance().API().createOrder(map)
        requestData(entityCall, object : Callback<OrderEntity>() {
            override fun onSuceess(entity: OrderEntity) {
                if (entity.status == Constants.SUCCESS) {
                    // Publishing payOrder hands the created order to whatever observes it for the
                    // payment step.
                    payOrder.postValue(entity.data)
                }
            }
        })
    }
}
