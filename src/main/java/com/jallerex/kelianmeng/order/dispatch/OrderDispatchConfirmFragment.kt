/*
 * Builds the confirm page for dispatching machines. onResume hides the page and asks the model to
 * load the confirmation. The machineConfirm observer then fills in the header, the address, the
 * chosen machine codes and the gift tags, and shows the page only for a real order. Courier fields
 * are kept in both places: observers push the model's strings into the edit texts, and submit
 * copies the typed text back into the model before calling submitMachine. Three adapters share the
 * loaded data: the page list, the full list in the dialog, and the tag flow.
 */
package com.jallerex.kelianmeng.order.dispatch

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.FragmentMachineCirculateSendConfirmBinding
import com.jallerex.kelianmeng.databinding.ItemMachineCheckBinding
import com.jallerex.kelianmeng.databinding.ItemMachineCheckedBinding
import com.jallerex.kelianmeng.databinding.ItemTab1Binding
import com.jallerex.kelianmeng.machine.MachineConfirmEntity
import com.jallerex.kelianmeng.machine.MachineEntity
import com.jallerex.yunlibrary.utils.FlowLayoutManager
import com.jallerex.yunlibrary.view.DialogViews

class OrderDispatchConfirmFragment : YdFragment<OrderDispatchModel, FragmentMachineCirculateSendConfirmBinding>() {
    /**
     * Built on the first tap of llDispatch03 and reused on later taps, so the radio choice
     * survives between openings; dismissed and cleared in onDestroy.
     */
    private var freightDialog: AlertDialog? = null
    /**
     * Replaced by a new dialog on every tap of flMore.
     */
    private var mListDialog: AlertDialog? = null
    private var adapter: MyAdapter? = null
    /**
     * Holds every machine code; it is filled by the observer but only attached to a RecyclerView
     * when the list dialog opens.
     */
    private var dialogAdapter: DialogAdapter? = null
    private var giftAdapter: GiftAdapter? = null

    override fun get_model(): Class<OrderDispatchModel>
        = OrderDispatchModel::class.java

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMachineCirculateSendConfirmBinding {
        return FragmentMachineCirculateSendConfirmBinding.inflate(inflater, container, false)
    }

    override fun back() {
        // Back is handled by posting 1 to model.page; postValue delivers on the main thread later,
        // so whoever observes page reacts after this returns.
        model.page.postValue(1)
    }

    override fun initView() {
        binding?.barRoot?.title?.text = "确认订单"
        adapter = MyAdapter()
        binding?.rvList?.setAdapter(adapter)
        binding?.rvList?.setLayoutManager(LinearLayoutManager(context))
        adapter?.setOnItemClickListener { _, _, _ -> }
        giftAdapter = GiftAdapter()
        binding?.rvTag?.setAdapter(giftAdapter)
        binding?.rvTag?.setLayoutManager(FlowLayoutManager(true))
        binding?.rvTag?.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        dialogAdapter = DialogAdapter()
    }

    override fun onClick() {
        binding?.tvSubmit?.setOnClickListener(View.OnClickListener {
            // The typed courier values are copied into the model first, so the model holds the
            // current text by the time submitMachine runs.
            model.courierCompany.value = binding?.etCourierName?.getText().toString()
            model.courierSn.value = binding?.etCourierSn?.getText().toString()
            model.submitMachine()
        })
        binding?.llDispatch03?.setOnClickListener(View.OnClickListener { showFreightDialog() })
        binding?.flMore?.setOnClickListener(View.OnClickListener { showListDialog() })
    }

    override fun onResume() {
        super.onResume()
        // The page stays hidden on every resume until the observer gets an order with a non-zero
        // orderIntegralId.
        binding?.container?.visibility = View.INVISIBLE
        model.loadDispatchConfirm()
    }

    override fun onDestroy() {
        super.onDestroy()
        freightDialog?.dismiss()
        freightDialog = null
        // Clears the shared reference only if it still points at this object, so a newer instance
        // from getInstance is not dropped.
        if (fragment === this) {
            fragment = null
        }
    }

