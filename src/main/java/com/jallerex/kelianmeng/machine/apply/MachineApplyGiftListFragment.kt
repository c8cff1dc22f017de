/*
 * Shows every gift package in a paged, pull-to-refresh list and hands a tapped package to the
 * detail page through the activity's shared MachineApplyModel. Each load stores the page it asks
 * for. The model's giftListCache reply then fills the rows: page 1 replaces them and later pages
 * append. Moving between pages is done by posting page numbers to the model's page LiveData.
 */
package com.jallerex.kelianmeng.machine.apply

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.jallerex.kelianmeng.YdFragment2
import com.jallerex.kelianmeng.databinding.ActivityListBinding

/**
 * Page PAGE_GIFT: all gift packages, ten a page. A package opens the detail page, and back
 * returns to the package list.
 */
class MachineApplyGiftListFragment : YdFragment2<ActivityListBinding>() {

    companion object {
        private var fragment: MachineApplyGiftListFragment? = null

        /** One instance, replaced when the kept one is still added to an earlier screen or destroyed. */
        fun getInstance(): MachineApplyGiftListFragment {
            if (fragment == null || fragment!!.isAdded) fragment = MachineApplyGiftListFragment()
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The reference is cleared only when this is the kept instance, so an older instance being
        // destroyed does not drop a newer one.
        if (fragment === this) fragment = null
    }

    private var mModel: MachineApplyModel? = null
    private var adapter: MachineApplyAdapter? = null
    private var pageNumber = 1

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityListBinding {
        return ActivityListBinding.inflate(inflater, container, false)
    }

    override fun back() {
        mModel?.page?.postValue(MachineApplyActivity.PAGE_LIST)
    }

    override fun initView() {
        mModel = ViewModelProvider(mActivity!!)[MachineApplyModel::class.java]
        binding.barRoot.title.text = "礼包专区"
        adapter = MachineApplyAdapter()
        binding.listRoot.container.adapter = adapter
        adapter?.setOnItemClickListener { _, _, data ->
            mModel?.currentId?.value = data.combinationId
            // currentId and lastPage are set at once with value, while page is posted, so both are
            // already in place when the page change is delivered.
            mModel?.lastPage?.value = MachineApplyActivity.PAGE_GIFT
            mModel?.page?.postValue(MachineApplyActivity.PAGE_DETAIL)
        }
    }

    override fun onClick() {
        binding.listRoot.refresh.setOnRefreshListener { load(1) }
        binding.listRoot.refresh.setOnLoadMoreListener { load(pageNumber + 1) }
    }

    override fun initData() {
        mModel?.giftListCache?.observe(this) { list ->
            binding.listRoot.refresh.finishRefresh()
            binding.listRoot.refresh.finishLoadMore()
            if (pageNumber == 1) adapter?.clearData()
            adapter?.addDatas(list)
            adapter?.notifyDataSetChanged()
            // A full page of ten keeps load more on. A shorter page, such as 7 rows, turns it off.
            binding.listRoot.refresh.setEnableLoadMore((list?.size ?: 0) >= 10)
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads from page 1, so the list is refreshed each time the page is shown
        // again.
        load(1)
    }

    private fun load(number: Int) {
        pageNumber = number
        mModel?.loadGiftList(number)
    }
}
