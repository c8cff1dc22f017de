/*
 * Binds one goods line inside a shop's cart row: selection, image, stock status, title, spec,
 * quantity and a price layout chosen by goods type. Taps on the checkbox, minus and plus controls
 * report "select", "cut" and "add" with this row's position. CartAdapter then prefixes the shop
 * position to these tags.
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
import com.jallerex.yunlibrary.tools.GlideUtils
import com.jallerex.yunlibrary.tools.showPrice

/**
 * Deccription : 购物车商品列表
 */
class CartGoodsAdapter(mContext: Context, list: List<GoodsBean.DataBean>) :
    BaseRecyclerAdapter<GoodsBean.DataBean>(mContext, list, R.layout.item_cart_goods) {

    override fun convert(holder: ViewHolder, t: GoodsBean.DataBean, position: Int) {
        val itemView = holder.itemView
        itemView.apply {
            findViewById<ImageView>(R.id.ivSelect)?.isSelected = t.selected == 1
            GlideUtils.setValue(mContext, t.originalImg, findViewById<ImageFilterView>(R.id.ivPhoto))
            //下架无货
            if (t.isOnSale == 0) {
                findViewById<TextView>(R.id.tvState)?.run {
                    visibility = View.VISIBLE
                    text = "下架"
                }
            } else if (t.inventoryCount == 0 || t.inventoryCount!! < t.goodsNumber!!.toInt()) {
                findViewById<TextView>(R.id.tvState)?.run {
                    visibility = View.VISIBLE
                    text = "无货"
                }
            } else {
                findViewById<TextView>(R.id.tvState)?.visibility = View.INVISIBLE
            }
            findViewById<TextView>(R.id.tvTitle)?.text = t.goodsName
            findViewById<TextView>(R.id.tvSpec)?.text = t.specKeyName
            findViewById<TextView>(R.id.tvNumber)?.text = "${t.goodsNumber}"
            //商品类型为1时显示抵现价格
            if (t.type == 1) {
                findViewById<TextView>(R.id.tvPrice)?.text = t.goodsPrice.showPrice() + "+" + t.maxForCash.showPrice()
                findViewById<TextView>(R.id.tvOldPrice)?.visibility = View.GONE
                findViewById<ImageView>(R.id.ivVouch)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvVouch)?.run {
                    isSelected = false
                    text = "抵现" + t.vouchRatio(t.goodsPrice) + "%"
                }
            } else {
                findViewById<TextView>(R.id.tvPrice)?.text = t.goodsPrice.showPrice()
                findViewById<TextView>(R.id.tvOldPrice)?.visibility = View.VISIBLE
                // Strike-through is added to the existing paint flags.
                findViewById<TextView>(R.id.tvOldPrice).paint.apply { flags = flags or Paint.STRIKE_THRU_TEXT_FLAG }
                findViewById<TextView>(R.id.tvOldPrice)?.text = "￥" + t.marketPrice.showPrice()
                findViewById<ImageView>(R.id.ivVouch)?.visibility = View.GONE
                findViewById<TextView>(R.id.tvVouch)?.run {
                    isSelected = true
                    text = "送" + t.giveRatio(t.goodsPrice) + "%"
                }
            }

            // Positions are read at tap time through bindingAdapterPosition, not taken from the
            // position passed to convert.
            findViewById<ImageView>(R.id.ivSelect)?.setOnClickListener { mOnItemClickListener("select", holder.bindingAdapterPosition) }
            findViewById<TextView>(R.id.tvCut)?.setOnClickListener { mOnItemClickListener("cut", holder.bindingAdapterPosition) }
            findViewById<TextView>(R.id.tvAdd)?.setOnClickListener { mOnItemClickListener("add", holder.bindingAdapterPosition) }
        }
    }
}
