/*
 * Binds one goods line on the order detail screen. Type 3 goods show the integral with dream
 * icons; other types show goodsPrice with a currency unit. The paid amount and a
 * refund/after-sales button are also shown. orderStatus is set from outside and applies to every
 * row; the button is hidden for statuses 0, 4 and 5 and for type 3 goods.
 */
package com.jallerex.shoplibrary.adapter

import android.content.Context
import android.view.View
import com.jallerex.shoplibrary.R
import com.jallerex.shoplibrary.bean.GoodsBean
import com.jallerex.yunlibrary.base.BaseRecyclerAdapter
import com.jallerex.yunlibrary.tools.GlideUtils
import com.jallerex.yunlibrary.tools.showPrice
import kotlinx.android.synthetic.main.item_goods_order_detail_goods.view.*

class GoodsOrderDetailGoodsAdapter(
    mContext: Context,
    list: MutableList<GoodsBean.DataBean>
) :
    BaseRecyclerAdapter<GoodsBean.DataBean>(
        mContext = mContext,
        mDatas = list,
        mLayoutId = R.layout.item_goods_order_detail_goods
    ) {
    // 订单状态为0、4、5时不显示退款按钮
    var orderStatus = -1
    override fun convert(
        holder: ViewHolder,
        t: GoodsBean.DataBean,
        position: Int
    ) {
        //商品图片
        GlideUtils.setValue(
            mContext,
            t.originalImg,
            holder.itemView.ivPhoto
        )
        //商品名称
        holder.itemView.tvTitle?.text = t.goodsName
        //商品规格
        holder.itemView.tvSpec?.text = t.specKeyName
        holder.itemView.tvNum?.text = "X" + t.goodsNumber
        // The type 3 check decides separately the unit, the price source, both icons and the pay
        // label. Any other type, such as 1 or 2, gets the cash layout.
        holder.itemView.tvUnit?.visibility = if (t.type == 3) View.GONE else View.VISIBLE
        holder.itemView.tvPrice?.text =
            showPrice(
                if (t.type == 3) t.integral else t.goodsPrice
            )

        holder.itemView.ivDream?.visibility =
            if (t.type == 3) View.VISIBLE else View.GONE
        // For type 3 the label has no ￥ and ivDream1 is shown beside the amount instead.
        holder.itemView.tvPayUnit?.text =
            "实付款：" + if (t.type == 3) "" else "￥"
        holder.itemView.tvPayPrice?.text = showPrice(t.realPayPrice)
        //实付款图标是否显示
        holder.itemView.ivDream1?.visibility =
            if (t.type == 3) View.VISIBLE else View.GONE
        //退款售后
        holder.itemView.tvRefund?.visibility =
            if (orderStatus == 0 || orderStatus == 4 || orderStatus == 5 || t.type == 3) View.GONE else View.VISIBLE
        // isReturn 1 shows the already-applied label; any other value shows the request label.
        holder.itemView.tvRefund?.text =
            if (t.isReturn == 1) "已申请售后" else "退款售后"
        // The listener is attached on every bind, but it only reports "refund" when isReturn is 0.
        // For isReturn 1 the tap does nothing.
        holder.itemView.tvRefund?.setOnClickListener {
            if (t.isReturn == 0)
                mOnItemClickListener.invoke("refund", holder.bindingAdapterPosition)
        }
    }
}
