/*
 * Shows second-level categories. The row at index pos is bold and black, and the others are normal
 * weight in font2, with no background change.
 */
package com.jallerex.shoplibrary.adapter

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jallerex.shoplibrary.R
import com.jallerex.shoplibrary.bean.CategoryBean
import com.jallerex.yunlibrary.base.BaseRecyclerAdapter
import com.jallerex.yunlibrary.tools.setBold

/**
 * 商品分类-二级
 */
class ShopTypeSecondAdapter(mContext: Context, list: MutableList<CategoryBean.DataBean.ChildrenBean>) : BaseRecyclerAdapter<CategoryBean.DataBean.ChildrenBean>(mContext, list, R.layout.item_shop_type_second) {

    /**
     * Highlighted index. The value -1 highlights no row, and a change appears only after the
     * caller refreshes the list.
     */
    var pos = -1

    override fun convert(holder: ViewHolder, t: CategoryBean.DataBean.ChildrenBean, position: Int) {
        holder.itemView.run {
            findViewById<TextView>(R.id.tvCategory)?.text = t.categoryName
            findViewById<TextView>(R.id.tvCategory)?.setBold(pos == position)
            // The color is picked in one expression, so every bind resets it on recycled rows.
            findViewById<TextView>(R.id.tvCategory)?.setTextColor(ContextCompat.getColor(mContext, if (pos == position) R.color.black else R.color.font2))
        }
    }
}
