/*
 * Hosts a two-page ViewPager2 with swiping disabled: the team trade list and its detail, both
 * backed by one TeamModel. initData reads the user id from the intent into currentId and registers
 * the fragments. From then on, pages change only when model.page changes, and a negative page
 * closes the activity. A loading dialog follows the model's request flag, and the back key goes to
 * the visible page's back().
 */
package com.jallerex.kelianmeng.team

import android.util.SparseArray
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jallerex.kelianmeng.YdActivity
import com.jallerex.kelianmeng.databinding.ActivityViewpagerBinding
import com.jallerex.yunlibrary.base.BaseView
import com.jallerex.yunlibrary.utils.Constants
import com.jallerex.yunlibrary.view.SuccinctProgress

class TeamTradeActivity : YdActivity<TeamModel, ActivityViewpagerBinding>() {

    companion object {
        const val PAGE_LIST = 0
        const val PAGE_DETAIL = 1
    }

    /**
     * Keyed by PAGE_LIST and PAGE_DETAIL; the adapter hands out these same instances, so each
     * BaseView must also be a Fragment.
     */
    private val fragments = SparseArray<BaseView>()


    override fun get_binding() = ActivityViewpagerBinding.inflate(layoutInflater)

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (event.repeatCount == 0) {
                // Only the first back event is delegated to the visible page; held-key repeats and
                // other keys return false without calling super.
                fragments[binding.container.currentItem].back()
                return true
            }
        }
        return false
    }

    override fun initView() {
        model.page.observe(this) {
            // For example, posting -1 finishes the activity, while posting PAGE_DETAIL shows the
            // detail page.
            if (it < 0) finish()
            else binding.container.currentItem = it
        }
        binding.container.offscreenPageLimit = 1
        // With swiping off, model.page is the only way to change pages.
        binding.container.isUserInputEnabled = false
        binding.container.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                return fragments.get(position) as Fragment
            }

            override fun getItemCount(): Int {
                // The count is read from fragments whenever the pager asks, so it is 0 until
                // initData fills the array.
                return fragments.size()
            }
        }
    }

    override fun initData() {
        model.isRequest().observe(this) {
            if (it) {
                // This check keeps a second dialog from stacking on one already showing.
                if (!SuccinctProgress.isShowing())
                    SuccinctProgress.showSuccinctProgress(this, "")
            } else {
                SuccinctProgress.dismiss()
            }
        }
        // A missing extra yields 0, the same fallback the model's requests use for currentId.
        model.currentId.value = intent.getIntExtra(Constants.USERID, 0)
        fragments.put(PAGE_LIST, TeamTradeFragment.getInstance())
        fragments.put(PAGE_DETAIL, TeamTradeDetailFragment())
    }

    override fun get_model() = TeamModel::class.java
}
