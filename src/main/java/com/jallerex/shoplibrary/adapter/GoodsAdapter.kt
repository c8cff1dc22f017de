/*
 * Binds each goods item into a list row, choosing the price text, struck-through old price, badge
 * image and ratio label by the item's type. Type 1 shows a combined price with the vouch badge and
 * ratio. Type 2 shows shopPrice over a struck-through market price with a give ratio and no badge.
 * Any other type takes the integral path with the dream badge and no ratio label. Each branch sets
 * every view it touches, so a recycled row never keeps the previous item's look. Last, the sales
 * text is realigned to whichever view stays visible.
 */
package com.jallerex.shoplibrary.adapter

import android.content.Context
import android.graphics.Paint
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.jallerex.shoplibrary.R
import com.jallerex.shoplibrary.bean.GoodsBean
import com.jallerex.yunlibrary.base.BaseRecyclerAdapter
import com.jallerex.yunlibrary.tools.GlideUtils
import com.jallerex.yunlibrary.tools.showPrice
import kotlinx.android.synthetic.main.item_goods.view.*

/**
 * 商品列表适配器
 */

class GoodsAdapter(mContext: Context, list: MutableList<GoodsBean.DataBean>) : BaseRecyclerAdapter<GoodsBean.DataBean>(mContext, list, R.layout.item_goods) {

    override fun convert(holder: ViewHolder, t: GoodsBean.DataBean, position: Int) {
        holder.itemView!!.run {
            GlideUtils.setValue(mContext, t.originalImg, ivPhoto!!)
            tvTitle?.text = t.goodsName
            tvSales?.text = "${t.salesCount}人已买"


            /**
             * 商品类型   1--易货类 2--购物类 3--集赞类
             */
            if (t.type == 1) {
                tvUnit?.visibility = View.VISIBLE
                // Two formatted amounts joined by "+": shopPrice first, then maxForCash.
                tvPrice?.text = "${showPrice(t.shopPrice)}+${showPrice(t.maxForCash)}"
                tvOldPrice?.visibility = View.GONE
                ivVouch?.visibility = View.VISIBLE
                ivVouch?.setImageResource(R.drawable.vouch_img)
                // The selected state is set in both branches, so a reused row always gets the
                // right state for its type.
                tvVouch?.isSelected=false
                tvVouch?.visibility = View.VISIBLE
                tvVouch?.text = "抵现${t.vouchRatio()}%"
            } else {
                tvUnit?.visibility = if (t.type == 2) View.VISIBLE else View.GONE
                // Any type other than 1 or 2 shows integral here instead of shopPrice.
                tvPrice?.text = showPrice(if (t.type == 2) t.shopPrice else t.integral)
                tvOldPrice?.visibility = View.VISIBLE
                // OR keeps the other paint flags, and repeating it on a recycled row changes
                // nothing.
                tvOldPrice!!.paint.flags = tvOldPrice!!.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                tvOldPrice?.text = "￥${showPrice(t.marketPrice)}"
                ivVouch?.visibility = if (t.type == 2) View.GONE else View.VISIBLE
                ivVouch?.setImageResource(R.drawable.dream_img)
                tvVouch?.isSelected=true
                if (t.type == 2) {
                    tvVouch?.visibility = View.VISIBLE
                    tvVouch?.text = "送${t.giveRatio()}%"
                } else {
                    tvVouch?.visibility = View.GONE
                }
            }


            val param = tvSales.layoutParams as ConstraintLayout.LayoutParams
            // Type 3 hides tvVouch, so the sales text is centred on tvPrice instead.
            param.topToTop = if (t.type == 3) R.id.tvPrice else R.id.tvVouch   //集赞要特殊处理
            param.bottomToBottom = if (t.type == 3) R.id.tvPrice else R.id.tvVouch



        }
    }
}
