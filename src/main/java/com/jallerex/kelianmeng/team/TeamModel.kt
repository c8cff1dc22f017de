/*
 * Holds the team screens' shared state as LiveData and loads team members, activation merchants,
 * trade records and categories from the API. Each load method builds a parameter map and passes
 * the call to requestData with a Callback. On a success status, the Callback either posts the
 * payload to one of these fields or hands it to a lambda. Most requests send currentId as userId,
 * falling back to 0, so currentId must be set before they run. The filter fields are read at call
 * time, not stored per request. When the status differs, the success handlers change nothing.
 */
package com.jallerex.kelianmeng.team

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jallerex.kelianmeng.BaseModel
import com.jallerex.kelianmeng.machine.MachineEntity
import com.jallerex.kelianmeng.net.ApiModel
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.utils.Constants

class TeamModel(application: Application) : BaseModel(application) {

    /**
     * Observed by TeamTradeActivity: a negative value closes it, any other value selects that
     * pager page.
     */
    val page = MutableLiveData<Int>()
    val queryText = MutableLiveData<String>()
    /**
     * Sent as status by loadTeamList; starts at 2.
     */
    val queryStatus = MutableLiveData<Int>(2)//0未激活 1已激活 2全部
    /**
     * Chooses which of the three sort flags loadTeamList sends as 1; starts at 3.
     */
    val querySort = MutableLiveData<Int>(3)//1加入时间 2激活 3成交金额
    val loadCacheList = MutableLiveData<List<TeamEntity.InfoData>>()
    //当前查看团队
    val currentId = MutableLiveData<Int>()
    val info = MutableLiveData<TeamEntity.InfoData>()
    val activateInfo = MutableLiveData<TeamEntity.ActivateMerchantData>()
    val activateCacheList01 = MutableLiveData<List<TeamEntity.ActivateData>>()
    val activateCacheList02 = MutableLiveData<List<TeamEntity.ActivateData>>()
    val currentActivate = MutableLiveData<TeamEntity.ActivateData>()
    val cate = MutableLiveData<List<MachineEntity.FiltrateCate>>()
    /**
     * One LiveData per category id; loadTradeList posts only into an entry that already exists for
     * its cateId.
     */
    val tradeCacheMap = HashMap<Int, MutableLiveData<List<TeamEntity.TradeData>>>()
    val currentTrade = MutableLiveData<TeamEntity.TradeData>()
    //当前查看那个年月的数据
    val currentDate = MutableLiveData<String>()
    //当前查看是我的还是团队的
    val currentTeamType = MutableLiveData<Int>()//0-我的 1全部团队 2直接团队
    //当前查看的是什么类型
    val currentDateType = MutableLiveData<Int>()//1今日 2本月 3累计
    val currentGoods = MutableLiveData<MachineEntity.FiltrateGoods>()
    val currentCate = MutableLiveData<MachineEntity.FiltrateCate>()
    val currentTime = MutableLiveData<String>()


    /**
     * 团队成员数量
     * */
    fun loadTeamNumber(callback: (data: TeamEntity.TeamNum) -> Unit) {
        // Member counts come back only through callback, never through LiveData; on success with
        // null data the callback is not invoked.
        requestData(ApiModel.getInstance().API().getTeamNumber(),
            object : Callback<TeamEntity.TeamNumEntity>() {
                override fun onSuceess(entity: TeamEntity.TeamNumEntity) {
                    if (entity.getStatus() == Constants.SUCCESS) {
                        entity.data?.let { callback.invoke(it) }
                    }
                }

            })
    }


    /**
     * 团队成员列表
     * */
    fun loadTeamList(queryStr: String?, page: Int) {
        val hashMap = HashMap<String, Any>()
        hashMap["mobile"] = queryStr ?: ""
        // A cleared queryStatus falls back to 0, not to its initial 2.
        hashMap["status"] = queryStatus.value ?: 0
        // At most one of time, activation and business is 1. For example, the default querySort 3
        // sends time=2, activation=2, business=1. Any value outside 1 to 3 sends 2 for all three.
        hashMap["time"] = if (querySort.value == 1) 1 else 2
        hashMap["activation"] = if (querySort.value == 2) 1 else 2
        hashMap["business"] = if (querySort.value == 3) 1 else 2

        hashMap["pageNumber"] = page
        hashMap["pageSize"] = 10

        requestData(ApiModel.getInstance().API().getTeamList(hashMap),
            object : Callback<TeamEntity>() {
                override fun onSuceess(entity: TeamEntity) {
                    if (entity.getStatus() == Constants.SUCCESS)
                        // Each call replaces loadCacheList with just this page of up to 10 items;
                        // pages are not merged here.
                        loadCacheList.postValue(entity.datas)
                }
            })
    }

    /**
     * Fetches the profile of the member in currentId and posts it to info.
     */
    fun loadTeamInfo() {
        requestData(
            ApiModel.getInstance().API().getTeamInfo(currentId.value ?: 0),
            object : Callback<TeamEntity>() {
                override fun onSuceess(entity: TeamEntity) {
                    if (entity.getStatus() == Constants.SUCCESS) {

                        info.postValue(entity.data)

                    }
                }

            })
    }

