/*
 * Binds each order into a card with the shop header, a status label, a nested list of the order's
 * goods, totals and two action buttons. The button labels depend on orderStatus. Tapping a nested
 * goods item opens GoodsDetailActivity with that item's goodsId, which requires mContext to be a
 * PermissionActivity. Button taps pass their label and the row position to mOnItemClickListener,
 * so changing a label here changes what the list's handler receives.
 */
package com.jallerex.shoplibrary.adapter

import android.content.Context
import android.os.Bundle
import android.view.View
import com.jallerex.shoplibrary.R
import com.jallerex.shoplibrary.bean.GoodsOrderBean
import com.jallerex.shoplibrary.tools.ShopUtils
import com.jallerex.shoplibrary.ui.shop.GoodsDetailActivity
import com.jallerex.yunlibrary.base.BaseRecyclerAdapter
import com.jallerex.yunlibrary.permission.PermissionActivity
import com.jallerex.yunlibrary.tools.GlideUtils
import com.jallerex.yunlibrary.tools.showPrice
import kotlinx.android.synthetic.main.item_goods_order.view.*

/**
 * 商品订单列表适配器
 */

class GoodsOrderAdapter(mContext: Context, list: MutableList<GoodsOrderBean.DataBean>) : BaseRecyclerAdapter<GoodsOrderBean.DataBean>(mContext, list, R.layout.item_goods_order) {

    override fun convert(holder: ViewHolder, t: GoodsOrderBean.DataBean, position: Int) {
        holder.itemView!!.run {

            GlideUtils.setValue(mContext, t.shopLogo, ivShopLogo!!)
            tvShopName?.text = t.shopName
            // Lookup by orderStatus; a status missing from the map gives null.
            tvState?.text = ShopUtils.stateMap[t.orderStatus]



            var goodsData=t.goodsList
            // The nested goods list is cleared first, then rebound when goodsList is non-null.
            recyclerGoods?.adapter = null
            goodsData?.run {

                // A new nested adapter is built on every bind over this order's own goodsList.
                var adapter= GoodsOrderGoodsAdapter(mContext,this)  //嵌套列表，新开.点击跳转新页面
                recyclerGoods!!.adapter=adapter

                adapter.setOnItemClickListener { any, p ->
                    val bundle= Bundle()
                    // Inside run, this is the goodsList, so p indexes the tapped nested item.
                    bundle.putString("goodsId",this[p].goodsId.toString())
                    (mContext as PermissionActivity).toActivity(GoodsDetailActivity::class.java,bundle)
                }






            }




            tvZongNum?.text="总共${t.shopNextGoodsNumber}件商品   实付款："
            // Exchange orders (isExchange() == 1) drop the ¥ sign and show the dream icon instead.
            tvZongPrices?.text=("${if (t.isExchange() == 1) "" else "¥"}${showPrice(t.totalAmount)}")
            ivDream?.visibility=if (t.isExchange() == 1) View.VISIBLE else View.GONE







            // 按订单状态设置底部按钮
            when (t.orderStatus) {

                // A status outside 0 to 5 matches no branch and leaves both buttons as the
                // recycled row last had them.
                0  -> {
                    tvInto01?.visibility=View.VISIBLE
                    tvInto01?.text="取消订单"
                    tvInto02?.visibility=View.VISIBLE
                    tvInto02?.text="立即付款"
                }
                1 ->{
                    // INVISIBLE, unlike GONE, keeps the button's space in the layout.
                    tvInto01?.setVisibility(View.INVISIBLE)
                    tvInto02?.visibility=View.VISIBLE
                    tvInto02?.text="查看详情"
                }
                2  -> {
                    tvInto01?.visibility=View.VISIBLE
                    tvInto01?.text="查看物流"
                    tvInto02?.visibility=View.VISIBLE
                    tvInto02?.text="确认收货"

                }
                3  -> {
                    tvInto01?.setVisibility(View.INVISIBLE)
                    tvInto02?.visibility=View.VISIBLE
                    tvInto02?.text="去评价"

                }
                4  ,  5 -> {
                    tvInto01?.visibility=View.VISIBLE
                    tvInto01?.text="删除订单"
                    tvInto02?.visibility=View.VISIBLE
                    tvInto02?.text="查看详情"

                }
            }
            // The buttons report their label; the order list does what it says.
            tvInto01?.setOnClickListener { mOnItemClickListener(tvInto01.text.toString(), holder.bindingAdapterPosition) }
            // bindingAdapterPosition is read when the click happens, not at bind time, so it
            // follows any moves since binding.
            tvInto02?.setOnClickListener { mOnItemClickListener(tvInto02.text.toString(), holder.bindingAdapterPosition) }







        }
    }
}