    override fun initData() {
        model.machineConfirm.observe(this, Observer<MachineConfirmEntity.DataBean?> { bean ->
            adapter?.clearData()
            giftAdapter?.clearData()
            dialogAdapter?.clearData()
            // A null bean or an orderIntegralId of 0 counts as no order: the lists stay empty and
            // the page stays hidden.
            if (null == bean || 0 == bean!!.orderIntegralId) {
                return@Observer
            }
            binding?.container?.visibility = View.VISIBLE
            // payType 4 maps to 提货 and any other value to 流通. terms 2 maps to 邮寄 and shows the
            // address and dispatch rows; any other terms hides them.
            val type = if (bean!!.payType == 4) "提货" else "流通"
            val saleType = if (bean!!.terms == 2) "邮寄" else "当面"
            binding?.llAddress?.visibility = if (bean!!.terms == 2) View.VISIBLE else View.GONE
            binding?.llDispatchTitle?.visibility = if (bean!!.terms == 2) View.VISIBLE else View.GONE
            binding?.llDispatch01?.visibility = if (bean!!.terms == 2) View.VISIBLE else View.GONE
            binding?.llDispatch02?.visibility = if (bean!!.terms == 2) View.VISIBLE else View.GONE
            binding?.llDispatch03?.visibility = if (bean!!.terms == 2) View.VISIBLE else View.GONE
            // The four address parts are joined with no separator.
            binding?.tvAddress?.text = bean!!.addressInfoDto?.province + "" + bean!!.addressInfoDto?.city +
                    "" + bean!!.addressInfoDto?.district +
                    "" + bean!!.addressInfoDto?.detailAddress
            binding?.tvAddressSup?.text = bean!!.addressInfoDto?.consignee + "\r\t" + bean!!.addressInfoDto?.mobile
            binding?.itemTitle?.text = bean!!.goodsName
            // For example, choiceCodeNum 5, terms 2 and payType 4 give "已选择5台\r|\r邮寄提货".
            binding?.itemTabs?.text = "已选择" + bean!!.choiceCodeNum + "台\r|\r$saleType$type"
            binding?.search?.text = bean!!.nickname + "\r(" + bean!!.mobile + ")"
            // Elvis binds tighter than >, so a null giftRule counts as size 0 and hides both tab
            // titles.
            binding?.tvTabsTitle?.visibility = if (bean!!.giftRule?.size ?: 0 > 0) View.VISIBLE else View.GONE
            binding?.tvTabsTitle2?.visibility = if (bean!!.giftRule?.size ?: 0 > 0) View.VISIBLE else View.GONE
            if (null != bean!!.goodsCode) {
                // The page shows at most three codes; the dialog lists all of them
                if (bean!!.goodsCode?.size ?: 0 > 3) {
                    // With 5 codes the page shows the first 3, while the dialog below gets all 5.
                    adapter?.addDatas(bean!!.goodsCode?.subList(0, 3))
                } else {
                    adapter?.addDatas(bean!!.goodsCode)
                }
                dialogAdapter?.addDatas(bean!!.goodsCode)
            }
            // Each gift rule becomes a tag; levelId 2 with number 3 gives "v2分润标签*3".
            val hongbao = bean!!.giftRule?.map { gift ->
                java.lang.String.format(
                        "v%s分润标签*%s",
                        gift!!.levelId, gift!!.number
                )
            }
            // A blessing entry with title 3 and number 1 gives "3级礼包标签*1".
            val red = bean!!.giftSubBlessingDtoList?.map { gift -> "" + gift!!.title + "级礼包标签*" + gift.number }
            // Rule tags are added before blessing tags, so they come first in the flow.
            giftAdapter?.addDatas(hongbao)
            giftAdapter?.addDatas(red)
        })
        model.courierFreight.observe(this, Observer<Int?> { integer ->
            binding?.tvFreight?.text = (if (null == integer) ""
            else if (integer == 1) "到付"
            else if (integer == 2) "包邮"
            else "")
        })
        // These observers write the model strings into the edit texts; submit reads the text back,
        // so the two stay matched.
        model.courierSn.observe(this, Observer<String?> { s -> binding?.etCourierSn?.setText(s) })
        model.courierCompany.observe(this, Observer<String?> { s -> binding?.etCourierName?.setText(s) })
        // Reset on each initData run. Freight 0 shows an empty label until the user picks one.
        model.courierFreight.value = 0
        model.courierCompany.value = ""
        model.courierSn.value = ""
    }

