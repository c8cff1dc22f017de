/*
 * Shows one shop's header, its follow state and a paged product grid that can be filtered by shop
 * category and sorted. Three LiveData fields feed the views. detailData fills the header and sets
 * gzData. gzData drives the follow button. goodsData replaces or appends pages. Every change of
 * sort or category resets p to 1, clears the no-more-data state and calls loadGoods, which sends
 * the whole current filter to the presenter. Load-more only raises p, and onError lowers it again
 * so a failed page can be asked for again.
 */
package com.jallerex.shoplibrary.ui.shop

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.jallerex.shoplibrary.R
import com.jallerex.shoplibrary.adapter.GoodsAdapter
import com.jallerex.shoplibrary.bean.CategoryBean
import com.jallerex.shoplibrary.bean.GoodsBean
import com.jallerex.shoplibrary.bean.ShopBean
import com.jallerex.shoplibrary.presenter.shop.ShopDetailPresenter
import com.jallerex.shoplibrary.tools.ShopDialogViews
import com.jallerex.yunlibrary.base.BaseActivity
import com.jallerex.yunlibrary.tools.GlideUtils
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.tools.setViewClick
import com.jallerex.yunlibrary.view.HeadLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 店铺：店铺信息、关注、店内分类与排序的商品列表
 */
class ShopDetailActivity : BaseActivity<ShopDetailActivity, ShopDetailPresenter>() {

    private val shopId by lazy { intent.getStringExtra("shopId") ?: "" }

    val detailData = MutableLiveData<ShopBean.DataBean>()
    val goodsData = MutableLiveData<List<GoodsBean.DataBean>>()
    /**
     * Private, so outside code reads or sets it only through isGz().
     */
    private val gzData = MutableLiveData<Int>()

    /** 关注状态：1 已关注 */
    fun isGz(): MutableLiveData<Int> = gzData

    /**
     * Filled by setListType. While it is empty, a tvType tap asks the presenter for categories
     * instead of opening the picker.
     */
    private var listType = ArrayList<CategoryBean.DataBean>()
    /** 选中的一级、二级分类下标，-1 为全部 */
    private var typePos1 = -1
    private var typePos2 = -1
    /**
     * -1 means no category filter. Otherwise it holds the chosen second-level id, or the
     * first-level id when no second level is chosen.
     */
    private var categoryId = -1
    /**
     * After sort() only one style is active. salesSort 1 sorts by sales. priceSort 1 shows 价格↑ and
     * 2 shows 价格↓. -1 means off.
     */
    private var defaultSort = true
    private var salesSort = -1
    private var priceSort = -1
    /**
     * Page number starting at 1. The goods observer uses p == 1 to decide whether to replace the
     * list.
     */
    private var p = 1

    private var listGoods = ArrayList<GoodsBean.DataBean>()
    private val adapterGoods by lazy { GoodsAdapter(this, listGoods) }

    override fun getLayout(): Int = R.layout.activity_shop_detail

    override fun initPresenter(): ShopDetailPresenter {
        isDefault = false
        return ShopDetailPresenter()
    }

    override fun initView() {
        super.initView()
        findViewById<HeadLayout>(R.id.headLayout).setTitle("店铺")
        val recycler = findViewById<RecyclerView>(R.id.recyclerGoods)
        recycler.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recycler.adapter = adapterGoods
        adapterGoods.setOnItemClickListener { _, position ->
            val bundle = Bundle()
            bundle.putString("goodsId", listGoods[position].goodsId)
            toActivity(GoodsDetailActivity::class.java, bundle)
        }
        // Pull-to-refresh reloads the shop header as well as the first page.
        refresh().setOnRefreshListener { initData() }
        refresh().setOnLoadMoreListener {
            // p is raised before the request is sent, and onError lowers it if that page fails.
            p++
            loadGoods(false)
        }
        detailData.observe(this) {
            GlideUtils.setValue(this, it.shopLogo, findViewById<ImageView>(R.id.ivShopLogo))
            findViewById<TextView>(R.id.tvShopName).text = it.shopName
            findViewById<HeadLayout>(R.id.headLayout).setTitle(it.shopName ?: "店铺")
            // shopRank is a string. A null or unparsable value gives a 0 rating.
            findViewById<RatingBar>(R.id.rbRank).rating = it.shopRank?.toFloatOrNull() ?: 0f
            findViewById<TextView>(R.id.tvRank).text = it.shopRank
            findViewById<TextView>(R.id.tvFans).text = "${it.goodsCount ?: 0}件商品  ${it.fansCount ?: 0}人关注"
            // A null isFocus counts as not followed (0).
            gzData.value = it.isFocus ?: 0
        }
        gzData.observe(this) {
            findViewById<TextView>(R.id.tvGz).run {
                isSelected = it == 1
                text = if (it == 1) "已关注" else "+ 关注"
            }
        }
        goodsData.observe(this) {
            // Page 1 replaces the list, and later pages append to it.
            if (p == 1) listGoods.clear()
            listGoods.addAll(it)
            adapterGoods.setData(listGoods, 0)
            findViewById<LinearLayout>(R.id.llNull).visibility = if (listGoods.isEmpty()) View.VISIBLE else View.GONE
            refresh().finishRefresh(true)
            // A page with fewer than 10 items is treated as the last. Example: 7 items stops
            // load-more, 10 keeps it on.
            if (it.size < 10) refresh().finishLoadMoreWithNoMoreData() else refresh().finishLoadMore(true)
        }
        showSort()
    }

