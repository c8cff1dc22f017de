/*
 * Shows a shopping cart grouped by shop, with a two-column grid of recommended goods below it. The
 * presenter is asked for both lists, and the fragment observes values posted to cartData and
 * goodsData, which refresh the adapters. Each cart update recomputes the selected total and the
 * comma-joined selected cart ids, which the settle button later uses. Tapping tvEdit switches the
 * bottom bar between checkout and delete-selected, and that mode is held only in tvEdit's text. A
 * "cart" EventBus message reloads the cart; the fragment registers in initView and unregisters in
 * onDestroy.
 */
package com.jallerex.shoplibrary.ui.shop

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.jallerex.shoplibrary.R
import com.jallerex.shoplibrary.adapter.CartAdapter
import com.jallerex.shoplibrary.adapter.GoodsAdapter
import com.jallerex.shoplibrary.bean.CartBean
import com.jallerex.shoplibrary.bean.GoodsBean
import com.jallerex.shoplibrary.presenter.shop.CartPresenter
import com.jallerex.yunlibrary.base.BaseFragment
import com.jallerex.yunlibrary.tools.CalcUtils
import com.jallerex.yunlibrary.tools.MessageEvent
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.tools.absValue
import com.jallerex.yunlibrary.tools.setViewClick
import com.jallerex.yunlibrary.view.DialogViews

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * cart() and goods() look up views with requireView(), so they are only called from initView, once
 * the view exists.
 */
class CartFragment : BaseFragment<CartFragment, CartPresenter>() {
    //结算
    var prices = 0.00
    /**
     * Comma-joined carIds of every selected goods item, for example "3,7"; rebuilt from scratch on
     * each cart update.
     */
    var selectCarIds = ""

    override fun getLayout(): Int {
        return R.layout.fragment_cart
    }

    /**
     * Each value replaces listCart completely; the observer is set up in cart().
     */
    val cartData = MutableLiveData<List<CartBean.DataBean>>()

    override fun initPresenter(): CartPresenter {
        return CartPresenter()
    }

    /**
     * Pull-to-refresh calls this too, so a refresh reloads both the cart and the recommendations.
     */
    override fun initData() {
        super.initData()
        getCartData()
        mPresenter?.goodsRecommend()
    }

