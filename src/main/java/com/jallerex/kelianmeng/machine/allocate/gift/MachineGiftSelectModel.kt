/*
 * Extends MachineChooseModel with a gift step: it fetches the gift list, then fetches the machines
 * allowed for the selected gift and moves the pager to the machine page.
 */
package com.jallerex.kelianmeng.machine.allocate.gift

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.jallerex.kelianmeng.machine.MachineChooseModel
import com.jallerex.kelianmeng.machine.MachineEntity
import com.jallerex.kelianmeng.machine.apply.MachineApplyEntity
import com.jallerex.kelianmeng.net.ApiModel
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.utils.Constants

class MachineGiftSelectModel(application: Application) : MachineChooseModel(application) {

    /**
     * 礼品列表
     */
    val giftList = MutableLiveData<MutableList<MachineApplyEntity.InfoData>>()

    /**
     * 选中的 礼品
     */
    val currentGift = MutableLiveData<MachineApplyEntity.InfoData>()

    /**
     * 获取所有礼品
     */
    fun loadGiftList() {
        requestData(ApiModel.getInstance().API().getAllocateGift(), object : Callback<MachineApplyEntity>() {
            override fun onSuceess(entity: MachineApplyEntity) {
                // Non-success statuses post nothing, so observers keep the old list; a null datas
                // posts null.
                if (entity.status == Constants.SUCCESS) {
                    giftList.postValue(entity.datas?.toMutableList())
                }
            }
        })
    }

    /**
     * 获取指定礼品的可选设备
     */
    fun loadGiftMachine() {
        // Without a selected gift or gift id, the request is sent with id "0".
        requestData(ApiModel.getInstance().API().getAllocateGiftMachine(currentGift.value?.giftId?.toString() ?: "0"), object : Callback<MachineEntity>() {
            override fun onSuceess(entity: MachineEntity) {
                if (entity.status == Constants.SUCCESS) {
                    val data = MachineEntity.ChooseData()
                    // Null entries are dropped; a null datas leaves goodsCodes null.
                    data.goodsCodes = entity.datas?.filterNotNull()?.toMutableList()
                    currentMachineInfo.postValue(data)
                    // 1 is the activity's PAGE_SELECT_MACHINE; it is posted after
                    // currentMachineInfo, so that value is dispatched first.
                    page.postValue(1)
                }
            }
        })
    }

}
