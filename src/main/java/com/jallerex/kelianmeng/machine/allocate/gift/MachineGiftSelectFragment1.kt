/*
 * Lists the gifts from MachineGiftSelectModel in a pull-to-refresh list with load-more turned off.
 * The list loads on resume only while no list is held. Tapping a row stores it as currentGift and
 * redraws the list, and each row checks itself by comparing its giftId with currentGift. "下一步"
 * resets the machine check state in the model before loadGiftMachine, so the machine page starts
 * empty and is bounded by the gift's number.
 */
package com.jallerex.kelianmeng.machine.allocate.gift

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.ActivityList2Binding
import com.jallerex.kelianmeng.databinding.ItemMachineGiftCheckBinding
import com.jallerex.kelianmeng.databinding.ItemTab3Binding
import com.jallerex.kelianmeng.machine.apply.MachineApplyEntity
import com.jallerex.kelianmeng.utils.FcUtils

/**
 * Page PAGE_SELECT_GIFT: the gifts that can go with an allocation, one of them checked. "下一步"
 * loads the machines of the checked gift, and the model then moves to PAGE_SELECT_MACHINE.
 */
class MachineGiftSelectFragment1 : YdFragment<MachineGiftSelectModel, ActivityList2Binding>() {

    private var adapter: GiftAdapter? = null

    override fun get_model(): Class<MachineGiftSelectModel> {
        return MachineGiftSelectModel::class.java
    }

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityList2Binding {
        return ActivityList2Binding.inflate(inflater, container, false)
    }

    override fun back() {
        model.page.postValue(-1)
    }

    override fun initView() {
        binding.barRoot.title.text = "选择礼包"
        binding.tvSubmit.text = "下一步"
        // The whole gift list comes in one load, so there is no next page to fetch.
        binding.listRoot.refresh.setEnableLoadMore(false)
        adapter = GiftAdapter()
        binding.listRoot.container.adapter = adapter
        adapter?.setOnItemClickListener { _, _, data ->
            model.currentGift.value = data
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onClick() {
        // A pull reloads the list, and the giftList observer ends the refresh.
        binding.listRoot.refresh.setOnRefreshListener { model.loadGiftList() }
        binding.tvSubmit.setOnClickListener {
            val gift = model.currentGift.value
            if (gift == null) {
                FcUtils.showToast("请选择礼包")
                return@setOnClickListener
            }
            // A gift holds a fixed number of machines; the next page asks for exactly that many.
            model.useNumber.value = if (gift.number > 0) gift.number else null
            // Checked machines and their count restart at zero, so picks made for an earlier gift
            // don't carry over; a gift number of 0 or less sets useNumber to null.
            model.checkedMachine.clear()
            model.checkedNumber.value = 0
            model.loadGiftMachine()
        }
    }

    override fun initData() {
        model.giftList.observe(this) { list ->
            binding.listRoot.refresh.finishRefresh()
            adapter?.clearData()
            adapter?.addDatas(list)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume loads, so coming back from the machine page keeps both the list
        // and the checked gift.
        if (model.giftList.value == null) model.loadGiftList()
    }

    inner class GiftAdapter : BindRecyclerAdapter<MachineApplyEntity.InfoData, ItemMachineGiftCheckBinding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMachineGiftCheckBinding {
            return ItemMachineGiftCheckBinding.inflate(inflater, parent, false).apply {
                // Only the row's item listener checks a gift; the box itself ignores taps.
                check.isClickable = false
            }
        }

        override fun bindData(binding: ItemMachineGiftCheckBinding, position: Int, data: MachineApplyEntity.InfoData) {
            // A gift titled "A" with number 5 reads "A（5台）".
            binding.check.text = "${data.giftTitle ?: data.title ?: ""}（${data.number}台）"
            // Compared by giftId, so a gift object from a reloaded list still shows as checked.
            binding.check.isChecked = model.currentGift.value?.giftId == data.giftId
            // Each bind builds a new inner adapter for that gift's goods.
            val goods = GoodsAdapter()
            goods.addDatas(data.goodsExplainDtoList)
            binding.rlList.adapter = goods
        }
    }

    inner class GoodsAdapter : BindRecyclerAdapter<MachineApplyEntity.GoodsExplainData, ItemTab3Binding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemTab3Binding {
            return ItemTab3Binding.inflate(inflater, parent, false)
        }

        override fun bindData(binding: ItemTab3Binding, position: Int, data: MachineApplyEntity.GoodsExplainData) {
            binding.tab.text = "${data.goodsName} ${data.number}台"
        }
    }
}
