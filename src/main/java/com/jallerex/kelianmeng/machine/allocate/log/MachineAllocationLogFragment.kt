/*
 * Lists allocation records page by page from MachineManageModel, with pageNumber marking which
 * page the next reply belongs to. load sets pageNumber before it requests, and the
 * loadCacheLogList observer uses it to replace the rows for page 1 or append them for later pages.
 * The search text is kept in model.queryLogText, so every reload, pull or load-more keeps the
 * current filter. Tapping a row stores its id in currentLogId and switches to the detail page.
 */
package com.jallerex.kelianmeng.machine.allocate.log

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.FragmentMachineAllocateLogBinding
import com.jallerex.kelianmeng.databinding.ItemMachineAllocateLogBinding
import com.jallerex.kelianmeng.machine.allocate.MachineManageActivity
import com.jallerex.kelianmeng.machine.allocate.MachineManageModel

/**
 * Allocation log (PAGE_ALLOCATE_LOG): my allocations, ten a page, searched by the partner's
 * mobile. A row opens its detail.
 */
class MachineAllocationLogFragment : YdFragment<MachineManageModel, FragmentMachineAllocateLogBinding>() {

    companion object {
        /**
         * Kept between calls; onDestroy clears it only when it still points at this instance.
         */
        private var fragment: MachineAllocationLogFragment? = null

        /** One instance, replaced when the kept one is still added to an earlier screen or destroyed. */
        fun getInstance(): MachineAllocationLogFragment {
            if (fragment == null || fragment!!.isAdded) fragment = MachineAllocationLogFragment()
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (fragment === this) fragment = null
    }

    private var adapter: LogAdapter? = null
    /**
     * The page of the latest request, starting at 1; the list observer reads it to replace or
     * append.
     */
    private var pageNumber = 1

    override fun get_model(): Class<MachineManageModel> {
        return MachineManageModel::class.java
    }

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMachineAllocateLogBinding {
        return FragmentMachineAllocateLogBinding.inflate(inflater, container, false)
    }

    override fun back() {
        model.page.postValue(MachineManageActivity.PAGE_MANAGE)
    }

    override fun initView() {
        binding.barRoot.title.text = "下拨记录"
        binding.search.queryHint = "输入伙伴手机号"
        adapter = LogAdapter()
        binding.listRoot.container.adapter = adapter
        adapter?.setOnItemClickListener { _, _, data ->
            model.currentLogId.value = data.orderIntegralId
            model.page.postValue(MachineManageActivity.PAGE_ALLOCATE_LOG_DETAIL)
        }
    }

    override fun onClick() {
        binding.search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(text: String?): Boolean {
                // The text is trimmed, and a null text stores null.
                model.queryLogText.value = text?.trim()
                // A new query always starts again from page 1.
                load(1)
                return true
            }

            override fun onQueryTextChange(text: String?): Boolean {
                // Clearing the field shows every record again.
                if (text.isNullOrEmpty() && !model.queryLogText.value.isNullOrEmpty()) onQueryTextSubmit(text)
                // Returning false leaves the SearchView's own handling of the change in place.
                return false
            }
        })
        binding.listRoot.refresh.setOnRefreshListener { load(1) }
        // After pages 1 and 2 have loaded, this asks for page 3.
        binding.listRoot.refresh.setOnLoadMoreListener { load(pageNumber + 1) }
    }

    override fun initData() {
        model.loadCacheLogList.observe(this) { data ->
            binding.listRoot.refresh.finishRefresh()
            binding.listRoot.refresh.finishLoadMore()
            // A null reply shows 共下拨0台.
            binding.tvNumber.text = "共下拨${data?.totalNumber ?: 0}台"
            // The first page replaces the rows, later pages add to them.
            if (pageNumber == 1) adapter?.clearData()
            adapter?.addDatas(data?.recordList)
            adapter?.notifyDataSetChanged()
            // A page of fewer than 10 records is taken as the last one: 7 rows turn load-more off,
            // while 10 keep it on.
            binding.listRoot.refresh.setEnableLoadMore((data?.recordList?.size ?: 0) >= 10)
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume, including the return from the detail page, reloads from page 1 with the
        // held query.
        load(1)
    }

    private fun load(number: Int) {
        pageNumber = number
        model.loadMachineAllocateLogList(model.queryLogText.value, number)
    }

    inner class LogAdapter : BindRecyclerAdapter<MachineAllocateLogEntity.InfoData, ItemMachineAllocateLogBinding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMachineAllocateLogBinding {
            return ItemMachineAllocateLogBinding.inflate(inflater, parent, false)
        }

        override fun bindData(binding: ItemMachineAllocateLogBinding, position: Int, data: MachineAllocateLogEntity.InfoData) {
            binding.tvUser.text = data.nickname
            binding.tvMobile.text = data.mobile
            // A null goods name leaves only the count.
            binding.tvNumber.text = "${data.goodsName ?: ""} ${data.number}台"
            binding.tvTime.text = data.createTime
        }
    }
}
