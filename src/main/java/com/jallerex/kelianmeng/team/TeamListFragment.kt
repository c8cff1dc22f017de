/*
 * Shows the user's team members in pages and opens a member's detail. The search text, status tab
 * and sort radio each store their choice in the model (queryText, queryStatus, querySort) and then
 * ask for page 1. load passes the search text and page number to loadTeamList, and one observer of
 * loadCacheList replaces or appends rows according to page. Each resume refreshes the member
 * counts shown in the tab titles.
 */
package com.jallerex.kelianmeng.team

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import com.google.android.material.tabs.TabLayout
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.FragmentTeamListBinding
import com.jallerex.kelianmeng.databinding.ItemTeamBinding
import com.jallerex.kelianmeng.utils.KlmUtils
import com.jallerex.yunlibrary.tools.GlideUtils
import com.jallerex.yunlibrary.view.DefineLoadMoreView

/**
 * Page PAGE_LIST of MyTeamActivity: my team, searched by mobile, 10 a page. The tabs filter by
 * status (全部 2 / 已激活 1 / 未激活 0, with the counts of getTeamNumber), the radio buttons sort by
 * join time (1), activated merchants (2) or trade (3). A member opens the detail page.
 */
class TeamListFragment : YdFragment<TeamModel, FragmentTeamListBinding>() {
    private var page = 1
    private var adapter: TeamAdapter? = null
    /**
     * Status value for each tab position: 全部 2, 已激活 1, 未激活 0.
     */
    private val statuses = intArrayOf(2, 1, 0)

    override fun get_model(): Class<TeamModel> = TeamModel::class.java

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentTeamListBinding.inflate(inflater, container, false)

    override fun back() {
        model.page.postValue(-1)
    }

    override fun initView() {
        binding.barRoot.title.text = "我的团队"
        binding.search.queryHint = "请搜索伙伴手机号"
        listOf("全部", "已激活", "未激活").forEach { binding.indicator.addTab(binding.indicator.newTab().setText(it)) }
        binding.rb01.text = "加入时间"
        binding.rb02.text = "激活商户"
        binding.rb03.text = "交易额"
        // Restores the sort kept in the model; a null or unknown value selects rb03, sort 3.
        binding.tabhost.check(
            when (model.querySort.value) {
                1 -> binding.rb01.id
                2 -> binding.rb02.id
                else -> binding.rb03.id
            }
        )
        adapter = TeamAdapter()
        val loadMoreView = DefineLoadMoreView(activity)
        binding.listRoot.container.addFooterView(loadMoreView)
        binding.listRoot.container.setLoadMoreView(loadMoreView)
        binding.listRoot.container.adapter = adapter
        binding.listRoot.refresh.setEnableLoadMore(false)
        adapter?.setOnItemClickListener { _, _, data -> open(data) }
    }

    override fun onClick() {
        binding.listRoot.refresh.setOnRefreshListener { load(1) }
        binding.listRoot.container.setLoadMoreListener { load(page + 1) }
        binding.search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(text: String?): Boolean {
                // Surrounding spaces are dropped and null becomes empty; the queryText observer
                // then reloads page 1, so submitting the same text again still reloads.
                model.queryText.value = text?.trim() ?: ""
                binding.search.clearFocus()
                return true
            }

            // Typing alone does not search; only submitting does.
            override fun onQueryTextChange(text: String?): Boolean = false
        })
        binding.indicator.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tab position is turned into its status value and kept in the model before
                // page 1 is requested.
                model.queryStatus.value = statuses[tab.position]
                load(1)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // rb01 is sort 1, rb02 is sort 2, and any other id is sort 3.
        binding.tabhost.setOnCheckedChangeListener { _, checkedId ->
            model.querySort.value = when (checkedId) {
                binding.rb01.id -> 1
                binding.rb02.id -> 2
                else -> 3
            }
            load(1)
        }
    }

    override fun initData() {
        model.loadCacheList.observe(viewLifecycleOwner) { list ->
            binding.listRoot.refresh.finishRefresh(true)
            if (page == 1) adapter?.clearData()
            adapter?.addDatas(list)
            adapter?.notifyDataSetChanged()
            // An empty first page marks the list empty; a page of 10 or more rows leaves load-more
            // on, and fewer ends it.
            binding.listRoot.container.loadMoreFinish(page == 1 && list.isNullOrEmpty(), (list?.size ?: 0) >= 10)
        }
        // MyTeamActivity posts "" as it starts; each search reloads the first page.
        model.queryText.observe(viewLifecycleOwner) { load(1) }
    }

    override fun onResume() {
        super.onResume()
        // Counts are read again on each resume; 全部 is the sum of the other two, so 3 activated and
        // 5 not give 全部(8), 已激活(3), 未激活(5).
        model.loadTeamNumber { number ->
            val counts = intArrayOf(number.authenticationNumber + number.noAuthenticationNumber,
                number.authenticationNumber, number.noAuthenticationNumber)
            listOf("全部", "已激活", "未激活").forEachIndexed { i, name ->
                binding.indicator.getTabAt(i)?.text = "$name(${counts[i]})"
            }
        }
    }

    private fun load(number: Int) {
        page = number
        // The page number is kept first so the observer knows whether to replace or append.
        model.loadTeamList(model.queryText.value, number)
    }

    private fun open(data: TeamEntity.InfoData) {
        // Both are set with value, in this order: the member id before the page switch.
        model.currentId.value = data.userId
        model.page.value = MyTeamActivity.PAGE_DETAIL
    }

    inner class TeamAdapter : BindRecyclerAdapter<TeamEntity.InfoData, ItemTeamBinding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup) =
            ItemTeamBinding.inflate(inflater, parent, false)

        override fun bindData(binding: ItemTeamBinding, position: Int, data: TeamEntity.InfoData) {
            GlideUtils.setValue(context, data.headPic, binding.ivUser)
            binding.tvUser.text = data.nickname
            // Only a masked form of the mobile is shown.
            binding.tvMobile.text = KlmUtils.getMaskMobile(data.mobile)
            binding.tvTab01Title.text = "团队交易额"
            binding.tvTab01Text.text = data.teamIncome
            binding.tvTab02Title.text = "激活商户"
            binding.tvTab02Text.text = data.activateShop
            // tvMore opens the same detail as tapping the row.
            binding.tvMore.setOnClickListener { open(data) }
        }
    }
}
