/*
 * One category tab of team trade totals, by day or month, for the user, the whole team or the
 * direct team, optionally narrowed to one goods. The tab's category comes from the arguments. Team
 * type, date type and goods filter are read from the views and the goods field each time load
 * runs, and every change to them asks for page 1 again. Results arrive on the model's
 * tradeCacheMap slot for this cateId, where one observer replaces or appends rows. A row or its
 * tvMore copies the current filters and the row into the model and turns to the detail page.
 */
package com.jallerex.kelianmeng.team

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.google.android.material.tabs.TabLayout
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.FragmentTeamTradeBinding
import com.jallerex.kelianmeng.databinding.ItemHomeDataBinding
import com.jallerex.kelianmeng.databinding.ItemTab3Binding
import com.jallerex.kelianmeng.machine.MachineEntity
import com.jallerex.yunlibrary.view.DefineLoadMoreView

/**
 * A category tab of TeamTradeFragment (null: "全部", category 0): the trade of the user (我的, team
 * type 0), of the whole team (1) or of the direct team (2), by day (rbD, date type 1) or by month
 * (rbY, 2), newest first, 10 a page; tvScreen narrows it to one goods. A row opens its detail.
 */
class TeamTradeItemFragment : YdFragment<TeamModel, FragmentTeamTradeBinding>() {
    /**
     * Null on the 全部 tab, and also when the argument is absent or of another type.
     */
    private val mCate: MachineEntity.FiltrateCate?
        get() = arguments?.getSerializable("cate") as? MachineEntity.FiltrateCate
    /**
     * Chosen goods filter; null means all goods of the category.
     */
    private var goods: MachineEntity.FiltrateGoods? = null
    private var page = 1
    private var adapter: TradeAdapter? = null
    private var goodsAdapter: GoodsAdapter? = null
    /**
     * Tab order gives the team type sent with each load: 我的 0, 全部团队 1, 直接团队 2.
     */
    private val teamTypes = arrayOf("我的", "全部团队", "直接团队")

    companion object {
        fun instance(cate: MachineEntity.FiltrateCate?): TeamTradeItemFragment {
            val fragment = TeamTradeItemFragment()
            fragment.arguments = Bundle().apply { putSerializable("cate", cate) }
            return fragment
        }
    }

    /**
     * Requests and the cache slot both use 0 when no category is set.
     */
    private val cateId: Int
        get() = mCate?.cateId ?: 0

    /**
     * selectedTabPosition is -1 while no tab is selected; that case is sent as 0.
     */
    private val teamType: Int
        get() = binding.indicator.selectedTabPosition.coerceAtLeast(0)

    private val dateType: Int
        get() = if (binding.tabhost.checkedRadioButtonId == binding.rbY.id) 2 else 1

    override fun get_model(): Class<TeamModel> = TeamModel::class.java

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentTeamTradeBinding.inflate(inflater, container, false)

    override fun back() {
        model.page.postValue(-1)
    }

    override fun initView() {
        teamTypes.forEach { binding.indicator.addTab(binding.indicator.newTab().setText(it)) }
        adapter = TradeAdapter()
        val loadMoreView = DefineLoadMoreView(activity)
        binding.listRoot.container.addFooterView(loadMoreView)
        binding.listRoot.container.setLoadMoreView(loadMoreView)
        binding.listRoot.container.adapter = adapter
        binding.listRoot.refresh.setEnableLoadMore(false)
        goodsAdapter = GoodsAdapter()
        binding.listScreen.adapter = goodsAdapter
    }

    override fun onClick() {
        binding.listRoot.refresh.setOnRefreshListener { load(1) }
        binding.listRoot.container.setLoadMoreListener { load(page + 1) }
        binding.tabhost.setOnCheckedChangeListener { _, _ -> load(1) }
        binding.indicator.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = load(1)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        binding.tvScreen.setOnClickListener {
            // tvScreen toggles the goods panel, rebuilding its list each time it opens.
            if (binding.screenRoot.visibility == View.VISIBLE) {
                binding.screenRoot.visibility = View.GONE
            } else {
                showGoods()
                binding.screenRoot.visibility = View.VISIBLE
            }
        }
        // A tap on the panel's background closes it without changing the filter.
        binding.screenRoot.setOnClickListener { binding.screenRoot.visibility = View.GONE }
        // Only a goods with goodsId above 0 becomes the filter; a row with id 0 or less clears it
        // and resets the label to 全部机具.
        goodsAdapter?.setOnItemClickListener { _, _, data ->
            goods = data.takeIf { it.goodsId > 0 }
            binding.tvScreen.text = goods?.goodsName ?: "全部机具"
            binding.screenRoot.visibility = View.GONE
            load(1)
        }
        adapter?.setOnItemClickListener { _, _, data -> open(data) }
    }

