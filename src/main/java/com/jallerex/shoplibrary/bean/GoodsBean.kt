/*
 * Holds product data: one product in data or a list in datas. Each DataBean is Serializable, and
 * its fields cover the detail, cart and order views as well as a review written on the device. The
 * two ratio methods turn price fields into whole percentages and use shopPrice when no price is
 * given. Nested beans carry spec groups, prices for spec combinations, and comment counts.
 */
package com.jallerex.shoplibrary.bean

import com.luck.picture.lib.entity.LocalMedia
import com.jallerex.yunlibrary.base.BaseBean
import java.io.Serializable
import kotlin.math.roundToInt

/**
 * 商品：详情在 data，列表在 datas。同一个 DataBean 也用于购物车、确认订单、订单和评价里的商品行。
 */
class GoodsBean : BaseBean() {
    var data: DataBean? = null
    var datas: List<DataBean>? = null

    class DataBean : Serializable {
        var goodsId: String? = null
        var goodsName: String? = null
        var originalImg: String? = null
        var specKeyName: String? = null

        /** 商品类型 1 易货类 2 购物类 3 集赞类 */
        var type: Int? = null
        var salesCount: Int? = null
        var sales: Int? = null
        var inventoryCount: Int? = null

        var shopPrice: Double? = null
        var price: Double? = null
        var goodsPrice: Double? = null
        var marketPrice: Double? = null
        var realPayPrice: Double? = null
        /** 可用抵现金（易货类） */
        var maxForCash: Double? = null
        /** 梦享额价格（集赞类） */
        var integral: Double? = null
        /** 赠送礼金、梦享额（购物类） */
        var givingForCash: Double? = null
        var givingDreamAmount: Double? = null

        var bannerVideo: String? = null
        var bannerVideoImg: String? = null
        var goodsBanner: List<String>? = null
        var goodsContent: String? = null
        var filterSpec: MutableList<FilterSpecBean>? = null
        var specGoodsPrice: List<SpecGoodsPriceBean>? = null
        var shopDetail: ShopBean.DataBean? = null
        var commentStatistics: CommentStatisticsBean? = null
        var commentList: List<CommentBean.DataBean>? = null
        var isCollect: Int? = null
        var cartCount: Int? = null

        //购物车
        var carId: String? = null
        var selected: Int? = null
        var goodsNumber: Int? = null
        var isOnSale: Int? = null

        //订单
        var orderGoodsId: String? = null
        /** 1 已申请售后 */
        var isReturn: Int? = null

        //评价：星级、内容、图片（只在本机填写，不从接口读取）
        var goodsRank: Float = 0f
        var content: String? = null
        @Transient
        private var commentImgs: ArrayList<LocalMedia>? = null
        /** Created on first read, so it is never null, also after the bean went through a Bundle. */
        val commentImg: List<LocalMedia>?
            get() {
                // Replaces a null left by deserialization; after that, each read returns the same
                // list.
                if (commentImgs == null) commentImgs = ArrayList()
                return commentImgs
            }

        /**
         * 抵现比例：可抵现金占总价（现金价 + 抵现金）的百分比，如 80+20 为 20
         */
        fun vouchRatio(price: Double? = shopPrice): Int {
            // A null maxForCash or price counts as 0.
            val cash = maxForCash ?: 0.0
            val total = (price ?: 0.0) + cash
            // A total of 0 or below returns 0, so there is no division by zero. Price 70 with
            // maxForCash 30 gives 30 * 100 / 100 = 30; price 200 with 1 gives 0.497…, which rounds
            // to 0.
            return if (total <= 0) 0 else (cash * 100 / total).roundToInt()
        }

        /**
         * 赠送比例：赠送礼金占价格的百分比，如 100 送 15 为 15
         */
        fun giveRatio(price: Double? = shopPrice): Int {
            val p = price ?: 0.0
            // Price 80 with givingForCash 10 gives 12.5, which roundToInt makes 13; a null or
            // non-positive price gives 0.
            return if (p <= 0) 0 else ((givingForCash ?: 0.0) * 100 / p).roundToInt()
        }
    }

    /**
     * 规格组合的价格与库存；specItemKey 是规格项 id 按组顺序用 "_" 连接
     */
    class SpecGoodsPriceBean : Serializable {
        var specGoodPriceId: String? = null
        var keyName: String? = null
        var specItemKey: String? = null
        var specImg: String? = null
        var inventoryCount: Int? = null
        var shopPrice: Double? = null
    }

    /**
     * 一组规格（如颜色）与它的规格项
     */
    class FilterSpecBean : Serializable {
        var specName: String? = null
        var specList: MutableList<SpecBean>? = null

        class SpecBean : Serializable {
            /**
             * Nullable but starts as false, so an untouched spec item reads false rather than
             * null.
             */
            var isSelect: Boolean? = false
            var specItemId: String? = null
            var specItemName: String? = null
        }
    }

    /**
     * 评价数量：全部、好评、一般、差评
     */
    class CommentStatisticsBean : Serializable {
        var totalCommentCount: Int? = 0
        var favorableCommentCount: Int? = 0
        var normalCommentCount: Int? = 0
        var negativeCommentCount: Int? = 0
    }
}
