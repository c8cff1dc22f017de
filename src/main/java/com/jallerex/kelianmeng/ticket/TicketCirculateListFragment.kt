/*
 * Shows the user's circulation tickets inside TicketActivity and shares TicketModel with the other
 * ticket pages. Each resume sets the model type to 2 and reloads the list. The list observer keeps
 * only the type 2 rows and hands them to a TicketAdapter built with the cash button on. Tapping
 * cash stores the ticket in the model before the page switch, so the cash page can read it.
 */
package com.jallerex.kelianmeng.ticket

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.databinding.FragmentCouponCirculateBinding

/**
 * Page PAGE_LIST_CIRCULATE of TicketActivity: my circulation tickets (流通券, type 2) not yet used.
 * A valid one is cashed in (兑现) on PAGE_CASH.
 */
class TicketCirculateListFragment : YdFragment<TicketModel, FragmentCouponCirculateBinding>() {

    companion object {
        private var fragment: TicketCirculateListFragment? = null
        val instance: TicketCirculateListFragment
            get() {
                // A cached fragment that is already added is not reused; a fresh one is made
                // instead, so one instance is never attached twice.
                if (fragment == null || fragment!!.isAdded) fragment = TicketCirculateListFragment()
                return fragment!!
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The cache is cleared only while it still points to this instance, so destroying an older
        // copy does not drop a newer one.
        if (fragment === this) fragment = null
    }

    private val adapter = TicketTakeItemFragment.TicketAdapter(true)

    override fun get_model(): Class<TicketModel> = TicketModel::class.java

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentCouponCirculateBinding.inflate(inflater, container, false)

    override fun back() {
        model.page.postValue(-1)
    }

    override fun initView() {
        binding.barRoot.title.text = "流通券"
        binding.rlList.adapter = adapter
        adapter.onCash = {
            model.currentCashTicket.value = it
            model.page.value = TicketActivity.PAGE_CASH
        }
    }

    override fun initData() {
        model.list.observe(viewLifecycleOwner) { list ->
            adapter.clearData()
            adapter.addDatas(list?.filter { it.type == 2 })
        }
    }

    override fun onResume() {
        super.onResume()
        model.type.value = 2
        model.loadTicketList()
    }
}
