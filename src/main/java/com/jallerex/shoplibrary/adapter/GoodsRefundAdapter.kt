/*
 * Fills one refund list row from a RefundBean.DataBean with the shop logo and name, a state label,
 * the goods image, title, spec and quantity, and one line holding both the paid and refunded
 * amounts.
 */
package com.jallerex.shoplibrary.adapter

import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.jallerex.shoplibrary.R
import com.jallerex.shoplibrary.bean.RefundBean
import com.jallerex.shoplibrary.tools.ShopUtils
import com.jallerex.yunlibrary.base.BaseRecyclerAdapter
import com.jallerex.yunlibrary.tools.GlideUtils
import com.jallerex.yunlibrary.tools.showPrice

class GoodsRefundAdapter(mContext: Context, list: MutableList<RefundBean.DataBean>) : BaseRecyclerAdapter<RefundBean.DataBean>(mContext, list, R.layout.item_goods_order_refund) {

    override fun convert(holder: ViewHolder, t: RefundBean.DataBean, position: Int) {
        holder.itemView.run {
            GlideUtils.setValue(mContext, t.shopLogo, findViewById(R.id.ivShopLogo))
            findViewById<TextView>(R.id.tvShopName)?.text = t.shopName
            // The status code is looked up in the map from ShopUtils.getRefundStateMap(). Status
            // must be non-null or !! throws, and a code that is not in the map gives null text.
            findViewById<TextView>(R.id.tvState)?.text = ShopUtils.getRefundStateMap()[t.status!!]
            GlideUtils.setValue(mContext, t.originalImg, findViewById<ImageFilterView>(R.id.ivPhoto))
            findViewById<TextView>(R.id.tvTitle)?.text = t.goodsName
            findViewById<TextView>(R.id.tvSpec)?.text = t.specKeyName
            findViewById<TextView>(R.id.tvNum)?.text = "x${t.goodsNumber}"
            // Both amounts go through showPrice and are joined in one string, with the paid amount
            // first and the refund amount second.
            findViewById<TextView>(R.id.tvPrice)?.text = "实付金额：￥${t.totalPrice.showPrice()}    退款金额：￥${t.refundMoney.showPrice()}"
        }
    }
}
