/*
 * Binds a fixed list of ImgName items to one icon-and-label cell each, and reports taps to one
 * listener. The list is taken at construction and read directly by getItemCount and
 * onBindViewHolder, so the owner must notify the adapter after changing it. setOnItemClickListener
 * can be called at any time. Taps before it is set do nothing.
 */
package com.jallerex.yunlibrary.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallerex.yunlibrary.R
import com.jallerex.yunlibrary.utils.ImgName

/**
 * 底部功能弹窗（分享等）的图标+名称格子，每项一格。
 */
class FunAdapter(private val activity: Activity, private val list: List<ImgName>) :
    RecyclerView.Adapter<FunAdapter.ViewHolder>() {

    /**
     * Null until set, and checked on each click.
     */
    private var onItemClickListener: ((Int, ImgName) -> Unit)? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivImg: ImageView = itemView.findViewById(R.id.ivFunImg)
        val tvName: TextView = itemView.findViewById(R.id.tvFunName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated with attachToRoot false so RecyclerView attaches the cell itself.
        val view = LayoutInflater.from(activity).inflate(R.layout.item_dialog_fun, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        // item.img is used as a drawable resource id.
        holder.ivImg.setImageResource(item.img)
        holder.tvName.text = item.name
        holder.itemView.setOnClickListener {
            // The position is read at click time and reported as an index into list.
            val pos = holder.bindingAdapterPosition
            // NO_POSITION means the cell is being removed or is not laid out yet, so the tap is
            // dropped.
            if (pos != RecyclerView.NO_POSITION) onItemClickListener?.invoke(pos, list[pos])
        }
    }

    override fun getItemCount(): Int = list.size

    fun setOnItemClickListener(listener: (position: Int, item: ImgName) -> Unit) {
        onItemClickListener = listener
    }
}