    private fun showFreightDialog() {
        // The first call builds the dialog through DialogViews.showDialog. Later calls only show
        // the same dialog again.
        if (null == freightDialog) {
            freightDialog = DialogViews.showDialog(mActivity!!, Gravity.BOTTOM, R.style.styleBottom, R.layout.dialog_shop_buy)
            freightDialog?.window!!.findViewById<View>(R.id.ivCancel).setOnClickListener(View.OnClickListener {
                freightDialog?.dismiss()
            })
            // Confirm and cancel both just dismiss, because the choice was already posted to the
            // model when the radio changed.
            freightDialog?.window!!.findViewById<View>(R.id.tvSubmit).setOnClickListener(View.OnClickListener {
                freightDialog?.dismiss()
            })
            freightDialog?.setCancelable(true)
            freightDialog?.setCanceledOnTouchOutside(true)
            (freightDialog?.window!!.findViewById(R.id.tvTitle) as TextView).text = "选择运费方式"
            (freightDialog?.window!!.findViewById(R.id.rb01) as TextView).text = "包邮"
            (freightDialog?.window!!.findViewById(R.id.rb02) as TextView).text = "到付"
            (freightDialog?.window!!.findViewById(R.id.tvSubmit) as TextView).text = "确定"
            val tab = freightDialog?.window!!.findViewById(R.id.tabhost) as RadioGroup?
            if (null !== tab) {
                // rb02 posts 1 (到付). Any other checkedId, including the -1 that RadioGroup reports
                // when its check is cleared, posts 2 (包邮).
                tab.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { group, checkedId ->
                    if (checkedId == R.id.rb02) {
                        model.courierFreight.postValue(1)
                    } else {
                        model.courierFreight.postValue(2)
                    }
                })
            }
            if (null !== tab) {
                // Runs after the listener is set, so the dialog opens with no option marked.
                tab.clearCheck()
            }
        } else {
            freightDialog?.show()
        }
    }

    private fun showListDialog() {
        // A new dialog is built on every tap but shares dialogAdapter, so it lists the codes the
        // observer already loaded.
        mListDialog = DialogViews.showDialog(mActivity!!, Gravity.BOTTOM, R.style.styleBottom, R.layout.dialog_list)
        val title = mListDialog?.window!!.findViewById(R.id.tvTitle) as TextView
        val rlList = mListDialog?.window!!.findViewById(R.id.rlList) as RecyclerView
        val close = mListDialog?.window!!.findViewById<View>(R.id.ivClose)
        title.text = "已选机具"
        close.setOnClickListener {
            if (null != mListDialog) {
                mListDialog!!.dismiss()
            }
        }
        rlList.setBackgroundResource(R.color.app_bg)
        rlList.adapter = dialogAdapter
        rlList.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
        rlList.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        if (null != mListDialog) {
            mListDialog!!.setCancelable(true)
        }
        if (null != mListDialog) {
            mListDialog!!.setCanceledOnTouchOutside(true)
        }
    }

    /**
     * Page rows show only each machine's code.
     */
    inner class MyAdapter : BindRecyclerAdapter<MachineEntity.DataBean, ItemMachineCheckedBinding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMachineCheckedBinding {
            return ItemMachineCheckedBinding.inflate(inflater, parent, false)
        }

        override fun bindData(binding: ItemMachineCheckedBinding, position: Int, data: MachineEntity.DataBean) {
            binding.itemTitle.text = data.code
        }
    }

    inner class GiftAdapter : BindRecyclerAdapter<String, ItemTab1Binding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemTab1Binding {
            val binding = ItemTab1Binding.inflate(inflater, parent, false)
            // Tags are display-only. Wrap-content params make each tag as wide as its text within
            // the flow layout.
            binding.tab.isEnabled = false
            val params = binding.getRoot().layoutParams
            // Inflating against the parent without attaching normally supplies params; the null
            // check skips resizing if it does not.
            if (params != null) {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            return binding
        }

        override fun bindData(binding: ItemTab1Binding, position: Int, data: String) {
            binding.tab.text = data
        }
    }

    inner class DialogAdapter : BindRecyclerAdapter<MachineEntity.DataBean, ItemMachineCheckBinding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMachineCheckBinding {
            val binding = ItemMachineCheckBinding.inflate(inflater, parent, false)
            // The explain line is shown and the check box is hidden, so the dialog rows cannot be
            // selected.
            binding.tvExplain.visibility = View.VISIBLE
            binding.check.visibility = View.GONE
            return binding
        }

        override fun bindData(binding: ItemMachineCheckBinding, position: Int, data: MachineEntity.DataBean) {
            binding.tvTitle.text = data.code
            // Reads goodsName from the model's current value at bind time, so every row shows the
            // same goods name.
            binding.tvExplain.text = model.machineConfirm.value?.goodsName
        }
    }

    companion object {
        /**
         * Lives in the companion, so it outlives each instance until onDestroy clears it.
         */
        private var fragment: OrderDispatchConfirmFragment? = null
        /**
         * Every call returns the same fragment object once it has been created, until it is destroyed.
         */
        fun getInstance(): OrderDispatchConfirmFragment {
            if (fragment == null) {
                fragment = OrderDispatchConfirmFragment()
            }
            return fragment!!
        }
    }
}
