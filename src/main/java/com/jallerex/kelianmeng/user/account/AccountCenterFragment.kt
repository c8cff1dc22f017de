/*
 * Account center landing page: it shows the balance and points from model.info and refreshes them
 * on each resume through loadAccountInfo. Tapping the balance or points card posts the matching
 * AccountActivity page index to model.page, back posts -1 to close, and the bank menu item opens
 * BankActivity. getInstance hands out one cached instance that onDestroy releases.
 */
package com.jallerex.kelianmeng.user.account

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.databinding.FragmentAccountCenterBinding
import com.jallerex.kelianmeng.user.account.bank.BankActivity

class AccountCenterFragment : YdFragment<AccountModel, FragmentAccountCenterBinding>() {
    companion object {
        /**
         * One cached instance is shared by every caller of getInstance until it is destroyed.
         */
        private var fragment: AccountCenterFragment? = null
        fun getInstance(): AccountCenterFragment {
            if (fragment == null)
                fragment = AccountCenterFragment()
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Compares identity so that destroying an older instance never clears a newer cached one.
        if (fragment === this) fragment = null
    }

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAccountCenterBinding {
        return FragmentAccountCenterBinding.inflate(inflater, container, false)
    }

    override fun upBarMenuID(): Int {
        return R.menu.bar_account
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.menu_bank -> toActivity(BankActivity::class.java, null)
        }
        // Falls through to the base handler even after starting BankActivity.
        return super.onOptionsItemSelected(item)
    }

    override fun get_model(): Class<AccountModel> {
        return AccountModel::class.java
    }

    override fun back() {
        // a negative page closes the activity
        model.page!!.postValue(-1)
    }

    override fun initView() {
        binding.barRoot.title.text = "账户中心"
    }

    override fun onClick() {
        binding.clMoney.setOnClickListener {
            model.page!!.postValue(AccountActivity.PAGE_BALANCE_MONEY)
        }
        binding.clScore.setOnClickListener {
            model.page!!.postValue(AccountActivity.PAGE_BALANCE_SCORE)
        }
    }

    override fun onResume() {
        // Reloading here refreshes the figures after returning from any other page or activity.
        super.onResume()
        model.loadAccountInfo()
    }

    override fun initData() {
        // Observed with the fragment as lifecycle owner, so updates stop after it is destroyed.
        model.info.observe(this) { bean ->
            binding.tvNumber.text = bean.userMoney
            binding.tvNumber2.text = bean.integral
        }
    }
}
