/*
 * Shows the payment step for a ticket order, driven by the shared TicketModel. It observes
 * model.type to set the description line and currentTicketPay to show the amount and the user's
 * balance. Only the balance option is left visible, and the submit button hands off to
 * model.pay(). Going back posts page 2 to the model. The instance is cached in the companion and
 * released in onDestroy.
 */
package com.jallerex.kelianmeng.ticket

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.databinding.FragmentPayBinding
import com.jallerex.kelianmeng.utils.KlmUtils

class TicketPayFragment :
    YdFragment<TicketModel, FragmentPayBinding>() {

    override fun get_model(): Class<TicketModel> {
        return TicketModel::class.java
    }

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPayBinding {
        return FragmentPayBinding.inflate(inflater, container, false)
    }

    override fun back() {
        // Uses postValue rather than setValue, so the page change reaches whatever observes
        // model.page on a later main-thread pass.
        model.page.postValue(2)
    }

    override fun initView() {
        binding.barRoot.title.text = "支付订单"
        // With Alipay and WeChat hidden, balance is the only payment option the user can pick.
        binding.rbAlipay.visibility = View.GONE
        binding.rbWechat.visibility = View.GONE
        binding.rgPayGroup.clearCheck()
        binding.rgPayGroup.check(binding.rbBalance.id)
    }

    override fun onClick() {
        binding.tvSubmit.setOnClickListener {
            // No payment-method choice is passed here, because model.pay() takes no arguments.
            model.pay()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initData() {
        model.type.observe(this) {
            when (it) {
                1 -> {
                    binding.tvPayDetail.text = "您正在购买提货券"
                }
                2 -> {
                    binding.tvPayDetail.text = "您正在购买流通券"
                }
                else -> {}
            }
        }
        model.currentTicketPay.observe(this) {
            // A null order leaves the previously shown price and balance on screen.
            if (it == null) return@observe
            KlmUtils.showPrice(binding.tvPrice, it.money, true)
            binding.rbBalance.text = "余额支付（余额¥${it.userMoney}）"
            // Each new order clears the choice, then preselects balance again as in initView.
            binding.rgPayGroup.clearCheck()
            binding.rgPayGroup.check(binding.rbBalance.id)
        }
    }

    companion object {
        private var fragment: TicketPayFragment? = null
        /**
         * Created once and cached, so every call returns the same fragment until it is
         * destroyed.
         */
        fun getInstance(): TicketPayFragment {
            if (fragment == null) fragment = TicketPayFragment()
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check means a stale instance being destroyed cannot clear a newer cached
        // one.
        if (fragment === this) fragment = null
    }
}
