/*
 * Holds the state shared by the machine-management pages as LiveData and issues their network
 * calls through requestData. Each Callback posts its payload only when status equals
 * Constants.SUCCESS, so any other status leaves the LiveData as it was. Confirm and submit calls
 * read the selections set earlier (currentMachineId, currentMachine, currentUser,
 * current2MachineId), and a successful submit posts PAGE_ALLOCATE_RESULT to page to move the
 * pager.
 */
package com.jallerex.kelianmeng.machine.allocate

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.jallerex.kelianmeng.FormBaseModel
import com.jallerex.kelianmeng.machine.MachineEntity
import com.jallerex.kelianmeng.machine.allocate.log.MachineAllocateLogEntity
import com.jallerex.kelianmeng.machine.allocate.transfer.MachineTransferConfirmEntity
import com.jallerex.kelianmeng.machine.apply.MachineApplyEntity
import com.jallerex.kelianmeng.net.ApiModel
import com.jallerex.kelianmeng.order.pay.PayInfoEntity
import com.jallerex.kelianmeng.utils.FcUtils
import com.jallerex.loginlibrary.bean.UserBean
import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.utils.Constants

class MachineManageModel(application: Application) : FormBaseModel(application) {
    /*
    * ------------LiveData 通信类------------*/
    val list = MutableLiveData<MachineEntity.ManageData?>()
    /**
     * The goods id is sent as goodsId by the confirm, transfer and allocate requests; if unset, 0
     * is sent.
     */
    val currentMachineId = MutableLiveData<Int>()
    val distributeType = MutableLiveData<Int>()// 下拨类型
    val transferConfirm =
        MutableLiveData<MachineTransferConfirmEntity.DataBean?>()// 置换－确认信息
    val allocateConfirm =
        MutableLiveData<MachineAllocateConfirmEntity.DataBean?>()// 下拨－确认信息


    /**
     * The code-id string is sent as codeIds; if it is null or empty, both confirm loads and both
     * submits stop with a toast.
     */
    val currentMachine = MutableLiveData<String?>() // 当前选中机具
    val currentGift = MutableLiveData<MachineApplyEntity.InfoData?>() // 当前选中礼包
    val currentUser = MutableLiveData<UserBean.DataBean?>() // 当前选中下拨对象
    /**
     * 0 means no type is chosen: transferMachineBuy refuses it, and each successful transfer
     * confirm resets it to 0.
     */
    val current2MachineId = MutableLiveData(0) // 当前选中置换类型
    val payInfo = MutableLiveData<PayInfoEntity.InfoData?>() // 支付信息

    val queryLogText = MutableLiveData<String?>() // 日志列表查询条件
    val loadCacheLogList =
        MutableLiveData<MachineAllocateLogEntity.InfoData?>() // 日志列表
    val currentLogId = MutableLiveData<Int?>() // 当前选中日志id
    val currentLogInfo =
        MutableLiveData<MachineAllocateLogEntity.InfoData?>() // 当前选中日志详情

    /**
     * 机具管理
     */
    fun loadList() {
        requestData(ApiModel.getInstance().API().getMachineManageList(),
            object : Callback<MachineEntity.Manage>() {
                override fun onSuceess(data: MachineEntity.Manage) {
                    if (data.status == Constants.SUCCESS) {
                        // data may be null and is posted as is.
                        list.postValue(data.data)
                    }
                }
            })
    }

    /**
     * 置换－确认界面
     */
    fun loadMachineTransferConfirm() {
        val codeIds = currentMachine.value ?: ""
        if (TextUtils.isEmpty(codeIds)) {
            FcUtils.showToast("请选择机具")
            return
        }
        val params = HashMap<String, Any>()
        params["goodsId"] = currentMachineId.value ?: 0
        params["codeIds"] = codeIds

        requestData(
            ApiModel.getInstance().API().getMachineTransferConfirm(params),
            object : Callback<MachineTransferConfirmEntity>() {
                override fun onSuceess(entity: MachineTransferConfirmEntity) {
                    if (entity.status == Constants.SUCCESS) {
                        // Reset on each new confirm so that a type picked for an earlier confirm
                        // is not sent by transferMachineBuy.
                        current2MachineId.postValue(0)
                        transferConfirm.postValue(entity.data)
                    }
                }
            })
    }

    /**
     * 机具置换
     */
    fun transferMachineBuy() {
        val id2Machine = current2MachineId.value ?: 0
        // With nothing chosen the value is 0, so the user sees a toast and no request is made.
        if (id2Machine == 0) {
            FcUtils.showToast("请选择转换类型")
            return
        }

        val params = HashMap<String, Any>()
        params["goodsId"] = currentMachineId.value ?: 0
        params["jieGoodsId"] = id2Machine
        params["codeIds"] = currentMachine.value ?: ""

        requestData(ApiModel.getInstance().API().transferMachineBuy(params),
            object : Callback<PayInfoEntity>() {
                override fun onSuceess(data: PayInfoEntity) {
                    if (data.status == Constants.SUCCESS) {
                        // Only payment info is posted here; the page is not changed.
                        payInfo.postValue(data.data)
                    }
                }
            })
    }

