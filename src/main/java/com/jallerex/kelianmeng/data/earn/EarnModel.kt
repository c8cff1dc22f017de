/*
 * Holds the shared state of the earn screens as LiveData and runs their network requests through
 * requestData, posting successful results back into that state. page steers the host pager, and
 * cate feeds the category tabs. earnCacheMap keeps one list stream per category id, and the
 * current* values describe the record loadEarnDetail asks for. Responses whose status is not
 * Constants.SUCCESS change nothing.
 */
package com.jallerex.kelianmeng.data.earn

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jallerex.kelianmeng.BaseModel
import com.jallerex.kelianmeng.data.earn.EarnEntity.InfoData
import com.jallerex.kelianmeng.machine.MachineEntity
import com.jallerex.kelianmeng.net.ApiModel
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.utils.Constants

class EarnModel(application: Application) : BaseModel(application) {

    /**
     * Target pager position: EarnFragment posts -1 to close the screen, and EarnDetailFragment
     * posts 0 to show the list.
     */
    val page = MutableLiveData<Int>()

    val currentId = MutableLiveData<Int>()

    //分类
    val cate = MutableLiveData<List<MachineEntity.FiltrateCate?>>()
    //bean缓存
    val earnCacheMap = HashMap<Int, MutableLiveData<List<InfoData>>>()
    val currentEarn = MutableLiveData<InfoData>()
    val currentDate = MutableLiveData<String>()
    val currentCate = MutableLiveData<MachineEntity.FiltrateCate?>()
    val currentGoods = MutableLiveData<MachineEntity.FiltrateGoods?>()
    //团队
    val currentTeamType = MutableLiveData<Int>()
    //日期类型
    val currentDateType = MutableLiveData<Int>()

    //分类
    fun loadAllCate(){
        requestData(ApiModel.instance.API().getMachineCate(), object : Callback<MachineEntity.Filtrate>(){
            override fun onSuceess(t: MachineEntity.Filtrate) {
                if (t.status == Constants.SUCCESS){
                    cate.postValue(t.datas)
                }
            }
        })
    }

    fun loadEarnList(cateId:Int, dateType: Int, page:Int){
        val hash = HashMap<String, Any>()
        hash["dayType"] = dateType
        hash["pageNumber"] = page
        // The page size is fixed at 10. cateId is sent as goodsType (like the detail request) and
        // also selects which cache entry receives the result.
        hash["pageSize"] = 10
        hash["goodsType"] = cateId
        requestData(ApiModel.instance.API().getEarnList(hash), object : Callback<EarnEntity>(){
            override fun onSuceess(t: EarnEntity) {
                if (t.status == Constants.SUCCESS){
                    // Only a category that already has a cache entry receives the page; otherwise
                    // the result is dropped.
                    earnCacheMap[cateId]?.postValue(t.datas)
                }
            }
        })
    }

    fun loadEarnDetail(){
        val hash = HashMap<String, Any>()
        // Missing selections are sent as 0, or as an empty string for the date.
        hash["goodsType"] = currentCate.value?.cateId ?: 0
        hash["goodsIds"] = currentGoods.value?.goodsId ?: 0
        hash["date"] = currentDate.value ?: ""
        hash["dayType"] = currentDateType.value ?: 0
        // Team type 2 uses the getEarnDetail2 endpoint; any other value, including null, uses
        // getEarnDetail.
        requestData(if (currentTeamType.value==2) ApiModel.instance.API().getEarnDetail2(hash)
        else ApiModel.instance.API().getEarnDetail(hash), object : Callback<EarnEntity>(){
            override fun onSuceess(t: EarnEntity) {
                if (t.status == Constants.SUCCESS){
                    currentEarn.postValue(t.data)
                }
            }
        })
    }
}
