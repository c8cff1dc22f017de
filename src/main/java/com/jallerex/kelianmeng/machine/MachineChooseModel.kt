/*
 * Holds the state shared by the machine-choosing pages: the current id, the required count, the
 * edit flag, the fetched lists and the ticked machines. Fragments toggle entries through
 * checkMachine. returnMachines checks the count and posts the joined ids to resultMachines. Both
 * loaders post server data only when the response status is success.
 */
package com.jallerex.kelianmeng.machine

import android.app.Application
import android.text.TextUtils
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.jallerex.kelianmeng.FormBaseModel
import com.jallerex.kelianmeng.net.ApiModel
import com.jallerex.kelianmeng.utils.FcUtils
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.utils.Constants
import java.lang.StringBuffer

open class MachineChooseModel(application: Application) : FormBaseModel(application) {

    // 当前使用的机具id
    val currentId = MutableLiveData(0)

    // 当前使用的机具个数
    val useNumber = MutableLiveData<Int?>()

    // 机具列表
    val list = MutableLiveData<MachineEntity.ManageData?>()

    // 是否可以设置
    val canChange = MutableLiveData(true)

    // 当前机具详情
    val currentMachineInfo = MutableLiveData<MachineEntity.ChooseData?>()

    // 当前已选中机具
    val checkedMachine = ArrayMap<String, MachineEntity.DataBean>()

    // 已选中机具数量
    val checkedNumber = MutableLiveData<Int>(0)

    val resultMachines = MutableLiveData<String?>()

    // 切换机具的选中状态
    fun checkMachine(data: MachineEntity.DataBean) {
        // Entries are keyed by code, so ticking another entry with an already ticked code unticks
        // the first instead of adding it.
        if (checkedMachine[data.code] != null) {
            checkedMachine.remove(data.code)
        } else {
            checkedMachine[data.code] = data
        }
        // postValue can be called off the main thread, and observers see the new size later.
        checkedNumber.postValue(checkedMachine.size)
    }

    /**
     * 提交选择的机具
     */
    fun returnMachines() {
        val count = useNumber.value ?: 0
        // With a required count, exactly that many must be ticked: count 3 with 2 ticked shows the
        // toast and returns. Without one, at least one tick is needed.
        if (count > 0) {
            if (checkedMachine.size != count) {
                FcUtils.showToast("请选择${count}件机具")
                return
            }
            // The ids are joined in the map's iteration order, which is not necessarily tick
            // order. For example, ids 3 and 7 give "3,7" once the trailing comma is cut.
            val codes = StringBuffer()
            for (data in checkedMachine.values) {
                codes.append(data.myGoodsId).append(",")
            }
            if (!TextUtils.isEmpty(codes)) resultMachines.postValue(codes.substring(0, codes.length - 1))
        } else {
            if (checkedMachine.size <= 0) {
                FcUtils.showToast("请选择机具")
                return
            }
            val codes = StringBuffer()
            for (data in checkedMachine.values) {
                codes.append(data.myGoodsId).append(",")
            }
            if (!TextUtils.isEmpty(codes)) resultMachines.postValue(codes.substring(0, codes.length - 1))
        }
    }

    // 加载机具列表
    fun loadList() {
        requestData(ApiModel.getInstance().API().getMachineManageList(), object :
            Callback<MachineEntity.Manage>() {
            override fun onSuceess(entity: MachineEntity.Manage) {
                if (entity.status == Constants.SUCCESS) {
                    list.postValue(entity.data)
                }
            }
        })
    }

    // 加载可选机具
    fun loadMachineList() {
        val machineId = currentId.value ?: 0
        // Without a positive current id nothing is requested, and currentMachineInfo keeps its old
        // value.
        if (machineId > 0) requestData(ApiModel.getInstance().API().orderMachineChoose(machineId), object : Callback<MachineEntity.Choose>() {
            override fun onSuceess(entity: MachineEntity.Choose) {
                if (entity.status == Constants.SUCCESS) currentMachineInfo.postValue(entity.data)
            }
        })
    }
}
