/*
 * Wraps the shop's network requests (catalogue, cart, ordering, payment, invoices, refunds, shop
 * pages and seckill) behind one shared ApiShopModel. Each method turns its Kotlin arguments into a
 * parameter map, and where images are sent also a multipart body, then returns the ApiShopService
 * Observable from mService unchanged. Along the way it applies small conversions, such as turning
 * a -1 filter into an empty value, filling in a blank forCash, or fixing the page size for a
 * listing. Most calls also pass one of the cloud_* fields as their first argument, chosen by area.
 * The class holds only vals, so calls carry no state between them and may be made in any order.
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
import com.jallerex.yunlibrary.base.BaseModel
import com.jallerex.yunlibrary.bean.InfoBean

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import rx.Observable

/**
 * Callers reach the shared object through getInstance. Every public method delegates to mService,
 * which it inherits from BaseModel.
 */
class ApiShopModel : BaseModel<ApiShopService>() {

    /**
     * Supplies the ApiShopService interface class to BaseModel, which provides the mService that
     * every method below calls through.
     */
    override fun getServiceClass(): Class<ApiShopService> {
        return ApiShopService::class.java
    }

    /**
     * These vals are the first argument passed to the service, one per area. cloud_account goes
     * with hot searches and recommendations, cloud_goods with category, goods and cart calls,
     * cloud_order with order, invoice and refund calls, and cloud_shop with shop pages.
     */
    val cloud_account = ""
    val cloud_goods = ""
    val cloud_order = ""
    val cloud_shop = ""

    companion object {

        /**
         * Created once, when the companion is initialised. getInstance returns this same object on
         * every call.
         */
        private val instance = ApiShopModel()

        fun getInstance(): ApiShopModel {
            return instance
        }
    }

    fun category(): Observable<CategoryBean> {
        return mService.category(cloud_goods)
    }

    /**
     * Builds the filter map for the goods listing. For example, goods(0, 1, -1, true, false,
     * false, -1, 2, "tea", 1, 20) sends categoryType 1, categoryId "", salesSort "", priceSort 2,
     * searchKey "tea", pageNumber 1 and pageSize 20, and sends no type key at all.
     */
    fun goods(
        type: Int,
        categoryType: Int,
        //分类ID
        categoryId: Int,
        //综合排序
        defaultSort: Boolean,
        //是否赠送梦享额
        givingDreamAmount: Boolean,
        //是否赠送乾垦
        givingForCash: Boolean,
        salesSort: Int,
        priceSort: Int,
        //搜索关键字
        searchKey: String,
        p: Int,
        pageSize: Int
    ): Observable<GoodsBean> {
        val map = hashMapOf<String, Any>()
        // type is the only optional key here: zero or a negative value leaves it out of the map
        // entirely instead of sending it.
        if (type > 0) {
            map["type"] = type
        }
        map["categoryType"] = categoryType
        // -1 is the "no filter" input for categoryId, salesSort and priceSort. The key is still
        // sent, but with an empty string in place of the number.
        map["categoryId"] = if (categoryId == -1) "" else categoryId
        map["defaultSort"] = defaultSort
        map["givingDreamAmount"] = givingDreamAmount
        map["givingForCash"] = givingForCash
        map["salesSort"] = if (salesSort == -1) "" else salesSort
        map["priceSort"] = if (priceSort == -1) "" else priceSort
        map["searchKey"] = searchKey
        // p is the page index, sent as pageNumber. Unlike the other listing calls in this class,
        // the page size here comes from the caller.
        map["pageNumber"] = p
        map["pageSize"] = pageSize
        return mService.goods(cloud_goods, map)
    }

    //精选热搜
    fun goodsHot(): Observable<GoodsHotBean> {
        return mService.goodsHot(cloud_account)
    }

    //商品详情
    fun goodsDetail(goodsId: String): Observable<GoodsBean> {
        return mService.goodsDetail(cloud_goods, goodsId)
    }

    //收藏商品
    fun goodsCollect(goodsId: String): Observable<BaseBean> {
        return mService.goodsCollect(cloud_goods, goodsId)
    }

    //商品评论
    fun goodsComment(goodsId: String, goodsRank: Int, p: Int): Observable<CommentBean> {
        // Comments are paged with a fixed page size of 8. goodsRank is passed through without any
        // check.
        val map = hashMapOf<String, Any>()
        map["goodsId"] = goodsId
        map["goodsRank"] = goodsRank
        map["pageNumber"] = p
        map["pageSize"] = 8
        return mService.goodsComment(cloud_goods, map)
    }

