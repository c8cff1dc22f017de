/*
 * Runs the payment-confirmation step of the machine-apply flow by reading and writing LiveData on
 * a MachineApplyModel shared with the host activity. mModel is only set in initView, and until
 * then the null-safe calls elsewhere do nothing. The observers in initData render the goods
 * summary, remark and address, and the address pick and the remark dialog post their results back
 * into the same model. Submitting calls createOrder, and a positive orderId arriving on payOrder
 * opens PayActivity and then resets the step through back().
 */
package com.jallerex.kelianmeng.machine.apply

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.YdFragment2
import com.jallerex.kelianmeng.databinding.ActivityMachineApplyConfirmBinding
import com.jallerex.kelianmeng.order.OrderConfirmEntity
import com.jallerex.kelianmeng.order.OrderEntity
import com.jallerex.kelianmeng.order.pay.PayActivity
import com.jallerex.kelianmeng.utils.DialogCheckBuilder
import com.jallerex.shoplibrary.bean.AddrBean
import com.jallerex.shoplibrary.ui.addr.AddrActivity
import com.jallerex.yunlibrary.tools.GlideUtils
import com.jallerex.yunlibrary.tools.KeyboardUtils
import com.jallerex.yunlibrary.tools.StringUtils
import com.jallerex.yunlibrary.view.DialogViews

class MachineApplyConfirmFragment : YdFragment2<ActivityMachineApplyConfirmBinding>() {

    companion object {
        /**
         * Holds one cached instance, which getInstance hands out until that instance is destroyed.
         */
        private var fragment: MachineApplyConfirmFragment? = null

        fun getInstance(): MachineApplyConfirmFragment {
            if (fragment == null) fragment = MachineApplyConfirmFragment()
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the cache only if it still points at this object, so a newer instance that
        // replaced it stays cached.
        if (fragment === this) fragment = null
    }

    private var mModel: MachineApplyModel? = null
    private var editDialog: AlertDialog? = null

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityMachineApplyConfirmBinding =
        ActivityMachineApplyConfirmBinding.inflate(inflater, container, false)

    /**
     * Posts empty remark, goods info and address so the next visit starts blank, then posts page 2
     * to the model; page is dereferenced with !!, so mModel must already be set.
     */
    override fun back() {
        mModel?.confirmRemark?.postValue("")
        mModel?.confirmInfo?.postValue(OrderConfirmEntity.InfoData())
        mModel?.address?.postValue(AddrBean.DataBean())
        mModel?.page!!.postValue(2)
    }

    override fun initView() {
        // Scoping the provider to the activity gives this fragment the same model instance as the
        // activity's other fragments.
        mModel = ViewModelProvider(mActivity!!)[MachineApplyModel::class.java]
        binding.barRoot.title.setText("支付订单")
    }

    override fun onClick() {
        binding.llAddress.setOnClickListener { v: View? ->
            val intent = Intent(context, AddrActivity::class.java)
            intent.putExtra("type", 1)
            // The picked address returns through onActivityBack.
            startActivity.launch(intent)
        }
        binding.tvNote.setOnClickListener { v: View? ->
            showDialogEdit(
                binding.tvNote.text.toString()
            )
        }
        // The created order's result comes back through the payOrder observer below.
        binding.tvSubmit.setOnClickListener { v: View? -> mModel?.createOrder() }
    }

    override fun initData() {
        mModel?.confirmInfo?.observe(this, Observer { item: OrderConfirmEntity.InfoData? ->
            // The first entry of the comma-separated image list is the cover
            GlideUtils.setValue(context, item!!.originalImg?.split(",")?.get(0), binding.goods.itemImg)
            // For example, goodsNum 3 shows "x3", while 0 or 1 hides the label.
            binding.goods.itemNumber.text = "x" + item.goodsNum
            binding.goods.itemNumber.visibility =
                if (item.goodsNum <= 1) View.GONE else View.VISIBLE
            binding.goods.itemPrice.text = item.shopPrice
            binding.goods.itemTitle.text = item.title
            binding.goods.itemTitleSub.text = ""
            // The total and the amount to pay both show platformMoney.
            binding.tvTotalPrice.text = "¥" + item.platformMoney
            binding.tvPayPrice.text = "¥" + item.platformMoney
            binding.tvNumber.text = "共" + item.goodsSum + "台，合计"
        })
        mModel?.confirmRemark?.observe(this, Observer { s: String? -> binding.tvNote.text = s })

        mModel?.address?.observe(this, Observer { item: AddrBean.DataBean? ->
            if (item != null) {
                // The select-address prompt hides only when addressId is non-empty, so the empty
                // DataBean posted by back() shows it again.
                binding.tvAddressSelect.visibility = if (!TextUtils.isEmpty(item.addressId)) View.GONE else View.VISIBLE
                binding.tvAddress.text = "" + item.province + item.city + item.district + item.detailAddress
                binding.tvAddressSup.text = item.consignee + "\t" + item.mobile
            } else {
                binding.tvAddressSelect.visibility = View.VISIBLE
            }
        })

        mModel?.payOrder?.observe(this, Observer { item: OrderEntity.InfoData? ->
            if ((item!!.orderId > 0)) {
                val bundle = Bundle()
                bundle.putSerializable("orderId", item.orderId)
                toActivity(PayActivity::class.java, bundle)
                // Resetting after navigating means a return to this step finds no stale order
                // data.
                back()
            }
        })
    }

    /**
     * 提示对话框
     */
    fun showTicketDialog() {
        showCheckView(object : DialogCheckBuilder(
            "提示",
            "你的提货券不足，请优先购买提货券，再提交订单",
            "购买提货券",
            "取消"
        ) {
            override fun confirm() {
            }
        })
    }

    /**
     * Assigned in onAttach, so it is ready before any click listener can launch it.
     */
    lateinit var startActivity: ActivityResultLauncher<Intent>

    override fun onAttach(context: Context) {
        // Registering during attach, before the fragment is created, meets the Activity Result
        // API's requirement that registration happen before the CREATED state.
        startActivity =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                onActivityBack(result)
            }
        super.onAttach(context)
    }

