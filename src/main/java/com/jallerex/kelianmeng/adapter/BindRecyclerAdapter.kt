/*
 * Recycler adapter that builds item views from view bindings and passes each item's binding,
 * position and data to subclasses through bindData.
 */
package com.jallerex.kelianmeng.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BindRecyclerAdapter<T, VB : ViewBinding> :
    RecyclerAdapter<T, BindViewHolder<VB>>() {
    abstract fun bindData(binding: VB, position: Int, data: T)
    abstract fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    override fun bindData(viewHolder: BindViewHolder<VB>, position: Int, data: T) {
        bindData(viewHolder.binding, position, data)
    }

    // Any view type other than -1 is handed to the custom view creation
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder =
        if (viewType != -1) {
            onCustomCreate(getCustomView(viewType), viewType)
        } else {
            // View type -1 is the default row, inflated directly by the subclass binding into the
            // RecyclerView.
            BindViewHolder(getViewBinding(LayoutInflater.from(parent.context), parent))
        }


    override fun onCreate(view: View, viewType: Int): BindViewHolder<VB> {
        val inflater = LayoutInflater.from(view.context)
        // The given view must already sit inside a ViewGroup, because its parent serves as the
        // container for the new binding; otherwise this cast throws.
        val view1 = view.parent as ViewGroup
        val viewBinding = getViewBinding(inflater, view1)

        return BindViewHolder(viewBinding)
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return 0
    }

}
