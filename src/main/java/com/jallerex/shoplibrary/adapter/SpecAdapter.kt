/*
 * Shows each spec option as a text chip whose selected state mirrors isSelect. isSelect must be
 * non-null, since !! throws otherwise, and the caller toggles it and refreshes to update the
 * chips.
 */
package com.jallerex.shoplibrary.adapter

import android.content.Context
import android.widget.TextView
import com.jallerex.shoplibrary.R
import com.jallerex.shoplibrary.bean.GoodsBean
import com.jallerex.yunlibrary.base.BaseRecyclerAdapter

class SpecAdapter(mContext: Context, list: MutableList<GoodsBean.FilterSpecBean.SpecBean>) : BaseRecyclerAdapter<GoodsBean.FilterSpecBean.SpecBean>(mContext, list, R.layout.item_spec) {

    override fun convert(holder: ViewHolder, t: GoodsBean.FilterSpecBean.SpecBean, position: Int) {
        holder.itemView.run {
            findViewById<TextView>(R.id.tvSpec)?.text = t.specItemName
            findViewById<TextView>(R.id.tvSpec)?.isSelected = t.isSelect!!
        }
    }
}
