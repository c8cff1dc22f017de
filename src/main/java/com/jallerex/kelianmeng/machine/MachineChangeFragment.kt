/*
 * Lists the user's machine kinds from model.list so the user can replace the current machine. A
 * pick writes currentId, checkedMachine, checkedNumber and currentMachineInfo, which
 * MachineChooseFragment reads and observes, before back() posts PAGE_SELECT.
 */
package com.jallerex.kelianmeng.machine

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.ActivityList1Binding
import com.jallerex.kelianmeng.databinding.ItemTitle1Binding

/**
 * Page PAGE_CHANGE: my machine kinds. Picking one makes it the current machine, drops the codes
 * checked so far and returns to the select page.
 */
class MachineChangeFragment : YdFragment<MachineChooseModel, ActivityList1Binding>() {

    private var adapter: KindAdapter? = null

    override fun get_model(): Class<MachineChooseModel> {
        return MachineChooseModel::class.java
    }

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityList1Binding {
        return ActivityList1Binding.inflate(inflater, container, false)
    }

    override fun back() {
        model.page.postValue(MachineChooseActivity.PAGE_SELECT)
    }

    override fun initView() {
        binding.barRoot.title.text = "切换机具"
        adapter = KindAdapter()
        binding.container.adapter = adapter
        adapter?.setOnItemClickListener { _, _, data ->
            model.currentId.value = data.goodsId
            // The checked codes belong to the old machine, so both the map and the count shown on
            // the select page are reset before the new machine is set.
            model.checkedMachine.clear()
            model.checkedNumber.value = 0
            // currentMachineInfo is set last; its observer on the select page redraws the code
            // list from this entry.
            model.currentMachineInfo.value = data
            back()
        }
    }

    override fun initData() {
        model.list.observe(this) { list ->
            adapter?.clearData()
            // Null entries in myGoodsList are dropped before binding, so every row has data.
            adapter?.addDatas(list?.myGoodsList?.filterNotNull())
            adapter?.notifyDataSetChanged()
        }
    }

    inner class KindAdapter : BindRecyclerAdapter<MachineEntity.ChooseData, ItemTitle1Binding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemTitle1Binding {
            return ItemTitle1Binding.inflate(inflater, parent, false)
        }

        override fun bindData(binding: ItemTitle1Binding, position: Int, data: MachineEntity.ChooseData) {
            binding.itemTitle.text = data.goodsName
            // The count is the number of codes whenever goodsCodes is present, even if empty (0台),
            // and goodsNum only when it is null; three codes show 3台.
            binding.itemNumber.text = "${data.goodsCodes?.size ?: data.goodsNum}台"
        }
    }
}
