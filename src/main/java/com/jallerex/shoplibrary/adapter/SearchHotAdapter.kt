/*
 * Binds hot search strings to rows and marks the rows at the first three positions as selected.
 */
package com.jallerex.shoplibrary.adapter

import android.content.Context
import android.widget.TextView
import com.jallerex.shoplibrary.R
import com.jallerex.yunlibrary.base.BaseRecyclerAdapter

/**
 * 热搜标签：前三个高亮
 */
class SearchHotAdapter(mContext: Context, list: List<String>) :
    BaseRecyclerAdapter<String>(mContext, list, R.layout.item_search_hot) {

    override fun convert(holder: ViewHolder, t: String, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tvTitle)?.run {
            text = t
            // Set on every bind, true for positions 0 to 2 and false otherwise, so a recycled row
            // does not keep an old highlight.
            isSelected = position < 3
        }
    }
}
