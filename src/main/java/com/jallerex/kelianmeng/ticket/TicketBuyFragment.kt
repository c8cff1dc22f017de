/*
 * Sells tickets of the model's type. The list of tickets on sale fills checkable rows; the chosen
 * ticket and the quantity live in the model, and both feed the total shown under them. Each resume
 * sets the titles and rules for the type, resets the quantity to 1 and reloads the list.
 * Submitting hands the choice to the model's buyTicket.
 */
package com.jallerex.kelianmeng.ticket

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.FragmentTicketBuyBinding
import com.jallerex.kelianmeng.databinding.ItemTab2Binding
import java.math.BigDecimal

/**
 * Page PAGE_BUY of TicketActivity: the tickets of the model's type (1 提货券, 2 流通券) on sale;
 * one is chosen with a quantity, then 立即购买 asks for the payment (PAGE_PAY).
 */
class TicketBuyFragment : YdFragment<TicketModel, FragmentTicketBuyBinding>() {

    companion object {
        private var fragment: TicketBuyFragment? = null
        val instance: TicketBuyFragment
            get() {
                // A cached fragment that is already added is replaced by a new one, so the getter
                // never hands out an instance already attached.
                if (fragment == null || fragment!!.isAdded) fragment = TicketBuyFragment()
                return fragment!!
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (fragment === this) fragment = null
    }

    private val adapter = BuyAdapter()

    override fun get_model(): Class<TicketModel> = TicketModel::class.java

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentTicketBuyBinding.inflate(inflater, container, false)

    /** Back to the page that opened this one, or out of the screen when it was opened here. */
    override fun back() {
        model.page.postValue(model.lastPage.value ?: -1)
    }

    override fun initView() {
        binding.container.adapter = adapter
        // Choosing a ticket only updates the model; the currentBuyTicket observer redraws the
        // checks and the total.
        adapter.setOnItemClickListener { _, _, data -> model.currentBuyTicket.value = data }
    }

    override fun onClick() {
        binding.tvNumberMinus.setOnClickListener {
            val number = model.currentBuyNumber.value ?: 1
            // The quantity never goes below 1; a missing value counts as 1.
            if (number > 1) model.currentBuyNumber.value = number - 1
        }
        binding.tvNumberPlus.setOnClickListener {
            model.currentBuyNumber.value = (model.currentBuyNumber.value ?: 1) + 1
        }
        binding.tvSubmit.setOnClickListener { model.buyTicket() }
    }

    override fun initData() {
        // A chosen ticket still on sale stays chosen; otherwise the first row is chosen, and an
        // empty or null list clears the choice.
        model.buyList.observe(viewLifecycleOwner) { list ->
            adapter.clearData()
            adapter.addDatas(list)
            // The first ticket on sale is chosen until another is.
            if (list?.none { it.couponsId == model.currentBuyTicket.value?.couponsId } != false) {
                model.currentBuyTicket.value = list?.firstOrNull()
            }
        }
        model.currentBuyTicket.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
            total()
        }
        model.currentBuyNumber.observe(viewLifecycleOwner) {
            binding.tvNumber.text = "$it"
            total()
        }
    }

    override fun onResume() {
        super.onResume()
        val pickup = model.type.value == 1
        binding.barRoot.title.text = if (pickup) "购买提货券" else "购买流通券"
        binding.tvRule.text = "1. 券购买后不支持退款，请按需购买"
        binding.tvRuleTake.text = if (pickup) "2. 每张提货券可向伙伴提取1台对应类型的机具" else "2. 每张流通券可流通1台机具，未使用的可按面值兑现至钱包余额"
        // Every return to this page starts from one ticket.
        model.currentBuyNumber.value = 1
        model.loadBuyList()
    }

    /** 共N张 and the price of N tickets of the chosen kind; each ticket stands for one machine. */
    private fun total() {
        val number = model.currentBuyNumber.value ?: 1
        // A missing or unreadable price counts as 0.
        val price = model.currentBuyTicket.value?.money?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        binding.tvNumberTake.text = "${number}台"
        binding.tvBuyNumber.text = "共${number}张"
        // Price times quantity, shown with two decimals: 99.5 for 3 tickets gives 合计：¥298.50.
        binding.tvBuyPrice.text = "合计：¥${price.multiply(BigDecimal(number)).setScale(2)}"
    }

    inner class BuyAdapter : BindRecyclerAdapter<TicketEntity.InfoData, ItemTab2Binding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup) =
            ItemTab2Binding.inflate(inflater, parent, false)

        override fun bindData(binding: ItemTab2Binding, position: Int, data: TicketEntity.InfoData) {
            // Categories 1, 2 and 3 get their labels; any other shows only the price.
            val cate = when (data.categoryId) {
                1 -> "电签0.6%"
                2 -> "大机0.6%"
                3 -> "全屏电签"
                else -> ""
            }
            binding.tab.text = "$cate ¥${data.money}"
            // Checked by couponsId, so the mark follows the chosen ticket even after the list is
            // reloaded.
            binding.tab.isChecked = data.couponsId == model.currentBuyTicket.value?.couponsId
        }
    }
}
