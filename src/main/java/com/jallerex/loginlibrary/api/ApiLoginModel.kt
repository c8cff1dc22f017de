/*
 * Wraps ApiLoginService for account calls. Each method packs its arguments into a map of named
 * parameters and returns the service's Observable as it is. Nothing here subscribes, so callers
 * choose the threads and trigger the request. Map keys must match the server's parameter names
 * exactly, misspellings included. One shared instance lives in the companion object.
 */
package com.jallerex.loginlibrary.api

import com.jallerex.loginlibrary.bean.AboutBean
import com.jallerex.loginlibrary.bean.ThridBean
import com.jallerex.loginlibrary.bean.UserBean
import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.base.BaseModel
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import rx.Observable

class ApiLoginModel : BaseModel<ApiLoginService>() {
    /**
     * Supplies the service interface that BaseModel is typed on. Every mService call below goes
     * through a method of that interface.
     */
    override fun getServiceClass(): Class<ApiLoginService> {
        return ApiLoginService::class.java
    }

    /**
     * The map mixes an Int with Strings, so it is inferred as HashMap<String, Any>, the type the
     * service's QueryMap takes. Each entry becomes one query parameter, so type 1 with mobile 123
     * adds type=1 and mobile=123.
     */
    fun sendCode(type: Int, areaCode: String, mobile: String): Observable<BaseBean> {
        return mService.sendCode(
                hashMapOf(Pair("type", type),
                        Pair("areaCode", areaCode),
                        Pair("mobile", mobile)
                )
        )
    }

    //快速登陆注册
    fun loginReglster(areaCode: String, yaoqingma: String, mobile: String, authCode: String): Observable<UserBean> {
        // The service method called here is spelled loginReglter, not loginReglster; trace the
        // endpoint by the service name.
        return mService.loginReglter(
                hashMapOf(Pair("areaCode", areaCode),
                        Pair("yaoqingma", yaoqingma),
                        Pair("mobile", mobile),
                        Pair("authCode", authCode)
                )
        )
    }

    //验证码登录
    fun loginYzm(areaCode: String,
                 mobile:String,
                 authCode: String
    ):Observable<UserBean>{
        return mService.loginYzm(
                hashMapOf(
                        Pair("areaCode", areaCode),
                        Pair("mobile", mobile),
                        Pair("authCode", authCode)
                )
        )
    }
    //密码登录
    fun loginPass(
            areaCode: String,
            mobile:String,
            password: String

    ):Observable<UserBean>{
        return mService.loginPass(
                hashMapOf(
                        Pair("areaCode", areaCode),
                        Pair("mobile", mobile),
                        Pair("password", password)

                )
        )
    }
    //忘记密码
    fun wjPass(areaCode: String, mobile: String,authCode: String, password: String):Observable<BaseBean>{
        return mService.wjPass(
                hashMapOf(
                        Pair("areaCode", areaCode),
                        Pair("mobile", mobile),
                        Pair("authCode", authCode),
                        Pair("password", password)
                )
        )
    }
    //第三方登陆
    fun loginThrid(type: Int,openid: String):Observable<UserBean>{
        return mService.loginThrid(hashMapOf(
                Pair("type", type),
                Pair("openid", openid)
        ))
    }
    //本机号码一键登录
    fun loginVerify(opToken: String,operator:String, token: String):Observable<UserBean>{
        // areaCode is fixed at the Int 86 instead of being passed in, so every one-tap login sends
        // that value. opToken, operator and token pass through unchanged.
        return mService.loginVerify(
                hashMapOf(
                        Pair("areaCode", 86),
                        Pair("opToken", opToken),
                        Pair("operator", operator),
                        Pair("token", token)
                )
        )
    }
    //绑定手机号
    fun bdMoblie(type: Int, openid: String,nickname: String, headPic:String,  areaCode:String, mobile:String, authCode:String):Observable<UserBean>{
        // A HashMap keeps no insertion order, so the query parameters may go out in a different
        // order from the one listed. Only the key names matter.
        return mService.bdMoblie(
                hashMapOf(
                        Pair("type", type),
                        Pair("openid",openid),
                        Pair("nickname", nickname),
                        Pair("headPic", headPic),
                        Pair("mobile", mobile),
                        Pair("areaCode", areaCode),
                        Pair("authCode", authCode)
                )
        )
    }
    //三方账号信息
    fun bdShow():Observable<ThridBean>{
        return mService.bdShow()
    }
    //解绑三方账号
    fun unBd(type: Int):Observable<BaseBean>{
        return mService.unBd(
                hashMapOf(
                        Pair("type",type)
                )
        )
    }
    //绑定三方账号
    fun bd(type: Int,openid: String):Observable<BaseBean>{
        return mService.bd(
                hashMapOf(
                        Pair("type",type),
                        Pair("openid",openid),
                        Pair("unionid","")
                )
        )
    }
    //验证旧手机号
    fun oldMoblie(
            areaCode: String,
            mobile: String,
            authCode: String
    ): Observable<BaseBean> {
        return mService.oldMoblie(hashMapOf(
                Pair("areaCode", areaCode),
                Pair("mobile", mobile),
                Pair("authCode", authCode)
        ))
    }
    //更换手机号
    fun newMoblie(
            areaCode: String,
            mobile: String,
            authCode: String
    ): Observable<BaseBean> {
        return mService.newMoblie(hashMapOf(
                Pair("areaCode", areaCode),
                Pair("mobile", mobile),
                Pair("authCode", authCode)
        ))
    }
    //我的信息

    fun myInfo(): Observable<UserBean> {
        return mService.myInfo()
    }
    //修改昵称头像
    fun myInfoXg(
       headPic: File?,
            nickname: String
    ): Observable<UserBean> {
        // The nickname travels as a query parameter and the picture in the multipart body,
        // matching myInfoXg's QueryMap plus Body parameters.
        val map = hashMapOf<String, Any>(Pair("nickname", nickname))
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
        // With a null headPic no file part is added. When a file is given, it is sent under the
        // part name file and labelled image/png, whatever its real format.
        if (headPic!=null){
            requestBody.addFormDataPart("file", headPic?.name,
                    headPic.asRequestBody("image/png".toMediaTypeOrNull()))
        }
        // This extra part keeps the body from ever having zero parts. OkHttp's MultipartBody build
        // fails on an empty multipart, which would otherwise happen whenever headPic is null.
        requestBody.addFormDataPart(
                "", "")
        return mService.myInfoXg(map,
                requestBody.build()
        )
    }
    //注销
    fun logoff():Observable<BaseBean>{
        return mService.logoff()
    }
    //关于我们
    fun myAbout():Observable<AboutBean>{
        return mService.myAbout()
    }
    companion object {
        /**
         * The instance is created eagerly when the companion initializes. Renaming the property's
         * Java getter to instance() frees the name getInstance for the function below, so Java and
         * Kotlin callers share the same object without a signature clash.
         */
        @get:JvmName("instance")
        val instance = ApiLoginModel()

        fun getInstance() = instance
    }


}
