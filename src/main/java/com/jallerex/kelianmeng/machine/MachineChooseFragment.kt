package com.jallerex.kelianmeng.machine

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.FragmentMachineSelectBinding
import com.jallerex.kelianmeng.databinding.ItemMachineCheckBinding

/**
 * Page PAGE_SELECT: the codes of the current machine, each with a check box. Submitting hands the
 * checked codes to model.returnMachines, which enforces the asked number.
 */
open class MachineChooseFragment : YdFragment<MachineChooseModel, FragmentMachineSelectBinding>() {

    private var adapter: CheckAdapter? = null

    override fun get_model(): Class<MachineChooseModel> {
        return MachineChooseModel::class.java
    }

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMachineSelectBinding {
        return FragmentMachineSelectBinding.inflate(inflater, container, false)
    }

    override fun back() {
        model.page.postValue(-1)
    }

    override fun initView() {
        binding.barRoot.title.text = "选择机具"
        adapter = CheckAdapter()
        binding.container.adapter = adapter
        // A tap anywhere on the row toggles the code; the check box only shows the state.
        adapter?.setOnItemClickListener { _, _, data ->
            model.checkMachine(data)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onClick() {
        binding.ivMachineChange.setOnClickListener {
            model.page.postValue(MachineChooseActivity.PAGE_CHANGE)
        }
        binding.tvSubmit.setOnClickListener {
            model.returnMachines()
        }
    }

    override fun initData() {
        model.canChange.observe(this) {
            binding.ivMachineChange.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        model.list.observe(this) { pickMachine(it) }
        model.currentMachineInfo.observe(this) { info ->
            binding.tvTitle.text = info?.goodsName ?: ""
            binding.tvNumber.text = "可选机具${info?.goodsCodes?.size ?: 0}台"
            adapter?.clearData()
            adapter?.addDatas(info?.goodsCodes)
            adapter?.notifyDataSetChanged()
        }
        model.checkedNumber.observe(this) { number ->
            val use = model.useNumber.value ?: 0
            binding.tvCheckedNumber.text = if (use > 0) "已选${number}/${use}台" else "已选${number}台"
        }
    }

    override fun onResume() {
        super.onResume()
        // A fixed machine (an id was passed) fetches its own codes; otherwise they come from my list.
        if ((model.currentId.value ?: 0) > 0 && model.canChange.value != true) model.loadMachineList()
    }

    /**
     * Without a given machine, the first of my machines is shown until another one is picked on
     * the change page.
     */
    protected open fun pickMachine(list: MachineEntity.ManageData?) {
        if ((model.currentId.value ?: 0) > 0) return
        val first = list?.myGoodsList?.firstOrNull { it != null } ?: return
        model.currentId.value = first.goodsId
        model.currentMachineInfo.value = first
    }

    inner class CheckAdapter : BindRecyclerAdapter<MachineEntity.DataBean, ItemMachineCheckBinding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMachineCheckBinding {
            return ItemMachineCheckBinding.inflate(inflater, parent, false).apply {
                check.isClickable = false
            }
        }

        override fun bindData(binding: ItemMachineCheckBinding, position: Int, data: MachineEntity.DataBean) {
            binding.tvTitle.text = data.code
            binding.tvExplain.text = data.goodsName
            binding.tvExplain.visibility = if (TextUtils.isEmpty(data.goodsName)) View.GONE else View.VISIBLE
            binding.check.isChecked = model.checkedMachine.containsKey(data.code)
        }
    }
}
