/*
 * Drives the confirm-and-redeem screen for a points-shop item through a shared IntegralShopModel
 * whose LiveData fields (confirmInfo, confirmRemark, address, currentUser) update the views via
 * observers registered in initData. Taps open address or user pickers, whose results return
 * through activityResult and are posted back into the model. A tap on the note opens a bottom
 * dialog whose text becomes confirmRemark, and the submit button calls model.pay(). back() resets
 * those fields and posts 2 to model.page, and the companion keeps one reusable instance until it
 * is destroyed.
 */
package com.jallerex.kelianmeng.integral

import android.app.Activity
import android.graphics.Color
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
import androidx.appcompat.app.AlertDialog
import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.databinding.ActivityMachineApplyConfirmBinding
import com.jallerex.kelianmeng.order.OrderConfirmEntity
import com.jallerex.kelianmeng.user.UserChooseActivity
import com.jallerex.loginlibrary.bean.UserBean
import com.jallerex.shoplibrary.bean.AddrBean
import com.jallerex.shoplibrary.ui.addr.AddrActivity
import com.jallerex.yunlibrary.tools.GlideUtils
import com.jallerex.yunlibrary.tools.KeyboardUtils
import com.jallerex.yunlibrary.tools.StringUtils
import com.jallerex.yunlibrary.view.DialogViews

class IntegralShopConfirmFragment : YdFragment<IntegralShopModel, ActivityMachineApplyConfirmBinding>() {

    /**
     * Built on the first note tap and reused afterwards, so the same views and listeners are
     * rebound on every later show.
     */
    private var editDialog: AlertDialog? = null

