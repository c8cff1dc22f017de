/*
 * Binds each logistics tracking step to a timeline row, showing its description and time and
 * hiding the connector line above the first row and below the last.
 */
package com.jallerex.shoplibrary.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.jallerex.shoplibrary.R
import com.jallerex.shoplibrary.bean.GoodsOrderLogisticsBean
import com.jallerex.yunlibrary.base.BaseRecyclerAdapter

/**
 * 物流信息
 */
class GoodsOrderLogisticsAdapter(mContext: Context, list: MutableList<GoodsOrderLogisticsBean.LogisticsBean>) :
    BaseRecyclerAdapter<GoodsOrderLogisticsBean.LogisticsBean>(mContext, list, R.layout.item_goods_order_logistic) {
    override fun convert(holder: ViewHolder, t: GoodsOrderLogisticsBean.LogisticsBean, position: Int) = holder.run {
        itemView.findViewById<View>(R.id.viewTop)?.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
        // The check compares against mDatas.size - 1, so a single entry hides both connectors.
        // With three entries, only row 0's top connector and row 2's bottom connector disappear.
        itemView.findViewById<View>(R.id.viewBottom)?.visibility = if (position == mDatas.size - 1) View.INVISIBLE else View.VISIBLE
        itemView.findViewById<TextView>(R.id.tvName)?.text = t.context
        itemView.findViewById<TextView>(R.id.tvTime)?.text = t.ftime
    }
}
