/*
 * Wraps the Retrofit API interface in one shared model, so callers can reach every endpoint
 * through API() or use helpers such as myInfo() that forward to it.
 */
package com.jallerex.kelianmeng.net

import com.jallerex.loginlibrary.bean.UserBean
import com.jallerex.yunlibrary.base.BaseModel

import rx.Observable

class ApiModel : BaseModel<ApiService>() {

    override fun getServiceClass(): Class<ApiService> {
        return ApiService::class.java
    }

    companion object {
        /**
         * Renaming the getter stops the property's getInstance() getter clashing on the JVM with
         * the getInstance() function below.
         */
        @get:JvmName("instance")
        val instance = ApiModel()

        fun getInstance() = instance
    }

    fun API(): ApiService {
        return mService
    }

    /******************************************User******************************************/

    /**
     * myInfo()
     */
    fun myInfo(): Observable<UserBean> {
        return mService.myInfo()
    }
}
