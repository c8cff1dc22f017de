/*
 * Shows picked images in a RecyclerView grid, followed by one add cell while fewer than numbers
 * images are held. The add cell shows the caller's resId image and hintText instead of a count.
 * Tapping it opens the GlideUtils picker seeded with mDatas, whose result replaces the list,
 * notifies the item click listener and redraws. A photo's delete button removes that entry in the
 * same way. numbers is a var, so the limit used by getItemCount and the picker can change after
 * construction.
 */
package com.jallerex.yunlibrary.adapter

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.jallerex.yunlibrary.R
import com.jallerex.yunlibrary.base.BaseRecyclerAdapter
import com.jallerex.yunlibrary.tools.GlideUtils
import com.jallerex.yunlibrary.view.XImageView

import java.util.ArrayList

class ImgAddAdapter01(mContext: Context, val resId: Int, val hintText: String, var numbers: Int, val list: ArrayList<LocalMedia>) :
    BaseRecyclerAdapter<LocalMedia>(mContext, list, R.layout.item_img) {

    /**
     * View type ids, only compared with each other to choose the layout.
     */
    private val TYPE_ADD = 0x0001
    private val TYPE_PHOTO = 0x0002

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == TYPE_ADD) {
            ViewHolder(parent, R.layout.item_img_add1)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isShowAddItem(position)) TYPE_ADD else TYPE_PHOTO
    }

    private fun isShowAddItem(position: Int): Boolean {
        // The position equal to the list size is the add slot: with 0 images, position 0 is the
        // add cell.
        val size = if (mDatas.isEmpty()) 0 else mDatas.size
        return position == size
    }

    /**
     * Left empty since onBindViewHolder does all binding.
     */
    override fun convert(holder: ViewHolder, t: LocalMedia, position: Int) {

    }

    /**
     *  绑定
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_ADD) {
            // The add cell uses the caller's icon and hint text rather than a count.
            holder.itemView.findViewById<ImageView>(R.id.iv01).setImageResource(resId)
            holder.itemView.findViewById<TextView>(R.id.tv).text = hintText
            holder.itemView?.setOnClickListener {
                GlideUtils.getPhoto(
                    mContext as Activity, numbers, PictureConfig.MULTIPLE,
                    isCamera = true,
                    isclip = false,
                    originAlListPhoto = mDatas,
                    override = 333,
                    photoSelectCallback = {
                        (mDatas as ArrayList<LocalMedia>).clear()
                        (mDatas as ArrayList<LocalMedia>).addAll(it)
                        mOnItemClickListener.invoke(mDatas, 0)
                        notifyDataSetChanged()
                    }
                )
            }
        } else if (getItemViewType(position) == TYPE_PHOTO) {
            GlideUtils.setValue(
                mContext,
                GlideUtils.getpath(position, mDatas), holder.itemView?.findViewById<XImageView>(R.id.photo)
            )//显示图片
            holder.itemView.findViewById<ImageView>(R.id.delete).setOnClickListener {//删除图片
                (mDatas as ArrayList<LocalMedia>).removeAt(position)
                mOnItemClickListener.invoke(mDatas, 0)
                notifyDataSetChanged()
            }
        }

    }

    override fun getItemCount(): Int {
        // Reserves one extra slot for the add cell only while below numbers; e.g. with numbers 5
        // and 5 images, the count is 5.
        return if (mDatas.size < numbers) mDatas.size + 1 else mDatas.size
    }

}
