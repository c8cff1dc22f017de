/*
 * Shows the user's pickup and circulation ticket counts and the goods they can circulate, and
 * starts a pickup or circulation through the shared MachineCirculateModel. On every resume it
 * reloads the goods list and the ticket counts, and observers copy the model's LiveData into the
 * views. A row button opens a delivery-mode dialog. The choice writes the goods id, ticket type
 * and dispatch mode into the model and asks for the confirm preview, and the confirmInfo observer
 * then switches to the confirm page. Other buttons lead to partner choice, ticket purchase,
 * machine management or the record page.
 */
package com.jallerex.kelianmeng.machine.circulate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.DialogCouponCirculateModeBinding
import com.jallerex.kelianmeng.databinding.FragmentMachineCirculateBinding
import com.jallerex.kelianmeng.databinding.ItemMachineCirculateBinding
import com.jallerex.kelianmeng.machine.allocate.MachineManageActivity
import com.jallerex.kelianmeng.ticket.TicketActivity

/**
 * Page PAGE_MAIN: my pickup (提货券) and circulation (流通券) ticket counts and the goods that can
 * circulate. A goods' "提货" or "流通" asks face to face or by mail, loads the preview and opens
 * the confirm page.
 */
class MachineCirculateFragment : YdFragment<MachineCirculateModel, FragmentMachineCirculateBinding>() {

    companion object {
        private var fragment: MachineCirculateFragment? = null

        /** One instance, replaced when the kept one is still added to an earlier screen or destroyed. */
        fun getInstance(): MachineCirculateFragment {
            if (fragment == null || fragment!!.isAdded) fragment = MachineCirculateFragment()
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (fragment === this) fragment = null
    }

    private var adapter: GoodsAdapter? = null
    // Set when a preview is asked for here, so only that reply opens the confirm page.
    private var pending = false

    override fun get_model(): Class<MachineCirculateModel> {
        return MachineCirculateModel::class.java
    }

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMachineCirculateBinding {
        return FragmentMachineCirculateBinding.inflate(inflater, container, false)
    }

    override fun back() {
        model.page.postValue(-1)
    }

    override fun initView() {
        binding.barRoot.title.text = "机具流通"
        binding.tvSubmit.text = "流通记录"
        adapter = GoodsAdapter()
        binding.rlList.adapter = adapter
    }

    override fun onClick() {
        binding.search.setOnClickListener { model.page.postValue(MachineCirculateActivity.PAGE_TEAM_CHOOSE) }
        // Each buy button opens the ticket screen on its purchase page with the matching ticket
        // type.
        binding.tvCouponBuy.setOnClickListener { buyTicket(1) }
        binding.tvCoupon2Buy.setOnClickListener { buyTicket(2) }
        binding.tvSend.setOnClickListener { toActivity(MachineManageActivity::class.java, null) }
        binding.tvSubmit.setOnClickListener { model.page.postValue(MachineCirculateActivity.PAGE_LOG) }
    }

    override fun initData() {
        model.takeNumber.observe(this) {
            binding.tvCouponNum.text = "${it ?: 0}张"
            // Every row prints both ticket counts, read from the model at bind time, so a count
            // change must rebind all rows.
            adapter?.notifyDataSetChanged()
        }
        model.circulateNumber.observe(this) {
            binding.tvCoupon2Num.text = "${it ?: 0}张"
            adapter?.notifyDataSetChanged()
        }
        model.list.observe(this) { list ->
            adapter?.clearData()
            adapter?.addDatas(list)
            adapter?.notifyDataSetChanged()
        }
        // An unset partner shows an empty label. A set one shows nickname and mobile, with a
        // missing part left blank.
        model.currentUser.observe(this) { user ->
            binding.search.text = if (user == null) "" else "${user.nickname ?: ""}（${user.mobile ?: ""}）"
        }
        // LiveData hands a newly attached observer its last value. The pending flag and the
        // goodsId > 0 check keep an old or empty preview from opening the confirm page again, and
        // pending is cleared before navigating so the switch happens once.
        model.confirmInfo.observe(this) { info ->
            if (pending && info != null && info.goodsId > 0) {
                pending = false
                model.page.postValue(MachineCirculateActivity.PAGE_ORDER_CONFIRM)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Both loads repeat on every resume, so the counts and goods are fresh when coming back
        // from the ticket screen or another page.
        model.loadList()
        model.loadTicketList()
    }

    /** Ticket type 1 is the pickup ticket, 2 the circulation ticket; both are bought on the ticket screen. */
    private fun buyTicket(type: Int) {
        val bundle = Bundle()
        bundle.putInt("type", type)
        bundle.putInt("page", TicketActivity.PAGE_BUY)
        toActivity(TicketActivity::class.java, bundle)
    }

    /**
     * [ticketType] 1 picks up (提货), 0 circulates (流通). Face to face is dispatch 1, by mail 2,
     * which asks for an address on the confirm page.
     */
    private fun start(info: MachineCirculateEntity.InfoData, ticketType: Int) {
        val dialogBinding = DialogCouponCirculateModeBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).create()
        dialogBinding.tv01.text = "当面交付"
        dialogBinding.tv02.text = "邮寄"
        // Cancel only closes the dialog, and nothing is written to the model.
        dialogBinding.ivCancel.setOnClickListener { dialog.dismiss() }
        // The values are stored with value, so the goods id, ticket type and dispatch mode are in
        // place before loadConfirmInfo is called. pending is raised so the coming reply opens the
        // confirm page.
        val choose = { dispatch: Int ->
            dialog.dismiss()
            model.currentMachineId.value = info.goodsId
            model.ticketType.value = ticketType
            model.dispatchType.value = dispatch
            pending = true
            model.loadConfirmInfo()
        }
        dialogBinding.clSelect01.setOnClickListener { choose(1) }
        dialogBinding.clSelect02.setOnClickListener { choose(2) }
        dialog.show()
    }

    inner class GoodsAdapter : BindRecyclerAdapter<MachineCirculateEntity.InfoData, ItemMachineCirculateBinding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMachineCirculateBinding {
            return ItemMachineCirculateBinding.inflate(inflater, parent, false)
        }

        override fun bindData(binding: ItemMachineCirculateBinding, position: Int, data: MachineCirculateEntity.InfoData) {
            binding.itemTitle.text = data.goodsName
            binding.itemTab01.text = "可流通：${data.goodsNumber}台"
            binding.itemTab02.text = "提货券${model.takeNumber.value ?: 0}张　流通券${model.circulateNumber.value ?: 0}张"
            binding.itemBt01.text = "提货"
            binding.itemBt02.text = "流通"
            binding.itemBt01.setOnClickListener { start(data, 1) }
            binding.itemBt02.setOnClickListener { start(data, 0) }
        }
    }
}