    //添加商品到购物车
    fun cartAdd(goodsId: String, goodsNumber: Int, specGoodPriceId: String): Observable<InfoBean> {
        val map = hashMapOf<String, Any>()
        map["goodsId"] = goodsId
        map["goodsNumber"] = goodsNumber
        map["specGoodPriceId"] = specGoodPriceId
        return mService.cartAdd(cloud_goods, map)
    }

    //精选推荐
    fun goodsRecommend(p: Int): Observable<GoodsBean> {
        // Recommendations use a fixed page size of 10 and go through cloud_account rather than
        // cloud_goods.
        val map = hashMapOf<String, Any>()
        map["pageNumber"] = p
        map["pageSize"] = 10
        return mService.goodsRecommend(cloud_account, map)
    }

    //购物车列表
    fun cartLb(): Observable<CartBean> {
        return mService.cartLb(cloud_goods)
    }

    //购物车修改商品数量
    fun cartNum(carId: String, goodsNumber: Int): Observable<BaseBean> {
        // Sends the new quantity for the single cart row carId. The value is not range-checked
        // here, so zero or a negative number goes to the server as is.
        val map = HashMap<String, Any>()
        map["carId"] = carId
        map["goodsNumber"] = goodsNumber
        return mService.cartNum(cloud_goods, map)
    }

    //购物车删除商品
    fun cartDel(carIds: String): Observable<BaseBean> {
        return mService.cartDel(cloud_goods, carIds)
    }

    //购物车商品选中状态修改
    fun cartSelect(carIds: String, selected: Int): Observable<BaseBean> {
        val map = HashMap<String, Any>()
        map["carIds"] = carIds
        map["selected"] = selected
        return mService.cartSelect(cloud_goods, map)
    }

    //确认订单
    fun goodsOrderConfirm(
        action: String,
        goodsId: String,
        goodsNumber: Int,
        specGoodPriceId: String,
        addressId: String
    ): Observable<GoodsOrderConfirmBean> {
        // Takes the same goods, spec, address and action fields that goodsOrderSubmit sends, but
        // without forCash or info.
        val map = hashMapOf<String, Any>()
        map["action"] = action
        map["goodsId"] = goodsId
        map["goodsNumber"] = goodsNumber
        map["specGoodPriceId"] = specGoodPriceId
        map["addressId"] = addressId
        return mService.goodsOrderConfirm(cloud_order, map)
    }

    //提交订单
    fun goodsOrderSubmit(
        action: String,
        addressId: String,
        goodsId: String,
        goodsNumber: Int,
        specGoodPriceId: String,
        forCash: String,
        info: String
    ): Observable<GoodsOrderSubmitBean> {
        val map = HashMap<String, Any>()
        map["action"] = action
        map["addressId"] = addressId
        map["goodsId"] = goodsId
        map["goodsNumber"] = goodsNumber
        map["specGoodPriceId"] = specGoodPriceId
        // An empty forCash is replaced by the integer 0, and any other value is sent as the
        // original string. For example, "" becomes 0, while "12.5" stays "12.5".
        map["forCash"] = if (forCash.isEmpty()) 0 else forCash
        map["info"] = info
        return mService.goodsOrderSubmit(cloud_order, map)
    }

    //提交0元购订单
    fun goodsXFreeOrderSubmit(
        addressId: String,
        goodsId: String,
        goodsNumber: Int,
        specGoodPriceId: String,
        info: String
    ): Observable<GoodsOrderSubmitBean> {
        // Unlike goodsOrderSubmit, this request carries no action or forCash key.
        val map = HashMap<String, Any>()
        map["addressId"] = addressId
        map["goodsId"] = goodsId
        map["goodsNumber"] = goodsNumber
        map["specGoodPriceId"] = specGoodPriceId
        map["info"] = info
        return mService.goodsXFreeOrderSubmit(cloud_order, map)
    }

    //订单支付
    fun goodsPay(
        orderIds: String,
        payType: Int
    ): Observable<PayBean> {
        val map = HashMap<String, Any>()
        map["orderIds"] = orderIds
        map["payType"] = payType
        return mService.goodsPay(cloud_order, map)
    }

    //订单列表
    fun goodsOrder(orderStatus: String, p: Int): Observable<GoodsOrderBean> {
        // Order pages use a fixed page size of 8. orderStatus is passed through as a string.
        val map = hashMapOf<String, Any>()
        map["orderStatus"] = orderStatus
        map["pageNumber"] = p
        map["pageSize"] = 8
        return mService.goodsOrder(cloud_order, map)
    }

    //订单详情
    fun goodsOrderDetail(orderId: String): Observable<GoodsOrderDetailBean> {
        return mService.goodsOrderDetail(cloud_order, orderId)
    }

