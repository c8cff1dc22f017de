/*
 * Runs the payment step of an order on a PayModel. It loads order info, shows the price and the
 * balance, and counts down to the order's expiry. The user picks a method in the radio group,
 * which posts payType, and the payType observer checks the matching button. Submitting calls one
 * of two model requests. When payRequest arrives, it goes to PayUtils.pay; on success, isSubmit
 * moves page to 1. The timer is cancelled in onPause and rebuilt from the current clock in
 * onResume.
 */
package com.jallerex.kelianmeng.order.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.databinding.FragmentPayBinding
import com.jallerex.kelianmeng.utils.FcUtils
import com.jallerex.kelianmeng.utils.KlmUtils
import com.jallerex.loginlibrary.pay.PayUtils
import com.jallerex.yunlibrary.tools.ToolUtils

class PaySubmitFragment : YdFragment<PayModel, FragmentPayBinding>() {

    companion object {
        /**
         * One instance is kept until it is destroyed, so every getInstance call until then returns
         * the same fragment and its state.
         */
        private var fragment: PaySubmitFragment? = null
        fun getInstance(): PaySubmitFragment {
            if (fragment == null) {
                fragment = PaySubmitFragment()
            }
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the cache only if it still holds this instance, so a newer instance that replaced
        // it is kept.
        if (fragment === this) fragment = null
    }

    private var mTimer: CountDownTimer? = null

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPayBinding {
        return FragmentPayBinding.inflate(inflater, container, false)
    }

    override fun back() {
        // Back is not handled here; it posts -1 to the shared page value, and whatever observes
        // page decides what that does.
        model.page.postValue(-1)
    }

    override fun initView() {
        super.initView()
        binding.barRoot.title.text = "支付订单"
    }

    @SuppressLint("SetTextI18n")
    override fun onClick() {
        super.onClick()
        binding.tvSubmit.setOnClickListener {
            // Blocks a second submit while a request is running; a null isRequest counts as idle.
            if (model.isRequest.value == true) {
                FcUtils.showToast("正在提交中")
                return@setOnClickListener
            }
            // A null orderType counts as 0, so only type 2 takes the transfer machine path.
            if ((model.orderType.value ?: 0) == 2) {
                model.transferMachinePay()
            } else {
                model.orderPay()
            }
        }
        // Clearing the group gives checkedId -1, which falls to else and posts payType 0.
        binding.rgPayGroup.setOnCheckedChangeListener { _, checkedId ->
            model.payType.postValue(
                when (checkedId) {
                    binding.rbWechat.id -> 1
                    binding.rbAlipay.id -> 2
                    binding.rbBalance.id -> 3
                    else -> 0
                }
            )
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        model.payRequest.observe(this) {
            if (it != null) {
                PayUtils.pay(
                    // 转换为 PayUtils 使用的支付方式编号
                    mActivity!!,  it, when (model.payType.value) {
                        // For example, payType 1 (WeChat) is sent as 2, payType 2 (Alipay) as 1,
                        // and balance (3) or no choice as 0.
                        1 -> 2
                        2 -> 1
                        else -> 0
                    }
                ) { _, code ->
                    if (code == 0) {
                        model.isSubmit.postValue(true)
                    } else {
                        FcUtils.showToast("支付失败")
                    }
                }
            }
        }
        model.isSubmit.observe(this) {
            if (it) {
                // Tells an opener that waits for the payment (MachineTransferPayFragment) that it is made.
                mActivity?.setResult(Activity.RESULT_OK)
                // Page 1 is the next step after a successful payment.
                model.page.postValue(1)
            }
        }
        model.payType.observe(this) {
            binding.rgPayGroup.check(
                when (it) {
                    1 -> binding.rbWechat.id
                    2 -> binding.rbAlipay.id
                    3 -> binding.rbBalance.id
                    else -> 0
                }
            )
        }
        model.info.observe(this) {
            if (it == null) return@observe
            KlmUtils.showPrice(binding.tvPrice, it.payPrice, true)
            binding.rbBalance.text = "余额支付（余额¥${it.userMoney}）"
            binding.tvPayDetail.text = "支付剩余时间：${it.stringuoqiTime}"
            // An expiry of 0 or less means there is no deadline, so any running timer is stopped
            // and the label is emptied.
            if (it.orderGuoqiTime > 0) {
                startTimer(it.orderGuoqiTime)
            } else {
                mTimer?.cancel()
                binding.tvPayDetail.text = ""
            }
            // Each info refresh drops the earlier choice, which posts payType 0, so the user must
            // pick again.
            binding.rgPayGroup.clearCheck()
        }
        model.loadOrderInfo()
    }

    override fun onPause() {
        super.onPause()
        // Stops label updates while the page is not visible.
        mTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Nothing to restart until the info has loaded.
        val info = model.info.value ?: return
        if (info.orderGuoqiTime > 0) startTimer(info.orderGuoqiTime)
    }

    /** Counts down to orderGuoqiTime, the expiry time in seconds. */
    private fun startTimer(orderGuoqiTime: Long) {
        // Cancels the earlier timer so only one timer writes the label.
        mTimer?.cancel()
        // 距离订单过期的剩余毫秒数，每秒刷新一次剩余支付时间
        mTimer = object : CountDownTimer(orderGuoqiTime * 1000 - System.currentTimeMillis(), 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                binding.tvPayDetail.text = "支付剩余时间：${ToolUtils.setTime(millisUntilFinished / 1000)}"
            }

            @SuppressLint("SetTextI18n")
            override fun onFinish() {
                binding.tvPayDetail.text = "已超时"
            }
        }.start()
    }

    override fun get_model(): Class<PayModel> {
        return PayModel::class.java
    }
}
