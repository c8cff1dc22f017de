/*
 * Shows the machine packages of the selected category in a paged list, with a horizontal strip of
 * gift packages above it, all through the activity-scoped MachineApplyModel. A tab change or a
 * refresh stores the category and page and calls loadList, and the listCache observer fills the
 * rows. The gift strip is filled separately from giftList. Both lists and the gift link move to
 * other pages by writing ids and posting page numbers to the model's page LiveData.
 */
package com.jallerex.kelianmeng.machine.apply

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.jallerex.kelianmeng.YdFragment2
import com.jallerex.kelianmeng.databinding.ActivityMachineApplyListBinding
import com.jallerex.kelianmeng.utils.DimenUtils

/**
 * Page PAGE_LIST: the machine packages of one category a tab ("电签0.6" = 1, "大机0.6" = 2), ten
 * a page, with the first gift packages in a strip above. A package opens the detail page.
 */
class MachineApplyListFragment : YdFragment2<ActivityMachineApplyListBinding>() {

    companion object {
        private var fragment: MachineApplyListFragment? = null

        /** One instance, replaced when the kept one is still added to an earlier screen or destroyed. */
        fun getInstance(): MachineApplyListFragment {
            if (fragment == null || fragment!!.isAdded) fragment = MachineApplyListFragment()
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (fragment === this) fragment = null
    }

    private val tabs = arrayOf("电签0.6", "大机0.6")
    private var mModel: MachineApplyModel? = null
    private var adapter: MachineApplyAdapter? = null
    private var giftAdapter: MachineApplyAdapter? = null
    /**
     * The category id is the tab position + 1, so tab 0 is category 1 and tab 1 is category 2.
     */
    private var category = 1
    private var pageNumber = 1

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityMachineApplyListBinding {
        return ActivityMachineApplyListBinding.inflate(inflater, container, false)
    }

    override fun back() {
        mModel?.page?.postValue(-1)
    }

    override fun initView() {
        mModel = ViewModelProvider(mActivity!!)[MachineApplyModel::class.java]
        binding.title.text = "机具申请"
        for (tab in tabs) binding.indicator.addTab(binding.indicator.newTab().setText(tab))
        // Index category - 1 selects the tab that matches the starting category 1, which is the
        // first tab.
        binding.indicator.getTabAt(category - 1)?.select()

        adapter = MachineApplyAdapter()
        binding.listRoot.container.adapter = adapter
        adapter?.setOnItemClickListener { _, _, data -> openDetail(data) }

        // The gift strip: the first page of gift packages side by side, and a link to all of them.
        giftAdapter = MachineApplyAdapter(0.8f)
        // Gift rows take 0.8 of the strip's width. With a 1000 px strip each card is 800 px wide,
        // leaving 200 px of the next card in view.
        binding.rvGift.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvGift.adapter = giftAdapter
        giftAdapter?.setOnItemClickListener { _, _, data -> openDetail(data) }
        val more = TextView(context).apply {
            text = "礼包专区　查看全部 >"
            gravity = Gravity.CENTER_VERTICAL
            val pad = DimenUtils.dp2px(12)
            setPadding(pad, pad, pad, pad)
            setOnClickListener { mModel?.page?.postValue(MachineApplyActivity.PAGE_GIFT) }
        }
        // Inserting at index 0 puts the link ahead of the strip's other children in llGift.
        binding.llGift.addView(more, 0)
    }

    override fun onClick() {
        binding.indicator.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A tab change always restarts at page 1 of the new category.
                category = tab.position + 1
                load(1)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        binding.listRoot.refresh.setOnRefreshListener { load(1) }
        binding.listRoot.refresh.setOnLoadMoreListener { load(pageNumber + 1) }
    }

    override fun initData() {
        mModel?.listCache?.observe(this) { list ->
            binding.listRoot.refresh.finishRefresh()
            binding.listRoot.refresh.finishLoadMore()
            // The first page replaces the rows, later pages add to them.
            if (pageNumber == 1) adapter?.clearData()
            adapter?.addDatas(list)
            adapter?.notifyDataSetChanged()
            // Only a full page of ten keeps load more on. For example, 10 rows allow asking for
            // page 2, while 4 rows end the list.
            binding.listRoot.refresh.setEnableLoadMore((list?.size ?: 0) >= 10)
        }
        mModel?.giftList?.observe(this) { list ->
            giftAdapter?.clearData()
            giftAdapter?.addDatas(list)
            giftAdapter?.notifyDataSetChanged()
            // The strip, link included, is hidden while there are no gift packages.
            binding.llGift.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading only when nothing is cached keeps the rows already loaded when coming back from
        // the detail or gift page.
        if (mModel?.giftList?.value == null) mModel?.loadGiftList(1)
        if (mModel?.listCache?.value == null) load(1)
    }

    private fun load(number: Int) {
        pageNumber = number
        mModel?.loadList(category, number)
    }

    private fun openDetail(data: MachineApplyEntity.InfoData) {
        // The id and lastPage are written synchronously, so they are set before the posted page
        // change is delivered.
        mModel?.currentId?.value = data.combinationId
        mModel?.lastPage?.value = MachineApplyActivity.PAGE_LIST
        mModel?.page?.postValue(MachineApplyActivity.PAGE_DETAIL)
    }
}
