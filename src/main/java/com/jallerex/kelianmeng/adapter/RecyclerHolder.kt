/*
 * An open ViewHolder with no extra state, which adapter holder types extend.
 */
package com.jallerex.kelianmeng.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class RecyclerHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
