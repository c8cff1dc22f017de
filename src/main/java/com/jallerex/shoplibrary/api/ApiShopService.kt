/*
 * Declares the shop module's Retrofit endpoints for categories, flash-sale goods and orders, goods
 * listings and detail, orders and their payment, invoices, after-sale refunds, shops and the cart.
 * Each method becomes one HTTP request, and its reply is delivered as an rx.Observable of the
 * named bean type. Most paths begin with a {type} segment that the caller supplies, so one method
 * can reach the same path under different prefixes; the flash-sale calls and the shop follow call
 * fix that prefix instead. Request data travels mostly as query parameters, even on POST, and only
 * evaluation and refund applications add a request body.
 */
package com.jallerex.shoplibrary.api

import com.jallerex.loginlibrary.bean.PayBean
import com.jallerex.shoplibrary.bean.CartBean
import com.jallerex.shoplibrary.bean.CategoryBean
import com.jallerex.shoplibrary.bean.CommentBean
import com.jallerex.shoplibrary.bean.GoodsBean
import com.jallerex.shoplibrary.bean.GoodsHotBean
import com.jallerex.shoplibrary.bean.GoodsOrderBean
import com.jallerex.shoplibrary.bean.GoodsOrderConfirmBean
import com.jallerex.shoplibrary.bean.GoodsOrderDetailBean
import com.jallerex.shoplibrary.bean.GoodsOrderLogisticsBean
import com.jallerex.shoplibrary.bean.GoodsOrderSubmitBean
import com.jallerex.shoplibrary.bean.InvoiceBean
import com.jallerex.shoplibrary.bean.RefundBean
import com.jallerex.shoplibrary.bean.SeckillTimeBean
import com.jallerex.shoplibrary.bean.ShopBean
import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.bean.InfoBean

import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import rx.Observable

interface ApiShopService {
    /**
     * The type argument fills the first segment of a relative path, which is resolved against the
     * Retrofit instance's base URL. Retrofit URL-encodes path values by default, so a slash inside
     * type would be sent as %2F rather than as a new segment.
     */
    @GET("{type}/api/category/platformGoodCategories")
    fun category(@Path("type") type: String): Observable<CategoryBean>

    /**
     * The flash-sale calls use a fixed cloud-goods prefix instead of {type}, so they never see the
     * prefix that the other calls are given.
     */
    @GET("cloud-goods/api/seckill/goodsList")
    fun goodsSeckill(@QueryMap map: HashMap<String, Any>): Observable<GoodsBean>

    @GET("cloud-goods/api/seckill/taskView")
    fun goodsSeckillTime(): Observable<SeckillTimeBean>

    @GET("cloud-goods/api/seckill/detail/{seckillGoodsId}")
    fun goodsSeckillDetail(@Path("seckillGoodsId") seckillGoodsId: String): Observable<GoodsBean>

    /**
     * Flash-sale confirm and submit use a fixed cloud-order prefix, separate from the
     * {type}-prefixed goodsOrderConfirm and goodsOrderSubmit.
     */
    @GET("cloud-order/api/order/confirmSeckillPage")
    fun goodsSeckillOrderConfirm(@QueryMap map: HashMap<String, Any>): Observable<GoodsOrderConfirmBean>

    /**
     * This is a POST whose map entries go out as URL query parameters, not as a form or body;
     * Retrofit turns each value into text, so an Int such as 2 arrives as "2".
     */
    @POST("cloud-order/api/order/submitSeckill")
    fun goodsSeckillOrderSubmit(@QueryMap map: HashMap<String, Any>): Observable<GoodsOrderSubmitBean>

    @GET("{type}/api/common/recommendList")
    fun goodsRecommend(@Path("type") type: String, @QueryMap map: HashMap<String, Any>): Observable<GoodsBean>

    @GET("{type}/api/common/hotSearchList")
    fun goodsHot(@Path("type") type: String): Observable<GoodsHotBean>

    @GET("{type}/api/category/listOfGoods")
    fun goods(@Path("type") type: String, @QueryMap map: HashMap<String, Any>): Observable<GoodsBean>

    @GET("{type}/api/goods/listOfComment")
    fun goodsComment(@Path("type") type: String, @QueryMap map: HashMap<String, Any>): Observable<CommentBean>

    @GET("{type}/api/goods/detail")
    fun goodsDetail(@Path("type") type: String, @Query("goodsId") goodsId: String): Observable<GoodsBean>

    /**
     * Collecting and cancelling share this one endpoint, and the request carries only goodsId, so
     * no client flag chooses the direction.
     */
    @POST("{type}/api/goods/collectOrCancel")
    fun goodsCollect(@Path("type") type: String, @Query("goodsId") goodsId: String): Observable<BaseBean>

    @POST("{type}/api/order/submit")
    fun goodsOrderSubmit(@Path("type") type: String, @QueryMap map: HashMap<String, Any>): Observable<GoodsOrderSubmitBean>

    /**
     * Replies with the same bean as goodsOrderSubmit but posts to the exchangeGoods path.
     */
    @POST("{type}/api/order/exchangeGoods")
    fun goodsXFreeOrderSubmit(@Path("type") type: String, @QueryMap map: HashMap<String, Any>): Observable<GoodsOrderSubmitBean>

    /**
     * Although this reads the payment expiry and the balance, its reply is parsed into
     * GoodsOrderSubmitBean, so callers read those values from that type.
     */
    @GET("{type}/api/order/getOrderExpirePayTimeAndUserBalance")
    fun goodsOrderPayTime(@Path("type") type: String, @Query("orderId") orderId: String): Observable<GoodsOrderSubmitBean>

