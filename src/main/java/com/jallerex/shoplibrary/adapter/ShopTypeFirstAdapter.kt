/*
 * Shows first-level categories as a vertical tab list. The row at index pos is bold, black on
 * white, and the other rows use font2 on backg.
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
 * 商品分类-一级
 */
class ShopTypeFirstAdapter(mContext: Context, list: MutableList<CategoryBean.DataBean>) : BaseRecyclerAdapter<CategoryBean.DataBean>(mContext, list, R.layout.item_shop_type_first) {

    /**
     * Index of the highlighted row. The value -1 matches no position, so nothing is highlighted
     * until the caller sets it and refreshes.
     */
    var pos = -1

    override fun convert(holder: ViewHolder, t: CategoryBean.DataBean, position: Int) {
        holder.itemView.run {
            findViewById<TextView>(R.id.tvCategory)?.text = t.categoryName
            findViewById<TextView>(R.id.tvCategory)?.setBold(pos == position)
            // Both branches set text color and background because rows are recycled. Without the
            // else branch, a reused view would keep a stale highlight.
            if (pos == position) {
                findViewById<TextView>(R.id.tvCategory)?.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                findViewById<TextView>(R.id.tvCategory)?.setBackgroundResource(R.color.white)
            } else {
                findViewById<TextView>(R.id.tvCategory)?.setTextColor(ContextCompat.getColor(mContext, R.color.font2))
                findViewById<TextView>(R.id.tvCategory)?.setBackgroundResource(R.color.backg)
            }
        }
    }
}
