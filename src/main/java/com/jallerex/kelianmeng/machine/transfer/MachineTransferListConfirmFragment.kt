/*
 * Lists the machine codes picked for a transfer and asks for the transfer preview before moving
 * on. The rows are rebuilt from the shared MachineManageModel whenever the picked ids or the
 * machine list change. Pressing next raises pending and calls loadMachineTransferConfirm, and the
 * transferConfirm observer then opens the transfer confirm page.
 */
package com.jallerex.kelianmeng.machine.transfer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.databinding.ActivityList2Binding
import com.jallerex.kelianmeng.machine.MachineCodeAdapter
import com.jallerex.kelianmeng.machine.allocate.MachineManageModel

/**
 * Page PAGE_LIST_CONFIRM: the codes picked for the transfer. "下一步" asks for the transfer
 * preview (the kinds they can become and the price), then the transfer confirm page opens.
 */
class MachineTransferListConfirmFragment : YdFragment<MachineTransferModel, ActivityList2Binding>() {

    companion object {
        private var fragment: MachineTransferListConfirmFragment? = null

        /** One instance, replaced when the kept one is still added to an earlier screen or destroyed. */
        fun getInstance(): MachineTransferListConfirmFragment {
            if (fragment == null || fragment!!.isAdded) fragment = MachineTransferListConfirmFragment()
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (fragment === this) fragment = null
    }

    private var manage: MachineManageModel? = null
    private var adapter: MachineCodeAdapter? = null
    /**
     * Only the next button sets this, so a preview already held in the model does not reopen the
     * confirm page when the observer is attached.
     */
    private var pending = false

    override fun get_model(): Class<MachineTransferModel> {
        return MachineTransferModel::class.java
    }

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityList2Binding {
        return ActivityList2Binding.inflate(inflater, container, false)
    }

    override fun back() {
        model.page.postValue(MachineTransferActivity.PAGE_LIST)
    }

    override fun initView() {
        manage = ViewModelProvider(mActivity!!)[MachineManageModel::class.java]
        binding.barRoot.title.text = "转库机具"
        binding.tvSubmit.text = "下一步"
        binding.listRoot.refresh.setEnableRefresh(false)
        // Rows come from the model rather than from paging, so refresh and load more are off.
        binding.listRoot.refresh.setEnableLoadMore(false)
        adapter = MachineCodeAdapter()
        binding.listRoot.container.adapter = adapter
    }

    override fun onClick() {
        binding.tvSubmit.setOnClickListener {
            pending = true
            manage?.loadMachineTransferConfirm()
        }
    }

    override fun initData() {
        manage?.currentMachine?.observe(this) { show() }
        manage?.list?.observe(this) { show() }
        manage?.transferConfirm?.observe(this) {
            if (pending && it != null) {
                // It is cleared before posting, so one press leads to one page change.
                pending = false
                model.page.postValue(MachineTransferActivity.PAGE_CONFIRM)
            }
        }
    }

    /** The picked ids (comma-joined myGoodsId) looked up in my machines of the picked kind. */
    private fun show() {
        // Blank and non-numeric parts are dropped, so "12, 15,x" gives {12, 15}.
        val ids = manage?.currentMachine?.value?.split(",")?.mapNotNull { it.trim().toIntOrNull() }?.toSet() ?: emptySet()
        val kind = manage?.list?.value?.myGoodsList?.firstOrNull { it?.goodsId == manage?.currentMachineId?.value }
        adapter?.clearData()
        // Only codes of the picked kind whose myGoodsId is among the ids are listed, and ids not
        // found there add no row.
        adapter?.addDatas(kind?.goodsCodes?.filter { it.myGoodsId in ids })
        adapter?.notifyDataSetChanged()
        // The count is the number of picked ids, not the number of rows found.
        binding.barRoot.title.text = "转库机具（${ids.size}台）"
    }
}
