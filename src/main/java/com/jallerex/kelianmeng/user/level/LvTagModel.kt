/*
 * Loads the current user's level-tag info and challenge result from the API and exposes them as
 * LiveData for screens to observe. Each method sends one request through BaseModel.requestData and
 * acts only when the response status equals Constants.SUCCESS; any other response leaves the
 * LiveData unchanged. The tag-switching calls do not edit info locally but trigger loadInfo again,
 * so info always reflects what the server returns.
 */
package com.jallerex.kelianmeng.user.level

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.jallerex.kelianmeng.BaseModel
import com.jallerex.kelianmeng.net.ApiModel
import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.utils.Constants

class LvTagModel(application: Application) : BaseModel(application) {
    /**
     * The also block starts the first loadInfo request while the model is being constructed, so
     * observers get data without an explicit load call.
     */
    val info = MutableLiveData<LevelTagEntity.DataBean>().also { loadInfo() }
    val challenge = MutableLiveData<HuBenEntity>()

    fun loadInfo() {
        requestData(
            ApiModel.getInstance().API().getMyLevelTag(),
            object : Callback<LevelTagEntity>() {
                override fun onSuceess(leveltagbean: LevelTagEntity) {
                    if (leveltagbean.status == Constants.SUCCESS)
                        // postValue hands the value to observers on the main thread, whatever
                        // thread the callback runs on.
                        info.postValue(leveltagbean.data)
                }
            })
    }

    fun useLevelTag(id: Int) {
        requestData(
            ApiModel.getInstance().API().useLevelTag(id),
            object : Callback<BaseBean>() {
                override fun onSuceess(leveltagbean: BaseBean) {
                    if (leveltagbean.status == Constants.SUCCESS)
                        // On success the whole tag info is fetched again, so the newly selected
                        // tag appears through info.
                        loadInfo()
                }
            })
    }

    fun useFbTag(id: Int) {
        requestData(
            ApiModel.getInstance().API().useFbTag(id),
            object : Callback<BaseBean>() {
                override fun onSuceess(leveltagbean: BaseBean) {
                    if (leveltagbean.status == Constants.SUCCESS)
                        loadInfo()
                }
            })
    }

    fun startChallenge() {
        requestData(
            ApiModel.getInstance().API().startChallenge(),
            object : Callback<HuBenEntity>() {
                override fun onSuceess(huBenEntity: HuBenEntity) {
                    if (huBenEntity.status == Constants.SUCCESS)
                        // The full entity is posted, not only its data, so observers can read
                        // status and payload together.
                        challenge.postValue(huBenEntity)
                }
            })
    }
}
