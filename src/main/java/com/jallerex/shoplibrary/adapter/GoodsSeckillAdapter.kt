/*
 * Binds a flash-sale goods row with its image, title, a sold-share progress bar with a
 * remaining-percent label, and one of two price layouts chosen by t.type. Rows are recycled, so
 * each branch sets the visibility and content of tvOldPrice, ivVouch and tvVouch itself.
 */
package com.jallerex.shoplibrary.adapter

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.jallerex.shoplibrary.R
import com.jallerex.shoplibrary.bean.GoodsBean
import com.jallerex.yunlibrary.base.BaseRecyclerAdapter
import com.jallerex.yunlibrary.tools.CalcUtils
import com.jallerex.yunlibrary.tools.GlideUtils
import com.jallerex.yunlibrary.tools.showPrice
import com.jallerex.yunlibrary.view.ProgressView

class GoodsSeckillAdapter(mContext: Context, list: MutableList<GoodsBean.DataBean>) : BaseRecyclerAdapter<GoodsBean.DataBean>(mContext, list, R.layout.item_goods_seckill_lb) {

    override fun convert(holder: ViewHolder, t: GoodsBean.DataBean, position: Int) {
        holder.itemView.run {
            GlideUtils.setValue(mContext, t.originalImg, findViewById<ImageFilterView>(R.id.ivPhoto))
            findViewById<TextView>(R.id.tvTitle)?.text = t.goodsName
            // Computes the sold share as a percentage of sales plus inventory and passes it
            // through CalcUtils.retain. Both counts must be non-null. For example, 30 sold and 70
            // left give 30*100/100 = 30.0, so the bar gets 30 and the label shows 100 - 30 = 70.
            val retain = CalcUtils.retain(t.sales!!.toDouble() * 100 / (t.inventoryCount!! + t.sales!!))
            findViewById<ProgressView>(R.id.progressV).update(retain.toInt())
            findViewById<TextView>(R.id.tvProgress)?.text = "剩余${100 - retain}%"
            // Any type other than 1 shows one price, the struck-through shop price and a
            // give-ratio tag. Type 1 shows price plus maxForCash and a deduction-ratio tag with
            // its icon.
            if (t.type != 1) {
                findViewById<TextView>(R.id.tvPrice)?.text = t.price.showPrice()
                findViewById<TextView>(R.id.tvOldPrice).run {
                    visibility = View.VISIBLE
                    // The strike-through flag is OR-ed into the existing paint flags, so other
                    // flags stay set.
                    paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                findViewById<TextView>(R.id.tvOldPrice)?.text = "￥${t.shopPrice.showPrice()}"
                findViewById<ImageView>(R.id.ivVouch)?.visibility = View.GONE
                findViewById<TextView>(R.id.tvVouch)?.isSelected = true
                findViewById<TextView>(R.id.tvVouch)?.text = "送${t.giveRatio()}%"
            } else {
                findViewById<TextView>(R.id.tvOldPrice).visibility = View.GONE
                findViewById<TextView>(R.id.tvPrice)?.text = "${t.price.showPrice()}+${t.maxForCash.showPrice()}"
                findViewById<ImageView>(R.id.ivVouch)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvVouch)?.isSelected = false
                findViewById<TextView>(R.id.tvVouch)?.text = "抵现${t.vouchRatio()}%"
            }
        }
    }
}
