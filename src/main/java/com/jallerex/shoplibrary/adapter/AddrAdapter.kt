/*
 * Binds each shipping address to a list row and reports row taps through the base adapter's click
 * callback as a string tag plus the row position. Taps on edit, the default marker and delete send
 * "edit", "default" and "del", and the caller decides what each one does.
 */
package com.jallerex.shoplibrary.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jallerex.shoplibrary.R
import com.jallerex.shoplibrary.bean.AddrBean
import com.jallerex.yunlibrary.base.BaseRecyclerAdapter
import com.jallerex.yunlibrary.tools.StringUtils

class AddrAdapter(mContext: Context, list: List<AddrBean.DataBean>) :
    BaseRecyclerAdapter<AddrBean.DataBean>(mContext, list, R.layout.item_addr) {

    override fun convert(holder: ViewHolder, t: AddrBean.DataBean, position: Int) {
        val itemView = holder.itemView
        itemView.apply {
            findViewById<TextView>(R.id.tvName)?.text = t.consignee
            findViewById<TextView>(R.id.tvMobile)?.text = StringUtils.showPhone(t.mobile)
            // Only isDefault == 1 counts as default; any other value hides tvDefault with
            // INVISIBLE, which keeps its layout space, and leaves ivDefault unselected.
            findViewById<TextView>(R.id.tvDefault)?.visibility =
                if (t.isDefault == 1) View.VISIBLE else View.INVISIBLE
            findViewById<ImageView>(R.id.ivDefault)?.isSelected = t.isDefault == 1
            // For a default address, leading spaces are added before the joined province, city,
            // district and detail text; otherwise the text starts with the province.
            findViewById<TextView>(R.id.tvAddr)?.text =
                "" + (if (t.isDefault == 1) "            " else "") + "${t.province}${t.city}${t.district}${t.detailAddress}"

            // bindingAdapterPosition is read when the tap happens, so the reported index stays
            // correct after inserts or removals that did not rebind this row.
            findViewById<TextView>(R.id.tvEdit)?.setOnClickListener { mOnItemClickListener("edit", holder.bindingAdapterPosition) }
            findViewById<ImageView>(R.id.ivDefault)?.setOnClickListener {
                mOnItemClickListener(
                    "default",
                    holder.bindingAdapterPosition
                )
            }
            findViewById<TextView>(R.id.tvDel)?.setOnClickListener { mOnItemClickListener("del", holder.bindingAdapterPosition) }
        }
    }
}
