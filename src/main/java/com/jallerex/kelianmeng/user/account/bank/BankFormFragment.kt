/*
 * Form page for binding a bank card, shown at position 1 of BankActivity's pager. It listens to
 * the model's page value and resets its inputs whenever the form page becomes current. The card
 * type is picked in a bottom dialog whose radio buttons post 1 or 2 to currentCardType, and a
 * label mirrors that value. Submit hands the raw field texts to BankModel.putBankCard, which
 * validates them and posts page 0 on success. Back also posts page 0 rather than closing anything.
 */
package com.jallerex.kelianmeng.user.account.bank

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.databinding.FragmentAccountBankcardAddBinding
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.utils.Constants
import com.jallerex.yunlibrary.view.DialogViews

class BankFormFragment : YdFragment<BankModel, FragmentAccountBankcardAddBinding>() {

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAccountBankcardAddBinding {
        return FragmentAccountBankcardAddBinding.inflate(inflater, container, false)
    }

    override fun get_model(): Class<BankModel> {
        return BankModel::class.java
    }

    override fun back() {
        // 0 equals BankActivity.PAGE_LIST, so back from the form returns to the list page.
        model.page.postValue(0)
    }

    override fun initView() {
        binding.barRoot.title.text = "添加银行卡"

        // Each switch to the form clears the bank, number and mobile fields and resets the type to
        // 1. This stops entries from an earlier bind carrying over. The holder name is kept
        // because it is filled once from storage below.
        model.page.observe(this) {
            if (it == 1) {
                binding.etBankName.text.clear()
                binding.etBankNumber.text.clear()
                binding.etUserMobile.text.clear()
                model.currentCardType.postValue(1)
            }
        }
        model.currentCardType.observe(this) {
            // The codes match InfoData.bankType (1 debit, 2 credit); 0, the model's initial value
            // meaning nothing chosen, shows no text.
            binding.tvCardType.text = when (it) {
                1 -> "借记卡"
                2 -> "信用卡"
                else -> ""
            }
        }
        val nickname = SpUtils.getInstance().getString(Constants.NICKNAME, "")
        binding.etUserName.setText(nickname)
        // Non-focusable, so the holder name stays the stored nickname and cannot be typed over.
        binding.etUserName.isFocusable = false
    }

    override fun onClick() {
        binding.btSubmit.setOnClickListener {
            // No checks are done here; putBankCard validates the fields and shows a toast for the
            // first one that fails.
            model.putBankCard(
                binding.etUserName.text.toString(),
                binding.etUserMobile.text.toString(),
                binding.etBankName.text.toString(),
                binding.etBankNumber.text.toString()
            )
        }
        binding.tvCardType.setOnClickListener { showCardTypeDialog() }
    }

    private var cardTypeDialog: AlertDialog? = null
    /**
     * The dialog is built on the first call in each BankActivity (this fragment outlives them);
     * later calls there re-show the same instance.
     */
    private fun showCardTypeDialog() {
        // Identity comparison: on the first call the dialog is null, its owner reads as null, the
        // values differ and the dialog is built. A new BankActivity also differs, forcing a
        // rebuild tied to that activity.
        if (cardTypeDialog?.ownerActivity !== mActivity) {
            cardTypeDialog = DialogViews.showDialog(mActivity!!, Gravity.BOTTOM, R.style.styleBottom, R.layout.dialog_shop_buy)
            cardTypeDialog?.setOwnerActivity(mActivity!!)
            cardTypeDialog?.window!!.findViewById<View>(R.id.ivCancel).setOnClickListener { cardTypeDialog?.dismiss() }
            cardTypeDialog?.window!!.findViewById<View>(R.id.tvSubmit).setOnClickListener { cardTypeDialog?.dismiss() }
            cardTypeDialog?.setCancelable(true)
            cardTypeDialog?.setCanceledOnTouchOutside(true)
            cardTypeDialog?.window!!.findViewById<TextView>(R.id.tvTitle).text = "选择银行卡类型"
            // The shared layout's labels are overwritten, so the dialog shows the card-type
            // choices.
            cardTypeDialog?.window!!.findViewById<TextView>(R.id.rb01).text = "借记卡"
            cardTypeDialog?.window!!.findViewById<TextView>(R.id.rb02).text = "信用卡"
            cardTypeDialog?.window!!.findViewById<TextView>(R.id.tvSubmit).text = "确定"
            val rg = cardTypeDialog?.window!!.findViewById<RadioGroup>(R.id.tabhost)
            // rb02 posts 2; any other checked id, including -1 when nothing is checked, posts 1.
            rg?.setOnCheckedChangeListener { _, checkedId ->
                if (checkedId == R.id.rb02) {
                    model.currentCardType.postValue(2)
                } else {
                    model.currentCardType.postValue(1)
                }
            }
            // Opens with no radio selected, so the type label keeps whatever value the model
            // already holds.
            rg?.clearCheck()
        } else {
            cardTypeDialog?.show()
        }
    }

    companion object {
        private var fragment: BankFormFragment? = null
        /**
         * One instance is kept in a static field and reused by every BankActivity until it is destroyed.
         */
        fun getInstance(): BankFormFragment {
            if (fragment == null) {
                fragment = BankFormFragment()
            }
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The static field is cleared only if it still points to this instance, so a newer
        // instance created meanwhile is not dropped.
        if (fragment === this) fragment = null
    }
}
