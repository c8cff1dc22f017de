/*
 * Draws the first-level category list and highlights the entry whose index equals selectPos.
 * selectPos starts at 0, so the first entry is highlighted until a tap or until a caller changes
 * it. The highlighted row gets the backg background, a visible indicator and 15dp bold text; every
 * other row gets white, a hidden indicator and 14dp normal text.
 */
package com.jallerex.shoplibrary.adapter

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jallerex.shoplibrary.R
import com.jallerex.shoplibrary.bean.CategoryBean
import com.jallerex.yunlibrary.base.BaseRecyclerAdapter

/**
 * Deccription : 分类一级
 */
class CategoryFirstAdapter(mContext: Context, list: List<CategoryBean.DataBean>) :
    BaseRecyclerAdapter<CategoryBean.DataBean>(mContext, list, R.layout.item_category_first) {

    /**
     * 选中的下标
     */
    var selectPos = 0

    override fun convert(holder: ViewHolder, t: CategoryBean.DataBean, position: Int) {
        val itemView = holder.itemView
        itemView.apply {
            findViewById<TextView>(R.id.tvCategory)?.apply {
                text = t.categoryName
            }
            findViewById<LinearLayout>(R.id.llCategoryBackg)?.apply {
                setBackgroundResource(if (selectPos == position) R.color.backg else R.color.white)
            }
            findViewById<View>(R.id.viewCategory)?.visibility = if (selectPos == position) View.VISIBLE else View.INVISIBLE
            findViewById<TextView>(R.id.tvCategory)?.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (selectPos == position) 15f else 14f)
                typeface = Typeface.defaultFromStyle(if (selectPos == position) Typeface.BOLD else Typeface.NORMAL)
            }
            // The callback runs before selectPos changes, so a listener that reads selectPos still
            // sees the previous selection. selectPos takes the bound position, while the callback
            // gets bindingAdapterPosition. notifyDataSetChanged rebinds every row, so the
            // previously highlighted row is reset too.
            findViewById<LinearLayout>(R.id.llCategoryBackg)?.setOnClickListener {
                mOnItemClickListener.invoke("select", holder.bindingAdapterPosition)
                selectPos = position
                notifyDataSetChanged()
            }
        }
    }
}
