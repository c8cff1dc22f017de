/*
 * Requests pages through load, which records the page number before asking EarnModel. The rows
 * come back through the LiveData that earnCacheMap holds for this category id. The observer
 * replaces the rows when page is 1 and appends them otherwise. Refresh and a tab change restart at
 * page 1, and reaching the end of the list asks for the next page.
 */
package com.jallerex.kelianmeng.data.earn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.data.earn.EarnEntity.InfoData
import com.jallerex.kelianmeng.databinding.FragmentTeamMerchantDataBinding
import com.jallerex.kelianmeng.databinding.ItemHomeDataBinding
import com.jallerex.kelianmeng.machine.MachineEntity
import com.jallerex.yunlibrary.view.DefineLoadMoreView

/**
 * One category page of EarnFragment: the earnings by day (rbD, dayType 0) or by month (rbY,
 * dayType 1), 10 rows a page. A row's 分润收益 opens the profit detail (team type 2) and its 激活奖励
 * the activation detail (team type 1) on EarnActivity's detail page.
 */
class EarnItemFragment : YdFragment<EarnModel, FragmentTeamMerchantDataBinding>() {
    /**
     * Read from the arguments on every access. The safe cast gives null when nothing, or another
     * type, was stored.
     */
    private val mCate: MachineEntity.FiltrateCate?
        get() = arguments?.getSerializable("cate") as? MachineEntity.FiltrateCate
    /**
     * Number of the last requested page. It is set before the request so the observer can tell
     * replace from append.
     */
    private var page = 1
    private var adapter: EarnAdapter? = null
    private var loadMoreView: DefineLoadMoreView? = null

    companion object {
        /**
         * A null category is the "全部" page, cached and requested as category 0.
         */
        fun instance(cate: MachineEntity.FiltrateCate?): EarnItemFragment {
            val fragment = EarnItemFragment()
            fragment.arguments = Bundle().apply { putSerializable("cate", cate) }
            return fragment
        }
    }

    private val cateId: Int
        get() = mCate?.cateId ?: 0

    /**
     * Read from the tab at request time: 1 only when rbY is checked, so having no selection counts
     * as by day.
     */
    private val dateType: Int
        get() = if (binding.tabhost.checkedRadioButtonId == binding.rbY.id) 1 else 0

    override fun get_model(): Class<EarnModel> = EarnModel::class.java

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentTeamMerchantDataBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.rbD.text = "按日"
        binding.rbY.text = "按月"
        adapter = EarnAdapter()
        binding.listRoot.container.layoutManager = LinearLayoutManager(context)
        loadMoreView = DefineLoadMoreView(activity)
        binding.listRoot.container.addFooterView(loadMoreView)
        binding.listRoot.container.setLoadMoreView(loadMoreView)
        binding.listRoot.container.adapter = adapter
        // Paging runs through the list's load-more footer, so the refresh layout's own load-more
        // is turned off.
        binding.listRoot.refresh.setEnableLoadMore(false)
        binding.listRoot.refresh.setOnRefreshListener { load(1) }
        binding.listRoot.container.setLoadMoreListener { load(page + 1) }
    }

    override fun onClick() {
        binding.tabhost.setOnCheckedChangeListener { _, _ -> load(1) }
    }

    override fun initData() {
        // getOrPut creates this category's LiveData on first use. That lets it be observed before
        // any request, and later reads of the same key get the same instance.
        val cache = model.earnCacheMap.getOrPut(cateId) { MutableLiveData() }
        // Bound to the view's lifecycle, so the observer is dropped with the view; a value the
        // LiveData already holds is delivered as soon as observing starts.
        cache.observe(viewLifecycleOwner) { list ->
            binding.listRoot.refresh.finishRefresh(true)
            if (page == 1) adapter?.clearData()
            adapter?.addDatas(list)
            adapter?.notifyDataSetChanged()
            // The list counts as empty only for a page 1 with no rows. More may follow when a page
            // had at least 10 rows: 10 rows gives true, 7 gives false.
            binding.listRoot.container.loadMoreFinish(page == 1 && list.isNullOrEmpty(), (list?.size ?: 0) >= 10)
        }
    }

    override fun onResume() {
        super.onResume()
        // The first page is read when the page is first shown; returning from the detail keeps the
        // rows already loaded.
        if (model.earnCacheMap[cateId]?.value == null) load(1)
    }

    private fun load(number: Int) {
        page = number
        model.loadEarnList(cateId, dateType, number)
    }

    /**
     * Sets what EarnDetailFragment reads on resume, then turns EarnActivity to the detail page.
     */
    private fun openDetail(data: InfoData, teamType: Int) {
        model.currentCate.value = mCate
        model.currentGoods.value = null
        model.currentDate.value = data.date
        model.currentDateType.value = dateType
        model.currentTeamType.value = teamType
        // Set last, so an observer reacting to the page change finds the detail fields already
        // filled.
        model.page.value = EarnActivity.PAGE_DETAIL
    }

    inner class EarnAdapter : BindRecyclerAdapter<InfoData, ItemHomeDataBinding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemHomeDataBinding =
            ItemHomeDataBinding.inflate(inflater, parent, false)

        /**
         * The listeners are set on every bind, so they capture this row's data in place of a
         * recycled row's.
         */
        override fun bindData(binding: ItemHomeDataBinding, position: Int, data: InfoData) {
            binding.tvTitle.text = data.date
            binding.tvMore.text = "查看详情"
            binding.tvTab01Title.text = "分润收益"
            binding.tvTab01Text.text = data.dayProfit
            binding.tvTab02Title.text = "激活奖励"
            binding.tvTab02Text.text = data.activateRewards
            binding.llTab03.visibility = View.GONE
            binding.llTab01.setOnClickListener { openDetail(data, 2) }
            binding.llTab02.setOnClickListener { openDetail(data, 1) }
            // The 查看详情 link opens the same profit detail as the first cell.
            binding.tvMore.setOnClickListener { openDetail(data, 2) }
        }
    }
}