    //订单待付款倒计时
    fun goodsOrderPayTime(orderId: String): Observable<GoodsOrderSubmitBean> {
        return mService.goodsOrderPayTime(cloud_order, orderId)
    }

    //取消订单
    fun goodsOrderCancel(orderId: String): Observable<BaseBean> {
        return mService.goodsOrderCancel(cloud_order, orderId)
    }

    //删除订单
    fun goodsOrderDel(orderId: String): Observable<BaseBean> {
        return mService.goodsOrderDel(cloud_order, orderId)
    }

    //订单物流详情
    fun goodsOrderLogistics(orderId: String): Observable<GoodsOrderLogisticsBean> {
        return mService.goodsOrderLogistics(cloud_order, orderId)
    }

    //收货
    fun goodsOrderTake(orderId: String): Observable<BaseBean> {
        return mService.goodsOrderTake(cloud_order, orderId)
    }

    //评论商品
    fun goodsOrderComment(
        orderId: String,
        dataArr: String,
        imgMap: Map<String, List<File>>
    ): Observable<BaseBean> {
        // The plain fields travel in map, and the images travel separately in the multipart body
        // built below. Both are handed to one service call.
        val map = HashMap<String, Any>()
        map["orderId"] = orderId
        map["dataArr"] = dataArr
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        if (imgMap.isNotEmpty()) {
            // Each map key becomes the form field name for every file in its list. For example,
            // {"img1" to [a, b], "img2" to [c]} yields three parts: two named img1 and one named
            // img2.
            for ((key, value) in imgMap) {
                for (file in value) {
                    // Every file is labelled image/png, whatever its actual format or extension.
                    builder.addFormDataPart(
                        key, file.name,
                        file.asRequestBody("image/png".toMediaTypeOrNull())
                    )
                }
            }
        }
        // Adds a part with an empty name and empty value, so the body always has at least one
        // part. OkHttp's MultipartBody.Builder.build() throws IllegalStateException when no parts
        // were added, which would otherwise happen for an empty imgMap.
        builder.addFormDataPart("", "")
        return mService.goodsOrderComment(cloud_order, map, builder.build())
    }

    //订单申请发票
    fun goodsOrderInvoice(
        orderId: String,
        lookUpType: Int,
        invoiceType: Int,
        invoiceLookUp: String,
        taxpayerIdentificationNumber: String,
        bankName: String,
        bankAccount: String,
        registeredAddress: String,
        registeredPhone: String,
        email: String
    ): Observable<BaseBean> {
        // All ten invoice fields are sent as given, blanks included. No field is checked or left
        // out based on lookUpType or invoiceType.
        val map = HashMap<String, Any>()
        map["orderId"] = orderId
        map["lookUpType"] = lookUpType
        map["invoiceType"] = invoiceType
        map["invoiceLookUp"] = invoiceLookUp
        map["taxpayerIdentificationNumber"] = taxpayerIdentificationNumber
        map["bankName"] = bankName
        map["bankAccount"] = bankAccount
        map["registeredAddress"] = registeredAddress
        map["registeredPhone"] = registeredPhone
        map["email"] = email
        return mService.goodsOrderInvoice(cloud_order, map)
    }

    //订单申请发票详情
    fun goodsOrderInvoiceDetail(orderId: String): Observable<InvoiceBean> {
        return mService.goodsOrderInvoiceDetail(cloud_order, orderId)
    }

    //订单申请退款
    fun goodsOrderRefundApply(
        orderGoodsId: String,
        refundReason: String,
        refundDescribe: String,
        files: List<File>
    ): Observable<BaseBean> {
        val map = HashMap<String, Any>()
        map["orderGoodsId"] = orderGoodsId
        map["refundReason"] = refundReason
        map["refundDescribe"] = refundDescribe
        // Same multipart pattern as goodsOrderComment, except that every file goes under the
        // single field name "files".
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        if (files.isNotEmpty()) {
            for (file in files) {
                builder.addFormDataPart(
                    "files", file.name,
                    file.asRequestBody("image/png".toMediaTypeOrNull())
                )
            }
        }
        // Keeps build() from throwing when files is empty, as in goodsOrderComment.
        builder.addFormDataPart("", "")
        return mService.goodsOrderRefundApply(cloud_order, map, builder.build())
    }

    //订单退款列表
    fun goodsOrderRefund(p: Int): Observable<RefundBean> {
        // Refund pages use a fixed page size of 10.
        val map = HashMap<String, Any>()
        map["pageNumber"] = p
        map["pageSize"] = 10
        return mService.goodsOrderRefund(cloud_order, map)
    }

    //订单退款详情
    fun goodsOrderRefundDetail(refundId: String): Observable<RefundBean> {
        return mService.goodsOrderRefundDetail(cloud_order, refundId)
    }

