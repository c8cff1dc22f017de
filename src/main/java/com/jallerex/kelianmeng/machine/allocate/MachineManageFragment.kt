/*
 * Lists my machines grouped by kind from the shared MachineManageModel. The list reloads on each
 * resume and is filtered locally by the search text. A kind's transfer or allocate button records
 * the action in chooseAction and opens the code chooser. The chooser or the gift picker replies
 * through activityResult, which stores the choice in the model and requests the matching confirm
 * reply. pendingAction then lets only the awaited confirm observer switch the page, so replies
 * already held in the model, or replies for the other action, don't move the screen.
 */
package com.jallerex.kelianmeng.machine.allocate

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.SearchView
import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.FragmentMachineManageBinding
import com.jallerex.kelianmeng.databinding.ItemMachineManageBinding
import com.jallerex.kelianmeng.machine.MachineChooseActivity
import com.jallerex.kelianmeng.machine.MachineEntity
import com.jallerex.kelianmeng.machine.allocate.gift.MachineGiftSelectActivity
import com.jallerex.kelianmeng.machine.apply.MachineApplyEntity
import com.jallerex.kelianmeng.machine.transfer.MachineTransferActivity

/**
 * Page PAGE_MANAGE: my machines by kind, with their totals. A kind's "转换" / "下拨" first picks
 * its codes (MachineChooseActivity), then opens the transfer or allocate confirm page; "礼包下拨"
 * picks a gift and its machines (MachineGiftSelectActivity); "转库变更" opens MachineTransferActivity.
 */
class MachineManageFragment : YdFragment<MachineManageModel, FragmentMachineManageBinding>() {

