/*
 * Lists the user's pickup tickets for one tab, and defines the ticket row adapter that the
 * circulation list also uses. The tab index comes in as an argument and is matched against each
 * ticket's status, so tab 0 shows status 0 and tab 1 shows status 1. Resume and pull-to-refresh
 * both call loadTicketList, and the shared list observer ends the refresh and refills the adapter.
 */
package com.jallerex.kelianmeng.ticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.InsetListBinding
import com.jallerex.kelianmeng.databinding.ItemTicketCirculateBinding

/**
 * A tab of TicketTakeListFragment: my pickup tickets (提货券, type 1) not yet used, index 0 those
 * still valid (未使用), index 1 the expired ones (已过期).
 */
class TicketTakeItemFragment : YdFragment<TicketModel, InsetListBinding>() {
    private val index: Int
        get() = arguments?.getInt("index") ?: 0
    private val adapter = TicketAdapter(false)

    companion object {
        fun instance(index: Int): TicketTakeItemFragment {
            val fragment = TicketTakeItemFragment()
            fragment.arguments = Bundle().apply { putInt("index", index) }
            return fragment
        }
    }

    override fun get_model(): Class<TicketModel> = TicketModel::class.java

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        InsetListBinding.inflate(inflater, container, false)

    override fun back() {
        model.page.postValue(-1)
    }

    override fun initView() {
        binding.container.adapter = adapter
        // loadTicketList takes no page number, so only pull-to-refresh is offered here.
        binding.refresh.setEnableLoadMore(false)
    }

    override fun onClick() {
        binding.refresh.setOnRefreshListener { model.loadTicketList() }
    }

    override fun initData() {
        model.list.observe(viewLifecycleOwner) { list ->
            binding.refresh.finishRefresh(true)
            adapter.clearData()
            // The filter runs here rather than in the model, so every tab and the circulation page
            // can observe the same list; a null list passes null on to addDatas.
            adapter.addDatas(list?.filter { it.type == 1 && it.status == index })
        }
    }

    override fun onResume() {
        super.onResume()
        // The pickup list sets the type the buy page and the result page read.
        model.type.value = 1
        model.loadTicketList()
    }

    /** A ticket row; [cash] shows the 兑现 button of valid circulation tickets. */
    class TicketAdapter(private val cash: Boolean) : BindRecyclerAdapter<TicketEntity.InfoData, ItemTicketCirculateBinding>() {
        /**
         * Set by the page that shows the cash button; while it is null, a tap does nothing.
         */
        var onCash: ((TicketEntity.InfoData) -> Unit)? = null

        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup) =
            ItemTicketCirculateBinding.inflate(inflater, parent, false)

        override fun bindData(binding: ItemTicketCirculateBinding, position: Int, data: TicketEntity.InfoData) {
            binding.tvName.text = if (data.type == 1) "提货券" else "流通券"
            // Status 1 reads as expired; any other status shows the end date, and a null endTime
            // leaves nothing after the label.
            binding.tvType.text = if (data.status == 1) "已过期" else "有效期至${data.endTime ?: ""}"
            binding.tvExplain.text = when (data.categoryId) {
                1 -> "仅限电签0.6%机具使用"
                2 -> "仅限大机0.6%机具使用"
                3 -> "仅限全屏电签机具使用"
                else -> ""
            }
            binding.tvMoney.text = data.money
            binding.check.visibility = View.GONE
            // The button shows only when the adapter was built with cash true and the ticket is
            // still valid (status 0); the listener is set on every bind either way.
            binding.tvWithdraw.visibility = if (cash && data.status == 0) View.VISIBLE else View.GONE
            binding.tvWithdraw.setOnClickListener { onCash?.invoke(data) }
        }
    }
}
