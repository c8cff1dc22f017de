package com.jallerex.kelianmeng.machine

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.ItemMachineCheckedBinding

/** A row per machine: its code and goods name (the machines of an allocation or a transfer). */
class MachineCodeAdapter : BindRecyclerAdapter<MachineEntity.DataBean, ItemMachineCheckedBinding>() {
    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMachineCheckedBinding {
        return ItemMachineCheckedBinding.inflate(inflater, parent, false)
    }

    override fun bindData(binding: ItemMachineCheckedBinding, position: Int, data: MachineEntity.DataBean) {
        binding.itemTitle.text = "${data.code}　${data.goodsName ?: ""}"
    }
}
