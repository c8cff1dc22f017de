/*
 * Binds each history string as the text of its row's tvTitle; a row without that view is left
 * unchanged.
 */
package com.jallerex.shoplibrary.adapter

import android.content.Context
import android.widget.TextView
import com.jallerex.shoplibrary.R
import com.jallerex.yunlibrary.base.BaseRecyclerAdapter

/**
 * 搜索历史标签
 */
class SearchHistoryAdapter(mContext: Context, list: List<String>) :
    BaseRecyclerAdapter<String>(mContext, list, R.layout.item_search_history) {

    override fun convert(holder: ViewHolder, t: String, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tvTitle)?.text = t
    }
}
