/*
 * Lists PoiItem search results from the AMap services SDK, one row each. The title is the main
 * line, and the city name, area name and snippet are joined to form the description.
 */
package com.jallerex.shoplibrary.adapter

import android.content.Context
import android.widget.TextView
import com.amap.api.services.core.PoiItem
import com.jallerex.shoplibrary.R
import com.jallerex.yunlibrary.base.BaseRecyclerAdapter

/**
 * Deccription : 地图附近的地址
 */
class AddrMapInfoAdapter(mContext: Context, list: List<PoiItem>) :
    BaseRecyclerAdapter<PoiItem>(mContext, list, R.layout.item_addr_add_map_info) {

    override fun convert(holder: ViewHolder, t: PoiItem, position: Int) {
        val itemView = holder.itemView
        itemView.apply {
            findViewById<TextView>(R.id.tvInfo)?.text = t.title
            // Starting with "" makes the whole + chain string concatenation, so the three parts
            // are joined with no separator between them.
            findViewById<TextView>(R.id.tvDesc)?.text = "" + t.cityName + t.adName + t.snippet
        }
    }
}
