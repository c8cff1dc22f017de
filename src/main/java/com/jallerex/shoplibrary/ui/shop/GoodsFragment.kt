/*
 * Loads goods through GoodsPresenter and shows them in a two-column staggered grid. The filters
 * come from the fragment arguments and the sort from the sort bar. Results arrive as a value set
 * on the public goodsData, whose observer replaces or extends listGoods depending on p and closes
 * the refresh and load-more states. Sort taps go through reload, which resets p and the
 * no-more-data state before loading. onError closes both states and steps p back.
 */
package com.jallerex.shoplibrary.ui.shop

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.jallerex.shoplibrary.R
import com.jallerex.shoplibrary.adapter.GoodsAdapter
import com.jallerex.shoplibrary.bean.GoodsBean
import com.jallerex.shoplibrary.presenter.shop.GoodsPresenter
import com.jallerex.yunlibrary.base.BaseFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 商品列表：按分类、排序、搜索词分页加载。
 * 参数：searchKey、categoryId（-1 不限）、categoryType、type（商品类型，0 不限）
 */
class GoodsFragment : BaseFragment<GoodsFragment, GoodsPresenter>() {

    companion object {
        fun getInstance(bundle: Bundle): GoodsFragment {
            val fragment = GoodsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val searchKey by lazy { arguments?.getString("searchKey") ?: "" }
    /**
     * A missing key and a null arguments both give -1.
     */
    private val categoryId by lazy { arguments?.getInt("categoryId", -1) ?: -1 }
    private val categoryType by lazy { arguments?.getInt("categoryType", 0) ?: 0 }
    private val type by lazy { arguments?.getInt("type", 0) ?: 0 }

    /** 综合排序 */
    private var defaultSort = true
    /** 销量 1 从高到低，-1 不按销量 */
    private var salesSort = -1
    /** 价格 1 从低到高 2 从高到低，-1 不按价格 */
    private var priceSort = -1
    /**
     * p is sent with every request. initData, refresh and reload reset it to 1, and load-more
     * raises it by one.
     */
    private var p = 1

    /**
     * The observer below is tied to viewLifecycleOwner, so a value only reaches the list while the
     * fragment's view exists.
     */
    val goodsData = MutableLiveData<List<GoodsBean.DataBean>>()
    private var listGoods = ArrayList<GoodsBean.DataBean>()
    /**
     * The adapter is lazy because requireContext() throws before the fragment is attached.
     */
    private val adapterGoods by lazy { GoodsAdapter(requireContext(), listGoods) }

    override fun getLayout(): Int = R.layout.fragment_goods

    override fun initPresenter(): GoodsPresenter = GoodsPresenter()

    override fun initView() {
        super.initView()
        val recycler = requireView().findViewById<RecyclerView>(R.id.recyclerGoods)
        recycler.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recycler.adapter = adapterGoods
        adapterGoods.setOnItemClickListener { _, position ->
            val bundle = Bundle()
            bundle.putString("goodsId", listGoods[position].goodsId)
            toActivity(GoodsDetailActivity::class.java, bundle)
        }
        refresh().setOnRefreshListener {
            p = 1
            load(false)
        }
        refresh().setOnLoadMoreListener {
            // p is raised before the request; onError lowers it again if this page fails.
            p++
            load(false)
        }
        // Example with pages of 10, 10 and 4 rows: the list ends at 24 rows and load-more stops. A
        // first page of 0 rows shows llNull and also stops load-more.
        goodsData.observe(viewLifecycleOwner) {
            // Page 1 replaces the list, later pages are appended.
            if (p == 1) listGoods.clear()
            listGoods.addAll(it)
            adapterGoods.setData(listGoods, 0)
            requireView().findViewById<LinearLayout>(R.id.llNull).visibility =
                if (listGoods.isEmpty()) View.VISIBLE else View.GONE
            // Both states are closed here whichever gesture started the load.
            refresh().finishRefresh(true)
            // A short page is the last one.
            if (it.size < 10) refresh().finishLoadMoreWithNoMoreData() else refresh().finishLoadMore(true)
        }
        showSort()
    }

    override fun initData() {
        super.initData()
        p = 1
        load(true)
    }

    override fun onClick() {
        super.onClick()
        val tvDefault = requireView().findViewById<TextView>(R.id.tvDefault)
        val tvSales = requireView().findViewById<TextView>(R.id.tvSales)
        val tvPrice = requireView().findViewById<TextView>(R.id.tvPrice)
        tvDefault.setOnClickListener {
            // Each sort button clears the other two fields, so only one kind of sort is sent.
            defaultSort = true
            salesSort = -1
            priceSort = -1
            reload()
        }
        tvSales.setOnClickListener {
            defaultSort = false
            salesSort = 1
            priceSort = -1
            reload()
        }
        tvPrice.setOnClickListener {
            defaultSort = false
            // priceSort is left unreset, so a repeated price tap sees the last direction. Values
            // -1 and 2 turn into 1, and 1 turns into 2.
            salesSort = -1
            // The first tap sorts from low to high, the next one turns it round.
            priceSort = if (priceSort == 1) 2 else 1
            reload()
        }
    }

    private fun reload() {
        showSort()
        p = 1
        // This undoes an earlier finishLoadMoreWithNoMoreData; without it, load-more would stay
        // off for the new sort.
        refresh().resetNoMoreData()
        load(true)
    }

    private fun showSort() {
        requireView().findViewById<TextView>(R.id.tvDefault).isSelected = defaultSort
        requireView().findViewById<TextView>(R.id.tvSales).isSelected = salesSort != -1
        requireView().findViewById<TextView>(R.id.tvPrice).run {
            isSelected = priceSort != -1
            text = when (priceSort) {
                1 -> "价格↑"
                2 -> "价格↓"
                else -> "价格"
            }
        }
    }

    private fun load(isPop: Boolean) {
        mPresenter?.goods(
            isPop, type, categoryType, categoryId, defaultSort, false, false,
            salesSort, priceSort, searchKey, p
        )
    }

    private fun refresh(): SmartRefreshLayout = requireView().findViewById(R.id.refreshGoods)

    /**
     * Example: a failed page 3 sets p back to 2, so the next load-more asks for 3 again. A failed
     * page 1 leaves p at 1.
     */
    override fun onError() {
        super.onError()
        // view?. is used because an error can arrive after the view is gone, when requireView()
        // would throw.
        view?.findViewById<SmartRefreshLayout>(R.id.refreshGoods)?.run {
            finishRefresh(false)
            finishLoadMore(false)
        }
        // A failed page is asked for again on the next load-more.
        if (p > 1) p--
    }
}
