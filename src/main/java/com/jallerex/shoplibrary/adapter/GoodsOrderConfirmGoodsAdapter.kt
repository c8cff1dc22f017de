/*
 * Binds one goods line inside a shop group on the confirm-order screen: image, name, spec,
 * quantity, a struck-through market price and a price block whose layout depends on type. Type 1
 * shows goodsPrice plus maxForCash with a voucher badge and a deduction ratio. Type 3 shows the
 * integral with the dream badge. Any other type shows goodsPrice with a give ratio and an extra
 * give amount. A divider separates the items but is hidden under the last one.
 */
package com.jallerex.shoplibrary.adapter

import android.content.Context
import android.graphics.Paint
import android.view.View
import com.jallerex.shoplibrary.R
import com.jallerex.shoplibrary.bean.GoodsBean
import com.jallerex.yunlibrary.base.BaseRecyclerAdapter
import com.jallerex.yunlibrary.tools.GlideUtils
import com.jallerex.yunlibrary.tools.showPrice
import kotlinx.android.synthetic.main.item_goods_order_confirm_goods.view.*

class GoodsOrderConfirmGoodsAdapter(
    mContext: Context,
    list: MutableList<GoodsBean.DataBean>
) :
    BaseRecyclerAdapter<GoodsBean.DataBean>(
        mContext = mContext,
        mDatas = list,
        mLayoutId = R.layout.item_goods_order_confirm_goods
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
        // Quantity is prefixed with X, so goodsNumber 2 shows as "X2".
        holder.itemView.tvNum?.text = "X" + t.goodsNumber
        //商品原价
        holder.itemView.tvOldPrice.paint.flags =
            holder.itemView.tvOldPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        holder.itemView.tvOldPrice?.text = "￥" + showPrice(t.marketPrice)
        // Every branch sets the visibility of tvUnit, ivVouch, llVouch and llGive. This stops a
        // recycled row from keeping the layout of a different type.
        when (t.type) {
            1 -> {
                holder.itemView.tvUnit?.visibility = View.VISIBLE
                // Shows the two formatted prices joined by "+", the cash part being maxForCash.
                holder.itemView.tvPrice?.text =
                    showPrice(t.goodsPrice) + "+" + showPrice(t.maxForCash)

                holder.itemView.ivVouch?.visibility = View.VISIBLE
                holder.itemView.ivVouch?.setImageResource(R.drawable.vouch_img)
                holder.itemView.llVouch?.visibility = View.VISIBLE
                // In type 1, llVouch is unselected; the default branch selects it. Selection is
                // how the same container is styled differently for deduction and for giving.
                holder.itemView.llVouch?.isSelected = false
                // The ratio comes from vouchRatio applied to goodsPrice, followed by "%".
                holder.itemView.tvVouch?.text =
                    "抵现" + t.vouchRatio(t.goodsPrice) + "%"
                holder.itemView.llGive?.visibility = View.GONE
            }
            3 -> {
                holder.itemView.tvUnit?.visibility = View.GONE
                // Type 3 prices in the integral alone, with no unit shown.
                holder.itemView.tvPrice?.text = showPrice(t.integral)

                holder.itemView.ivVouch?.visibility = View.VISIBLE
                holder.itemView.ivVouch?.setImageResource(R.drawable.dream_img)
                holder.itemView.llVouch?.visibility = View.GONE
                holder.itemView.llGive?.visibility = View.GONE
            }
            else -> {
                holder.itemView.tvUnit?.visibility = View.VISIBLE
                holder.itemView.tvPrice?.text = showPrice(t.goodsPrice)
                holder.itemView.ivVouch?.visibility = View.GONE
                holder.itemView.ivVouch?.setImageResource(R.drawable.dream_img)
                holder.itemView.llVouch?.visibility = View.VISIBLE
                holder.itemView.llVouch?.isSelected = true
                // Combines the give ratio, computed from goodsPrice, with the formatted
                // givingForCash. The separate give amount goes to tvGivePrice with a leading "+".
                holder.itemView.tvVouch?.text =
                    "送" + t.giveRatio(t.goodsPrice) + "%(" + showPrice(t.givingForCash)
                holder.itemView.llGive?.visibility = View.VISIBLE
                holder.itemView.tvGivePrice?.text = "+" + showPrice(t.givingDreamAmount)
            }
        }
        // Compares against the full list size, so with 3 items only position 2 hides the divider.
        // INVISIBLE keeps the divider's space in the layout.
        holder.itemView.viewXian?.visibility =
            if (position == mDatas.size - 1) View.INVISIBLE else View.VISIBLE

    }
}
