/*
 * Shows second-level categories, each row with its name and a nested CategoryThirdAdapter for its
 * children. Taps in the nested list are passed up as ("third,<secondPos>", thirdPos), so the first
 * child under the fourth second-level entry gives ("third,3", 0).
 */
package com.jallerex.shoplibrary.adapter

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallerex.shoplibrary.R
import com.jallerex.shoplibrary.bean.CategoryBean
import com.jallerex.yunlibrary.base.BaseRecyclerAdapter

/**
 * Deccription : 分类二级
 */
class CategorySecondAdapter(mContext: Context, list: List<CategoryBean.DataBean.ChildrenBean>) :
    BaseRecyclerAdapter<CategoryBean.DataBean.ChildrenBean>(mContext, list, R.layout.item_category_second) {

    override fun convert(holder: ViewHolder, t: CategoryBean.DataBean.ChildrenBean, position: Int) {
        val itemView = holder.itemView
        itemView.apply {
            findViewById<TextView>(R.id.tvCategory)?.apply {
                text = t.categoryName
            }

            t.children?.apply {
                val adapter = CategoryThirdAdapter(mContext, this)
                findViewById<RecyclerView>(R.id.recyclerThird).adapter = adapter
                // This lambda's position parameter shadows the one in convert, so the value
                // forwarded is the index inside the third-level list.
                adapter.setOnItemClickListener { any, position ->
                    mOnItemClickListener.invoke("third," + holder.bindingAdapterPosition, position)
                }
            } ?: run { findViewById<RecyclerView>(R.id.recyclerThird).adapter = null }
        }
    }
}
