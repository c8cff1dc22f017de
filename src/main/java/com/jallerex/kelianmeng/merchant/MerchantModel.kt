/*
 * Shared screen state for the merchant pages, kept in LiveData that fragments and the activity
 * observe. Each loader builds a request from its arguments or from current LiveData values, sends
 * it through requestData, and on a SUCCESS status posts the result into the matching LiveData.
 * Other statuses are ignored by these callbacks. page acts as a screen selector:
 * loadMerchantTransfer posts 3 once transfer data arrives, and a successful submit posts 0.
 * Detail, transaction and transfer calls all read code, so code must be set before they run.
 */
package com.jallerex.kelianmeng.merchant

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jallerex.kelianmeng.BaseModel
import com.jallerex.kelianmeng.machine.MachineEntity
import com.jallerex.kelianmeng.net.ApiModel
import com.jallerex.kelianmeng.utils.FcUtils
import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.utils.Constants

class MerchantModel(application: Application) : BaseModel(application) {
    val page = MutableLiveData<Int>()
    val nowDate1 = MutableLiveData<String>()

    val queryText = MutableLiveData<String>()
    val cate = MutableLiveData<List<MachineEntity.FiltrateCate>>()

    /**
     * 分类ID -> 列表
     */
    val pageCacheMap = hashMapOf<Int, MutableLiveData<List<MerchantEntity.InfoData>>>()
    fun loadAllCate() {
        requestData(
            ApiModel.instance.API().getMachineCate(),
            object : Callback<MachineEntity.Filtrate>() {
                override fun onSuceess(entity: MachineEntity.Filtrate) {
                    // Null entries in the category list are dropped before posting.
                    if (entity.status == Constants.SUCCESS) cate.postValue(entity.datas?.filterNotNull())
                }
            }
        )
    }

    /**
     * A null queryStr is sent as an empty "mobile" filter, and pageSize is always 10, for example
     * loadMerchantList(null, 5, 0, 1) sends mobile "", categoryId 5, goodsId 0, pageNumber 1.
     */
    fun loadMerchantList(queryStr: String?, cateId: Int, goodsId: Int, page: Int) {
        val hashMap = hashMapOf<String, Any>()
        hashMap["mobile"] = queryStr ?: ""
        hashMap["categoryId"] = cateId
        hashMap["goodsId"] = goodsId
        hashMap["pageNumber"] = page
        hashMap["pageSize"] = 10
        requestData(
            ApiModel.instance.API().getMerchantList(hashMap),
            object : Callback<MerchantEntity>() {
                override fun onSuceess(entity: MerchantEntity) {
                    if (entity.status == Constants.SUCCESS) {
                        // The result is posted only if an entry for cateId already exists in
                        // pageCacheMap; otherwise the response is dropped.
                        pageCacheMap[cateId]?.postValue(entity.datas)
                    }
                }
            }
        )
    }

    /**
     * Info
     */
    val code = MutableLiveData<String>()
    val info = MutableLiveData<MerchantEntity.InfoData>()
    val mapData = MutableLiveData<List<MerchantEntity.MapData>>()
    /**
     * Sends code.value, or an empty string when code is unset, and posts the single data object
     * into info.
     */
    fun loadMerchantDetail() {
        requestData(
            ApiModel.instance.API().getMerchantDetail(code.value ?: ""),
            object : Callback<MerchantEntity>() {
                override fun onSuceess(entity: MerchantEntity) {
                    if (entity.status == Constants.SUCCESS) {
                        info.postValue(entity.data)
                    }
                }
            }
        )
    }

    /**
     * credit card / debit card
     */
    val transactionCacheList = MutableLiveData<List<MerchantEntity.TransactionInfo>>()
    val transactionYear = MutableLiveData<Int>()
    val transactionMonth = MutableLiveData<Int>()
    val transactionDate = MutableLiveData<String>()
    val transactionType = MutableLiveData<Int>()

    /**
     * Filters come from the transaction LiveData fields at call time; an unset card type is sent
     * as 0 and an unset date as an empty string.
     */
    fun loadMerchantTransactionList(page: Int) {
        val hashMap = hashMapOf<String, Any>()
        hashMap["code"] = code.value ?: ""
        hashMap["cardtype"] = transactionType.value ?: 0
        hashMap["transtime"] = transactionDate.value ?: ""
        hashMap["pageNumber"] = page
        hashMap["pageSize"] = 10
        requestData(
            ApiModel.instance.API().getMerchantTransactionList(hashMap),
            object : Callback<MerchantEntity.TransactionEntity>() {
                override fun onSuceess(entity: MerchantEntity.TransactionEntity) {
                    if (entity.status == Constants.SUCCESS) {
                        // Each response replaces the posted list rather than appending to it.
                        transactionCacheList.postValue(entity.datas)
                    }
                }
            }
        )
    }

    /**
     * transfer
     */
    val currentTransferInfo = MutableLiveData<MerchantEntity.TransferInfo>()
    fun loadMerchantTransfer() {
        requestData(
            ApiModel.instance.API().getMerchantTransfer(code.value ?: ""),
            object : Callback<MerchantEntity.TransferEntity>() {
                override fun onSuceess(entity: MerchantEntity.TransferEntity) {
                    if (entity.status == Constants.SUCCESS) {
                        // Transfer data is posted before page 3, so it is queued before the screen
                        // switch.
                        currentTransferInfo.postValue(entity.data)
                        page.postValue(3)
                    }
                }
            }
        )
    }

    /**
     * Reads the code and the partner userId from the last transfer info loaded by
     * loadMerchantTransfer; if either is missing, an empty string is sent.
     */
    fun submitMerchantTransfer() {
        requestData(
            ApiModel.instance.API().submitMerchantTransfer(
                currentTransferInfo.value?.code ?: "",
                currentTransferInfo.value?.shopZhuanYiHuoBanDto?.userId ?: ""
            ),
            object : Callback<BaseBean>() {
                override fun onSuceess(data: BaseBean) {
                    if (data.status == Constants.SUCCESS) {
                        FcUtils.showToast("转移成功")
                        page.postValue(0)
                    }
                }
            }
        )
    }
}
