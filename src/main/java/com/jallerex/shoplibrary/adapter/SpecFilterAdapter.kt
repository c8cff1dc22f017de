/*
 * Renders each spec group as a title plus a nested, flow-wrapped list of its options. A new
 * SpecAdapter is built on every bind, and option clicks are reported through this adapter's own
 * listener.
 */
package com.jallerex.shoplibrary.adapter

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallerex.shoplibrary.R
import com.jallerex.shoplibrary.bean.GoodsBean
import com.jallerex.yunlibrary.base.BaseRecyclerAdapter
import com.jallerex.yunlibrary.utils.FlowLayoutManager

/**
 * 商品规格属性 列表
 */
class SpecFilterAdapter(mContext: Context, list: MutableList<GoodsBean.FilterSpecBean>) : BaseRecyclerAdapter<GoodsBean.FilterSpecBean>(mContext, list, R.layout.item_spec_filter) {

    override fun convert(holder: ViewHolder, t: GoodsBean.FilterSpecBean, position: Int) {
        holder.itemView.run {
            findViewById<TextView>(R.id.tvFilter)?.text = t.specName
            t.specList?.also {
                val mAdapter = SpecAdapter(mContext, it)
                findViewById<RecyclerView>(R.id.recyclerSpec).run {
                    layoutManager = FlowLayoutManager(true)
                    adapter = mAdapter
                    // Inner clicks reach the outer listener as "spec," plus the group position,
                    // together with the option index. bindingAdapterPosition is read at click
                    // time, so it reflects the group's current position.
                    mAdapter.setOnItemClickListener { _, i ->
                        mOnItemClickListener.invoke("spec,${holder.bindingAdapterPosition}", i)
                    }
                }
            }
        }
    }
}