    @GET("{type}/api/order/confirmPage")
    fun goodsOrderConfirm(@Path("type") type: String, @QueryMap map: HashMap<String, Any>): Observable<GoodsOrderConfirmBean>

    @GET("{type}/api/order/orderDetail")
    fun goodsOrderDetail(@Path("type") type: String, @Query("orderId") orderId: String): Observable<GoodsOrderDetailBean>

    @GET("{type}/api/order/courierInfo")
    fun goodsOrderLogistics(@Path("type") type: String, @Query("orderId") orderId: String): Observable<GoodsOrderLogisticsBean>

    @GET("{type}/api/order/userOrderList")
    fun goodsOrder(@Path("type") type: String, @QueryMap map: HashMap<String, Any>): Observable<GoodsOrderBean>

    @POST("{type}/api/order/cancelOrder")
    fun goodsOrderCancel(@Path("type") type: String, @Query("orderId") orderId: String): Observable<BaseBean>

    @POST("{type}/api/order/confirmTheGoods")
    fun goodsOrderTake(@Path("type") type: String, @Query("orderId") orderId: String): Observable<BaseBean>

    @POST("{type}/api/order/removeOrder")
    fun goodsOrderDel(@Path("type") type: String, @Query("orderId") orderId: String): Observable<BaseBean>

    /**
     * Sends the map as query parameters and the caller-built RequestBody as the body; Retrofit
     * sends a RequestBody unchanged, so its media type is whatever the caller gave it.
     */
    @POST("{type}/api/order/orderToEvaluate")
    fun goodsOrderComment(@Path("type") type: String, @QueryMap map: HashMap<String, Any>, @Body bodyParams: RequestBody): Observable<BaseBean>

    @POST("{type}/api/pay/paymentOfGoods")
    fun goodsPay(@Path("type") type: String, @QueryMap map: HashMap<String, Any>): Observable<PayBean>

    @POST("{type}/api/invoice/applyInvoice")
    fun goodsOrderInvoice(@Path("type") type: String, @QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    @GET("{type}/api/invoice/detailsInfo")
    fun goodsOrderInvoiceDetail(@Path("type") type: String, @Query("orderId") orderId: String): Observable<InvoiceBean>

    @GET("{type}/api/after/afterSaleOrderList")
    fun goodsOrderRefund(@Path("type") type: String, @QueryMap map: HashMap<String, Any>): Observable<RefundBean>

    /**
     * Like goodsOrderComment, a refund application sends both query parameters and a caller-built
     * body.
     */
    @POST("{type}/api/after/initiateRefund")
    fun goodsOrderRefundApply(@Path("type") type: String, @QueryMap map: HashMap<String, Any>, @Body bodyParams: RequestBody): Observable<BaseBean>

    /**
     * Refund calls are keyed by refundId rather than orderId, and both the refund list and this
     * detail call parse into RefundBean.
     */
    @GET("{type}/api/after/detailsOfAfterSaleOrders")
    fun goodsOrderRefundDetail(@Path("type") type: String, @Query("refundId") refundId: String): Observable<RefundBean>

    @POST("{type}/api/after/cancelTheApplication")
    fun goodsOrderRefundCancel(@Path("type") type: String, @Query("refundId") refundId: String): Observable<BaseBean>

    @POST("{type}/api/after/removeAfterSaleOrders")
    fun goodsOrderRefundDel(@Path("type") type: String, @Query("refundId") refundId: String): Observable<BaseBean>

    @POST("{type}/api/after/platformInterventionApply")
    fun goodsOrderRefundPlatformApply(@Path("type") type: String, @Query("refundId") refundId: String): Observable<BaseBean>

    @POST("{type}/api/after/submitCourierNumber")
    fun goodsOrderRefundCourierNumber(@Path("type") type: String, @QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    @GET("{type}/api/shop/baseInfo")
    fun shopDetail(@Path("type") type: String, @Query("shopId") shopId: String): Observable<ShopBean>

    /**
     * Here type is an Int query parameter, not the path prefix; the path is fixed to cloud-shop,
     * and one endpoint serves both follow and unfollow.
     */
    @POST("cloud-shop/api/shop/focusOnOrCancel")
    fun shopGz(@Query("type") type: Int, @Query("shopId") shopId: String): Observable<BaseBean>

    @GET("{type}/api/shop/listOfCategory")
    fun shopCategory(@Path("type") type: String, @Query("shopId") shopId: String): Observable<CategoryBean>

    @GET("{type}/api/shop/listOfGoods")
    fun shopCategoryGoods(@Path("type") type: String, @QueryMap map: HashMap<String, Any>): Observable<GoodsBean>

    /**
     * Adding to the cart replies with InfoBean, while the other cart changes reply with BaseBean.
     */
    @POST("{type}/api/cart/create")
    fun cartAdd(@Path("type") type: String, @QueryMap map: HashMap<String, Any>): Observable<InfoBean>

    @GET("{type}/api/cart/userCarList")
    fun cartLb(@Path("type") type: String): Observable<CartBean>

    @POST("{type}/api/cart/changeNumber")
    fun cartNum(@Path("type") type: String, @QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    @POST("{type}/api/cart/changeSelected")
    fun cartSelect(@Path("type") type: String, @QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    /**
     * Every cart id travels in the single carIds query value, so removing several items means
     * passing one combined string.
     */
    @POST("{type}/api/cart/remove")
    fun cartDel(@Path("type") type: String, @Query("carIds") carIds: String): Observable<BaseBean>

}
