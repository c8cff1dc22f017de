/*
 * Hosts a bank-card screen as a two-page ViewPager2 holding a list page and a form page, both kept
 * in a SparseArray keyed by page number. BankModel.page drives navigation: a value of zero or more
 * scrolls to that page, and a negative value closes the activity. The back key is routed to the
 * visible fragment's back(), so each page decides where back leads.
 */
package com.jallerex.kelianmeng.user.account.bank

import android.util.SparseArray
import android.view.KeyEvent

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.jallerex.kelianmeng.YdActivity2
import com.jallerex.kelianmeng.databinding.ActivityViewpagerBinding
import com.jallerex.yunlibrary.base.BaseView

class BankActivity : YdActivity2<ActivityViewpagerBinding>() {

    private var mModel: BankModel? = null

    private val fragments = SparseArray<BaseView>()

    companion object {
        const val PAGE_LIST = 0
        const val PAGE_FORM = 1
    }


    override fun get_binding(): ActivityViewpagerBinding {
        return ActivityViewpagerBinding.inflate(layoutInflater)
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            // The current pager position is used as the SparseArray key, which works because the
            // keys PAGE_LIST and PAGE_FORM equal the positions 0 and 1.
            fragments[binding.container.currentItem].back()
            // Returning true consumes the back press, so the system never finishes the activity
            // directly; other keys return false unhandled.
            return true
        }
        return false
    }

    override fun initView() {
        mModel = ViewModelProvider(this)[BankModel::class.java]
        mModel!!.page.observe(this) {
            if (it < PAGE_LIST) {
                finish()
            } else {
                binding.container.setCurrentItem(it, true)
            }
        }

        // -1 is ViewPager2's default offscreen limit, which leaves page caching to RecyclerView.
        binding.container.offscreenPageLimit = -1
        // Swiping is disabled, so pages change only through the page LiveData.
        binding.container.isUserInputEnabled = false
        binding.container.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position] as Fragment
            }

            // The count is the array size at the moment the pager asks, so pages appear only after
            // initData has put them.
            override fun getItemCount(): Int {
                return fragments.size()
            }

        }
    }

    override fun initData() {
        fragments.put(PAGE_LIST, BankListFragment.getInstance())
        fragments.put(PAGE_FORM, BankFormFragment.getInstance())
    }
}
