/*
 * Binds one goods line in an order list row: image, name, spec, quantity, unit price and the paid
 * amount. Type 3 goods show the integral with dream icons and no currency sign; all other types
 * show goodsPrice with the currency unit. A divider separates the items and is hidden under the
 * last one.
 */
package com.jallerex.shoplibrary.adapter

import android.content.Context
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import com.jallerex.shoplibrary.R
import com.jallerex.shoplibrary.bean.GoodsBean
import com.jallerex.yunlibrary.base.BaseRecyclerAdapter
import com.jallerex.yunlibrary.tools.GlideUtils
import com.jallerex.yunlibrary.tools.showPrice
import kotlinx.android.synthetic.main.item_goods_order_goods.view.*

class GoodsOrderGoodsAdapter(
    mContext: Context,
    list: MutableList<GoodsBean.DataBean>
) :
    BaseRecyclerAdapter<GoodsBean.DataBean>(
        mContext = mContext,
        mDatas = list,
        mLayoutId = R.layout.item_goods_order_goods
    ) {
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
        // The type 3 check is repeated for each view, so every non-3 type, whether 1 or anything
        // else, gets the cash layout.
        holder.itemView.tvUnit?.visibility = if (t.type == 3) GONE else VISIBLE
        holder.itemView.tvPrice?.text =
            showPrice(
                if (t.type == 3) t.integral else t.goodsPrice
            )
        holder.itemView.ivDream?.visibility =
            if (t.type == 3) VISIBLE else GONE
        // Type 3 shows "实付款：" with no sign, relying on ivDream1; other types show "实付款：￥".
        holder.itemView.tvPayUnit?.text =
            "实付款：" + if (t.type == 3) "" else "￥"
        holder.itemView.tvPayPrice?.text = showPrice(t.realPayPrice)
        //实付款图标是否显示
        holder.itemView.ivDream1?.visibility =
            if (t.type == 3) VISIBLE else GONE
        // With 3 items only position 2 hides the divider. INVISIBLE keeps the divider's space so
        // row heights stay equal.
        holder.itemView.viewXian?.visibility =
            if (position == mDatas.size - 1) View.INVISIBLE else View.VISIBLE
    }
}