    /**
     * 下拨
     */
    fun loadMachineAllocateConfirm() {
        val codeIds = currentMachine.value ?: ""
        if (TextUtils.isEmpty(codeIds)) {
            FcUtils.showToast("请选择机具")
            return
        }

        val params = HashMap<String, Any>()
        params["goodsId"] = currentMachineId.value ?: 0
        params["codeIds"] = codeIds

        requestData(
            ApiModel.getInstance().API().getMachineAllocateConfirm(params),
            object : Callback<MachineAllocateConfirmEntity>() {
                override fun onSuceess(entity: MachineAllocateConfirmEntity) {
                    if (entity.status == Constants.SUCCESS) {
                        // Stored for submitMachineAllocate, which takes giftId from it.
                        allocateConfirm.postValue(entity.data)
                    }
                }
            })
    }

    /**
     * 机具下拨
     */
    fun submitMachineAllocate() {
        val codeIds = currentMachine.value ?: ""
        if (TextUtils.isEmpty(codeIds)) {
            FcUtils.showToast("请选择机具")
            return
        }
        // A null user and a user with userId 0 both give 0 and stop here;
        // MachineAllocateResultFragment clears currentUser on resume.
        val jieUserId = currentUser.value?.userId ?: 0
        if (jieUserId == 0) {
            FcUtils.showToast("请选择流通对象")
            return
        }

        val params = HashMap<String, Any>()
        params["goodsId"] = currentMachineId.value ?: 0
        params["jieUserId"] = jieUserId
        params["codeIds"] = codeIds
        // If the confirm load never succeeded, allocateConfirm is null and giftId 0 is sent.
        params["giftId"] = allocateConfirm.value?.giftId ?: 0

        requestData(ApiModel.getInstance().API().allocateMachine(params),
            object : Callback<BaseBean>() {
                override fun onSuceess(data: BaseBean) {
                    if (data.status == Constants.SUCCESS) {
                        // Moves the pager to position 3, the result fragment.
                        page.postValue(MachineManageActivity.PAGE_ALLOCATE_RESULT)
                    }
                }
            })
    }

    /**
     * 礼包下拨
     */
    fun submitGiftAllocate() {
        val codeIds = currentMachine.value ?: ""
        if (TextUtils.isEmpty(codeIds)) {
            FcUtils.showToast("请选择机具")
            return
        }
        val jieUserId = currentUser.value?.userId ?: 0
        if (jieUserId == 0) {
            FcUtils.showToast("请选择流通对象")
            return
        }

        val params = HashMap<String, Any>()
        // Unlike submitMachineAllocate, no goodsId is sent, and giftId comes from currentGift
        // rather than from the confirm data.
        params["jieUserId"] = jieUserId
        params["codeIds"] = codeIds
        params["giftId"] = currentGift.value?.giftId ?: 0

        requestData(ApiModel.getInstance().API().allocateGift(params),
            object : Callback<BaseBean>() {
                override fun onSuceess(data: BaseBean) {
                    if (data.status == Constants.SUCCESS) {
                        page.postValue(MachineManageActivity.PAGE_ALLOCATE_RESULT)
                    }
                }
            })
    }

    /**
     * 下拨日志
     */
    fun loadMachineAllocateLogList(queryStr: String?, page: Int) {
        // The parameter page is the list page number and shadows the model's page LiveData inside
        // this method.
        val params = HashMap<String, Any>()
        // A null query sends an empty mobile; the page size is fixed at 10 rows.
        params["mobile"] = queryStr ?: ""
        params["pageNumber"] = page
        params["pageSize"] = 10

        requestData(ApiModel.getInstance().API().getAllocateLogList(params),
            object : Callback<MachineAllocateLogEntity>() {
                override fun onSuceess(entity: MachineAllocateLogEntity) {
                    if (entity.status == Constants.SUCCESS) {
                        // Each response replaces the previous value, so loadCacheLogList holds
                        // only the latest page, not a merged list.
                        loadCacheLogList.postValue(entity.data)
                    }
                }
            })
    }

    /**
     * 日志详情
     */
    fun loadMachineAllocateLogInfo() {
        // Unlike the submit methods, there is no precondition check here; a null id sends 0.
        val id = currentLogId.value ?: 0
        requestData(ApiModel.getInstance().API().getAllocateLogDetail(id),
            object : Callback<MachineAllocateLogEntity>() {
                override fun onSuceess(entity: MachineAllocateLogEntity) {
                    if (entity.status == Constants.SUCCESS) {
                        // The detail call reuses MachineAllocateLogEntity, so its data is posted
                        // to currentLogInfo.
                        currentLogInfo.postValue(entity.data)
                    }
                }
            })
    }
}
