/*
 * Lists refund reasons as text rows and marks the row whose text equals reason as selected.
 */
package com.jallerex.shoplibrary.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.jallerex.shoplibrary.R
import com.jallerex.yunlibrary.base.BaseRecyclerAdapter

/**
 * 退款-申请原因
 */
class RefundReasonAdapter(mContext: Context, list: MutableList<String>) : BaseRecyclerAdapter<String>(mContext, list, R.layout.item_order_refund_reason) {

    /**
     * Holds the selected reason text. The caller sets it and must refresh the list before the
     * marks redraw, and every row with equal text is marked.
     */
    var reason = ""

    override fun convert(holder: ViewHolder, t: String, position: Int) {
        holder.itemView.run {
            findViewById<TextView>(R.id.tvTitle)?.text = t
            findViewById<ImageView>(R.id.ivSelect)?.isSelected = reason == t
        }
    }
}
