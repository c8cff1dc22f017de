/*
 * Requests help data and sends feedback through the shared API, exposing the results as LiveData
 * for the help screens. Each call goes through BaseModel.requestData with a Callback. A response
 * is published only when its status equals Constants.SUCCESS; any other status leaves the LiveData
 * unchanged. postValue lets the callbacks publish from any thread.
 */
package com.jallerex.kelianmeng.user.help

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.jallerex.kelianmeng.BaseModel
import com.jallerex.kelianmeng.net.ApiModel
import com.jallerex.transport.transporter.user.help.HelpEntity
import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.utils.Constants
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class HelpModel(application: Application) : BaseModel(application) {

    val info = MutableLiveData<HelpEntity.DataBean>()
    val listCache = MutableLiveData<List<HelpEntity.DataBean>>()
    val isSuccessFeedBack = MutableLiveData(false)

    /**
     * The page size is fixed at 10, so loadHelpList(3) sends pageNumber=3 with pageSize=10.
     */
    fun loadHelpList(page: Int) {
        val map = java.util.HashMap<String, Any>()
        map["pageNumber"] = page
        map["pageSize"] = 10
        requestData(ApiModel.getInstance().API().getHelpList(map), object : Callback<HelpEntity>() {
            override fun onSuceess(entity: HelpEntity) {
                if (entity.status == Constants.SUCCESS) {
                    listCache.postValue(entity.datas as List<HelpEntity.DataBean>?)
                }
            }
        })
    }

    fun getHelpDetail(id: Int) {
        requestData(ApiModel.getInstance().API()
            .getHelpDetail(id), object : Callback<HelpEntity>() {
            override fun onSuceess(data: HelpEntity) {
                if (data.status == Constants.SUCCESS) {
                    info.postValue(data.data)
                }
            }
        })
    }

    fun feedback(
        feedback_type: String,
        feedback_content: String,
        feedback_mobile: String,
        feedback_img: List<String>
    ) {
        // The text fields go in the map, while the images travel as a separate multipart form
        // body.
        val map = java.util.HashMap<String, Any>()
        map["feedbackContent"] = feedback_content
        map["feedbackMobile"] = feedback_mobile
        map["feedbackType"] = feedback_type

        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for (s in feedback_img) {
            // Empty paths are skipped. Each other path becomes a part named feedbackImg[] that
            // carries the file's name and contents typed as image/png, so three paths give three
            // parts with the same name.
            if (!TextUtils.isEmpty(s)) {
                val file = File(s)
                builder.addFormDataPart(
                    "feedbackImg[]",
                    file.name,
                    file.asRequestBody("image/png".toMediaTypeOrNull())
                )
            }
        }
        builder.addFormDataPart("", "")
        requestData(ApiModel.getInstance().API()
            .feedback(map, builder.build()), object : Callback<BaseBean>() {
            override fun onSuceess(data: BaseBean) {
                if (data.status == Constants.SUCCESS) {
                    // Only true is ever posted here, so the value stays true after a success.
                    isSuccessFeedBack.postValue(true)
                }
            }
        })
    }
}