    /**
     * This no-argument overload loads the activation summary into activateInfo; the paged overload
     * below fills activateCacheList02 instead.
     */
    fun loadTeamActivateMerchant() {
        requestData(
            ApiModel.getInstance().API().getTeamActivateMerchant(currentId.value ?: 0),
            object : Callback<TeamEntity.ActivateMerchantEntity>() {
                override fun onSuceess(entity: TeamEntity.ActivateMerchantEntity) {
                    if (entity.getStatus() == Constants.SUCCESS)
                        activateInfo.postValue(entity.data)
                }

            })
    }

    /**
     * Pages the activation list of the user in currentId into activateCacheList01, kept apart from
     * the team list that the overload below writes to activateCacheList02.
     */
    fun loadUserActivateMerchant(type: Int, page: Int) {
        val hashMap = HashMap<String, Any>()
        hashMap["userId"] = currentId.value ?: 0
        hashMap["type"] = type
        hashMap["pageNumber"] = page
        hashMap["pageSize"] = 10
        requestData(ApiModel.getInstance().API().getUserActivateMerchantList(hashMap),
            object : Callback<TeamEntity.ActivateEntity>() {
                override fun onSuceess(entity: TeamEntity.ActivateEntity) {
                    if (entity.getStatus() == Constants.SUCCESS)
                        activateCacheList01.postValue(entity.datas)

                }

            })
    }

    fun loadTeamActivateMerchant(type: Int, page: Int) {
        val hashMap = HashMap<String, Any>()
        hashMap["userId"] = currentId.value ?: 0
        hashMap["type"] = type
        hashMap["pageNumber"] = page
        hashMap["pageSize"] = 10
        requestData(ApiModel.getInstance().API().getTeamActivateMerchantList(hashMap),
            object : Callback<TeamEntity.ActivateEntity>() {
                override fun onSuceess(entity: TeamEntity.ActivateEntity) {
                    if (entity.getStatus() == Constants.SUCCESS)
                        activateCacheList02.postValue(entity.datas)

                }

            })
    }

    /**
     * Reads the date, team-type and date-type selections at call time, defaulting type and
     * myTypeTeam to 1 when unset, and posts the single record to currentActivate.
     */
    fun loadActivateMerchantInfo() {
        val hashMap = HashMap<String, Any>()
        hashMap["userId"] = currentId.value ?: 0
        hashMap["type"] = currentDateType.value ?: 1
        hashMap["myTypeTeam"] = currentTeamType.value ?: 1
        hashMap["date"] = currentDate.value ?: ""
        requestData(ApiModel.getInstance().API().getActivateMerchant(hashMap),
            object : Callback<TeamEntity.ActivateEntity>() {
                override fun onSuceess(entity: TeamEntity.ActivateEntity) {
                    if (entity.getStatus() == Constants.SUCCESS)
                        currentActivate.postValue(entity.data)

                }

            })
    }

    fun loadAllCate() {
        requestData(
            ApiModel.getInstance().API().getMachineCate(),
            object : Callback<MachineEntity.Filtrate>() {
                override fun onSuceess(entity: MachineEntity.Filtrate) {
                    if (entity.getStatus() == Constants.SUCCESS) {
                        // Null entries are removed; a null list is posted as null.
                        cate.postValue(entity.datas?.filterNotNull())
                    }
                }

            })
    }


    /**
     * merchantId is sent under the goodsId key.
     */
    fun loadTradeList(
        cateId: Int,
        merchantId: Int,
        teamType: Int,//0-我的 1全部团队 2直接团队
        dateType: Int,//1今日 2本月 3累计
        page: Int
    ) {
        val hashMap = HashMap<String, Any>()
        hashMap["categoryId"] = cateId
        hashMap["goodsId"] = merchantId
        hashMap["userId"] = currentId.value ?: 0
        hashMap["myTypeTeam"] = teamType
        hashMap["type"] = dateType
        hashMap["pageNumber"] = page
        hashMap["pageSize"] = 10
        requestData(ApiModel.getInstance().API().getTeamTradeList(hashMap),
            object : Callback<TeamEntity.TradeEntity>() {
                override fun onSuceess(entity: TeamEntity.TradeEntity) {
                    if (entity.getStatus() == Constants.SUCCESS)
                        // Nothing in this class creates tradeCacheMap entries, so unless the
                        // caller stored a LiveData under cateId beforehand, this page is
                        // discarded.
                        tradeCacheMap[cateId]?.postValue(entity.datas)

                }

            })
    }

    /**
     * Takes the same filters as loadTradeList plus a date and no paging, and returns the single
     * record through callback rather than LiveData.
     */
    fun loadTradeDetail(
        cateId: Int,
        merchantId: Int,
        teamType: Int,//0-我的 1全部团队 2直接团队
        dateType: Int,//1今日 2本月 3累计
        time: String,
        callback: (TeamEntity.TradeData) -> Unit
    ) {
        val hashMap = HashMap<String, Any>()
        hashMap["categoryId"] = cateId
        hashMap["goodsId"] = merchantId
        hashMap["userId"] = currentId.value ?: 0
        hashMap["myTypeTeam"] = teamType
        hashMap["type"] = dateType
        hashMap["date"] = time
        requestData(ApiModel.getInstance().API().getTeamTradeDetail(hashMap),
            object : Callback<TeamEntity.TradeEntity>() {
                override fun onSuceess(entity: TeamEntity.TradeEntity) {
                    if (entity.getStatus() == Constants.SUCCESS)
                        // The callback runs only on a success status with non-null data.
                        entity.data?.let { callback.invoke(it) }

                }

            })
    }


}
