/*
 * Hosts the ticket screens as six pages of a ViewPager2 with swiping turned off, so pages change
 * only when the model's page value changes. The intent's type extra is stored in the model, the
 * page fragments are put into a SparseArray keyed by the page constants, and the adapter builds
 * each page from that array. A negative page finishes the activity, and the back key is passed to
 * whichever page fragment is showing.
 */
package com.jallerex.kelianmeng.ticket

import android.util.SparseArray
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.jallerex.kelianmeng.YdActivity
import com.jallerex.kelianmeng.databinding.ActivityViewpagerBinding
import com.jallerex.yunlibrary.base.BaseView

class TicketActivity : YdActivity<TicketModel, ActivityViewpagerBinding>() {

    /**
     * These values serve both as SparseArray keys and as pager positions, and since getItemCount
     * returns the array size they must stay 0 to 5 with no gaps: six entries give size 6 and
     * positions 0 through 5.
     */
    companion object {
        const val PAGE_LIST_TAKE = 0//我的提货券
        const val PAGE_LIST_CIRCULATE = 1//我的流通券
        const val PAGE_BUY = 2//购买流通券
        const val PAGE_PAY = 3//购买支付
        const val PAGE_CASH = 4//流通券兑现
        const val PAGE_RESULT = 5//兑现成功/支付成功
    }


    private val fragments = SparseArray<BaseView>()

    override fun get_binding(): ActivityViewpagerBinding {
        return ActivityViewpagerBinding.inflate(layoutInflater)
    }

    override fun get_model(): Class<TicketModel> {
        return TicketModel::class.java
    }

    override fun initView() {

        model.page.observe(this) {
            if (it < 0) {
                finish()
            } else {
                binding.container.setCurrentItem(it!!, false)
            }
        }
        binding.container.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        binding.container.isUserInputEnabled = false
        binding.container.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {

            override fun createFragment(position: Int): Fragment {
                return fragments[position] as Fragment
            }

            override fun getItemCount(): Int {
                return fragments.size()
            }
        }
    }

    override fun initData() {
        val type = intent.getIntExtra("type", 0)
        model.type.value = type
        fragments.put(PAGE_LIST_TAKE, TicketTakeListFragment.getInstance())
        fragments.put(PAGE_LIST_CIRCULATE, TicketCirculateListFragment.instance)
        fragments.put(PAGE_BUY, TicketBuyFragment.instance)
        fragments.put(PAGE_PAY, TicketPayFragment.getInstance())
        fragments.put(PAGE_CASH, TicketCashFragment.instance)
        fragments.put(PAGE_RESULT, TicketResultFragment.getInstance())

        val page = intent.getIntExtra("page", PAGE_LIST_CIRCULATE)
        binding.container.setCurrentItem(page, false)
    }

    /**
     * Only the first back event, with repeatCount 0, is handled and consumed; held-key repeats and
     * all other keys return false.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.repeatCount == 0)) {
            fragments[binding.container.currentItem].back()
            return true
        }
        return false
    }


}
