/*
 * Shows one allocation record, the one whose id is in currentLogId, reading it from currentLogInfo
 * of MachineManageModel. Each resume drops a held record that belongs to another id, then calls
 * loadMachineAllocateLogInfo again. The observer redraws the partner, goods, count, time and code
 * rows whenever that value changes.
 */
package com.jallerex.kelianmeng.machine.allocate.log

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.databinding.FragmentMachineAllocateLogDetailBinding
import com.jallerex.kelianmeng.machine.MachineCodeAdapter
import com.jallerex.kelianmeng.machine.allocate.MachineManageActivity
import com.jallerex.kelianmeng.machine.allocate.MachineManageModel

/**
 * Allocation detail (PAGE_ALLOCATE_LOG_DETAIL): who got the machines, when, and their codes.
 */
class MachineAllocationLogDetailFragment : YdFragment<MachineManageModel, FragmentMachineAllocateLogDetailBinding>() {

    companion object {
        /**
         * Kept between calls; onDestroy clears it only when it still points at this instance.
         */
        private var fragment: MachineAllocationLogDetailFragment? = null

        /** One instance, replaced when the kept one is still added to an earlier screen or destroyed. */
        fun getInstance(): MachineAllocationLogDetailFragment {
            if (fragment == null || fragment!!.isAdded) fragment = MachineAllocationLogDetailFragment()
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (fragment === this) fragment = null
    }

    private var adapter: MachineCodeAdapter? = null

    override fun get_model(): Class<MachineManageModel> {
        return MachineManageModel::class.java
    }

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMachineAllocateLogDetailBinding {
        return FragmentMachineAllocateLogDetailBinding.inflate(inflater, container, false)
    }

    override fun back() {
        model.page.postValue(MachineManageActivity.PAGE_ALLOCATE_LOG)
    }

    override fun initView() {
        binding.barRoot.title.text = "下拨详情"
        adapter = MachineCodeAdapter()
        binding.rlList.adapter = adapter
    }

    override fun initData() {
        model.currentLogInfo.observe(this) { data ->
            // Hidden until the detail of the chosen record has arrived.
            binding.llInfo.visibility = if (data == null) View.INVISIBLE else View.VISIBLE
            binding.tvUser.text = data?.nickname
            binding.tvMobile.text = data?.mobile
            binding.tvMachineName.text = data?.goodsName
            // A null record shows 下拨0台.
            binding.tvNumber.text = "下拨${data?.number ?: 0}台"
            binding.tvTime.text = data?.createTime
            adapter?.clearData()
            // A null record also clears the code rows.
            adapter?.addDatas(data?.goodsCodes)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Blanks a record that belongs to another id, so it does not show under this page until
        // the reply comes: a held id of 12 with currentLogId 15 hides the block, while a held id
        // of 15 stays shown during the reload.
        if (model.currentLogInfo.value?.orderIntegralId != model.currentLogId.value) model.currentLogInfo.value = null
        // Loads on every resume, even when the held record already matches.
        model.loadMachineAllocateLogInfo()
    }
}
