/*
 * Shows the outcome after a ticket purchase or exchange, using model.resultType to choose the
 * message and buttons. For resultType 1, model.type picks which ticket kind the success text
 * names. For resultType 2, the screen shows an exchange-success text and a wallet button. Back and
 * the two buttons navigate by posting page numbers to the shared model, except that the wallet
 * button opens AccountActivity. The amount comes separately from model.resultMoney.
 */
package com.jallerex.kelianmeng.ticket

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.databinding.FragmentSubmitResult04Binding
import com.jallerex.kelianmeng.user.account.AccountActivity
import com.jallerex.kelianmeng.utils.KlmUtils

/**
 * 交易完成
 */
class TicketResultFragment :
    YdFragment<TicketModel, FragmentSubmitResult04Binding>() {

    override fun get_model(): Class<TicketModel> {
        return TicketModel::class.java
    }

    override fun upViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSubmitResult04Binding {
        return FragmentSubmitResult04Binding.inflate(inflater, container, false)
    }

    override fun back() {
        // resultType 2 returns to page 1. Any other value, including null before a result is set,
        // posts -1.
        when (model.resultType.value) {
            2 -> model.page.postValue(1)
            else -> model.page.postValue(-1)
        }
    }

    override fun initView() {
        binding.barRoot.title.text = "支付完成"
    }

    override fun onClick() {
        binding.tvPassive.setOnClickListener {
            // The secondary button behaves exactly like the back action.
            back()
        }
        // resultType 1 goes to the list of the bought type, 2 opens AccountActivity, anything else does nothing.
        binding.tvPositive.setOnClickListener {
            when (model.resultType.value) {
                // A type of 1 picks PAGE_LIST_TAKE. Any other type, including null, picks
                // PAGE_LIST_CIRCULATE.
                1 -> model.page.postValue(if (model.type.value == 1) TicketActivity.PAGE_LIST_TAKE else TicketActivity.PAGE_LIST_CIRCULATE)
                2 -> toActivity(AccountActivity::class.java, null)
                else -> {}
            }
        }
    }

    override fun initData() {
        model.resultType.observe(this) {
            when (it) {
                1 -> {
                    // type is read only when resultType changes, so a later change to type alone
                    // does not refresh these texts.
                    when (model.type.value) {
                        1 -> {
                            binding.tvText.text = "购买提货券成功"
                            binding.tvPositive.text = "查看提货券"
                        }
                        else -> {
                            binding.tvText.text = "购买流通券成功"
                            binding.tvPositive.text = "查看流通券"
                        }
                    }
                }
                2 -> {
                    binding.tvText.text = "流通券已兑换成功"
                    binding.tvPositive.text = "查看钱包"
                }
                else -> {}
            }
        }
        model.resultMoney.observe(this) {
            // This observer is independent of resultType, so the amount can update without the
            // message changing.
            KlmUtils.showPrice(binding.tvPrice, it, false)
        }
    }

    companion object {
        private var fragment: TicketResultFragment? = null
        /**
         * Created once and cached, so every call returns the same fragment until it is
         * destroyed.
         */
        fun getInstance(): TicketResultFragment {
            if (fragment == null) fragment = TicketResultFragment()
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check keeps a newer cached instance when an older one is destroyed.
        if (fragment === this) fragment = null
    }
}
