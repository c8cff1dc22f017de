/*
 * Binds each purchased goods item into an editable review row: image, title and spec, a star
 * rating, a text box and an image picker. The rating, the text and the images all live in the
 * bean, so scrolling a row away and back restores what the user entered. The rating listener and
 * the text tag are swapped on every bind, so edits always reach the bean now shown rather than the
 * one the row held before.
 */
package com.jallerex.shoplibrary.adapter

import android.content.Context
import android.widget.RatingBar
import com.luck.picture.lib.entity.LocalMedia
import com.jallerex.shoplibrary.R
import com.jallerex.shoplibrary.bean.GoodsBean
import com.jallerex.yunlibrary.adapter.ImgAddAdapter
import com.jallerex.yunlibrary.base.BaseRecyclerAdapter
import com.jallerex.yunlibrary.tools.GlideUtils
import com.jallerex.yunlibrary.tools.setEdit
import kotlinx.android.synthetic.main.item_goods_comment_add.view.*

/**
 * 商品评价适配器
 */

class GoodsCommentAddAdapter(mContext: Context, list: MutableList<GoodsBean.DataBean>) : BaseRecyclerAdapter<GoodsBean.DataBean>(mContext, list, R.layout.item_goods_comment_add) {

    override fun convert(holder: ViewHolder, t: GoodsBean.DataBean, position: Int) {
        holder.itemView!!.run {

            GlideUtils.setValue(mContext, t.originalImg, ivPhoto!!)
            tvTitle?.text = t.goodsName
            tvSpec?.text = t.specKeyName


            // Removing the listener first stops setting the new rating from writing into the
            // previously bound bean.
            rbRank?.onRatingBarChangeListener = null
            rbRank?.rating = t.goodsRank
            rbRank?.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser -> t.goodsRank=rating   }



            // Typed text is stored in the content of the bean currently bound to this row (held in the tag).
            val boundBean = etContent?.tag
            // With the tag cleared, any watcher call during setText finds no bean and writes
            // nothing.
            etContent?.tag = null
            etContent?.setText(t.content)
            etContent?.tag = t
            // The watcher is added only on the view's first bind, when it had no tag, so reused
            // rows don't stack watchers.
            if (boundBean == null) etContent?.setEdit { (etContent?.tag as? GoodsBean.DataBean)?.content = it }



            /**
             * 图片选择器
             */

            val adapter= ImgAddAdapter(mContext,4,t.commentImg as ArrayList<LocalMedia>)
            // A new adapter per bind works directly on the bean's commentImg list. The cast throws
            // if that list isn't an ArrayList.
            recyclerImg?.adapter=adapter
            adapter.setOnItemClickListener { _, _ -> }   //图片点击响应







        }
    }
}
