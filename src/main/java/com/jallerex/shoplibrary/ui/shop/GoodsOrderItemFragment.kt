/*
 * Lists the user's goods orders for one status, page by page, and routes the row actions. The
 * first page is requested on the first onResume; later loads go through initData or reload, and
 * all of them use requestData with the page counter p. getSuccess appends each returned page to
 * list1, which the adapter shares. A row tap either calls the presenter or opens another screen
 * for a result, and that screen's return reloads from page 1. goods() separately wires a
 * two-column grid inside orderNull that shows whatever list is posted to goodsData.
 */
package com.jallerex.shoplibrary.ui.shop

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.jallerex.shoplibrary.R
import com.jallerex.shoplibrary.adapter.GoodsAdapter
import com.jallerex.shoplibrary.adapter.GoodsOrderAdapter
import com.jallerex.shoplibrary.bean.GoodsBean
import androidx.activity.result.ActivityResult
import com.jallerex.shoplibrary.bean.GoodsOrderBean
import com.jallerex.shoplibrary.bean.GoodsOrderDetailBean
import com.jallerex.yunlibrary.tools.showPrice
import com.jallerex.yunlibrary.view.DialogViews
import com.jallerex.shoplibrary.presenter.shop.GoodsOrderLbPresenter
import com.jallerex.yunlibrary.base.BaseListFragment

class GoodsOrderItemFragment : BaseListFragment<GoodsOrderItemFragment, GoodsOrderLbPresenter>() {
    companion object {
        fun getInstance(bundle: Bundle): GoodsOrderItemFragment {
            val fragment = GoodsOrderItemFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    var orderNull: View? = null
    /**
     * The string template turns a missing "orderStatus" argument into the literal text "null"
     * instead of failing.
     */
    private val orderStatus: String by lazy {
        "${requireArguments().getString("orderStatus")}"
    }
    /**
     * Stays true until the first request, so onResume fetches only once; after that, initData does
     * the fetching.
     */
    private var isFirst = true

    override fun initPresenter(): GoodsOrderLbPresenter {
        return GoodsOrderLbPresenter()
    }


    private var list1: ArrayList<GoodsOrderBean.DataBean> = ArrayList()
    /**
     * The adapter holds list1 itself, so getSuccess changes the list in place and tells the
     * adapter where the new rows start.
     */
    private val adapter: GoodsOrderAdapter by lazy { GoodsOrderAdapter(requireContext(), list1) }

    override fun initData() {
        if (!isFirst) {
            requestData()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            p = 1
            requestData()
        }
    }

    fun requestData() {
        mPresenter?.goodsOrder(orderStatus, p)
        isFirst = false
    }

    override fun initView() {
        getRecycler().layoutManager = LinearLayoutManager(activity)
        getRecycler().adapter = adapter
        // The first lambda argument is the tapped button's label, matched against the texts below;
        // every branch reads the order at index i from list1.
        adapter.setOnItemClickListener { baseAdapter, i ->
            var bundle = Bundle()
            bundle.putString("orderId", list1[i].orderId)
            // The row's buttons (their labels) act here; a tap elsewhere opens the detail.
            when (baseAdapter) {
                "取消订单" -> DialogViews.showDialogHint(requireActivity(), "您确定要取消该订单？", "", "确定取消", "再想想") {
                    // The confirm button is index 0 in this cancel dialog but index 1 in the
                    // delete dialog below, following the order of the button labels passed in. An
                    // order without an id sends an empty string.
                    if (it == 0) mPresenter?.goodsOrderAction("取消订单", list1[i].orderId ?: "")
                }
                "删除订单" -> DialogViews.showDialogHint(requireActivity(), "您确定要删除该订单？", "", "取消", "删除") {
                    if (it == 1) mPresenter?.goodsOrderAction("删除订单", list1[i].orderId ?: "")
                }
                "确认收货" -> mPresenter?.goodsOrderAction("确认收货", list1[i].orderId ?: "")
                "立即付款" -> {
                    bundle.putString("totalAmount", list1[i].totalAmount.showPrice())
                    toActivityResult(GoodsPayActivity::class.java, bundle)
                }
                "查看物流" -> toActivityResult(GoodsOrderLogisticsActivity::class.java, bundle)
                "去评价" -> {
                    // Builds a shop bean from the order row, so the review screen gets the shop
                    // info and the goods list without another request.
                    bundle.putSerializable("goodsInfo", GoodsOrderDetailBean.ShopBean().apply {
                        shopId = list1[i].shopId; shopLogo = list1[i].shopLogo; shopName = list1[i].shopName
                        contactMobile = list1[i].contactMobile; goodsList = list1[i].goodsList
                    })
                    toActivityResult(GoodsCommentAddActivity::class.java, bundle)
                }
                else -> toActivityResult(GoodsOrderDetailActivity::class.java, bundle)
            }
        }
    }


    val goodsData = MutableLiveData<List<GoodsBean.DataBean>>()
    private var listGoods = ArrayList<GoodsBean.DataBean>()


    val adapterGoods: GoodsAdapter by lazy { GoodsAdapter(requireContext(), listGoods) }


    /**
     * orderNull must be set before this is called, since every lookup dereferences it with !!.
     */
    fun goods() {
        orderNull!!.findViewById<RecyclerView>(R.id.recyclerGoods)?.setHasFixedSize(true)
        orderNull!!.findViewById<RecyclerView>(R.id.recyclerGoods)?.itemAnimator = null
        val manager = StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL)
        orderNull!!.findViewById<RecyclerView>(R.id.recyclerGoods)?.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // avoid gaps between the staggered columns while scrolling
                    manager.invalidateSpanAssignments()
                }
            }
        )
        orderNull!!.findViewById<RecyclerView>(R.id.recyclerGoods)?.layoutManager = manager
        orderNull!!.findViewById<RecyclerView>(R.id.recyclerGoods)!!.adapter = adapterGoods
        adapterGoods.setOnItemClickListener { baseAdapter, i ->
            var bundle = Bundle()
            bundle.putString("goodsId", listGoods[i].goodsId?.toString())
            toActivity(GoodsDetailActivity::class.java, bundle)
        }
        // Removing earlier observers first stops repeated goods() calls from stacking observers
        // that would each reset the grid.
        goodsData.removeObservers(viewLifecycleOwner)
        goodsData.observe(viewLifecycleOwner, Observer {
            listGoods = it as ArrayList<GoodsBean.DataBean>
            // setData from index 0, so the posted list replaces the grid's whole content.
            adapterGoods.setData(listGoods, 0)
        })

    }


    /** 从第一页重新加载 */
    fun reload() {
        p = 1
        requestData()
    }

    // Back from the detail, payment or review: the order may have changed.
    override fun activityResult(result: ActivityResult) = reload()

    fun getSuccess(datas: List<GoodsOrderBean.DataBean>) {
        if (p == 1) {
            list1.clear()
        }
        // Example: with 10 rows shown and page 2 returning 8, a is 10 and the adapter is told the
        // new rows start at 10. On page 1 the list is cleared first, so a is 0.
        val a = list1.size
        list1.addAll(datas)
        adapter.setData(list1, a)

        Success(datas)
    }
}