    companion object {
        // Single shared instance, created on first access and dropped when destroyed
        private var fragment: IntegralShopConfirmFragment? = null
        /**
         * Returns the cached instance and creates a new one only when none exists; after onDestroy
         * clears it, the next access builds a fresh fragment.
         */
        val instance: IntegralShopConfirmFragment
            get() {
                if (fragment == null) {
                    fragment = IntegralShopConfirmFragment()
                }
                return fragment!!
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check stops an older, replaced instance from clearing the reference to the
        // current one when it is destroyed.
        if (fragment === this) fragment = null
    }

    override fun get_model(): Class<IntegralShopModel> {
        return IntegralShopModel::class.java
    }

    override fun upViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityMachineApplyConfirmBinding {
        return ActivityMachineApplyConfirmBinding.inflate(inflater, container, false)
    }

    /**
     * Resets remark, order info, address and user to empty values so a later order does not show
     * stale data, then posts 2 to page; the non-null assertion throws if page is null.
     */
    override fun back() {
        model.currentUser?.postValue(null)
        model.confirmRemark?.postValue("")
        model.confirmInfo?.postValue(OrderConfirmEntity.InfoData())
        model.address?.postValue(AddrBean.DataBean())
        model.page!!.postValue(2)
    }

    override fun initView() {
        binding.barRoot.title.text = "支付订单"
        binding.llBalance.visibility = View.VISIBLE
        binding.tvBalanceTitle.text = "积分余额"
        binding.llPayType.visibility = View.VISIBLE
        binding.tvSubmit.text = "立即兑换"
        binding.goods.itemPrice.setTextColor(Color.parseColor("#F83F42"))
    }

    override fun onClick() {
        binding.llAddress.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("type", 1)
            toActivityResult(AddrActivity::class.java, bundle)
        }
        binding.llUser.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("type", 0)
            toActivityResult(UserChooseActivity::class.java, bundle)
        }
        binding.tvNote.setOnClickListener {
            showDialogEdit(binding.tvNote.text.toString())
        }
        binding.tvSubmit.setOnClickListener {
            model.pay()
        }
    }

    /**
     * Only RESULT_OK with an intent updates the model; each extra is posted only when it has the
     * expected bean type, so one result can set the address, the user, both or neither.
     */
    override fun activityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                val addr = it.getSerializableExtra("addr")
                if (addr is AddrBean.DataBean) {
                    model.address?.postValue(addr)
                }
                val user = it.getSerializableExtra("user")
                if (user is UserBean.DataBean) {
                    model.currentUser?.postValue(user)
                }
            }
        }
    }

    override fun initData() {
        // Null values are skipped, so the previous display stays until real data arrives.
        model.confirmInfo?.observe(this, { data ->
            if (data == null) return@observe
            // Only the first entry of the comma-separated img string is loaded, e.g. "a.jpg,b.jpg"
            // shows a.jpg.
            GlideUtils.setValue(context, data.goodsIntegralDto?.img?.split(",")?.get(0), binding.goods.itemImg)
            binding.goods.itemNumber.text = "x" + data.goodsNum
            // The quantity badge appears only when more than one item is ordered.
            binding.goods.itemNumber.visibility = if (data.goodsNum > 1) View.VISIBLE else View.GONE
            binding.goods.itemPriceUnit.text = ""
            binding.goods.itemPrice.text = data.goodsIntegralDto?.integral + "\r" + "积分"
            binding.goods.itemTitle.text = data.goodsIntegralDto?.goodsName
            binding.goods.itemTitleSub.text = ""
            binding.tvTotalPrice.text = "${data.integralSum}\r积分"
            binding.tvBalance.text = "${data.integral}\r积分"
            binding.tvPayPrice.text = "${data.integralSum}\r积分"
            binding.tvNumber.text = "共" + data.goodsNum + "台，" + "合计"
            // Only terms 1 and 2 have labels; any other value leaves the field blank, and terms 2
            // also reveals the address row below.
            binding.tvPayType.text = when (data.terms) {
                1 -> "当面兑换"
                2 -> "邮寄兑换"
                else -> ""
            }
            // The user row is shown only when payType is 2.
            binding.llUser.visibility = if (data.payType == 2) View.VISIBLE else View.GONE
            binding.llAddress.visibility = if (data.terms == 2) View.VISIBLE else View.GONE
        })
        model.confirmRemark?.observe(this, {
            binding.tvNote.text = it
        })
        model.address?.observe(this, {
            if (it != null) {
                // The select prompt stays visible while addressId is empty, e.g. after back()
                // posts a blank DataBean.
                binding.tvAddressSelect.visibility =
                    if (TextUtils.isEmpty(it.addressId)) View.VISIBLE else View.GONE
                binding.tvAddress.text = "" + it.province + it.city + it.district + it.detailAddress
                binding.tvAddressSup.text = "" + it.consignee + "\t" + it.mobile
            } else {
                binding.tvAddressSelect.visibility = View.VISIBLE
            }
        })
        // The non-null assertion throws if the model has no currentUser LiveData.
        model.currentUser!!.observe(this, {
            if (it != null) {
                binding.search.text = "" + it.nickname + "\r(" + it.mobile + ")"
            } else {
                binding.search.text = ""
            }
        })
    }

    private fun showDialogEdit(content: String) {
        // The first call builds the dialog; later calls re-show the same instance.
        if (editDialog == null) {
            editDialog = DialogViews.showDialog(mActivity!!, Gravity.BOTTOM, R.style.styleBottom, R.layout.dialog_edit)
        } else {
            editDialog!!.show()
        }
        editDialog?.setOnDismissListener { KeyboardUtils.hide(mActivity!!) }
        // Clearing FLAG_ALT_FOCUSABLE_IM and forcing the soft input visible lets the keyboard open
        // with the dialog, and the dismiss listener hides it again.
        editDialog?.window!!.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        editDialog?.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        val mEditRemark = editDialog?.window!!.findViewById(R.id.dialog_edit) as EditText
        // The current note is set as the hint, not the text, so the field opens empty.
        mEditRemark.hint = content

        val submit = editDialog?.window!!.findViewById(R.id.dialog_sure) as TextView
        submit.text = "确定"
        submit.setOnClickListener {
            val inputText: String = mEditRemark.text.toString()
            // If StringUtils.isSpace reports the trimmed text as blank, nothing happens and the
            // dialog stays open; otherwise the untrimmed text is posted and the field is cleared
            // for the next edit.
            val result = StringUtils.isSpace(inputText.trim())
            if (!result) {
                mEditRemark.text.clear()
                model.confirmRemark?.postValue(inputText)
                editDialog?.dismiss()
            }
        }
    }
}
