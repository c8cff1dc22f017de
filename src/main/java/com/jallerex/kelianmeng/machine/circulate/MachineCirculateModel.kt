/*
 * Holds the state for the machine circulation screens and the network calls that fill it. Each
 * loader builds its parameters from current LiveData values and sends them through requestData. It
 * posts results only when status equals Constants.SUCCESS, so any other status leaves the previous
 * values in place. The confirm screen reads and edits currentNumber, address and currentUser.
 * submitCirculation validates and sends all of them, then posts page 3 on success.
 */
package com.jallerex.kelianmeng.machine.circulate

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jallerex.kelianmeng.FormBaseModel
import com.jallerex.kelianmeng.net.ApiModel
import com.jallerex.kelianmeng.ticket.TicketEntity
import com.jallerex.kelianmeng.utils.FcUtils
import com.jallerex.loginlibrary.bean.UserBean
import com.jallerex.shoplibrary.bean.AddrBean
import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.utils.Constants

class MachineCirculateModel(application: Application): FormBaseModel(application) {

    val list = MutableLiveData<List<MachineCirculateEntity.InfoData>?>()
    /**
     * Both counters start at 0 and are later set to list sizes by loadTicketList; they become null
     * when a response has no datas.
     */
    val takeNumber = MutableLiveData<Int?>(0)
    val circulateNumber = MutableLiveData<Int?>(0)
    val currentMachineId = MutableLiveData<Int>()

    ////////////////////确认页数据///////////////////////
    val currentNumber = MutableLiveData<Int>()
    val confirmInfo = MutableLiveData<MachineCirculateEntity.InfoData>()
    val address = MutableLiveData<AddrBean.DataBean?>()
    /**
     * dispatchType is sent as terms, and it decides whether an address is shown and required.
     */
    val dispatchType = MutableLiveData(1) //1 自提  2 配送
    val ticketType = MutableLiveData(0) //0 流通 1 提货
    val currentUser = MutableLiveData<UserBean.DataBean>()
    ////////////////////选择流通伙伴数据///////////////////////
    var searchUser = MutableLiveData<String>()
    val userList = MutableLiveData<List<UserBean.DataBean>?>()

    fun loadList(){
        val target = ApiModel.getInstance().API().getCirculateList()
        requestData(target,object : Callback<MachineCirculateEntity>() {
            override fun onSuceess(entity: MachineCirculateEntity) {
                // A failed status keeps the old list rather than clearing it.
                if (entity.status == Constants.SUCCESS) {
                    list.postValue(entity.datas)
                }
            }
        })
    }

    fun loadTicketList(){

        // Two independent requests that may finish in either order: list type 1 fills takeNumber
        // and type 2 fills circulateNumber.
        val target = ApiModel.getInstance().API().getTicketList(1)
        requestData(target,object : Callback<TicketEntity>() {
            override fun onSuceess(entity: TicketEntity) {
                if (entity.status == Constants.SUCCESS) {
                    takeNumber.postValue(entity.datas?.size)
                }
            }
        })
        val target2 = ApiModel.getInstance().API().getTicketList(2)
        requestData(target2,object : Callback<TicketEntity>() {
            override fun onSuceess(entity: TicketEntity) {
                if (entity.status == Constants.SUCCESS) {
                    circulateNumber.postValue(entity.datas?.size)
                }
            }
        })
    }

    fun loadConfirmInfo(){
        val params: HashMap<String,Any> = HashMap()
        // A missing machine id or dispatch type is sent as 0.
        params["goodsId"] = currentMachineId.value?:0
        params["terms"] =  dispatchType.value?:0
        val target = ApiModel.getInstance().API().getCirculateConfirm(params)
        requestData(target,object : Callback<MachineCirculateEntity>() {
            override fun onSuceess(entity: MachineCirculateEntity) {
                if (entity.status == Constants.SUCCESS) {
                    confirmInfo.postValue(entity.data)
                    // The response's address replaces any address in place, so an address picked
                    // before this call returns is overwritten.
                    address.postValue(entity.data?.addressInfoDto)
                }
            }
        })
    }

    fun loadUserList(nubmer: Int){
        val params: HashMap<String,Any> = HashMap()
        params["search"] = searchUser.value?:""
        // The mapping is inverted: ticketType 1 sends 0, while 0 or null sends 1.
        params["type"] = if(ticketType.value==1) 0 else 1
        params["pageNumber"] = nubmer
        params["pageSize"] = 20
        val target = ApiModel.getInstance().API().searchUserList(params)
        requestData(target,object : Callback<UserBean>() {
            override fun onSuceess(entity: UserBean) {
                if (entity.status == Constants.SUCCESS) {
                    // Each call replaces userList with one page of at most 20 users rather than
                    // appending to it.
                    userList.postValue(entity.datas)
                }
            }
        })
    }


    fun submitCirculation(){
        // Checks run in order, and the first failure shows a toast and returns before any request
        // is built.
        val userId = currentUser.value?.userId?:0
        if (userId==0){
            FcUtils.showToast("请选择流通对象")
            return
        }
        val addressId = address.value?.addressId?:0
        // An address is required only when dispatchType is 2; with dispatchType 1 and no address,
        // addressId 0 is sent.
        if(dispatchType.value==2&&addressId==0){
            FcUtils.showToast("请选择邮寄地址")
            return
        }
        val params: HashMap<String,Any> = HashMap()
        // goodsId comes from confirmInfo, so it is 0 unless loadConfirmInfo succeeded first.
        params["goodsId"] = confirmInfo.value?.goodsId?:0
        params["num"] = currentNumber.value?:0
        params["BUserId"] = userId
        params["terms"] =  dispatchType.value?:0
        params["type"] =  ticketType.value?:0
        params["addressId"] =  addressId
        val target = ApiModel.getInstance().API().createCirculationOrder(params)
        requestData(target,object : Callback<BaseBean>() {
            override fun onSuceess(entity: BaseBean) {
                if (entity.status == Constants.SUCCESS) {
                    // On success the goods info is cleared and page 3 is posted; a failed status
                    // leaves every value as it was, so the same order can be sent again.
                    confirmInfo.postValue(MachineCirculateEntity.InfoData())
                    page.postValue(3)
                }
            }
        })
    }


}
