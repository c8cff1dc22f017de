/*
 * Binds each third-level category item to a row, loading categoryImg into the icon through
 * GlideUtils and setting categoryName as the label. The list and the row layout are handed to
 * BaseRecyclerAdapter.
 */
package com.jallerex.shoplibrary.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.jallerex.shoplibrary.R
import com.jallerex.shoplibrary.bean.CategoryBean
import com.jallerex.yunlibrary.base.BaseRecyclerAdapter
import com.jallerex.yunlibrary.tools.GlideUtils

/**
 * Deccription : 分类三级（图标加名称）
 */
class CategoryThirdAdapter(mContext: Context, list: List<CategoryBean.DataBean.ChildrenBean>) :
    BaseRecyclerAdapter<CategoryBean.DataBean.ChildrenBean>(mContext, list, R.layout.item_category_third) {

    override fun convert(holder: ViewHolder, t: CategoryBean.DataBean.ChildrenBean, position: Int) {
        holder.itemView.run {
            GlideUtils.setValue(mContext, t.categoryImg, findViewById<ImageView>(R.id.ivPhoto))
            // The safe call skips the label if the row has no tvCategory view.
            findViewById<TextView>(R.id.tvCategory)?.text = t.categoryName
        }
    }
}
