/*
 * Binds each goods item into a compact row with its image, name and formatted shopPrice.
 */
package com.jallerex.shoplibrary.adapter

import android.content.Context
import com.jallerex.shoplibrary.R
import com.jallerex.shoplibrary.bean.GoodsBean
import com.jallerex.yunlibrary.base.BaseRecyclerAdapter
import com.jallerex.yunlibrary.tools.GlideUtils
import com.jallerex.yunlibrary.tools.showPrice
import kotlinx.android.synthetic.main.item_goods_detail_shopgoods.view.*

/**
 * 商品列表适配器
 */

class GoodsDetailShopGoodsAdapter(mContext: Context, list: MutableList<GoodsBean.DataBean>) : BaseRecyclerAdapter<GoodsBean.DataBean>(mContext, list, R.layout.item_goods_detail_shopgoods) {

    override fun convert(holder: ViewHolder, t: GoodsBean.DataBean, position: Int) {
        holder.itemView!!.run {
            GlideUtils.setValue(mContext, t.originalImg, ivPhoto!!)
            tvTitle?.text = t.goodsName
            // shopPrice is shown for every type, with no type-specific price handling.
            tvPrice?.text = showPrice(t.shopPrice)


        }
    }
}
