/*
 * Binds each comment to a recycled row. The head picture, name, rating, time, spec and text are
 * set directly. The photo strip is then rebuilt from imgs, with one 80 dp square ImageView per
 * URL. An empty or null image list hides the strip.
 */
package com.jallerex.shoplibrary.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import com.jallerex.shoplibrary.R
import com.jallerex.shoplibrary.bean.CommentBean
import com.jallerex.yunlibrary.base.BaseRecyclerAdapter
import com.jallerex.yunlibrary.tools.GlideUtils
import com.jallerex.yunlibrary.tools.setdpNum

/**
 * 商品评价列表：头像、昵称、星级、时间、规格、内容与图片
 */
class GoodsCommentAdapter(mContext: Context, list: List<CommentBean.DataBean>) :
    BaseRecyclerAdapter<CommentBean.DataBean>(mContext, list, R.layout.item_goods_comment) {

    override fun convert(holder: ViewHolder, t: CommentBean.DataBean, position: Int) {
        holder.itemView.run {
            GlideUtils.setValue(mContext, t.headPic, findViewById<ImageView>(R.id.ivHead))
            findViewById<TextView>(R.id.tvName)?.text = t.nickname
            // A null rank shows zero stars.
            findViewById<RatingBar>(R.id.rbRank)?.rating = (t.goodsRank ?: 0).toFloat()
            findViewById<TextView>(R.id.tvTime)?.text = t.createTime
            findViewById<TextView>(R.id.tvSpec)?.text = t.specKeyName
            findViewById<TextView>(R.id.tvContent)?.text = t.content
            // Rows are recycled, so the photo strip is rebuilt on every bind.
            val llImg = findViewById<LinearLayout>(R.id.llImg)
            llImg.removeAllViews()
            val imgs = t.imgs ?: emptyList()
            // GONE also removes the strip's space when there are no images.
            llImg.visibility = if (imgs.isEmpty()) View.GONE else View.VISIBLE
            // Converted to pixels once per bind and used for both width and height, so each
            // thumbnail is square.
            val size = setdpNum(mContext, 80f)
            imgs.forEach {
                val iv = ImageView(mContext)
                iv.scaleType = ImageView.ScaleType.CENTER_CROP
                iv.setBackgroundResource(R.color.backg)
                val lp = LinearLayout.LayoutParams(size, size)
                // Adds a 6 dp gap after each image, including the last one.
                lp.marginEnd = setdpNum(mContext, 6f)
                llImg.addView(iv, lp)
                // Each image loads into its own view after that view is added to the strip.
                GlideUtils.setValue(mContext, it, iv)
            }
        }
    }
}