    override fun initView() {
        super.initView()
        EventBus.getDefault().register(this)
        cart()
        goods()
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshCart).setOnRefreshListener {
            initData()
        }
    }

    fun getCartData() {
        mPresenter?.cartLb()
    }

    override fun onClick() {
        super.onClick()

        setViewClick(::onClickFun, true,
                requireView().findViewById<ImageView>(R.id.ivBack),
                requireView().findViewById<TextView>(R.id.tvEdit),
                requireView().findViewById<ImageView>(R.id.ivAllSelect),
                requireView().findViewById<TextView>(R.id.tvAllSelect),
                requireView().findViewById<TextView>(R.id.tvSettle))
    }

    private fun onClickFun(v: View) {
        if (v == requireView().findViewById<ImageView>(R.id.ivBack)) {
            requireActivity().finish()
        } else if (v == requireView().findViewById<TextView>(R.id.tvEdit)) {
            // With an empty cart the mode toggle does nothing, so the bar stays in checkout mode.
            if (listCart.isEmpty()) {
                return
            } else if (requireView().findViewById<TextView>(R.id.tvEdit).absValue() == "编辑") {
                //切换删除状态
                requireView().findViewById<TextView>(R.id.tvEdit).text = "删除"
                requireView().findViewById<TextView>(R.id.tvUnits).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.tvPrices).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.tvSettle).text = "删除所选"
            } else {
                //切换编辑状态
                requireView().findViewById<TextView>(R.id.tvEdit).text = "编辑"
                requireView().findViewById<TextView>(R.id.tvUnits).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvPrices).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvSettle).text = "去结算"
            }
        } else if (v == requireView().findViewById<ImageView>(R.id.ivAllSelect) || v == requireView().findViewById<TextView>(R.id.tvAllSelect)) {
            // Select-all is skipped while isRequest is true, so taps cannot stack while a request
            // is in flight.
            if (!isRequest) {
                if (listCart.isNotEmpty()) {
                    // Collects every carId across all shops, for example shops holding [1,2] and
                    // [5] give "1,2,5".
                    var ids = ""
                    listCart.forEach {
                        it.goodList!!.forEach { good ->
                            ids += (if (ids.isEmpty()) "" else ",") + good.carId
                        }
                    }
                    // Sends -1 for both positions, and 1 to select when the icon is currently
                    // unselected, otherwise 0.
                    mPresenter?.cartSelect(-1, -1, ids, if (!requireView().findViewById<ImageView>(R.id.ivAllSelect).isSelected) 1 else 0)
                }
            }
        } else if (v == requireView().findViewById<TextView>(R.id.tvSettle)) {
            // Uses the ids from the last cart update, so a stale or empty list shows a toast
            // instead of acting.
            if (selectCarIds.isEmpty()) {
                ToastUtil.showToast("您当前没有选中")
                return
            } else {
                // The tvEdit text decides whether settling checks out or deletes.
                if (requireView().findViewById<TextView>(R.id.tvEdit).absValue() == "编辑") {
                    toActivity(GoodsOrderConfirmActivity::class.java, null)
                } else {
                    DialogViews.showDialogHint(requireActivity(), "您确定要删除购物车\n所选商品么？", "", "暂不删除", "确定", {
                        // Deletion runs only when the dialog callback reports 1 and no request is
                        // already running.
                        if (it == 1 && !isRequest) {
                            mPresenter?.cartDel(selectCarIds)
                        }
                    })
                }
            }
        }
    }

    private var listCart = arrayListOf<CartBean.DataBean>()
    /**
     * The adapter is built once with the first list; later lists reach it only through setData,
     * because the observer swaps the listCart reference.
     */
    private val adapterCart by lazy { CartAdapter(requireContext(), listCart) }

    fun cart() {
        requireView().findViewById<RecyclerView>(R.id.recyclerCart).adapter = adapterCart
        // Tags are "allSelect" with position as the shop index, or "select,<shop>", "cut,<shop>",
        // "add,<shop>" with position as the goods index in that shop, so "cut,2" at position 0 is
        // the first item of the third shop.
        adapterCart.setOnItemClickListener { any, position ->
            val type = any.toString()
            when {
                type == "allSelect" -> {
                    //商铺是否选中
                    if (!isRequest) {
                        val shop = listCart[position]
                        var ids = ""
                        shop.goodList!!.forEach {
                            ids += (if (ids.isEmpty()) "" else ",") + it.carId
                        }
                        // Toggles the whole shop: 1 when the shop is not selected yet, 0 when it
                        // is.
                        mPresenter?.cartSelect(position, -1, ids, if (!shop.selected) 1 else 0)
                    }
                }
                type.startsWith("select") -> {
                    //商品是否选中
                    if (!isRequest) {
                        val shopPos = type.split(",")[1].toInt()
                        val goods = listCart[shopPos].goodList!![position]
                        // selected is stored as an int, where 0 means unselected, so this sends
                        // the opposite value.
                        mPresenter?.cartSelect(shopPos, position, goods.carId!!, if (goods.selected!! == 0) 1 else 0)
                    }
                }
                type.startsWith("cut") -> {
                    //商品减量
                    if (!isRequest) {
                        val shopPos = type.split(",")[1].toInt()
                        val goods = listCart[shopPos].goodList!![position]
                        val number = goods.goodsNumber!!
                        // Quantity never drops below 1; tapping minus at 1 sends nothing.
                        if (number > 1) {
                            mPresenter?.cartNum(shopPos, position, goods.carId!!, number - 1)
                        }
                    }
                }
                type.startsWith("add") -> {
                    //商品增量
                    if (!isRequest) {
                        val shopPos = type.split(",")[1].toInt()
                        val goods = listCart[shopPos].goodList!![position]
                        val number = goods.goodsNumber!!
                        // Quantity is capped at inventoryCount, for example 5 with 5 in stock
                        // ignores the tap.
                        if (number < goods.inventoryCount!!) {
                            mPresenter?.cartNum(shopPos, position, goods.carId!!, number + 1)
                        }
                    }
                }
            }
        }
        //更新购物车列表
        cartData.observe(viewLifecycleOwner) {
            // Replaces listCart so the click handlers index into the same list the adapter shows.
            listCart = it as ArrayList<CartBean.DataBean>
            requireView().findViewById<LinearLayout>(R.id.llCartNull).visibility = if (listCart.isEmpty()) View.VISIBLE else View.GONE
            adapterCart.setData(listCart, 0)
            //全选
            prices = 0.00
            selectCarIds = ""
            // Stays true unless some shop is unselected; an empty cart leaves it true, which is
            // why the lines below also require a non-empty list.
            var allSelect = true
            listCart.forEach { shop ->
                if (!shop.selected) allSelect = false
                shop.goodList!!.forEach { good ->
                    if (good.selected == 1) {
                        selectCarIds += (if (selectCarIds.isEmpty()) "" else ",") + good.carId
                        // Total is price times quantity over selected items, for example 12.5×2
                        // plus 3.0×1 gives 28.0 before CalcUtils.retain.
                        prices += good.goodsPrice!! * good.goodsNumber!!
                    }
                }
            }
            requireView().findViewById<ImageView>(R.id.ivAllSelect).isSelected = allSelect && listCart.isNotEmpty()
            requireView().findViewById<TextView>(R.id.tvAllSelect).isSelected = allSelect && listCart.isNotEmpty()
            prices = CalcUtils.retain(prices)
            requireView().findViewById<TextView>(R.id.tvPrices).text = prices.toString()
            //刷新
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshCart)?.finishRefresh(true)
            //显示界面
            requireView().findViewById<LinearLayout>(R.id.llLayout).visibility = View.VISIBLE
        }
    }

    val goodsData = MutableLiveData<List<GoodsBean.DataBean>>()
    private var listGoods = arrayListOf<GoodsBean.DataBean>()
    val adapterGoods by lazy { GoodsAdapter(requireContext(), listGoods) }

    fun goods() {
        requireView().findViewById<RecyclerView>(R.id.recyclerGoods)?.setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.recyclerGoods)?.setItemAnimator(null)
        // Two columns laid out vertically, with items of uneven height.
        val llm = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        requireView().findViewById<RecyclerView>(R.id.recyclerGoods)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 避免瀑布流滚动时出现空白间隙
                llm.invalidateSpanAssignments()
            }
        })
        requireView().findViewById<RecyclerView>(R.id.recyclerGoods)?.layoutManager = llm
        requireView().findViewById<RecyclerView>(R.id.recyclerGoods).adapter = adapterGoods

        // Opens the detail screen with goodsId passed as a string; a null goodsId is passed as a
        // null string.
        adapterGoods.setOnItemClickListener { any, position ->
            val bundle = Bundle()
            bundle.putString("goodsId", listGoods[position].goodsId?.toString())
            toActivity(GoodsDetailActivity::class.java, bundle)
        }

        //更新商品列表
        goodsData.observe(viewLifecycleOwner) {
            // listGoods is replaced so click positions match the list the adapter holds.
            listGoods = it as ArrayList<GoodsBean.DataBean>
            adapterGoods.setData(listGoods, 0)
        }
    }

    //监听EventBus信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: MessageEvent) {
        // Only the "cart" message is handled; any other message is ignored.
        when (messageEvent.message) {
            //更新购物车
            "cart" -> getCartData()
        }
    }

    override fun onError() {
        super.onError()
        // Ends the refresh animation as failed when the presenter reports an error.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshCart)?.finishRefresh(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView so the bus stops delivering events to this
        // fragment.
        EventBus.getDefault().unregister(this)
    }
}
