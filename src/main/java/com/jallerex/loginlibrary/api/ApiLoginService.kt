/*
 * Declares the Retrofit endpoints of the account API, and each one returns an RxJava 1 Observable.
 * Fields are passed through @QueryMap, so even POST calls carry them in the URL query string, not
 * in a form body. Only the two calls that take a @Body send content in the request body. Paths
 * have no leading slash, so Retrofit resolves them against the path of its base URL.
 */
package com.jallerex.loginlibrary.api

import com.jallerex.loginlibrary.bean.AboutBean
import com.jallerex.loginlibrary.bean.ThridBean
import com.jallerex.loginlibrary.bean.UpdateBean
import com.jallerex.loginlibrary.bean.UserBean
import com.jallerex.yunlibrary.base.BaseBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import rx.Observable

/**
 * Every QueryMap is declared as HashMap<String, Any>, not Map, so callers must build HashMaps.
 * Retrofit turns each value into a string and URL-encodes it, which means an Int such as 86 is
 * sent as the text 86.
 */
interface ApiLoginService {
    //发送验证码
    @GET("api/gkuser/getAuthCode")
    fun sendCode(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    //快速登陆注册
    @POST("api/gkuser/userRegister")
    fun loginReglter(@QueryMap map: HashMap<String, Any>): Observable<UserBean>

    //验证码登录
    @POST("api/gkuser/authCodeLogin")
    fun loginYzm(@QueryMap map: HashMap<String, Any>): Observable<UserBean>

    //密码登录
    @POST("api/gkuser/authPasswordLogin")
    fun loginPass(@QueryMap map: HashMap<String, Any>): Observable<UserBean>

    //忘记密码
    @POST("api/gkuser/retrievePassword")
    fun wjPass(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    //第三方登陆
    @POST("api/gkuser/thirdPartyLogin")
    fun loginThrid(@QueryMap map: HashMap<String, Any>): Observable<UserBean>

    //本机号码一键登录
    @POST("api/gkuser/authMobileLogin")
    fun loginVerify(@QueryMap map: HashMap<String, Any>): Observable<UserBean>

    //绑定手机号
    @POST("api/gkuser/thirdPartyLoginBinding")
    fun bdMoblie(@QueryMap map: HashMap<String, Any>): Observable<UserBean>

    //三方账号信息
    @GET("api/gkuser/thirdPartyAccountManagement")
    fun bdShow(): Observable<ThridBean>

    //解绑三方账号
    @POST("api/gkuser/unboundUser")
    fun unBd(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    //绑定三方账号
    @POST("api/gkuser/thirdPartyBinding")
    fun bd(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    //检验旧手机号
    @POST("api/gkuser/codeCerification")
    fun oldMoblie(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    //修改手机号
    @POST("api/gkuser/updateMobile")
    fun newMoblie(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    //获取我的信息
    @GET("api/gkuser/getMyUser")
    fun myInfo(): Observable<UserBean>

    //修改昵称头像
    @POST("api/gkuser/editUser")
    fun myInfoXg(@QueryMap map: HashMap<String, Any>, @Body body: RequestBody): Observable<UserBean>

    //注销
    @POST("api/gkuser/cancellationUser")
    fun logoff(): Observable<BaseBean>

    //关于我们
    @GET("api/about/getAboutUs")
    fun myAbout(): Observable<AboutBean>

    //意见反馈
    @POST("api/Feedback/user_feedback")
    fun feedback(@QueryMap map: HashMap<String, Any>,@Body body: RequestBody): Observable<BaseBean>

    //更新
    @POST("Upapp/newcheck")
    fun update(@QueryMap map: HashMap<String, Any>): Observable<UpdateBean>

}
