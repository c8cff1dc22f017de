/*
 * Fetches one page of user search results and publishes it to userList. The request is built from
 * the current searchUser and type values, so set them before calling loadUserList; a missing
 * search text is sent as an empty string and a missing type as 0, and every page holds at most 20
 * entries.
 */
package com.jallerex.kelianmeng.user

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jallerex.kelianmeng.FormBaseModel
import com.jallerex.kelianmeng.net.ApiModel
import com.jallerex.loginlibrary.bean.UserBean
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.utils.Constants

class UserChooseModel(application: Application) : FormBaseModel(application) {
    var searchUser: MutableLiveData<String> = MutableLiveData()
    val userList = MutableLiveData<List<UserBean.DataBean>?>()

    val type = MutableLiveData<Int>()

    fun loadUserList(nubmer: Int) {
        val map = HashMap<String, Any>()
        map["search"] = searchUser.value ?: ""
        map["type"] = type.value ?: 0
        map["pageNumber"] = nubmer
        map["pageSize"] = 20
        requestData(
            ApiModel.getInstance().API().searchUserList(map),
            object : Callback<UserBean>() {
                override fun onSuceess(entity: UserBean) {
                    // Only a successful status replaces userList. Each page overwrites the
                    // previous list instead of appending, and a failed response leaves the old
                    // list in place.
                    if (entity?.status == Constants.SUCCESS) {
                        userList.postValue(entity?.datas)
                    }
                }
            }
        )
    }
}
