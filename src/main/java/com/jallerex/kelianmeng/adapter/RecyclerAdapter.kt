/*
 * Rows live in datas, and addData, addDatas and clearData each pair their change with the matching
 * RecyclerView notification. On bind, every row gets a click listener, but only type -1 rows reach
 * bindData, so custom-type rows receive no per-position data here.
 */
package com.jallerex.kelianmeng.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表适配器基类：持有数据，行点击回调 (position, viewType, item)。
 * 普通行的 viewType 为 -1，由 onCreate 建 holder 并交给 bindData；
 * 其他 viewType 由子类的 getCustomView / onCustomCreate 提供。
 */
abstract class RecyclerAdapter<T, VH : RecyclerHolder> : RecyclerView.Adapter<RecyclerHolder>() {

    protected val datas: MutableList<T> = ArrayList()

    private var onItemClickListener: ((Int, Int, T) -> Unit)? = null

    abstract fun bindData(viewHolder: VH, position: Int, data: T)

    abstract fun onCreate(view: View, viewType: Int): VH

    /**
     * Type -1 rows are inflated from this id, and the default 0 names no resource, so subclasses
     * with such rows override it.
     */
    open fun getItemLayoutId(viewType: Int): Int = 0

    /**
     * This is reached for any type other than -1, so a subclass that returns other types from
     * getItemViewType must override it.
     */
    open fun getCustomView(viewType: Int): View =
        throw IllegalStateException("no custom view for type $viewType")

    open fun onCustomCreate(view: View, viewType: Int): RecyclerHolder = RecyclerHolder(view)

    override fun getItemViewType(position: Int): Int = -1

    override fun getItemCount(): Int = datas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder =
        if (viewType != -1) {
            onCustomCreate(getCustomView(viewType), viewType)
        } else {
            onCreate(LayoutInflater.from(parent.context).inflate(getItemLayoutId(viewType), parent, false), viewType)
        }

    override fun onBindViewHolder(holder: RecyclerHolder, position: Int) {
        val data = datas[position]
        holder.itemView.setOnClickListener {
            // The position is read at click time because the one bound earlier can be stale after
            // inserts. NO_POSITION, as for a row being removed, is ignored.
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) onItemClickListener?.invoke(pos, holder.itemViewType, datas[pos])
        }
        // The cast holds because type -1 holders come from onCreate, which returns VH.
        @Suppress("UNCHECKED_CAST")
        if (holder.itemViewType == -1) bindData(holder as VH, position, data)
    }

    fun setOnItemClickListener(listener: (Int, Int, T) -> Unit) {
        onItemClickListener = listener
    }

    fun addData(data: T) {
        datas.add(data)
        notifyItemInserted(datas.size - 1)
    }

    /**
     * 追加一页数据；null 列表与其中的 null 项被跳过
     */
    fun addDatas(list: List<T?>?) {
        if (list == null) return
        val start = datas.size
        list.forEach { if (it != null) datas.add(it) }
        // Example: 5 rows plus [a, null, b] gives notifyItemRangeInserted(5, 2). An all-null list
        // notifies a count of 0.
        notifyItemRangeInserted(start, datas.size - start)
    }

    fun clearData() {
        datas.clear()
        notifyDataSetChanged()
    }
}
