/*
 * Shows a goods item's reviews with four filter tabs. The index of the selected tab is sent as
 * goodsRank to GoodsCommentPresenter, along with p. Tab labels show the counts from the statistics
 * extra, or 0 when it is missing. Changing tab sets p to 1 and calls initData. getSuccess clears
 * the list when p is 1, then appends the rows and hands them to Success.
 */
package com.jallerex.shoplibrary.ui.shop

import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallerex.shoplibrary.R
import com.jallerex.shoplibrary.adapter.GoodsCommentAdapter
import com.jallerex.shoplibrary.bean.CommentBean
import com.jallerex.shoplibrary.bean.GoodsBean
import com.jallerex.shoplibrary.presenter.shop.GoodsCommentPresenter
import com.jallerex.yunlibrary.base.BaseListActivity

/**
 * 商品评价列表，按星级筛选：goodsRank 0 全部 1 好评 2 一般 3 差评。
 * extra "goodsId"，以及 "statistics"（GoodsBean.CommentStatisticsBean，各筛选的条数）
 */
class GoodsCommentActivity : BaseListActivity<GoodsCommentActivity, GoodsCommentPresenter>() {

    private val goodsId by lazy { intent.getStringExtra("goodsId") ?: "" }
    private val statistics by lazy {
        // The as? cast yields null for a missing extra or one of another type, so every tab then
        // shows 0.
        intent.getSerializableExtra("statistics") as? GoodsBean.CommentStatisticsBean
    }
    private var goodsRank = 0
    private var listComment = ArrayList<CommentBean.DataBean>()
    private val adapter by lazy { GoodsCommentAdapter(this, listComment) }
    /**
     * A tab's position in this list is the goodsRank it asks for, so reordering these views
     * changes each tab's filter.
     */
    private val tabs by lazy {
        listOf(
            findViewById<TextView>(R.id.tvAll), findViewById<TextView>(R.id.tvGood),
            findViewById<TextView>(R.id.tvNormal), findViewById<TextView>(R.id.tvBad)
        )
    }

    override fun initPresenter(): GoodsCommentPresenter = GoodsCommentPresenter()

    override fun initView() {
        super.initView()
        getheadLayout().setTitle("商品评价")
        // This inflate must run before tabs is first used. The lazy list looks the views up only
        // once and would otherwise keep nulls.
        LayoutInflater.from(this).inflate(R.layout.layout_comment_tabs, getllTop(), true)
        tabs[0].text = "全部(${statistics?.totalCommentCount ?: 0})"
        tabs[1].text = "好评(${statistics?.favorableCommentCount ?: 0})"
        tabs[2].text = "一般(${statistics?.normalCommentCount ?: 0})"
        tabs[3].text = "差评(${statistics?.negativeCommentCount ?: 0})"
        tabs.forEachIndexed { rank, tv ->
            tv.setOnClickListener {
                // Tapping the tab that is already selected sends nothing.
                if (goodsRank == rank) return@setOnClickListener
                goodsRank = rank
                showTabs()
                // p goes back to 1 before initData, so getSuccess clears the old filter's rows
                // instead of appending to them.
                p = 1
                initData()
            }
        }
        showTabs()
        getRecycler().layoutManager = LinearLayoutManager(this)
        getRecycler().adapter = adapter
    }

    private fun showTabs() {
        tabs.forEachIndexed { rank, tv -> tv.isSelected = rank == goodsRank }
    }

    override fun initData() {
        super.initData()
        mPresenter?.goodsComment(goodsId, goodsRank, p)
    }

    fun getSuccess(datas: List<CommentBean.DataBean>) {
        // When p is 1 the list starts over; otherwise the rows are appended. Example: 10 rows
        // followed by 10 more gives 20.
        if (p == 1) listComment.clear()
        listComment.addAll(datas)
        adapter.setData(listComment, 0)
        Success(datas)
    }
}
