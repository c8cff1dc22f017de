/*
 * A RecyclerView adapter base in which every row inflates the same layout mLayoutId and subclasses
 * fill it in convert with the item at that position. setData swaps in a new list and chooses
 * between a full refresh and a single-insert notification. setOnItemClickListener turns on a click
 * handler that each bound row attaches.
 */
package com.jallerex.yunlibrary.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<T>(/**
 * 上下文环境，
 */
    mContext: Context, /**
 * 所有item里面的数据，供其子类操作
 */
    protected open var mDatas: List<T>, /**
 * 布局文件ID，所有item共有的布局ID
 */
    protected open var mLayoutId: Int
) :
    RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder?>() {

    open var mContext: Context = mContext
        protected set

    /**
     * 创建ViewHolder的实例布局
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent, mLayoutId)
    }

    /**
     * 自定义一个系统抽象类ViewHolder
     */
    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * 返回mDatas的size值
     */
    override fun getItemCount(): Int {
        /**
         * An empty list yields 0, so onBindViewHolder is never asked for rows.
         */
        return if (mDatas.isNotEmpty()) {
            mDatas.size
        } else {
            0
        }
    }


    /**
     * 将每个item需要操作的数据 通过position给到此抽象方法，其子类可以去重写
     */
    abstract fun convert(holder: ViewHolder, t: T, position: Int)

    /**
     * 使用LayoutInflater动态加载view，然后创建ViewHolder实例并返回
     */
    fun ViewHolder(parent: ViewGroup, mLayoutId1: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view: View = LayoutInflater.from(mContext).inflate(mLayoutId1, parent, false)
        return ViewHolder(view)
    }

    /**
     * 绑定ViewHolder到对应的item上
     */
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        holder.itemView?.setOnClickListener {
            // bindingAdapterPosition is read at click time, so it follows inserts made since
            // binding. The first argument is always the string "all".
            if (isOnClick) mOnItemClickListener.invoke("all", holder.bindingAdapterPosition)
        }
        if (mDatas.isNotEmpty()) {
            convert(holder, mDatas[position], position) //调用convert(),并将数据传输到此方法中
        }
    }

    fun setData(datas: List<T>, pos: Int) {
        mDatas = datas
        // pos 0 triggers a full redraw; any other pos reports one row inserted at pos + 1, so pos
        // 4 announces a new row at index 5.
        if (pos == 0) {
            super.notifyDataSetChanged()
        } else {
            super.notifyItemInserted(pos + 1)
        }
    }

    /**
     * This guards the lateinit listener: clicks before setOnItemClickListener are ignored instead
     * of reading an uninitialized property.
     */
    private var isOnClick = false
    protected lateinit var mOnItemClickListener: ((Any, Int) -> Unit)
    fun setOnItemClickListener(onItemClickListener: ((Any, Int) -> Unit)) {
        isOnClick = true
        mOnItemClickListener = onItemClickListener
    }

}
