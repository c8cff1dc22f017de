/*
 * Shows the transfer confirmation from MachineManageModel: the chosen codes, their price and the
 * kinds they can turn into. Tapping a kind stores its goodsId in current2MachineId, and each row
 * compares itself with that value to show its check. Submit sets submitted and calls
 * transferMachineBuy; when payInfo arrives, the observer builds the pay map from currentMachineId,
 * current2MachineId and currentMachine and hands it to pay. goPage and pay are open, so a subclass
 * can change page switching and payment.
 */
package com.jallerex.kelianmeng.machine.allocate.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.FragmentMachineTransferConfirmBinding
import com.jallerex.kelianmeng.databinding.ItemMachineCheckBinding
import com.jallerex.kelianmeng.machine.MachineEntity
import com.jallerex.kelianmeng.machine.allocate.MachineManageActivity
import com.jallerex.kelianmeng.machine.allocate.MachineManageModel
import com.jallerex.kelianmeng.order.pay.PayActivity
import com.jallerex.kelianmeng.order.pay.PayInfoEntity

/**
 * Transfer confirm (PAGE_TRANSFER_CONFIRM): the chosen codes change to another machine kind for
 * a price. One target kind is checked; submitting creates the transfer (transferMachineBuy), whose
 * pay info goes to payment.
 */
open class MachineTransferConfirmFragment : YdFragment<MachineManageModel, FragmentMachineTransferConfirmBinding>() {

    companion object {
        /**
         * Kept between calls; onDestroy clears it only when it still points at this instance.
         */
        private var fragment: MachineTransferConfirmFragment? = null

        /** One instance, replaced when the kept one is still added to an earlier screen or destroyed. */
        fun getInstance(): MachineTransferConfirmFragment {
            if (fragment == null || fragment!!.isAdded) fragment = MachineTransferConfirmFragment()
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (fragment === this) fragment = null
    }

    private var adapter: KindAdapter? = null
    // Set by a submit, so only this page's own request leads to payment.
    private var submitted = false

    override fun get_model(): Class<MachineManageModel> {
        return MachineManageModel::class.java
    }

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMachineTransferConfirmBinding {
        return FragmentMachineTransferConfirmBinding.inflate(inflater, container, false)
    }

    override fun back() {
        // Goes through goPage, so a subclass override applies.
        goPage(MachineManageActivity.PAGE_MANAGE)
    }

    /** The host's page switch. */
    protected open fun goPage(page: Int) {
        model.page.postValue(page)
    }

    /** Opens payment of the created transfer; the pay page calls api/goods/payTurn with [map]. */
    protected open fun pay(info: PayInfoEntity.InfoData, map: HashMap<String, Any>) {
        val bundle = Bundle()
        // The pay page gets type 2, the pay info and the request map as Bundle extras.
        bundle.putInt("type", 2)
        bundle.putSerializable("info", info)
        bundle.putSerializable("map", map)
        toActivity(PayActivity::class.java, bundle)
        // The manage page is posted right after payment starts, so returning from payment lands
        // there.
        goPage(MachineManageActivity.PAGE_MANAGE)
    }

    override fun initView() {
        binding.barRoot.title.text = "机具转换"
        adapter = KindAdapter()
        binding.container.adapter = adapter
        adapter?.setOnItemClickListener { _, _, data ->
            model.current2MachineId.value = data.goodsId
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onClick() {
        binding.tvSubmit.setOnClickListener {
            submitted = true
            // The outcome comes back through the payInfo observer.
            model.transferMachineBuy()
        }
    }

    override fun initData() {
        model.transferConfirm.observe(this) { data ->
            binding.tvBuyNumber.text = "${data?.turn ?: ""} 共${data?.turnNum ?: 0}台"
            binding.tvBuyPrice.text = "¥${data?.price ?: "0"}"
            adapter?.clearData()
            adapter?.addDatas(data?.goodsNameDtoList)
            adapter?.notifyDataSetChanged()
        }
        model.payInfo.observe(this) { info ->
            if (info == null || !submitted) return@observe
            // Cleared first, so a repeated delivery opens payment only once.
            submitted = false
            val map = HashMap<String, Any>()
            // Missing ids become 0, and missing codes become an empty string.
            map["goodsId"] = model.currentMachineId.value ?: 0
            map["jieGoodsId"] = model.current2MachineId.value ?: 0
            map["codeIds"] = model.currentMachine.value ?: ""
            pay(info, map)
        }
    }

    inner class KindAdapter : BindRecyclerAdapter<MachineEntity.ChooseData, ItemMachineCheckBinding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMachineCheckBinding {
            return ItemMachineCheckBinding.inflate(inflater, parent, false).apply {
                // Only the row's item listener checks a kind; the box itself ignores taps.
                check.isClickable = false
            }
        }

        override fun bindData(binding: ItemMachineCheckBinding, position: Int, data: MachineEntity.ChooseData) {
            binding.tvTitle.text = "转换为：${data.goodsName}"
            binding.check.isChecked = model.current2MachineId.value == data.goodsId
        }
    }
}
