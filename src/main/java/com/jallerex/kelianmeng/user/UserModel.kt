/*
 * Holds the user's profile in info and the WeChat binding state in wechatBindState, and fills both
 * from network calls made through requestData. Registration and profile loading write info
 * directly. Uploading a head picture reloads the profile on success. Binding and unbinding show
 * the server message and then call bdShow, so the bind state is read again from the server. Every
 * callback ignores responses whose status is not Constants.SUCCESS, which leaves the LiveData
 * unchanged.
 */
package com.jallerex.kelianmeng.user

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jallerex.kelianmeng.BaseModel
import com.jallerex.kelianmeng.net.ApiModel
import com.jallerex.loginlibrary.api.ApiLoginModel
import com.jallerex.loginlibrary.bean.ThridBean
import com.jallerex.loginlibrary.bean.UserBean
import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.utils.Constants
import java.io.File

class UserModel(application: Application) : BaseModel(application) {
    val info = MutableLiveData<UserBean.DataBean>()

    /**
     * 微信绑定状态
     */
    var wechatBindState: MutableLiveData<Int> = MutableLiveData(0)

    fun registerUser(code: String, userId: String) {
        requestData(
            ApiModel.getInstance().API().register(code,userId),
            object : Callback<UserBean>() {
                override fun onSuceess(data: UserBean) {
                    if (data.status == Constants.SUCCESS) {
                        // postValue can be called from any thread. The posted profile is what
                        // UserRegisterActivity watches for a token.
                        info.postValue(data.data)
                    }
                }
            }
        )
    }

    fun loadUserInfo() {
        requestData(
            ApiModel.getInstance().myInfo(),
            object : Callback<UserBean>() {
                override fun onSuceess(data: UserBean) {
                    if (data.status == Constants.SUCCESS) {
                        // setValue must run on the main thread, so this line depends on the
                        // callback being delivered there, unlike the postValue calls elsewhere.
                        info.value = data.data
                    }
                }
            }
        )
    }

    fun myInfoXg(headPic: File) {
        requestData(
            ApiLoginModel.getInstance().myInfoXg(headPic, ""),
            object : Callback<UserBean>() {
                override fun onSuceess(data: UserBean) {
                    if (data.status == Constants.SUCCESS) {
                        // The response body is not used. The whole profile is fetched again so
                        // that info carries the new picture.
                        loadUserInfo()
                    }
                }
            }
        )
    }

    /**
     * 查看微信绑定状态
     */
    fun bdShow() {
        requestData(
            ApiLoginModel.getInstance().bdShow(),
            object : Callback<ThridBean>() {
                override fun onSuceess(data: ThridBean) {
                    if (data.status == Constants.SUCCESS) {
                        // A missing data object or wechat field is posted as 0, the same value the
                        // LiveData starts with.
                        wechatBindState.postValue(data.data?.wechat ?: 0)
                    }
                }
            }
        )
    }

    /**
     * 绑定
     */
    fun bd(type: Int, openid: String) {
        requestData(
            ApiLoginModel.getInstance().bd(type, openid),
            object : Callback<BaseBean>() {
                override fun onSuceess(data: BaseBean) {
                    if (data.status == Constants.SUCCESS) {
                        ToastUtil.showToast(data.message)
                        // Re-reads the binding state from the server rather than setting it
                        // locally, so wechatBindState matches the backend after binding.
                        bdShow()
                    }
                }
            }
        )
    }

    /**
     * Mirrors bd: on success it shows the message and refreshes wechatBindState through bdShow.
     */
    fun unBd(type: Int) {
        requestData(
            ApiLoginModel.getInstance().unBd(type),
            object : Callback<BaseBean>() {
                override fun onSuceess(data: BaseBean) {
                    if (data.status == Constants.SUCCESS) {
                        ToastUtil.showToast(data.message)
                        bdShow()
                    }
                }
            }
        )
    }

}
