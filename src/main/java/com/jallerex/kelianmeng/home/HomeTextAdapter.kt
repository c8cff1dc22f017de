/*
 * Feeds a banner carousel with text notices. onCreateHolder builds one plain TextView per page,
 * BannerViewHolder keeps a direct reference to it, and onBindView writes each message's content
 * into it as pages are shown.
 */
package com.jallerex.kelianmeng.home

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.adapter.BannerAdapter

class HomeTextAdapter(mDatas: MutableList<HomeEntity.MesageData>, val mContext: Context) :
    BannerAdapter<HomeEntity.MesageData, HomeTextAdapter.BannerViewHolder>(mDatas) {
    override fun onBindView(
        holder: BannerViewHolder,
        data: HomeEntity.MesageData,
        position: Int,
        size: Int
    ) {
        // Only content is used, and nothing else is bound, so a recycled holder fully takes the
        // new message.
        holder.tx.text = data.content

    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val textView = TextView(mContext)
        textView.gravity = Gravity.CENTER_VERTICAL
        textView.textSize = 11f
        // Keeps a long notice on one line so it never grows past the carousel height.
        textView.isSingleLine = true
        // The view fills the page, and the vertical gravity centers the line in it.
        textView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        return BannerViewHolder(textView)
    }

    class BannerViewHolder(itemView: TextView) : RecyclerView.ViewHolder(itemView) {
        var tx: TextView

        init {
            // The root view is the TextView itself, so no lookup is needed.
            tx = itemView
        }
    }
}