    override fun initData() {
        super.initData()
        mPresenter?.shopDetail(shopId)
        p = 1
        // Clears the no-more-data state left by a short last page, so load-more works again after
        // a refresh.
        refresh().resetNoMoreData()
        loadGoods(true)
    }

    override fun onClick() {
        super.onClick()
        setViewClick(true, findViewById<TextView>(R.id.tvGz)) {
            // Ignored while isRequest is true.
            if (!isRequest) mPresenter?.shopGz(shopId)
        }
        setViewClick(false, findViewById<TextView>(R.id.tvService), findViewById<TextView>(R.id.tvDefault),
            findViewById<TextView>(R.id.tvSales), findViewById<TextView>(R.id.tvPrice), findViewById<TextView>(R.id.tvType)) {
            when (it.id) {
                R.id.tvService -> detailData.value?.contactMobile?.let { tel ->
                    ShopDialogViews.tel(this, "确定拨打店铺的电话嘛？", tel)
                }
                R.id.tvDefault -> sort(true, -1, -1)
                R.id.tvSales -> sort(false, 1, -1)
                // Toggles price order: from ascending (1) it goes to descending (2), and from
                // descending or off it goes to ascending.
                R.id.tvPrice -> sort(false, -1, if (priceSort == 1) 2 else 1)
                // Categories are requested only while listType is empty. Once they are loaded,
                // taps open the picker.
                R.id.tvType -> if (listType.isEmpty()) mPresenter?.shopCategory(shopId) else showType()
            }
        }
    }

    fun setListType(list: ArrayList<CategoryBean.DataBean>) {
        listType = list
    }

    /**
     * 店内分类：选一级分类下的"全部"或一个二级分类后按它重新加载商品
     */
    fun showType() {
        if (listType.isEmpty()) {
            ToastUtil.showToast("本店暂无分类")
            return
        }
        // The current positions are passed so the dialog can show the earlier choice.
        ShopDialogViews.shopType(this, typePos1, typePos2, listType) { i1, i2 ->
            typePos1 = i1
            typePos2 = i2
            val first = listType.getOrNull(i1)
            val second = first?.children?.getOrNull(i2)
            // Example: first 2 with second -1 uses the first-level id, and first -1 gives -1 for
            // all goods. getOrNull keeps -1 positions from throwing.
            categoryId = second?.categoryId ?: first?.categoryId ?: -1
            findViewById<TextView>(R.id.tvType).text = second?.categoryName ?: first?.categoryName ?: "全部分类"
            p = 1
            refresh().resetNoMoreData()
            loadGoods(true)
        }
    }

    private fun sort(default: Boolean, sales: Int, price: Int) {
        defaultSort = default
        salesSort = sales
        priceSort = price
        showSort()
        p = 1
        refresh().resetNoMoreData()
        loadGoods(true)
    }

    private fun showSort() {
        findViewById<TextView>(R.id.tvDefault).isSelected = defaultSort
        findViewById<TextView>(R.id.tvSales).isSelected = salesSort != -1
        findViewById<TextView>(R.id.tvPrice).run {
            isSelected = priceSort != -1
            text = when (priceSort) {
                1 -> "价格↑"
                2 -> "价格↓"
                else -> "价格"
            }
        }
    }

    private fun loadGoods(isPop: Boolean) {
        mPresenter?.shopCategoryGoods(isPop, shopId, categoryId, defaultSort, salesSort, priceSort, p)
    }

    private fun refresh(): SmartRefreshLayout = findViewById(R.id.refreshGoods)

    override fun onError() {
        super.onError()
        // Ends whichever spinner is running and marks it failed.
        refresh().finishRefresh(false)
        refresh().finishLoadMore(false)
        // Undoes the load-more p++ so the next try asks for the same page. Page 1 stays 1.
        if (p > 1) p--
    }
}
