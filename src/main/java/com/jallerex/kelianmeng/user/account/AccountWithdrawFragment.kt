/*
 * Withdraws the account balance to a bank card through a screen that shares AccountModel state
 * with the other account pages. Typed amount and code go through text watchers into the model's
 * LiveData, and observers read them back to show the tax and net amounts. Submitting asks for
 * consent in a dialog before model.cash() runs, and sending a code starts a 60-second countdown on
 * the send button. Page changes also travel through the model: back posts 1, and an observed value
 * of 5 clears both inputs.
 */
package com.jallerex.kelianmeng.user.account

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.databinding.FragmentAccountWithdrawBinding
import com.jallerex.kelianmeng.user.account.bank.BankActivity
import com.jallerex.kelianmeng.utils.DialogCheckBuilder
import com.jallerex.kelianmeng.utils.KlmUtils
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.utils.Constants

/*
 * 余额提现
 */
class AccountWithdrawFragment : YdFragment<AccountModel, FragmentAccountWithdrawBinding>() {



    /**
     * The instance is cleared in onDestroy only when it is the one being destroyed.
     */
    companion object {
        private var fragment: AccountWithdrawFragment? = null
        fun getInstance(): AccountWithdrawFragment {
            // Hands back one shared instance, so inputs and timer carry over between uses until it is destroyed.
            if (fragment == null) fragment = AccountWithdrawFragment()
            return fragment!!
        }
    }

    override fun get_model(): Class<AccountModel> = AccountModel::class.java


    /**
     * Back navigation is done by posting 1 to the shared page value, not by popping the fragment
     * here.
     */
    override fun back() {
        model.page!!.postValue(1)
    }

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAccountWithdrawBinding {
        return FragmentAccountWithdrawBinding.inflate(inflater, container, false)
    }

    override fun initView() {

        binding.barRoot.title.text = "余额提现"

        //手机号
        val mobile = SpUtils.getInstance().getString(Constants.MOBILE,"")
        // Masks the middle of the stored mobile, e.g. 13812345678 shows as 138****5678; a value
        // too short to mask is shown as it is.
        binding.tvMobile.text = "发送验证码至 ${KlmUtils.getMaskMobile(mobile)}"
    }

    override fun onClick() {


        // Withdrawal runs only from the dialog's confirm callback, so cancelling sends no request.
        binding.tvSubmit.setOnClickListener {
            showCheckView(object : DialogCheckBuilder(
                "提示",
                "点击同意视为您已经同意“***平台”委托第三方向您支付服务款，同时代缴您的个人所得税",
                "同意",
                "取消"
            ) {
                override fun confirm() {
                    model.cash()
                }
            })
        }

        binding.llBankCard.setOnClickListener {
            toActivity(BankActivity::class.java, null)
        }

        // The countdown starts before the code request, so the button locks whatever the request's
        // outcome.
        binding.tvCode.setOnClickListener {
            time()
            model.sendCode()
        }

        binding.etMoney.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Raw text is posted even when empty or not numeric; parsing happens in the
            // currentCashMoney observer.
            override fun afterTextChanged(s: Editable?) {
                model.currentCashMoney.postValue(s.toString())
            }
        })

        binding.etCode.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                model.currentCashCode.postValue(s.toString())
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the shown card after returning from BankActivity.
        model.loadBankCardList(1)
    }

    override fun initData() {

        model.info.observe(this){
            KlmUtils.showPrice(binding.tvMoney, it.userMoney, false)
        }

        // Setting the model values directly re-runs the amount observer, so tax and net fall back
        // to 0.
        model.page.observe(this){
            if(it != null && it == 5){
                binding.etMoney.text.clear()
                model.currentCashMoney.value = ""
                binding.etCode.text.clear()
                model.currentCashCode.value = ""
            }
        }

        // Only the first card is shown; a null number gives an empty tail, and takeLast(4) returns
        // the whole number when it has fewer than four digits.
        model.loadBankCardCache.observe(this){
            if (it.isEmpty()) return@observe
            val first = it[0]
            if (first != null) {
                var bankNumber = first.number ?: ""
                binding.tvBankName.text =
                    "${first.bankName}\r" + "(尾号${bankNumber.takeLast(4)})"
            }
        }

        model.currentCashMoney.observe(this){
            // A blank or unparsable amount counts as 0.0; for example "100" shows tax 9.0 and net
            // 91.0.
            val d = if (TextUtils.isEmpty(it)) 0.0 else it.toDoubleOrNull() ?: 0.0
            KlmUtils.showPrice(binding.tvTax, d * 0.09, false)
            KlmUtils.showPrice(binding.tvMoneyFull, d * 0.91, false)
        }
    }

    private var timer: CountDownTimer? = null

    /**
     * The button stays disabled from the first tick until onFinish, which blocks repeated taps
     * during the countdown.
     */
    fun time() {
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Seconds left come from integer division, e.g. 59400 ms shows 59.
                binding.tvCode.text = getString(R.string.loginStr23, (millisUntilFinished / 1000).toString())
                binding.tvCode.isEnabled = false
            }

            override fun onFinish() {
                binding.tvCode.text = "点击重新发送"
                binding.tvCode.isEnabled = true
            }
        }
        timer!!.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check stops an older instance from clearing a newer shared one, and
        // cancelling stops ticks from touching the views after destroy.
        if (fragment === this) fragment = null
        if (timer != null) timer!!.cancel()
    }


}
