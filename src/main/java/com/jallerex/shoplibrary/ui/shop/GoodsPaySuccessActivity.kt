/*
 * Shows the paid amount and any bonus passed from the pay screen, with a two-column grid of
 * recommended goods below. initData asks the presenter for recommendations. goodsData is the
 * LiveData that fills the grid whenever a list is posted to it. Tapping a product opens its
 * detail. The order button opens the order list and closes this screen, and the back button only
 * closes it.
 */
package com.jallerex.shoplibrary.ui.shop

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.jallerex.shoplibrary.R
import com.jallerex.shoplibrary.adapter.GoodsAdapter
import com.jallerex.shoplibrary.bean.GoodsBean
import com.jallerex.shoplibrary.presenter.shop.GoodsPaySuccessPresenter
import com.jallerex.yunlibrary.base.BaseActivity
import com.jallerex.yunlibrary.tools.showPrice

/**
 * 支付成功：金额、赠送的礼金与梦享额，查看订单，下面是推荐商品
 */
class GoodsPaySuccessActivity : BaseActivity<GoodsPaySuccessActivity, GoodsPaySuccessPresenter>() {

    /**
     * Observed in initView. Each posted list replaces the shown one rather than adding to it.
     */
    val goodsData = MutableLiveData<List<GoodsBean.DataBean>>()
    private var listGoods = ArrayList<GoodsBean.DataBean>()
    private val adapterGoods by lazy { GoodsAdapter(this, listGoods) }

    override fun getLayout(): Int = R.layout.activity_goods_pay_success

    override fun initPresenter(): GoodsPaySuccessPresenter = GoodsPaySuccessPresenter()

    override fun initView() {
        super.initView()
        getheadLayout().setTitle("支付结果")
        // The extra is already formatted text, so only the currency sign is added. A missing extra
        // shows a bare sign.
        findViewById<TextView>(R.id.tvPrice).text = "¥${intent.getStringExtra("totalAmount") ?: ""}"
        val givingForCash = intent.getDoubleExtra("givingForCash", 0.0)
        val givingDreamAmount = intent.getDoubleExtra("givingDreamAmount", 0.0)
        findViewById<TextView>(R.id.tvAward).run {
            // Hidden unless at least one bonus is above zero. Example: 0.0 and 5.0 still shows the
            // line, with both values.
            visibility = if (givingForCash > 0 || givingDreamAmount > 0) View.VISIBLE else View.GONE
            text = "获赠礼金 ${givingForCash.showPrice()}，梦享额 ${givingDreamAmount.showPrice()}"
        }
        val recycler = findViewById<RecyclerView>(R.id.recyclerGoods)
        recycler.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recycler.adapter = adapterGoods
        adapterGoods.setOnItemClickListener { _, position ->
            val bundle = Bundle()
            // Reads listGoods at click time, and the observer swaps in each new list, so the id
            // matches the row shown.
            bundle.putString("goodsId", listGoods[position].goodsId)
            toActivity(GoodsDetailActivity::class.java, bundle)
        }
        goodsData.observe(this) {
            // A fresh copy is stored so listGoods and the adapter work from the same list after
            // setData.
            listGoods = ArrayList(it)
            adapterGoods.setData(listGoods, 0)
        }
        show()
    }

    override fun initData() {
        super.initData()
        mPresenter?.goodsRecommend()
    }

    override fun onClick() {
        super.onClick()
        findViewById<TextView>(R.id.tvOrder).setOnClickListener {
            toActivity(GoodsOrderActivity::class.java, null)
            finish()
        }
        findViewById<TextView>(R.id.tvBack).setOnClickListener { finish() }
    }
}
