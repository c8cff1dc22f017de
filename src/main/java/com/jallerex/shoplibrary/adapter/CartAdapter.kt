/*
 * Renders the cart grouped by shop: each row shows the shop name and a shop checkbox, and hosts a
 * nested CartGoodsAdapter for that shop's goods. Taps in the nested list are re-tagged with the
 * shop's position, so the caller gets both indexes in one callback. The shop checkbox reports
 * "allSelect" with the shop position.
 */
package com.jallerex.shoplibrary.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallerex.shoplibrary.R
import com.jallerex.shoplibrary.bean.CartBean
import com.jallerex.yunlibrary.base.BaseRecyclerAdapter

/**
 * Deccription : 购物车列表
 */
class CartAdapter(mContext: Context, list: List<CartBean.DataBean>) :
    BaseRecyclerAdapter<CartBean.DataBean>(mContext, list, R.layout.item_cart_shop) {

    override fun convert(holder: ViewHolder, t: CartBean.DataBean, position: Int) {
        val itemView = holder.itemView
        itemView.apply {
            val isSelect = findViewById<ImageView>(R.id.ivSelect).isSelected
            findViewById<TextView>(R.id.tvShopName)?.text = t.shopName
            t.goodList?.apply {
                // A new nested adapter is built on every bind, which replaces whatever goods a
                // recycled row showed before.
                val adapter = CartGoodsAdapter(mContext, this)
                findViewById<RecyclerView>(R.id.recyclerGoods).adapter = adapter
                // The inner tag gets the shop position appended after a comma, and the goods index
                // is passed as the second argument. For example, tapping add on the third goods of
                // the second shop sends ("add,1", 2). Inner tags other than the three listed are
                // dropped.
                adapter.setOnItemClickListener { any, pos ->
                    when (any) {
                        "select" -> mOnItemClickListener.invoke("select," + holder.bindingAdapterPosition, pos)
                        "cut" -> mOnItemClickListener.invoke("cut," + holder.bindingAdapterPosition, pos)
                        "add" -> mOnItemClickListener.invoke("add," + holder.bindingAdapterPosition, pos)
                    }
                }
                // The shop checkbox click is only set when goodList is non-null.
                findViewById<ImageView>(R.id.ivSelect).run {
                    isSelected = t.selected
                    setOnClickListener {
                        mOnItemClickListener.invoke("allSelect", holder.bindingAdapterPosition)
                    }
                }
            } ?: run {
                // With no goods list, the nested adapter is cleared so a recycled row does not
                // keep showing another shop's goods, and the checkbox still reflects t.selected.
                findViewById<RecyclerView>(R.id.recyclerGoods).adapter = null
                findViewById<ImageView>(R.id.ivSelect).isSelected = t.selected
            }
        }
    }
}