    override fun initData() {
        // getOrPut creates this category's slot on first use, so each tab observes only the
        // LiveData keyed by its own cateId.
        model.tradeCacheMap.getOrPut(cateId) { MutableLiveData() }.observe(viewLifecycleOwner) { list ->
            binding.listRoot.refresh.finishRefresh(true)
            if (page == 1) adapter?.clearData()
            adapter?.addDatas(list)
            adapter?.notifyDataSetChanged()
            // Same paging rule as the other lists: an empty first page shows as empty, and 10 or
            // more rows allow another load-more.
            binding.listRoot.container.loadMoreFinish(page == 1 && list.isNullOrEmpty(), (list?.size ?: 0) >= 10)
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning from the detail keeps the rows already loaded.
        if (adapter?.itemCount == 0) load(1)
    }

    private fun load(number: Int) {
        page = number
        // No goods filter is sent as goods id 0; the page is stored first for the observer.
        model.loadTradeList(cateId, goods?.goodsId ?: 0, teamType, dateType, number)
    }

    /** Sets what TeamTradeDetailFragment reads on resume, then turns to it. */
    private fun open(data: TeamEntity.TradeData) {
        // All are set with value, so they are in place before the page change is made.
        model.currentCate.value = mCate
        model.currentGoods.value = goods
        model.currentTeamType.value = teamType
        model.currentDateType.value = dateType
        model.currentTime.value = data.date
        model.currentTrade.value = data
        model.page.value = TeamTradeActivity.PAGE_DETAIL
    }

    /** The goods of this category (or of every category on the "全部" tab), after "全部机具". */
    private fun showGoods() {
        // On the 全部 tab the goods of every loaded category are joined, and a category whose goods
        // list is null adds none.
        val list = if (mCate != null) mCate?.categoryNameDtoList
        else model.cate.value?.flatMap { it.categoryNameDtoList.orEmpty() }
        goodsAdapter?.clearData()
        goodsAdapter?.addData(MachineEntity.FiltrateGoods().apply { goodsName = "全部机具" })
        goodsAdapter?.addDatas(list)
    }

    inner class TradeAdapter : BindRecyclerAdapter<TeamEntity.TradeData, ItemHomeDataBinding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup) =
            ItemHomeDataBinding.inflate(inflater, parent, false)

        override fun bindData(binding: ItemHomeDataBinding, position: Int, data: TeamEntity.TradeData) {
            binding.tvTitle.text = data.date
            binding.tvMore.text = "查看详情"
            binding.tvTab01Title.text = "交易额(元)"
            binding.tvTab01Text.text = data.totalTransactionAmount
            binding.tvTab02Title.text = "交易笔数"
            // Null counts show as 0.
            binding.tvTab02Text.text = "${data.totalTransactionsNumber ?: "0"}笔"
            binding.tvTab03Title.text = "新增激活"
            binding.tvTab03Text.text = "${data.addActivationShop ?: "0"}户"
            binding.tvMore.setOnClickListener { open(data) }
        }
    }

    inner class GoodsAdapter : BindRecyclerAdapter<MachineEntity.FiltrateGoods, ItemTab3Binding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup) =
            ItemTab3Binding.inflate(inflater, parent, false)

        override fun bindData(binding: ItemTab3Binding, position: Int, data: MachineEntity.FiltrateGoods) {
            binding.tab.text = data.goodsName
            // A row is marked when its id equals the filter's, with no filter counting as 0, so a
            // row with goodsId 0 is marked while all goods are shown.
            binding.tab.isSelected = (goods?.goodsId ?: 0) == data.goodsId
        }
    }
}
