/*
 * Holds the form state shared by the certification pages and runs three requests: a multipart
 * submission of name, ID number and two ID photos, a four-factor bank card check against a signed
 * external endpoint, and a load of the certificate info. The pages write the form fields, and the
 * check* methods validate them with toasts before a page calls the matching request. Results come
 * back through the isUp, page and info LiveData, and isRequest drives the activity's progress
 * dialog. Signed requests run on the IO scheduler and are tracked in mDisposable, which is cleared
 * in onCleared.
 */
package com.jallerex.kelianmeng.user.ca

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.jallerex.kelianmeng.FormBaseModel
import com.jallerex.kelianmeng.net.ApiModel
import com.jallerex.kelianmeng.utils.FcUtils
import com.jallerex.kelianmeng.utils.StringCompareUtils
import com.jallerex.transport.transporter.user.help.CaUserEntity
import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.tools.LogUtil
import com.jallerex.yunlibrary.utils.Constants

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.text.MessageFormat
import java.util.HashMap
import java.util.LinkedHashMap

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.json.JSONObject

class CaUserModel(application: Application) : FormBaseModel(application){
    /**
     * Collects the subscriptions created by postEsign so onCleared can dispose them when the model
     * goes away.
     */
    private val mDisposable = CompositeDisposable()
    val name = MutableLiveData<String>()
    //身份证号
    val id_card = MutableLiveData<String>()
    //预留手机
    val mobile = MutableLiveData<String>()
    //银行卡号
    val bank_card_number = MutableLiveData<String>()
    //开户行
    val bank_name = MutableLiveData<String>()
    /**
     * Local file paths of the ID photos; upLoad turns each one into a File part.
     */
    val id_card_front_file = MutableLiveData<String>()
    val id_card_back_file = MutableLiveData<String>()

    val info = MutableLiveData<CaUserEntity.DataBean>()

