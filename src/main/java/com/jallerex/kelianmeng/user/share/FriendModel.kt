/*
 * Holds the invite info for FriendInviteActivity: loadInfo requests it through the shared API
 * client, and the data is posted into info only when the response status equals Constants.SUCCESS;
 * any other status leaves info unchanged.
 */
package com.jallerex.kelianmeng.user.share

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jallerex.kelianmeng.BaseModel
import com.jallerex.kelianmeng.net.ApiModel
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.utils.Constants

class FriendModel(application: Application) : BaseModel(application) {
    val info = MutableLiveData<FriendInviteEntity.DataBean>()

    //获取邀请好友信息
    fun loadInfo() {
        requestData(ApiModel.getInstance().API().getFriendsInviteInfo(), object : Callback<FriendInviteEntity>() {
            override fun onSuceess(data: FriendInviteEntity) {
                if (data.status.equals(Constants.SUCCESS)) {
                    info.postValue(data.data)
                }
            }
        })
    }
}
