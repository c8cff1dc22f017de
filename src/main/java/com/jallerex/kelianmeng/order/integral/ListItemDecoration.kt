/*
 * Adds a fixed 1dp gap below every list row; the other sides keep whatever the default offsets
 * set.
 */
package com.jallerex.kelianmeng.order.integral

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jallerex.kelianmeng.utils.DimenUtils

/**
 * 列表项之间留 1dp 的间隔
 */
class ListItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = DimenUtils.dp2px(1)
    }
}
