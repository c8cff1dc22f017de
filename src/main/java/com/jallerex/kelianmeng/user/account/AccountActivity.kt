/*
 * Hosts the account pages in a ViewPager2 whose swiping is turned off, so pages change only when
 * model.page emits a new index. initData registers one fragment per PAGE_ constant in a
 * SparseArray, and the adapter reads that array by position, so keys and positions must stay the
 * contiguous run 0 to 7. Negative page values finish the activity, model.isRequest shows or hides
 * a progress dialog, and the back key is handed to the current page's back().
 */
package com.jallerex.kelianmeng.user.account

import android.util.SparseArray
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jallerex.kelianmeng.YdActivity
import com.jallerex.kelianmeng.databinding.ActivityViewpagerBinding
import com.jallerex.yunlibrary.base.BaseView
import com.jallerex.yunlibrary.view.SuccinctProgress

class AccountActivity : YdActivity<AccountModel, ActivityViewpagerBinding>() {
    companion object {
        const val PAGE_MAIN: Int = 0//主页
        const val PAGE_BALANCE_MONEY = 1//余额明细主页
        const val PAGE_MONEY_DETAIL = 2//余额明细详情
        const val PAGE_BALANCE_SCORE = 3//积分明细主页
        const val PAGE_SCORE_DETAIL = 4//积分明细详情
        const val PAGE_WITHDRAW = 5//提现
        const val PAGE_RECHARGE = 6//充值
        const val PAGE_RESULT = 7//充值结果
    }

    /**
     * Keyed by the PAGE_ constants; createFragment uses the pager position as the key, so every
     * position below size() needs an entry.
     */
    private val fragments = SparseArray<BaseView>()

    override fun get_model(): Class<AccountModel> {
        return AccountModel::class.java
    }

    override fun get_binding(): ActivityViewpagerBinding {
        return ActivityViewpagerBinding.inflate(layoutInflater)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first press is handled; returning true stops the default back behaviour from
        // closing the activity, so closing happens only when a page posts a negative index.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            fragments[binding.container.currentItem].back()
            return true
        }
        return false
    }

    override fun initView() {
        model.isRequest.observe(this) { b ->
            if (b) {
                // Guards against opening a second dialog when several requests start.
                if (!SuccinctProgress.isShowing()) {
                    SuccinctProgress.showSuccinctProgress(
                        this@AccountActivity,
                        ""
                    )
                }
            } else {
                SuccinctProgress.dismiss()
            }
        }
        model.page!!.observe(this) { integer ->
            if (integer < 0) {
                finish()
            } else {
                // false switches pages without a scroll animation.
                binding.container.setCurrentItem(integer, false)
            }
        }
        binding.container.offscreenPageLimit = 1
        binding.container.isUserInputEnabled = false
        binding.container.adapter =
            object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun createFragment(position: Int): Fragment {
                    return fragments[position] as Fragment
                }

                override fun getItemCount(): Int {
                    return fragments.size()
                }
            }
    }

    override fun initData() {
        fragments.put(PAGE_MAIN, AccountCenterFragment.getInstance())
        fragments.put(PAGE_BALANCE_MONEY, AccountDetailFragment.getInstance())
        fragments.put(PAGE_MONEY_DETAIL, AccountMoneyDetailFragment.getInstance())
        fragments.put(PAGE_BALANCE_SCORE, AccountScoreFragment.getInstance())
        fragments.put(PAGE_SCORE_DETAIL, AccountScoreDetailFragment.getInstance())
        fragments.put(PAGE_WITHDRAW, AccountWithdrawFragment.getInstance())
        fragments.put(PAGE_RECHARGE, AccountRechargeFragment.getInstance())
        fragments.put(PAGE_RESULT, AccountResultFragment.getInstance())
    }
}
