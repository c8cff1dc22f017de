/*
 * Declares the Retrofit endpoints for the user's delivery addresses, each replying through an
 * rx.Observable. The paths carry no service prefix, and add and edit accept identical query maps
 * built by ApiAddrModel.
 */
package com.jallerex.shoplibrary.api.addr

import com.jallerex.shoplibrary.bean.AddrBean
import com.jallerex.yunlibrary.base.BaseBean

import java.util.HashMap

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

import rx.Observable

interface ApiAddrService {
    @GET("api/useraddress/selectUserAddressByUserId")
    fun addrLb(): Observable<AddrBean>

    @POST("api/useraddress/addUserAddress")
    fun addrAdd(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    @POST("api/useraddress/updateAddress")
    fun addrEdit(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    /**
     * Setting the default and deleting need only the address id as a query parameter.
     */
    @POST("api/useraddress/updateUserAddressDefault")
    fun addrDefault(@Query("addressId") addressId: String): Observable<BaseBean>

    @POST("api/useraddress/deleteUserAddress")
    fun addrDel(@Query("addressId") addressId: String): Observable<BaseBean>
}