    companion object {
        /**
         * The states shared by chooseAction and pendingAction; NONE means no confirm reply is
         * awaited.
         */
        private const val ACTION_NONE = 0
        private const val ACTION_TRANSFER = 1
        private const val ACTION_ALLOCATE = 2

        /**
         * Kept between calls; onDestroy clears it only when it still points at this instance.
         */
        private var fragment: MachineManageFragment? = null

        /** One instance, replaced when the kept one is still added to an earlier screen or destroyed. */
        fun getInstance(): MachineManageFragment {
            if (fragment == null || fragment!!.isAdded) fragment = MachineManageFragment()
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (fragment === this) fragment = null
    }

    private var adapter: ManageAdapter? = null
    /**
     * The trimmed search text; an empty value matches every kind.
     */
    private var query = ""
    // The action the picked codes are for, and the one whose confirm reply is awaited.
    private var chooseAction = ACTION_NONE
    private var pendingAction = ACTION_NONE

    override fun get_model(): Class<MachineManageModel> {
        return MachineManageModel::class.java
    }

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMachineManageBinding {
        return FragmentMachineManageBinding.inflate(inflater, container, false)
    }

    /**
     * Its allocate-log item is handled in onOptionsItemSelected, and other items go to the base
     * class.
     */
    override fun upBarMenuID(): Int = R.menu.machine_manage

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.machine_allocate_log) {
            model.page.postValue(MachineManageActivity.PAGE_ALLOCATE_LOG)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun back() {
        model.page.postValue(-1)
    }

    override fun initView() {
        binding.barRoot.title.text = "我的机具"
        binding.search.queryHint = "搜索机具名称或编号"
        binding.btTransfer.text = "转库变更"
        binding.btDistribute.text = "礼包下拨"
        adapter = ManageAdapter()
        binding.rlList.adapter = adapter
    }

    override fun onClick() {
        binding.search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(text: String?): Boolean {
                query = text?.trim() ?: ""
                // Filters the list loaded last, without a new request.
                show(model.list.value)
                return true
            }

            override fun onQueryTextChange(text: String?): Boolean {
                // Every keystroke filters at once, the same way a submit does.
                return onQueryTextSubmit(text)
            }
        })
        binding.btTransfer.setOnClickListener {
            toActivity(MachineTransferActivity::class.java, null)
        }
        binding.btDistribute.setOnClickListener {
            // Opened without recording an action; the "gift" extra in the reply decides the path
            // in activityResult.
            toActivityResult(MachineGiftSelectActivity::class.java, null)
        }
    }

    override fun initData() {
        // This also fires again after each loadList from onResume.
        model.list.observe(this) { show(it) }
        model.transferConfirm.observe(this) {
            // Observing replays the current value, so without the pendingAction check a confirm
            // loaded earlier would switch the page as soon as the observer is added.
            if (it != null && pendingAction == ACTION_TRANSFER) {
                // Reset before switching, so a later delivery of the same reply does not switch
                // the page again.
                pendingAction = ACTION_NONE
                model.page.postValue(MachineManageActivity.PAGE_TRANSFER_CONFIRM)
            }
        }
        model.allocateConfirm.observe(this) {
            if (it != null && pendingAction == ACTION_ALLOCATE) {
                pendingAction = ACTION_NONE
                model.page.postValue(MachineManageActivity.PAGE_ALLOCATE_CONFIRM)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the totals are fresh after returning from another activity.
        model.loadList()
    }

    private fun show(data: MachineEntity.ManageData?) {
        // Missing totals show as 0.
        binding.tvNumberAll.text = "机具总数：${data?.myGoodsNum ?: 0}台"
        binding.tvNumberUnbind.text = "未绑定：${data?.myGoodsUnboundNum ?: 0}台"
        // A kind matches the search by its name or by any of its codes.
        val kinds = data?.myGoodsList?.filterNotNull()?.filter { kind ->
            query.isEmpty() || kind.goodsName?.contains(query) == true ||
                kind.goodsCodes?.any { it.code?.contains(query) == true } == true
        }
        // The rows are replaced in full on every call.
        adapter?.clearData()
        adapter?.addDatas(kinds)
        adapter?.notifyDataSetChanged()
    }

    private fun choose(kind: MachineEntity.ChooseData, action: Int) {
        // Only chooseAction is set here; pendingAction waits for the chooser's reply, so a
        // cancelled choice leaves no confirm awaited.
        chooseAction = action
        val bundle = Bundle()
        bundle.putInt("id", kind.goodsId)
        // The chooser gets the kind's goodsId and, when one is loaded, the whole list.
        model.list.value?.let { bundle.putSerializable("list", it) }
        toActivityResult(MachineChooseActivity::class.java, bundle)
    }

    override fun activityResult(result: ActivityResult) {
        val intent = result.data
        // A cancel or a reply without data changes nothing in the model.
        if (result.resultCode != Activity.RESULT_OK || intent == null) return
        // The chosen codes arrive as one string and are stored as currentMachine; the transfer
        // confirm page sends that string as codeIds.
        val machine = intent.getStringExtra("machine")
        if (intent.hasExtra("gift")) {
            // A gift allocation: the gift decides the machines, which may be of several kinds.
            model.currentGift.value = intent.getSerializableExtra("gift") as? MachineApplyEntity.InfoData
            // The machine id is 0, because a gift's machines are not of one kind.
            model.currentMachineId.value = 0
            // Forces allocation even when the last kind button pressed was transfer, because a
            // gift can only be allocated.
            chooseAction = ACTION_ALLOCATE
        } else {
            model.currentGift.value = null
            // A missing machineId extra gives 0.
            model.currentMachineId.value = intent.getIntExtra("machineId", 0)
        }
        model.currentMachine.value = machine
        // From here on, only the confirm of this action may switch the page.
        pendingAction = chooseAction
        // ACTION_NONE loads nothing.
        when (chooseAction) {
            ACTION_TRANSFER -> model.loadMachineTransferConfirm()
            ACTION_ALLOCATE -> model.loadMachineAllocateConfirm()
        }
    }

    inner class ManageAdapter : BindRecyclerAdapter<MachineEntity.ChooseData, ItemMachineManageBinding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMachineManageBinding {
            return ItemMachineManageBinding.inflate(inflater, parent, false)
        }

        override fun bindData(binding: ItemMachineManageBinding, position: Int, data: MachineEntity.ChooseData) {
            binding.tvTitle.text = data.goodsName
            // The count prefers the size of the code list over goodsNum: 4 codes show 共4台 whatever
            // goodsNum holds, and goodsNum is used only when the list is null.
            binding.tvNumber.text = "共${data.goodsCodes?.size ?: data.goodsNum}台"
            binding.btTransfer.text = "转换"
            // Both buttons need codes to choose from, so a kind without codes shows neither.
            binding.btTransfer.visibility = if (data.goodsCodes.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.btDistribute.visibility = binding.btTransfer.visibility
            binding.btTransfer.setOnClickListener { choose(data, ACTION_TRANSFER) }
            binding.btDistribute.setOnClickListener { choose(data, ACTION_ALLOCATE) }
        }
    }
}
