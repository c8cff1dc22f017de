/*
 * Shows one grid tab of the mall's goods for category number index + 1. It requests the list on
 * every resume and on pull to refresh through model.loadAllList, and redraws whenever the cached
 * list for its index changes. The index comes from the arguments set by instance, so it survives
 * fragment recreation.
 */
package com.jallerex.kelianmeng.integral

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.databinding.InsetListBinding

/**
 * A tab of IntegralShopListFragment: the mall's goods of category index + 1 (0: 电签0.6, 1: 大机0.6).
 * A goods opens its detail (PAGE_DETAIL).
 */
class OrderShopItemFragment : YdFragment<IntegralShopModel, InsetListBinding>() {
    private val index: Int
        get() = arguments?.getInt("index") ?: 0
    private val adapter = IntegralShopFragment.GoodsAdapter()

    companion object {
        fun instance(index: Int): OrderShopItemFragment {
            val fragment = OrderShopItemFragment()
            fragment.arguments = Bundle().apply { putInt("index", index) }
            return fragment
        }
    }

    override fun get_model(): Class<IntegralShopModel> = IntegralShopModel::class.java

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        InsetListBinding.inflate(inflater, container, false)

    override fun back() {
        model.page.postValue(IntegralShopActivity.PAGE_MAIN)
    }

    override fun initView() {
        binding.container.layoutManager = GridLayoutManager(context, 2)
        binding.container.adapter = adapter
        binding.refresh.setEnableLoadMore(false)
        // Opened with PAGE_LIST as the origin, so the detail page returns to this list.
        adapter.setOnItemClickListener { _, _, data -> openGoods(model, data, IntegralShopActivity.PAGE_LIST) }
    }

    override fun onClick() {
        binding.refresh.setOnRefreshListener { model.loadAllList(index + 1) }
    }

    override fun initData() {
        (if (index == 0) model.loadCacheList0 else model.loadCacheList1).observe(viewLifecycleOwner) { list ->
            binding.refresh.finishRefresh(true)
            adapter.clearData()
            adapter.addDatas(list)
        }
    }

    override fun onResume() {
        super.onResume()
        model.loadAllList(index + 1)
    }
}
