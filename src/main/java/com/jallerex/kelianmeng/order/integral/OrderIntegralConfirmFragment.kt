/*
 * Builds an order confirmation screen from the shared view model and sends the user's courier
 * details back to it. Each resume calls loadOrderConfirm, and the machineConfirm observer then
 * refills the header, the address, the chosen device codes and the gift tags. Two bottom dialogs
 * extend the page: one writes the freight choice into courierFreight, and the other lists every
 * selected code. Submitting copies both courier text fields into the model before calling
 * submitMachine, so the model works from what is on screen at that moment.
 */
package com.jallerex.kelianmeng.order.integral

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.FragmentMachineCirculateSendConfirmBinding
import com.jallerex.kelianmeng.databinding.ItemMachineCheckBinding
import com.jallerex.kelianmeng.databinding.ItemMachineCheckedBinding
import com.jallerex.kelianmeng.databinding.ItemTab1Binding
import com.jallerex.kelianmeng.machine.MachineEntity
import com.jallerex.yunlibrary.view.DialogViews

/**
 * The model class comes from get_model and the layout binding from upViewBinding, and the base
 * fragment uses both.
 */
class OrderIntegralConfirmFragment :
    YdFragment<OrderIntegralModel, FragmentMachineCirculateSendConfirmBinding>() {

    /**
     * The freight dialog is built once and then reused, while the list dialog is built again on
     * every open.
     */
    private var freightDialog: AlertDialog? = null
    private var mListDialog: AlertDialog? = null

    private var adapter: MyAdapter? = null
    private var giftAdapter: GiftAdapter? = null
    /**
     * Holds the full list of codes and is only attached to a RecyclerView inside showListDialog.
     */
    private var dialogAdapter: DialogAdapter? = null

    override fun get_model(): Class<OrderIntegralModel> {
        return OrderIntegralModel::class.java
    }

    override fun upViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentMachineCirculateSendConfirmBinding {
        return FragmentMachineCirculateSendConfirmBinding.inflate(inflater, container, false)
    }

    override fun back() {
        // Instead of navigating here, back posts 2 to the shared page value.
        model.page.postValue(2)

    }

    override fun initView() {
        binding.barRoot.title.text = "确认订单"
        adapter = MyAdapter()
        binding.rvList.adapter = adapter
        binding.rvList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter?.setOnItemClickListener { _, _, _ ->
        }

        giftAdapter = GiftAdapter()
        binding.rvTag.adapter = giftAdapter
        binding.rvTag.layoutManager = GridLayoutManager(context, 3)

        dialogAdapter = DialogAdapter()
    }

    override fun onClick() {
        binding.tvSubmit.setOnClickListener {
            // The model's courier fields are only updated at submit time, so typing alone never
            // changes them.
            model.courierCompany.value = binding.etCourierName.text.toString()
            model.courierSn.value = binding.etCourierSn.text.toString()
            model.submitMachine()
        }
        binding.llDispatch03.setOnClickListener {
            showFreightDialog()
        }
        binding.flMore.setOnClickListener {
            showListDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen refreshes each time it becomes visible again.
        model.loadOrderConfirm()
    }

    override fun initData() {
        model.machineConfirm.observe(this) {
            // A null value or an id of 0 counts as no order. INVISIBLE keeps the container's space
            // in the layout.
            if (it == null || it.orderIntegralId == 0) {
                binding.container.visibility = View.INVISIBLE
            } else {
                binding.container.visibility = View.VISIBLE
                // A terms value of 2 selects mail; any other value, null included, selects face to
                // face.
                val exemption = if (it?.terms == 2) "邮寄" else "当面"

                // The address row and the three dispatch rows are shown only for mailed orders.
                binding.llAddress.visibility = if (it?.terms == 2) View.VISIBLE else View.GONE
                binding.llDispatchTitle.visibility = if (it?.terms == 2) View.VISIBLE else View.GONE
                binding.llDispatch01.visibility = if (it?.terms == 2) View.VISIBLE else View.GONE
                binding.llDispatch02.visibility = if (it?.terms == 2) View.VISIBLE else View.GONE
                binding.llDispatch03.visibility = if (it?.terms == 2) View.VISIBLE else View.GONE

                binding.tvAddress.text = StringBuilder().append(it?.addressInfoDto?.province)
                    .append(it?.addressInfoDto?.city)
                    .append(it?.addressInfoDto?.district)
                    .append(it?.addressInfoDto?.detailAddress)
                    .toString()
                binding.tvAddressSup.text = StringBuilder().append(it?.addressInfoDto?.consignee)
                    .append("\r\t").append(it?.addressInfoDto?.mobile)
                    .toString()

                binding.itemTitle.text = it?.goodsName
                // For example, choiceCodeNum 5 with terms 2 gives "已选择5台\r|\r邮寄兑换".
                binding.itemTabs.text = "已选择${it?.choiceCodeNum}台\r|\r${exemption}兑换"
                binding.search.text = "${it?.nickname}\r(${it?.mobile})"
                binding.tvTabsTitle.visibility =
                    if ((it?.giftRule?.size ?: 0) > 0) View.VISIBLE else View.GONE
                binding.tvTabsTitle2.visibility =
                    if ((it?.giftRule?.size ?: 0) > 0) View.VISIBLE else View.GONE

                // All three adapters are cleared before refilling, so a new emission replaces the
                // rows instead of adding to them.
                adapter?.clearData()
                giftAdapter?.clearData()
                dialogAdapter?.clearData()

                it?.goodsCode?.let {

                    // With 5 codes, the page shows codes 0 to 2 and the dialog adapter receives
                    // all 5.
                    if (it.size > 3) {
                        adapter?.addDatas(it.subList(0, 3))
                    } else {
                        adapter?.addDatas(it)
                    }

                    dialogAdapter?.addDatas(it)
                }

                // For example, a rule with levelId 3 and number 2 becomes "v3分润标签*2". Profit tags
                // come before gift packages in the grid.
                val list1 = it?.giftRule?.map {
                    "v${it.levelId}分润标签*${it.number}"
                }
                val list = it?.giftSubBlessingDtoList?.map {
                    "${it.title}级礼包标签*${it.number}"
                }
                giftAdapter?.addDatas(list1)
                giftAdapter?.addDatas(list)
            }
        }
        model.courierFreight.observe(this) {
            // A value of 1 shows freight collect and 2 shows free shipping. The reset value 0
            // leaves the label blank.
            binding.tvFreight.text = when (it) {
                1 -> {
                    "到付"
                }
                2 -> {
                    "包邮"
                }
                else -> {
                    ""
                }
            }
        }
        model.courierSn.observe(this) {
            binding.etCourierSn.setText(it)
        }
        model.courierCompany.observe(this) {
            binding.etCourierName.setText(it)
        }

        // These reset values are set after the observers are registered, so the freight label and
        // both edit fields start empty.
        model.courierFreight.value = 0
        model.courierCompany.value = ""
        model.courierSn.value = ""
    }


    // 底部：运费
    private fun showFreightDialog() {
        // Only the first call creates and wires the dialog. Later calls just show it again, so the
        // last radio choice is kept.
        if (freightDialog == null) {
            freightDialog = DialogViews.showDialog(
                mActivity!!, Gravity.BOTTOM,
                R.style.styleBottom, R.layout.dialog_shop_buy
            )
            freightDialog?.window!!.findViewById<View>(R.id.ivCancel).setOnClickListener {
                freightDialog?.dismiss()
            }
            freightDialog?.window!!.findViewById<View>(R.id.tvSubmit).setOnClickListener {
                freightDialog?.dismiss()
            }
            freightDialog?.setCancelable(true)
            freightDialog?.setCanceledOnTouchOutside(true)

            freightDialog?.window!!.findViewById<TextView>(R.id.tvTitle).text = "选择运费方式"
            freightDialog?.window!!.findViewById<TextView>(R.id.rb01).text = "包邮"
            freightDialog?.window!!.findViewById<TextView>(R.id.rb02).text = "到付"
            freightDialog?.window!!.findViewById<TextView>(R.id.tvSubmit).text = "确定"

            val tabhost = freightDialog?.window!!.findViewById<RadioGroup>(R.id.tabhost)
            // rb02 maps to 1. Any other id, including the -1 a RadioGroup reports when it is
            // cleared, maps to 2.
            tabhost?.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.rb02 -> {
                        model.courierFreight.postValue(1)
                    }
                    else -> {
                        model.courierFreight.postValue(2)
                    }
                }
            }
            tabhost?.clearCheck()
        } else {
            freightDialog?.show()
        }
    }

    // 底部：列表
    private fun showListDialog() {
        // A fresh dialog is created on every tap. Each one reuses dialogAdapter, so it shows the
        // codes from the latest machineConfirm emission.
        mListDialog = DialogViews.showDialog(
            mActivity!!, Gravity.BOTTOM,
            R.style.styleBottom, R.layout.dialog_list
        )
        val tvTitle = mListDialog!!.window!!.findViewById<TextView>(R.id.tvTitle)
        val rlList = mListDialog!!.window!!.findViewById<RecyclerView>(R.id.rlList)
        val ivClose = mListDialog!!.window!!.findViewById<View>(R.id.ivClose)

        tvTitle.text = "已选机具"
        ivClose.setOnClickListener { mListDialog?.dismiss() }
        rlList.setBackgroundResource(R.color.app_bg)
        rlList.adapter = dialogAdapter
        rlList.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL, false
        )
        // This decoration overrides nothing, so it adds no offsets or drawing.
        rlList.addItemDecoration(object : RecyclerView.ItemDecoration() {})

        mListDialog?.setCancelable(true)
        mListDialog?.setCanceledOnTouchOutside(true)
    }

    /**
     * Shows one code per row in the inline preview, which holds at most three entries.
     */
    inner class MyAdapter :
        BindRecyclerAdapter<MachineEntity.DataBean, ItemMachineCheckedBinding>() {
        override fun getViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
        ): ItemMachineCheckedBinding {
            return ItemMachineCheckedBinding.inflate(inflater, parent, false)
        }

        override fun bindData(
            binding: ItemMachineCheckedBinding,
            position: Int,
            data: MachineEntity.DataBean,
        ) {
            binding.itemTitle.text = data.code
        }
    }

    inner class GiftAdapter : BindRecyclerAdapter<String, ItemTab1Binding>() {
        override fun getViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
        ): ItemTab1Binding {
            val view = ItemTab1Binding.inflate(inflater, parent, false)
            // The tab is disabled when it is inflated, so gift tags are display only.
            view.tab.isEnabled = false
            return view
        }

        override fun bindData(binding: ItemTab1Binding, position: Int, data: String) {
            binding.tab.text = data
        }
    }

    /**
     * Shows every selected code, each paired with the order's goods name.
     */
    inner class DialogAdapter :
        BindRecyclerAdapter<MachineEntity.DataBean, ItemMachineCheckBinding>() {
        override fun getViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
        ): ItemMachineCheckBinding {
            val binding = ItemMachineCheckBinding.inflate(inflater, parent, false)
            // Visibility is set once at inflation because bindData never changes it.
            binding.tvExplain.visibility = View.VISIBLE
            binding.check.visibility = View.GONE
            return binding
        }

        override fun bindData(
            binding: ItemMachineCheckBinding,
            position: Int,
            data: MachineEntity.DataBean,
        ) {
            binding.tvTitle.text = data.code
            // The goods name is read from the model's current value at bind time, not from the
            // item itself.
            binding.tvExplain.text = model.machineConfirm.value?.goodsName
        }
    }

    companion object {
        /**
         * getInstance keeps one instance in the companion and returns that same fragment on every
         * call until it is destroyed.
         */
        private var fragment: OrderIntegralConfirmFragment? = null
        fun getInstance(): OrderIntegralConfirmFragment {
            if (fragment == null) {
                fragment = OrderIntegralConfirmFragment()
            }
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The singleton is cleared only when it is this instance, so a newer instance held in the
        // companion is kept.
        if (fragment === this) fragment = null
    }
}
