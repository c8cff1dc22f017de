/*
 * Shows the payment-complete page with the paid price from the model's info. Both buttons leave
 * through back(), which posts -1 to page, the value PayActivity's observer treats as finish. The
 * positive button first opens the order screen that matches orderType.
 */
package com.jallerex.kelianmeng.order.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.databinding.FragmentSubmitResult04Binding
import com.jallerex.kelianmeng.order.OrderActivity
import com.jallerex.kelianmeng.order.transfer.OrderTransferActivity
import com.jallerex.kelianmeng.utils.KlmUtils

class PayResultFragment : YdFragment<PayModel, FragmentSubmitResult04Binding>() {

    companion object {

        /**
         * Not held; every call to instance returns a new object.
         */
        val instance: PayResultFragment
            get() {
                return PayResultFragment()
            }
    }

    override fun get_model(): Class<PayModel> {
        return PayModel::class.java
    }

    override fun upViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSubmitResult04Binding {
        return FragmentSubmitResult04Binding.inflate(inflater, container, false)
    }

    override fun back() {
        model.page.postValue(-1)
    }

    override fun initView() {
        super.initView()

        binding.barRoot.title.text = "支付完成"
        binding.tvText.text = "您已成功支付了您的订单"
    }

    override fun onClick() {
        super.onClick()
        binding.tvPassive.setOnClickListener { back() }
        binding.tvPositive.setOnClickListener {

            val bundle = Bundle()
            // orderId may be null here, in which case putSerializable stores null under the key.
            bundle.putSerializable("orderId", model.orderId.value)

            // Type 2 goes to the transfer order screen; a missing type counts as 0 and picks
            // OrderActivity.
            if ((model.orderType.value ?: 0) == 2)
                toActivity(OrderTransferActivity::class.java, bundle)
            else toActivity(OrderActivity::class.java, bundle)

            // Closes the payment screen after starting the order screen.
            back()
        }
    }

    override fun initData() {
        super.initData()
        // Runs each time info changes, so a later loadOrderInfo result also updates the shown
        // price.
        model.info.observe(this) { KlmUtils.showPrice(binding.tvPrice, it?.payPrice, false) }
    }
}
