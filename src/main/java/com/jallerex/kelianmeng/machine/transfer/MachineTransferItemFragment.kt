/*
 * Shows, for one tab, the machine kinds the user owns whose goods belong to that tab's category,
 * and starts a transfer for a kind. Each load runs two requests: the shared MachineManageModel
 * reloads the user's machines, and the goods catalogue is fetched to build this tab's set of goods
 * ids. show joins the two and runs when either reply arrives. Codes are picked in
 * MachineChooseActivity, and its result is written to the shared model before the list confirm
 * page opens.
 */
package com.jallerex.kelianmeng.machine.transfer

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModelProvider
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.InsetListBinding
import com.jallerex.kelianmeng.databinding.ItemMachineManageBinding
import com.jallerex.kelianmeng.machine.MachineChooseActivity
import com.jallerex.kelianmeng.machine.MachineEntity
import com.jallerex.kelianmeng.machine.allocate.MachineManageModel
import com.jallerex.kelianmeng.net.ApiModel
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.utils.Constants

/**
 * One tab of the transfer list: my machine kinds of category index + 1 (1 "电签0.6", 2 "大机0.6").
 * "转库" picks codes of a kind (MachineChooseActivity) and moves on to the list confirm page. The
 * chosen machines are kept in the screen's MachineManageModel, which the later pages share.
 */
class MachineTransferItemFragment : YdFragment<MachineTransferModel, InsetListBinding>() {

    companion object {
        /**
         * Each call makes a new instance, which keeps its tab index in its arguments.
         */
        fun instance(index: Int): MachineTransferItemFragment {
            val fragment = MachineTransferItemFragment()
            fragment.arguments = Bundle().apply { putInt("index", index) }
            return fragment
        }
    }

    private var manage: MachineManageModel? = null
    private var adapter: KindAdapter? = null
    // The goods of this tab's category, from the goods catalogue.
    private var categoryGoods: Set<Int>? = null

    override fun get_model(): Class<MachineTransferModel> {
        return MachineTransferModel::class.java
    }

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): InsetListBinding {
        return InsetListBinding.inflate(inflater, container, false)
    }

    override fun back() {
        model.page.postValue(-1)
    }

    override fun initView() {
        manage = ViewModelProvider(mActivity!!)[MachineManageModel::class.java]
        binding.refresh.setEnableLoadMore(false)
        adapter = KindAdapter()
        binding.container.adapter = adapter
    }

    override fun onClick() {
        binding.refresh.setOnRefreshListener { load() }
    }

    override fun initData() {
        // Rows are rebuilt whenever the shared machine list changes, including changes made from
        // other pages.
        manage?.list?.observe(this) { show() }
    }

    override fun onResume() {
        super.onResume()
        load()
    }

    private fun load() {
        // A missing index reads as 0, which gives category 1.
        val category = (arguments?.getInt("index") ?: 0) + 1
        manage?.loadList()
        model.requestData(ApiModel.instance.API().getMachineCate(), object : Callback<MachineEntity.Filtrate>() {
            override fun onSuceess(entity: MachineEntity.Filtrate) {
                if (entity.status != Constants.SUCCESS) return
                // Null catalogue entries and null category entries are dropped. For example,
                // entries (categoryId 2, goodsId 5) and (2, 7) on the second tab give the set {5,
                // 7}.
                categoryGoods = entity.datas.orEmpty().filterNotNull()
                    .flatMap { it.categoryNameDtoList.orEmpty().filterNotNull() }
                    .filter { it.categoryId == category }.map { it.goodsId }.toSet()
                // The callback can come after the view is gone, and show is skipped in that case.
                if (view != null) show()
            }
        })
    }

    private fun show() {
        // The spinner stops before the early return, so a refresh ends even while the catalogue
        // reply is still missing.
        binding.refresh.finishRefresh()
        // Without this category's goods set, the rows cannot be filtered, so they are left
        // unchanged.
        val goods = categoryGoods ?: return
        adapter?.clearData()
        adapter?.addDatas(manage?.list?.value?.myGoodsList?.filterNotNull()?.filter { it.goodsId in goods })
        adapter?.notifyDataSetChanged()
    }

    private fun choose(kind: MachineEntity.ChooseData) {
        val bundle = Bundle()
        bundle.putInt("id", kind.goodsId)
        manage?.list?.value?.let { bundle.putSerializable("list", it) }
        toActivityResult(MachineChooseActivity::class.java, bundle)
    }

    override fun activityResult(result: ActivityResult) {
        val intent = result.data
        if (result.resultCode != Activity.RESULT_OK || intent == null) return
        manage?.currentMachineId?.value = intent.getIntExtra("machineId", 0)
        // The picked codes arrive as a string kept in currentMachine, set together with the kind
        // id before the list confirm page opens.
        manage?.currentMachine?.value = intent.getStringExtra("machine")
        model.page.postValue(MachineTransferActivity.PAGE_LIST_CONFIRM)
    }

    inner class KindAdapter : BindRecyclerAdapter<MachineEntity.ChooseData, ItemMachineManageBinding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMachineManageBinding {
            return ItemMachineManageBinding.inflate(inflater, parent, false)
        }

        override fun bindData(binding: ItemMachineManageBinding, position: Int, data: MachineEntity.ChooseData) {
            binding.tvTitle.text = data.goodsName
            // The count uses the number of listed codes and falls back to goodsNum when that list
            // is null.
            binding.tvNumber.text = "共${data.goodsCodes?.size ?: data.goodsNum}台"
            binding.btTransfer.visibility = View.GONE
            binding.btDistribute.text = "转库"
            // A kind with no codes listed hides its transfer button.
            binding.btDistribute.visibility = if (data.goodsCodes.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.btDistribute.setOnClickListener { choose(data) }
        }
    }
}
