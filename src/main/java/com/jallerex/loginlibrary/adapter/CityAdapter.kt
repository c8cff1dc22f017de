/*
 * Binds each city entry to item_city. The name is always set. The tvLetter1 header shows the
 * entry's sortLetters only when isLetter is true, and is hidden otherwise.
 */
package com.jallerex.loginlibrary.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.jallerex.loginlibrary.R
import com.jallerex.yunlibrary.base.BaseRecyclerAdapter
import com.jallerex.yunlibrary.bean.CityBean

class CityAdapter(mContext: Context, val list: List<CityBean.CitiesBean>) : BaseRecyclerAdapter<CityBean.CitiesBean>(mContext, list, R.layout.item_city) {
    override fun convert(holder: ViewHolder, t:  CityBean.CitiesBean, position: Int) {
        holder.itemView?.findViewById<TextView>(R.id.tvCity)?.text = t.name
        // The else branch must set GONE because a recycled row may still be VISIBLE from an
        // earlier letter entry. A null isLetter throws here.
        if (t.isLetter!!) {
            holder.itemView?.findViewById<TextView>(R.id.tvLetter1)?.text = t.sortLetters
            holder.itemView?.findViewById<TextView>(R.id.tvLetter1)?.visibility = View.VISIBLE
        }  else {
            holder.itemView?.findViewById<TextView>(R.id.tvLetter1)?.visibility = View.GONE
        }
    }
}
