/*
 * Shows the circulating ticket chosen for cashing, collects the SMS code and starts the cash
 * request through the model. Typing in the code field copies the text into currentCashCode, which
 * the model's cash() sends along with the ticket's order id. A single instance is cached in the
 * companion object and cleared on destroy, and a 60-second countdown disables the send-code button
 * after each tap.
 */
package com.jallerex.kelianmeng.ticket

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.databinding.FragmentTicketCashBinding
import com.jallerex.kelianmeng.utils.KlmUtils
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.utils.Constants

class TicketCashFragment : YdFragment<TicketModel, FragmentTicketCashBinding>() {
    companion object {
        /**
         * Cached instance returned by instance; onDestroy resets it only when the destroyed
         * fragment is this same object, so a newer instance is not dropped.
         */
        private var fragment: TicketCashFragment? = null
        val instance: TicketCashFragment
            get() {
                if (fragment == null) {
                    fragment = TicketCashFragment()
                }
                return fragment!!
            }
    }

    override fun get_model(): Class<TicketModel> {
        return TicketModel::class.java
    }

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTicketCashBinding {
        return FragmentTicketCashBinding.inflate(inflater, container, false)
    }

    /**
     * Back from cashing returns to the circulating ticket list instead of finishing the activity.
     */
    override fun back() {
        model.page.postValue(TicketActivity.PAGE_LIST_CIRCULATE)
    }

    override fun initView() {
        binding.barRoot.title.text = "流通券兑现"
        binding.ticketRoot.tvWithdraw.visibility = View.GONE
        binding.ticketRoot.check.visibility = View.GONE
    }

    override fun onClick() {
        binding.tvSubmit.setOnClickListener {
            model.cash()
        }
        binding.tvSendCode.setOnClickListener {
            time()
            model.sendCode()
        }
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                model.currentCashCode.postValue(s.toString())
            }
        })
    }

    override fun initData() {
        // The code is reset to empty so a code left in the model from an earlier visit is not sent
        // with the next cash request.
        model.currentCashCode.postValue("")
        val mobile = SpUtils.getInstance().getString(Constants.MOBILE, "")
        val st = KlmUtils.getMaskMobile(mobile)
        binding.tvMobile.text = "发送验证码至 $st"
        model.currentCashTicket.observe(this) {
            if (it != null) {
                // Type 1 maps to the pickup ticket label and type 2 to the circulating ticket
                // label, any other type leaves the text empty, and categoryId 1 to 3 picks the
                // usage note the same way.
                binding.ticketRoot.tvType.text = if (it.type == 1) "提货券" else if (it.type == 2) "平台流通券" else ""
                binding.ticketRoot.tvName.text = if (it.type == 1) "提货券" else if (it.type == 2) "流通券" else ""
                binding.ticketRoot.tvExplain.text = if (it.categoryId == 1) "仅限电签0.6%机具使用" else if (it.categoryId == 2) "仅限大机0.6%机具使用" else if (it.categoryId == 3) "仅限全屏电签机具使用" else ""
                binding.ticketRoot.tvMoney.text = it.money
                KlmUtils.showPrice(binding.tvMoney, it.money, false)
            }
        }
    }

    private var timer: CountDownTimer? = null
    fun time() {
        // Runs 60000 ms with a tick every 1000 ms; the label shows whole seconds left, so 45300 ms
        // remaining displays 45, and the button stays disabled until onFinish re-enables it.
        timer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvSendCode.text = getString(R.string.loginStr23, (millisUntilFinished / 1000).toString())
                binding.tvSendCode.isEnabled = false
            }

            override fun onFinish() {
                binding.tvSendCode.text = "点击重新发送"
                binding.tvSendCode.isEnabled = true
            }
        }
        timer!!.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (fragment === this) fragment = null
        // Cancelling stops further ticks from touching the binding after the fragment is gone.
        timer?.cancel()
    }
}
