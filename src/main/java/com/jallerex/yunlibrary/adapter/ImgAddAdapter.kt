/*
 * Shows picked images in a RecyclerView grid, with one extra add cell after them while fewer than
 * numbers images are held. getItemCount reserves that extra slot, getItemViewType marks it, and
 * onCreateViewHolder inflates a separate layout for it. Tapping the add cell opens the GlideUtils
 * picker seeded with the current list. The picker's result replaces mDatas, the item click
 * listener is told, and the grid redraws. Deleting a photo removes it from the same list and then
 * runs the same notify steps.
 */
package com.jallerex.yunlibrary.adapter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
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

/**
 * 功    能： 添加照片
 */
class ImgAddAdapter(mContext: Context, val numbers: Int, val list: ArrayList<LocalMedia>) :
    BaseRecyclerAdapter<LocalMedia>(mContext, list, R.layout.item_img) {

    /**
     * View type ids, only compared with each other to pick a layout.
     */
    private val TYPE_ADD = 0x0001
    private val TYPE_PHOTO = 0x0002

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == TYPE_ADD) {
            ViewHolder(parent, R.layout.item_img_add)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isShowAddItem(position)) TYPE_ADD else TYPE_PHOTO
    }

    private fun isShowAddItem(position: Int): Boolean {
        // The index equal to the list size is the slot after the last photo: with 2 photos,
        // position 2 is the add cell.
        val size = if (mDatas.isEmpty()) 0 else mDatas.size
        return position == size
    }

    /**
     * Left empty because onBindViewHolder below does all binding.
     */
    override fun convert(holder: ViewHolder, t: LocalMedia, position: Int) {

    }

    /**
     * 获取图片集合
     */
    fun getImageList(): MutableList<String> {
        // Adds a path for each held image and skips empty paths, so the result can be shorter than
        // mDatas.
        val mFiles = arrayListOf<String>()
        mDatas.forEach {
            val s =GlideUtils.getpath(it)
            if (!TextUtils.isEmpty(s))
            mFiles.add(s)
        }
        return mFiles
    }

    /**
     *  绑定
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_ADD) {//添加数量
            // Shows the held count against the limit, e.g. "3/9".
            holder.itemView?.findViewById<TextView>(R.id.number)?.text = "${mDatas.size}/${numbers}"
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
                GlideUtils.getpath(position, mDatas),holder.itemView?.findViewById<XImageView>(R.id.photo)
            )//显示图片
            holder.itemView?.findViewById<ImageView>(R.id.delete)?.setOnClickListener {//删除图片
                (mDatas as ArrayList<LocalMedia>).removeAt(position)
                mOnItemClickListener.invoke(mDatas, 0)
                notifyDataSetChanged()
            }
        }

    }

    override fun getItemCount(): Int {
        // With numbers 9 and 3 images this returns 4, counting the add cell; at 9 images it
        // returns 9 and the add cell disappears.
        return if (mDatas.size < numbers) mDatas.size + 1 else mDatas.size
    }

}