    fun upLoad(){
        // A missing field is sent as an empty string rather than omitted.
        val param = HashMap<String, Any>()
        param["name"] = name.value ?: ""
        param["id_card"] = id_card.value ?: ""
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val file1 = File(id_card_front_file.value ?: "")
        // Both photos share the part name "files", front first and then back, and each is declared
        // image/png whatever its real format.
        builder.addFormDataPart("files", file1.name, file1.asRequestBody("image/png".toMediaTypeOrNull()))
        val file2 = File(id_card_back_file.value ?: "")
        builder.addFormDataPart("files", file2.name, file2.asRequestBody("image/png".toMediaTypeOrNull()))
        requestData(ApiModel.getInstance().API().submitCaUser(param, builder.build()), object: Callback<BaseBean>() {
            override fun onSuceess(data: BaseBean) {
                // isUp becomes true only on a success status; any other status leaves it
                // unchanged, while a request error posts false.
                if (Constants.SUCCESS == data.status) {
                    isUp.postValue(true)
                }
            }

            override fun onError(){
                super.onError()

                isUp.postValue(false)
            }
        })
    }
    fun postBankCard4Factors() {
        val params = HashMap<String, String>()
        params["name"] = name.value ?: ""
        params["mobileNo"] = mobile.value ?: ""
        params["idNo"] = id_card.value ?: ""
        params["bankCardNo"] = bank_card_number.value ?: ""
        params["grade"] = "STANDARD"
        // Set directly, so this must be called on the main thread; onFailure below uses postValue
        // because postEsign calls it from the IO thread.
        isRequest.value = true
        postEsign("/v2/identity/auth/api/individual/bankCard4Factors", params,object : HttpCallBack<EsignEntity?>(){
            override fun onSuccees(data: EsignEntity?) {
                if(data != null){
                    // Code 0 advances to the upload page; any other code shows the server message
                    // and stays put. A null body only clears the progress flag.
                    if(data.code == 0){
                        page.postValue(CaUserActivity.PAGE_UPLOAD)
                    }else{
                        FcUtils.showToast("信息验证失败：${data.message}")
                    }
                }
                isRequest.value = false
            }
            override fun onFailure(e: Throwable, isNetWorkError: Boolean) {
                super.onFailure(e, isNetWorkError)
                isRequest.postValue(false)
            }
        })
    }
    private fun postEsign(
        accounts_api: String,
        queryMap: Map<String, String>,
        listener: HttpCallBack<EsignEntity?>?
    ){
        // The full URL is used for the request, but only the path goes into the signed string
        // below.
        val accountsApiUrl = EsignConfig.ESIGN_SERVER_URL+accounts_api//拼接请求接口地址
        mDisposable.add(Observable.create<String> {
            try {
                //计算JSON参数体改数据
                val queryJson = Gson().toJson(queryMap)
                LogUtil.e("请求参数： ${queryJson}")
                val contentMd5 = CaTool.doContentMD5(queryJson)
                //按照标准组成Header加密字符串
                val headerkeyString: String = java.lang.StringBuffer()
                    .append("POST")
                    .append("\n")
                    .append("*/*") //Accept
                    .append("\n")
                    .append(contentMd5) //计算好的Content-Md5
                    .append("\n")
                    .append("application/json; charset=UTF-8") //Content-Type
                    .append("\n")
                    .append("") //Date
                    .append("\n")
                    .let {
                        if ("" == "") { //排除Date情况
                            it.append("")
                                .append(accounts_api)
                        } else {
                            it.append("")
                                .append("\n")
                                .append(accounts_api)
                        }
                    }.toString()
                //加密Header，形成请求签名
                val sign = CaTool.doSignatureBase64(headerkeyString, EsignConfig.ESIGN_APP_SECRET)
                //准备配置请求Header
                val timestamp = CaTool.timeStamp()
                // LinkedHashMap keeps the headers in insertion order.
                val headerMap: MutableMap<String, String> = LinkedHashMap()
                headerMap["X-Tsign-Open-App-Id"] = EsignConfig.ESIGN_APP_ID
                headerMap["X-Tsign-Open-Auth-Mode"] = "Signature"
                headerMap["X-Tsign-Open-Ca-Timestamp"] = timestamp.toString()
                headerMap["Accept"] = "*/*"
                headerMap["Content-Type"] = "application/json; charset=UTF-8"
                headerMap["X-Tsign-Open-Ca-Signature"] = sign
                headerMap["Content-MD5"] = contentMd5
                LogUtil.e("请求头： ${headerMap}")
                val result = EsignHttpHelper.sendPOST(
                    accountsApiUrl,
                    queryJson, headerMap, "UTF-8"
                )
                // Parsing through JSONObject makes a non-JSON response throw into the catch, so it
                // is reported as a failure instead of reaching onSuccees.
                it.onNext(JSONObject(result).toString())
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtil.e(MessageFormat.format("请求签名鉴权方式调用接口出现异常: {0}", e.message))
                // Always flagged as a network error. finally then completes the stream without
                // onNext, so onSuccees is not called for this request.
                listener?.onFailure(e, true)
            } finally {
                it.onComplete()
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { t ->
                listener?.onSuccees(Gson().fromJson(t, EsignEntity::class.java))
                // Runs on the main thread after Gson maps the response onto EsignEntity.
                LogUtil.e("请求返回信息： ${t}")
            })
    }
    fun checkParames() : Boolean{
        // The five checks short-circuit in order and stop at the first field that fails. After
        // that, only name, ID number and phone get a format check; the bank fields need only pass
        // checkEditParameter.
        if(checkEditParameter("姓名",name.value)
            && checkEditParameter("身份证号",id_card.value)
            && checkEditParameter("预留手机号",mobile.value)
            && checkEditParameter("银行卡号",bank_card_number.value)
            && checkEditParameter("开户行",bank_name.value)){
            if(!StringCompareUtils.isChinese2(name.value)){
                FcUtils.showToast("姓名格式不规范")
                return false
            }else if(!StringCompareUtils.isIDCard(id_card.value)){
                FcUtils.showToast("身份证号格式不规范")
                return false
            }else if(!StringCompareUtils.isPhone(mobile.value)){
                FcUtils.showToast("手机号格式不规范")
                return false
            }
        }else{
            return false
        }
        return true
    }
    fun checkEdit() : Boolean{
        // The same checks as checkParames, limited to name and ID number.
        if(checkEditParameter("姓名",name.value)
            && checkEditParameter("身份证号",id_card.value)){
            if(!StringCompareUtils.isChinese2(name.value)){
                FcUtils.showToast("姓名格式不规范")
                return false
            }else if(!StringCompareUtils.isIDCard(id_card.value)){
                FcUtils.showToast("身份证号格式不规范")
                return false
            }
        }else{
            return false
        }
        return true
    }
    fun checkUpload() : Boolean{
        // Both photo paths must pass checkEditParameter, with the extra flags, before upLoad is
        // used.
        if(checkEditParameter("身份证人像照片",id_card_front_file.value,true,false)
            && checkEditParameter("身份证国徽照片",id_card_back_file.value,true,false)){
            return true
        }
        return false
    }
    fun loadInfo(){
        // info is posted only on a success status, which refreshes the certificate page's
        // observer.
        requestData(ApiModel.getInstance().API().getUserCa(),object : Callback<CaUserEntity>(){
            override fun onSuceess(data: CaUserEntity) {
                if(Constants.SUCCESS == data.status){
                    info.postValue(data.data)
                }
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        mDisposable.clear()
    }
}
