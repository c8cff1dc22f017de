/*
 * Loads the activation and invite leaderboards and publishes each one into its own LiveData for
 * observers. A load posts only when the status is SUCCESS. Any other status leaves the previously
 * cached list unchanged.
 */
package com.jallerex.kelianmeng.home.rank

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.jallerex.kelianmeng.BaseModel
import com.jallerex.kelianmeng.net.ApiModel
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.utils.Constants

class RankModel(application: Application) : BaseModel(application) {

    /**
     * Filled through postValue from the request callbacks, so new values reach observers on the
     * main thread.
     */
    val activateListCache = MutableLiveData<List<RankEntity.DataBean>>()
    val inviteListCache = MutableLiveData<List<RankEntity.DataBean>>()

    /**
     * 加载激活排行榜
     */
    fun loadActiviteRankList() {
        requestData(ApiModel.instance.API().getActiviteRankList(), object : Callback<RankEntity>() {
            override fun onSuceess(entity: RankEntity) {
                if (entity.status != Constants.SUCCESS) return
                // A successful response with null datas still posts null, so observers must handle
                // a null list.
                activateListCache.postValue(entity.datas)
            }
        })
    }

    /**
     * 加载邀请排行榜
     */
    fun loadInviteRankList() {
        requestData(ApiModel.instance.API().getInviteRankList(), object : Callback<RankEntity>() {
            override fun onSuceess(entity: RankEntity) {
                if (entity.status != Constants.SUCCESS) return
                inviteListCache.postValue(entity.datas)
            }
        })
    }

}
