/*
 * Footer that SwipeRecyclerView drives through its LoadMoreView callbacks. Each callback sets the
 * footer's visibility, spinner and message for one state. A tap on the footer calls the listener
 * stored by the most recent onWaitToLoadMore and does nothing before that.
 */
package com.jallerex.yunlibrary.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.jallerex.yunlibrary.R

/**
 * 列表底部的加载更多视图：加载中、没有数据、没有更多、点击加载、加载失败。
 */
class DefineLoadMoreView(context: Context?) : LinearLayout(context), SwipeRecyclerView.LoadMoreView,
    View.OnClickListener {

    private val progressBar: ProgressBar
    private val tvMessage: TextView
    private var loadMoreListener: SwipeRecyclerView.LoadMoreListener? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER
        // Stays hidden until the list reports its first state.
        visibility = View.GONE
        // This is 50dp in pixels. The +0.5f rounds to the nearest pixel; at density 2.625 that is
        // 131.75, which becomes 131.
        minimumHeight = (resources.displayMetrics.density * 50 + 0.5f).toInt()
        // Inflated with attach set to true, so the layout's children become direct children of
        // this LinearLayout and the findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.yun_load_more, this, true)
        progressBar = findViewById(R.id.yunLoadMoreProgress)
        tvMessage = findViewById(R.id.yunLoadMoreMessage)
        setOnClickListener(this)
    }

    override fun onLoading() {
        visibility = View.VISIBLE
        progressBar.visibility = View.VISIBLE
        tvMessage.visibility = View.VISIBLE
        tvMessage.text = "正在加载…"
    }

    /**
     * dataEmpty: the list has no data at all; hasMore: another page may follow.
     */
    override fun onLoadFinish(dataEmpty: Boolean, hasMore: Boolean) {
        if (!hasMore) {
            visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            tvMessage.visibility = View.VISIBLE
            tvMessage.text = if (dataEmpty) "暂无数据" else "没有更多数据了"
        } else {
            // INVISIBLE rather than GONE keeps the footer's space in the layout while more pages
            // may follow.
            visibility = View.INVISIBLE
        }
    }

    override fun onWaitToLoadMore(loadMoreListener: SwipeRecyclerView.LoadMoreListener?) {
        this.loadMoreListener = loadMoreListener
        visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        tvMessage.visibility = View.VISIBLE
        tvMessage.text = "点击加载更多"
    }

    override fun onLoadError(errorCode: Int, errorMessage: String?) {
        visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        tvMessage.visibility = View.VISIBLE
        tvMessage.text = if (errorMessage.isNullOrBlank()) "加载失败，点击重试" else errorMessage
    }

    override fun onClick(v: View?) {
        // The click listener is set in init, so a tap while loading or after the last page also
        // reaches this. The call runs only once a listener has been stored.
        loadMoreListener?.onLoadMore()
    }
}
