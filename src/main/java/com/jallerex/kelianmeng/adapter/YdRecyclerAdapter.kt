/*
 * Adapter over BaseRecyclerAdapter that replaces its layout-id inflation with view bindings:
 * onCreateViewHolder wraps a subclass binding in the nested ViewHolder, and convert unwraps it to
 * call bindData.
 */
package com.jallerex.kelianmeng.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.jallerex.yunlibrary.base.BaseRecyclerAdapter

abstract class YdRecyclerAdapter<T, VB: ViewBinding> (mContext: Context, mDatas: List<T>)
    : BaseRecyclerAdapter<T>(mContext, mDatas, 0) {

    override var mContext: Context = mContext
    override var mDatas: List<T> = mDatas

    abstract fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    abstract fun bindData(binding: VB, position: Int, data: T)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerAdapter.ViewHolder {
        val inflater = LayoutInflater.from(mContext)
        val viewBinding = getViewBinding(inflater, parent)
        return ViewHolder(viewBinding)
    }

    override fun convert(holder: BaseRecyclerAdapter.ViewHolder, t: T, position: Int) {
        @Suppress("UNCHECKED_CAST")
        val h = holder as ViewHolder<VB>
        bindData(h.binding, position, t)
    }

    class ViewHolder<VB : ViewBinding>(binding: VB) :
        BaseRecyclerAdapter.ViewHolder(binding.root) {
        private var _binding: VB? = binding

        val binding: VB
            get() = _binding!!
    }

}
