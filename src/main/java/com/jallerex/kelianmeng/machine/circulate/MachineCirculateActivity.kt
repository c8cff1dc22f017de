/*
 * Hosts the five machine-circulation steps as pages of a ViewPager2 that the user cannot swipe.
 * The shared MachineCirculateModel's page value drives it: a non-negative value jumps to that page
 * and a negative value closes the activity. Back presses are passed to the current page's back().
 */
package com.jallerex.kelianmeng.machine.circulate

import android.util.SparseArray
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.lifecycle.ViewModelProvider
import com.jallerex.kelianmeng.YdActivity2
import com.jallerex.kelianmeng.databinding.ActivityViewpagerBinding
import com.jallerex.yunlibrary.base.BaseView

/**
 * The generic parameter is the view-binding type; get_binding inflates it.
 */
class MachineCirculateActivity : YdActivity2<ActivityViewpagerBinding>() {
    private var mModel: MachineCirculateModel? = null

    companion object {
        const val PAGE_MAIN = 0
        const val PAGE_ORDER_CONFIRM = 1
        const val PAGE_TEAM_CHOOSE = 2
        const val PAGE_RESULT = 3
        const val PAGE_LOG = 4
    }

    /**
     * Indexed by the PAGE_ constants, which run from 0 to 4 without gaps, so pager positions match
     * keys directly.
     */
    private val fragments = SparseArray<BaseView>()

    override fun get_binding(): ActivityViewpagerBinding {
        return ActivityViewpagerBinding.inflate(layoutInflater)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            // The visible page decides what back does, which usually means setting page to an
            // earlier step or to a negative value. The first press is consumed and repeats are
            // ignored.
            fragments[binding.container.currentItem].back()
            return true
        }
        return false
    }

    override fun initView() {

        // Scoped to this activity, so a fragment asking ViewModelProvider with this activity gets
        // the same instance and can move the pager.
        mModel = ViewModelProvider(this)[MachineCirculateModel::class.java]
        mModel?.page!!.observe(this)
        {

            if (it < 0) {
                finish()
            } else {
                // Passing false switches pages without scrolling animation.
                binding.container.setCurrentItem(it, false)
            }
        }
        // -1 is ViewPager2's default offscreen limit, leaving page retention to its RecyclerView
        // caching.
        binding.container.offscreenPageLimit = -1
        // Swiping is turned off, so only page changes move between steps.
        binding.container.isUserInputEnabled = false
        binding.container.setAdapter(object :
            FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                // Returns the stored instance instead of creating one, and each stored BaseView
                // has to be a Fragment for this cast to work.
                return fragments[position] as Fragment
            }

            override fun getItemCount(): Int {
                return fragments.size()
            }
        })
    }

    override fun initData() {
        fragments.put(PAGE_MAIN, MachineCirculateFragment.getInstance())
        fragments.put(PAGE_ORDER_CONFIRM, MachineCirculateConfirmFragment.getInstance())
        fragments.put(PAGE_TEAM_CHOOSE, MachineTeamChooseFragment.getInstance())
        fragments.put(PAGE_RESULT, MachineCirculateResultFragment.getInstance())
        fragments.put(PAGE_LOG, MachineCirculateLogFragment.getInstance())


    }
}
