/*
 * Binds each shop's group in the order confirmation list: shop logo and name, a nested goods list,
 * the buyer note, freight and the payable total. Each row builds its own
 * GoodsOrderConfirmGoodsAdapter over the row's goodList. Tapping a goods item opens
 * GoodsDetailActivity with that item's goodsId. The isExchange flag is shared by every row and
 * controls the total's currency sign, how the total is computed and the ivDream icon, so it must
 * be set before the list binds.
 */
package com.jallerex.shoplibrary.adapter

import android.content.Context
import android.os.Bundle
import android.view.View
import com.jallerex.shoplibrary.R
import com.jallerex.shoplibrary.bean.GoodsOrderConfirmBean
import com.jallerex.shoplibrary.ui.shop.GoodsDetailActivity
import com.jallerex.yunlibrary.base.BaseRecyclerAdapter
import com.jallerex.yunlibrary.permission.PermissionActivity
import com.jallerex.yunlibrary.tools.CalcUtils
import com.jallerex.yunlibrary.tools.GlideUtils
import com.jallerex.yunlibrary.tools.showPrice
import kotlinx.android.synthetic.main.item_goods_order_confirm.view.*

class GoodsOrderConfirmAdapter(
    mContext: Context,
    list: MutableList<GoodsOrderConfirmBean.OrderBean>
) :
    BaseRecyclerAdapter<GoodsOrderConfirmBean.OrderBean>(
        mContext = mContext,
        mDatas = list,
        mLayoutId = R.layout.item_goods_order_confirm
    ) {
    // 非0时价格不带￥，并显示ivDream图标
    var isExchange = 0
    // Rows are recycled, so each view that depends on the data is set on every bind, including the
    // case where the nested list is absent.
    override fun convert(
        holder: ViewHolder,
        t: GoodsOrderConfirmBean.OrderBean,
        position: Int
    ) {
        //店铺图标、名称
        GlideUtils.setValue(mContext, t.shopLogo, holder.itemView.ivShopLogo)
        holder.itemView.tvShopName?.text = t.shopName
        val goodList = t.goodList
        // A null goodList clears the nested adapter, so a recycled row does not keep showing the
        // previous shop's goods.
        if (goodList != null) {
            val adapter = GoodsOrderConfirmGoodsAdapter(mContext, goodList)
            holder.itemView.recyclerGoods.adapter = adapter
            adapter.setOnItemClickListener { any, i ->
                val bundle = Bundle()
                // The goodsId is passed as a string, so an id of 123 arrives as "123". The cast
                // below requires the adapter's context to be a PermissionActivity, or it throws
                // ClassCastException.
                bundle.putString("goodsId", goodList[i].goodsId.toString())
                (mContext as PermissionActivity).toActivity(
                    GoodsDetailActivity::class.java,
                    bundle
                )
            }
        } else {
            holder.itemView.recyclerGoods.adapter = null
        }
        //订单备注
        holder.itemView.tvRemark?.text = t.userNote
        // Reports the tag "remark" with the holder's current adapter position, read at click time,
        // so the right row is sent even after items move.
        holder.itemView.tvRemark?.setOnClickListener {
            mOnItemClickListener.invoke("remark", holder.bindingAdapterPosition)
        }
        //运费
        holder.itemView.tvFreight?.text = "¥" + showPrice(t.courierFees)
        // The total comes from getTotalAmountNum(isExchange), passed through CalcUtils.retain and
        // then formatted. With isExchange 0 it is prefixed with ￥; with any other value the number
        // is bare.
        holder.itemView.tvPayPrice?.text = (if (isExchange == 0) "￥" else "") + showPrice(
            CalcUtils.retain(
                t.getTotalAmountNum(
                    isExchange
                )
            )
        )
        holder.itemView.ivDream?.visibility = if (isExchange == 0) View.GONE else View.VISIBLE

    }
}