    private fun onActivityBack(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            if (intent != null) {
                // The safe cast yields null if the extra is missing or of another type, and
                // posting null makes the address observer show the select prompt.
                val item = intent.getSerializableExtra("addr") as? AddrBean.DataBean
                mModel?.address?.postValue(item)
            }
        }
    }

    private fun showDialogEdit(hint: String) {
        // The dialog is built once and shown again on later calls, while the listeners and the
        // hint below are reattached every time.
        if (editDialog == null) {
            editDialog = DialogViews.showDialog(
                mActivity!!,
                Gravity.BOTTOM,
                R.style.styleBottom,
                R.layout.dialog_edit
            )
        } else {
            editDialog?.show()
        }
        editDialog?.setOnDismissListener { dialog: DialogInterface? -> KeyboardUtils.hide(mActivity!!) }
        val window = editDialog?.window!!
        // Clearing this flag and forcing the soft input visible makes the keyboard appear with the
        // dialog, and the dismiss listener hides it again.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        val editText = window.findViewById<EditText>(R.id.dialog_edit)
        // The current note is shown only as a hint, so the field itself starts empty.
        editText.hint = hint
        val submit = window.findViewById<TextView>(R.id.dialog_sure)
        submit.text = "确定"
        submit.setOnClickListener { v: View? ->
            val note = editText.text.toString()
            // Blank or whitespace-only input is ignored and leaves the dialog open, while
            // non-blank input is posted untrimmed.
            if (StringUtils.isSpace(
                    note.trim()
                )) return@setOnClickListener
            // Clearing the text keeps the reused dialog empty the next time it opens.
            editText.text.clear()
            mModel?.confirmRemark?.postValue(note)
            editDialog?.dismiss()
        }
    }

}
