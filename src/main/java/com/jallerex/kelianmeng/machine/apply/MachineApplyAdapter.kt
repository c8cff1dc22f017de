package com.jallerex.kelianmeng.machine.apply

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.ItemMachineApplyBinding
import com.jallerex.yunlibrary.tools.GlideUtils

/**
 * A machine or gift package row of the apply lists. [widthPart] below 1 makes rows that share a
 * horizontal strip (that part of the list's width each).
 */
class MachineApplyAdapter(private val widthPart: Float = 1f) :
    BindRecyclerAdapter<MachineApplyEntity.InfoData, ItemMachineApplyBinding>() {

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMachineApplyBinding {
        val binding = ItemMachineApplyBinding.inflate(inflater, parent, false)
        if (widthPart < 1f && parent.width > 0) binding.root.layoutParams.width = (parent.width * widthPart).toInt()
        return binding
    }

    override fun bindData(binding: ItemMachineApplyBinding, position: Int, data: MachineApplyEntity.InfoData) {
        GlideUtils.setValue(binding.root.context, data.originalImg?.split(",")?.get(0), binding.itemImg)
        // Type 3 is a gift package, every other type a plain machine package.
        binding.itemTitleType.text = if (data.type == 3) "礼包" else "机具"
        binding.itemTvtitle.text = data.title
        binding.itemTitleSub.text = if (data.type == 3 && !data.giftTitle.isNullOrEmpty()) data.giftTitle
            else data.goodsExplainDtoList?.joinToString("　") { "${it.goodsName} ${it.number}台" } ?: ""
        binding.itemPrice.text = data.shopPrice
        binding.itemVip.visibility = View.GONE
    }
}
