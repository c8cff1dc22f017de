/*
 * Fetches policy categories and the policy list for the chosen category, passing results to
 * caller-supplied lambdas. Set currentId before calling loadPolicyList. A callback is skipped when
 * the status isn't Constants.SUCCESS or when datas is null.
 */
package com.jallerex.kelianmeng.home.policy

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.jallerex.kelianmeng.FormBaseModel
import com.jallerex.kelianmeng.machine.MachineEntity
import com.jallerex.kelianmeng.net.ApiModel
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.utils.Constants

class PolicyModel(application: Application) : FormBaseModel(application) {

    /**
     * Category id used by loadPolicyList; while it is unset, requests are sent with 0.
     */
    val currentId = MutableLiveData<Int>()

    fun loadCateList(callback: (List<MachineEntity.FiltrateGoods>) -> Unit) {
        requestData(ApiModel.instance.API().getPolicyCate(), object : Callback<MachineEntity.FiltrateGoodsEntity>() {
            override fun onSuceess(entity: MachineEntity.FiltrateGoodsEntity) {
                if (entity.status != Constants.SUCCESS) return

                // Null entries are dropped before the callback sees the list.
                entity.datas?.let { callback(it.filterNotNull()) }
            }
        })
    }

    fun loadPolicyList(callback: (List<PolicyEntity.DataBean>) -> Unit) {
        requestData(ApiModel.instance.API().getPolicyList(currentId.value ?: 0), object : Callback<PolicyEntity>() {
            override fun onSuceess(entity: PolicyEntity) {
                if (entity.status != Constants.SUCCESS) return

                entity.datas?.let { callback(it) }
            }
        })
    }
}