    //订单退款取消
    fun goodsOrderRefundCancel(refundId: String): Observable<BaseBean> {
        return mService.goodsOrderRefundCancel(cloud_order, refundId)
    }

    //订单退款平台介入
    fun goodsOrderRefundPlatformApply(refundId: String): Observable<BaseBean> {
        return mService.goodsOrderRefundPlatformApply(cloud_order, refundId)
    }

    //订单退款删除
    fun goodsOrderRefundDel(refundId: String): Observable<BaseBean> {
        return mService.goodsOrderRefundDel(cloud_order, refundId)
    }

    //退款退货单号填写
    fun goodsOrderRefundCourierNumber(
        refundId: String,
        shippingCode: String
    ): Observable<BaseBean> {
        // Sends the return shipment's tracking code for one refund.
        val map = HashMap<String, Any>()
        map["refundId"] = refundId
        map["shippingCode"] = shippingCode
        return mService.goodsOrderRefundCourierNumber(cloud_order, map)
    }

    //店铺详情
    fun shopDetail(shopId: String): Observable<ShopBean> {
        return mService.shopDetail(cloud_shop, shopId)
    }

    //关注店铺
    fun shopGz(shopId: String): Observable<BaseBean> {
        return mService.shopGz(1, shopId)
    }

    //店铺的分类
    fun shopCategory(shopId: String): Observable<CategoryBean> {
        return mService.shopCategory(cloud_shop, shopId)
    }

    //分类的商品列表
    fun shopCategoryGoods(
        shopId: String,
        categoryId: Int,
        defaultSort: Boolean,
        salesSort: Int,
        priceSort: Int,
        p: Int
    ): Observable<GoodsBean> {
        // Follows the same conventions as goods: -1 for categoryId, salesSort or priceSort becomes
        // an empty string. There is no type, categoryType or search key, and the page size is
        // fixed at 10.
        val map = HashMap<String, Any>()
        map["shopId"] = shopId
        map["categoryId"] = if (categoryId == -1) "" else categoryId
        map["defaultSort"] = defaultSort
        map["salesSort"] = if (salesSort == -1) "" else salesSort
        map["priceSort"] = if (priceSort == -1) "" else priceSort
        map["pageNumber"] = p
        map["pageSize"] = 10
        return mService.shopCategoryGoods(cloud_shop, map)
    }

    //秒杀时间集合
    fun goodsSeckillTime(): Observable<SeckillTimeBean> {
        // The seckill calls from here down pass no cloud_* argument to the service.
        return mService.goodsSeckillTime()
    }

    //秒杀商品列表
    fun goodsSeckill(seckillTaskId: String, p: Int): Observable<GoodsBean> {
        // Lists the goods of one seckill time slot, identified by seckillTaskId, with a fixed page
        // size of 10.
        val map = HashMap<String, Any>()
        map["seckillTaskId"] = seckillTaskId
        map["pageNumber"] = p
        map["pageSize"] = 10
        return mService.goodsSeckill(map)
    }

    //秒杀商品详情
    fun goodsSeckillDetail(seckillGoodsId: String): Observable<GoodsBean> {
        return mService.goodsSeckillDetail(seckillGoodsId)
    }

    //秒杀确认订单
    fun goodsSeckillOrderConfirm(
        addressId: String,
        goodsNumber: Int,
        seckillGoodsId: String,
        specGoodPriceId: String
    ): Observable<GoodsOrderConfirmBean> {
        // Seckill confirmation identifies the item by seckillGoodsId and sends no goodsId or
        // action key.
        val map = HashMap<String, Any>()
        map["addressId"] = addressId
        map["goodsNumber"] = goodsNumber
        map["seckillGoodsId"] = seckillGoodsId
        map["specGoodPriceId"] = specGoodPriceId
        return mService.goodsSeckillOrderConfirm(map)
    }

    //秒杀提交订单
    fun goodsSeckillOrderSubmit(
        addressId: String,
        goodsNumber: Int,
        seckillGoodsId: String,
        specGoodPriceId: String,
        forCash: String,
        info: String
    ): Observable<GoodsOrderSubmitBean> {
        val map = HashMap<String, Any>()
        map["addressId"] = addressId
        map["seckillGoodsId"] = seckillGoodsId
        map["goodsNumber"] = goodsNumber
        map["specGoodPriceId"] = specGoodPriceId
        // forCash is sent unchanged here, so an empty string stays empty. This differs from
        // goodsOrderSubmit, which replaces an empty forCash with 0.
        map["forCash"] = forCash
        map["info"] = info
        return mService.goodsSeckillOrderSubmit(map)
    }

}
