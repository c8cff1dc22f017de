/*
 * Keeps the home statistics screen's state in LiveData and fills it from network calls. Each load
 * method builds an API call from a category id and a goods id, hands it to requestData with a
 * Callback, and on a success status posts the response's DataBean to one LiveData. Other statuses
 * post nothing, so observers keep their last value. Because postValue is used, updates reach
 * observers on the main thread, in whatever order the responses finish. loadInfo differs: it
 * writes into the entry for its category in pageCacheMap, which a caller must create first.
 */
package com.jallerex.kelianmeng.data

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.jallerex.kelianmeng.BaseModel
import com.jallerex.kelianmeng.machine.MachineEntity
import com.jallerex.kelianmeng.net.ApiModel
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.utils.Constants

class HomeDataModel(application: Application):BaseModel(application) {

    val page = MutableLiveData<Int>()
    val nowDate1 = MutableLiveData<String>()

    /**
     * 数据
     */
    //分类
    val cate = MutableLiveData<MutableList<MachineEntity.FiltrateCate?>?>()
    /**
     * Keys are category ids. loadInfo posts only into an entry that already exists, so a response
     * for an id with no entry is dropped.
     */
    val pageCacheMap = HashMap<Int, MutableLiveData<HomeDataEntity.DataBean?>>()
    //左下角
    val bottomValue = MutableLiveData<HomeDataEntity.DataBean?>()
    //团队活跃
    val teamActive = MutableLiveData<HomeDataEntity.DataBean?>()
    //团队动标
    val teamDb= MutableLiveData<HomeDataEntity.DataBean?>()
    //首页信息
    val top = MutableLiveData<HomeDataEntity.DataBean?>()
    //本月上月收益对比 - 团队
    val teamThisAndLastDb = MutableLiveData<HomeDataEntity.DataBean?>()
    //本月上月收益对比
    val thisAndLast = MutableLiveData<HomeDataEntity.DataBean?>()

    /**
     * 会员邀请
     */
    val code = MutableLiveData<String>()

    /**
     * 交易
     */
    //年 月 日 交易类型
    val transactionYear = MutableLiveData<Int>()
    val transactionMonth = MutableLiveData<Int>()
    val transactionDate = MutableLiveData<String>()
    val transactionType = MutableLiveData<Int>()


    //产品分类
    fun loadAllCate() {
        /**
         * 产品分类
         */
        requestData(ApiModel.instance.API().getMachineCate(), object :Callback<MachineEntity.Filtrate>(){
            // Only a status equal to Constants.SUCCESS updates cate; HomeDataFragment observes
            // cate and rebuilds its tabs and pages from it.
            override fun onSuceess(entity: MachineEntity.Filtrate) {
                if(entity.status==Constants.SUCCESS) {
                    // The posted list may be null or hold null entries; the fragment then shows
                    // only the all page, or the fallback tab label.
                    cate.postValue(entity.datas)
                }
            }
        })
    }
    //主页
    fun loadInfo(cateId:Int,goodsId:Int) {
        // cateId is both a request parameter and the key of the cache entry that receives the
        // result.
        requestData(ApiModel.instance.API().getHomeData(cateId,goodsId),
                object :Callback<HomeDataEntity>(){
                    override fun onSuceess(data: HomeDataEntity) {
                        if(data.status== Constants.SUCCESS) {
                            // With no entry for cateId the ?. skips the post, so the response is
                            // lost.
                            pageCacheMap[cateId]?.postValue(data.data)
                        }
                    }
                })
    }

    //流水收益
    fun getVipIncomeNewBottom(cateId:Int,goodsId:Int) {
        requestData(ApiModel.instance.API().getVipIncomeNewBottom(cateId,goodsId),
                object : Callback<HomeDataEntity>() {
                    override fun onSuceess(entity: HomeDataEntity) {
                        if (entity.status == Constants.SUCCESS) {
                            // Replaces the previous value even when entity.data is null, since the
                            // nullable DataBean is posted as it is.
                            bottomValue.postValue(entity.data)
                        }
                    }
                })
    }
    //团队活跃情况
    fun getVipIncomeNewTeamActive(cateId:Int,goodsId:Int) {
        // The loaders below follow the same pattern and differ only in endpoint and target
        // LiveData. Their fields are not keyed by category, so calls for different categories
        // overwrite the same field with whichever response finishes last.
        requestData(ApiModel.instance.API().getVipIncomeNewTeamActive(cateId,goodsId),
                object : Callback<HomeDataEntity>() {
                    override fun onSuceess(entity: HomeDataEntity) {
                        if (entity.status == Constants.SUCCESS) {
                            teamActive.postValue(entity.data)
                        }
                    }
                })
    }
    //团队动标
    fun getVipIncomeNewTeamDb(cateId:Int,goodsId:Int) {
        requestData(ApiModel.instance.API().getVipIncomeNewTeamDb(cateId,goodsId),
                object : Callback<HomeDataEntity>() {
                    override fun onSuceess(entity: HomeDataEntity) {
                        if (entity.status == Constants.SUCCESS) {
                            // teamDb receives the DataBean exactly as the server returned it,
                            // including any null fields.
                            teamDb.postValue(entity.data)
                        }
                    }
                })
    }
    //团队本月上月收益对比
    fun getVipIncomeNewTeamThisAndLastDb(cateId:Int,goodsId:Int) {
        requestData(ApiModel.instance.API().getVipIncomeNewTeamThisAndLastDb(cateId,goodsId),
                object : Callback<HomeDataEntity>() {
                    override fun onSuceess(entity: HomeDataEntity) {
                        if (entity.status == Constants.SUCCESS) {
                            // The team comparison goes to teamThisAndLastDb, kept apart from the
                            // personal comparison that getVipIncomeNewThisAndLast posts to
                            // thisAndLast.
                            teamThisAndLastDb.postValue(entity.data)
                        }
                    }
                })
    }
    //本月上月收益对比
    fun getVipIncomeNewThisAndLast(cateId:Int,goodsId:Int) {
        requestData(ApiModel.instance.API().getVipIncomeNewThisAndLast(cateId,goodsId),
                object : Callback<HomeDataEntity>() {
                    override fun onSuceess(entity: HomeDataEntity) {
                        if (entity.status == Constants.SUCCESS) {
                            // The personal comparison lands here, so observers of the team field
                            // are not triggered by it.
                            thisAndLast.postValue(entity.data)
                        }
                    }
                })
    }
    //首页信息
    fun getVipIncomeNewTop(cateId:Int,goodsId:Int) {
        requestData(ApiModel.instance.API().getVipIncomeNewTop(cateId,goodsId),
                object : Callback<HomeDataEntity>() {
                    override fun onSuceess(entity: HomeDataEntity) {
                        if (entity.status == Constants.SUCCESS) {
                            // The top summary also takes the whole DataBean; observers pick the
                            // fields they need, such as the income totals.
                            top.postValue(entity.data)
                        }
                    }
                })
    }
}
