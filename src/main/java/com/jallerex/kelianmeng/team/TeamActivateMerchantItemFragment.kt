/*
 * One tab of activated-merchant counts, personal or team as set by the index argument, grouped by
 * day or month as chosen in the radio group. load stores the requested page and calls the model's
 * personal or team loader. The observer of the matching cache list then replaces or appends rows
 * according to that page. Tapping a row copies the tab, date type and row date into the model and
 * turns to the detail page.
 */
package com.jallerex.kelianmeng.team

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.FragmentTeamMerchantDataBinding
import com.jallerex.kelianmeng.databinding.ItemTitle1Binding
import com.jallerex.yunlibrary.view.DefineLoadMoreView

/**
 * A tab of TeamActivateMerchantFragment: the merchants activated by the user (index 0, 个人激活) or
 * by the user's team (index 1, 团队激活), by day (rbD, type 1) or by month (rbY, type 2), newest
 * first, 10 a page. A row opens that day's (or month's) detail.
 */
class TeamActivateMerchantItemFragment : YdFragment<TeamModel, FragmentTeamMerchantDataBinding>() {
    /**
     * Read from the arguments set by instance; a missing value counts as 0, the personal tab.
     */
    private val index: Int
        get() = arguments?.getInt("index") ?: 0
    private var page = 1
    private var adapter: ActivateAdapter? = null

    companion object {
        fun instance(index: Int): TeamActivateMerchantItemFragment {
            val fragment = TeamActivateMerchantItemFragment()
            fragment.arguments = Bundle().apply { putInt("index", index) }
            return fragment
        }
    }

    /**
     * Month (2) only when rbY is checked, otherwise day (1).
     */
    private val dateType: Int
        get() = if (binding.tabhost.checkedRadioButtonId == binding.rbY.id) 2 else 1

    override fun get_model(): Class<TeamModel> = TeamModel::class.java

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentTeamMerchantDataBinding.inflate(inflater, container, false)

    override fun back() {
        model.page.postValue(-1)
    }

    override fun initView() {
        adapter = ActivateAdapter()
        val loadMoreView = DefineLoadMoreView(activity)
        binding.listRoot.container.addFooterView(loadMoreView)
        binding.listRoot.container.setLoadMoreView(loadMoreView)
        binding.listRoot.container.adapter = adapter
        // Paging runs through the list's footer load-more view instead of the refresh layout's
        // own.
        binding.listRoot.refresh.setEnableLoadMore(false)
        // The detail page reloads whenever currentDate changes, so the team and date types are set
        // first and the date last, all synchronously with value, before the page switch.
        adapter?.setOnItemClickListener { _, _, data ->
            model.currentTeamType.value = index
            model.currentDateType.value = dateType
            model.currentDate.value = data.date
            model.page.value = TeamActiviteMerchantActivity.PAGE_DETAIL
        }
    }

    override fun onClick() {
        binding.listRoot.refresh.setOnRefreshListener { load(1) }
        binding.listRoot.container.setLoadMoreListener { load(page + 1) }
        // Switching between day and month starts again from page 1.
        binding.tabhost.setOnCheckedChangeListener { _, _ -> load(1) }
    }

    override fun initData() {
        val list = if (index == 0) model.activateCacheList01 else model.activateCacheList02
        list.observe(viewLifecycleOwner) { datas ->
            binding.listRoot.refresh.finishRefresh(true)
            if (page == 1) adapter?.clearData()
            adapter?.addDatas(datas)
            adapter?.notifyDataSetChanged()
            // The first argument marks an empty result only for a first page with no rows; the
            // second allows more while a page brings 10 or more, so 10 rows keep paging and 4 end
            // it.
            binding.listRoot.container.loadMoreFinish(page == 1 && datas.isNullOrEmpty(), (datas?.size ?: 0) >= 10)
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning from the detail keeps the rows already loaded.
        if (adapter?.itemCount == 0) load(1)
    }

    private fun load(number: Int) {
        page = number
        if (index == 0) model.loadUserActivateMerchant(dateType, number)
        else model.loadTeamActivateMerchant(dateType, number)
    }

    inner class ActivateAdapter : BindRecyclerAdapter<TeamEntity.ActivateData, ItemTitle1Binding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup) =
            ItemTitle1Binding.inflate(inflater, parent, false)

        override fun bindData(binding: ItemTitle1Binding, position: Int, data: TeamEntity.ActivateData) {
            binding.itemTitle.text = data.date
            binding.itemNumber.text = "${data.activationShop ?: "0"}户"
        }
    }
}
