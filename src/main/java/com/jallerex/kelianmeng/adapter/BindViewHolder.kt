/*
 * Holder that keeps a view binding with its root view. The second constructor takes an
 * inflate-style function and passes false, so the row is not attached to the parent.
 */
package com.jallerex.kelianmeng.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

class BindViewHolder<T : ViewBinding>(binding: T) :
    RecyclerHolder(binding.root) {

    private var _binding: T? = binding

    constructor(parent: ViewGroup, creator: (LayoutInflater, ViewGroup, Boolean) -> T)
            : this(creator.invoke(LayoutInflater.from(parent.context), parent, false))

    val binding: T
        get() = _binding!!

}
