/*
 * Backs both message screens. loadMsgList fetches a page of ten records for a type and posts them
 * to one of three LiveData caches, while loadInfo fetches the record for currentId and posts it to
 * info. Both requests go through BaseModel.requestData with a Callback. Only responses whose
 * status equals Constants.SUCCESS are posted, so a failed request leaves the LiveData unchanged.
 */
package com.jallerex.kelianmeng.notification

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jallerex.kelianmeng.BaseModel
import com.jallerex.kelianmeng.net.ApiModel
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.utils.Constants
import java.util.HashMap

class NotificationModel(application: Application): BaseModel(application) {
    val loadMsgListCache0 = MutableLiveData<List<MessageEntity.DataBean>>()
    val loadMsgListCache1 = MutableLiveData<List<MessageEntity.DataBean>>()
    val loadMsgListCache2 = MutableLiveData<List<MessageEntity.DataBean>>()
    /**
     * Maps type to cache as 1 to cache1, 2 to cache2 and 3 to cache0; any other type is fetched
     * but its result is dropped. number is sent as pageNumber.
     */
    fun loadMsgList(type: Int, number: Int) {
        val params = HashMap<String, Any>()
        params["type"] = type
        params["pageNumber"] = number
        params["pageSize"] = 10
        requestData(
            ApiModel.getInstance().API().getMessageList(params),
            object : Callback<MessageEntity>() {
                override fun onSuceess(entity: MessageEntity) {
                    if (entity.status.equals(Constants.SUCCESS)) {
                        when(type){
                            1-> loadMsgListCache1.postValue(entity.datas)
                            2-> loadMsgListCache2.postValue(entity.datas)
                            3-> loadMsgListCache0.postValue(entity.datas)
                        }
                    }
                }
            }
        )
    }
    val currentId= MutableLiveData<String>()
    val info = MutableLiveData<MessageEntity.DataBean>()
    fun loadInfo() {
        requestData(
            ApiModel.getInstance().API().getMessageDetail(currentId.value?: "0"),
            object : Callback<MessageEntity>() {
                override fun onSuceess(data: MessageEntity) {
                    if (data.status.equals(Constants.SUCCESS)) {
                        info.postValue(data.data)
                    }
                }
            }
        )
    }

}
