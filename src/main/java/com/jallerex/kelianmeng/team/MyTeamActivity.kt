/*
 * Runs a two-page team screen in a pager that the user cannot swipe; the model's page value picks
 * the visible page. initData fills a SparseArray with the list and detail fragments, and the
 * adapter reads its pages from that array. A back press goes to the current page's back(), a
 * negative page value finishes the activity, and isRequest shows or hides a progress dialog.
 */
package com.jallerex.kelianmeng.team

import android.util.SparseArray
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jallerex.kelianmeng.YdActivity
import com.jallerex.kelianmeng.databinding.ActivityViewpagerBinding
import com.jallerex.yunlibrary.base.BaseView
import com.jallerex.yunlibrary.view.SuccinctProgress

class MyTeamActivity : YdActivity<TeamModel, ActivityViewpagerBinding>() {

    companion object {
        //页面展示
        const val PAGE_LIST = 0

        //详情页
        const val PAGE_DETAIL = 1
    }

    /**
     * Keyed by page index, so adapter positions, currentItem and the PAGE_ constants all address
     * the same entry.
     */
    private val fragments = SparseArray<BaseView>()

    override fun get_binding(): ActivityViewpagerBinding =
        ActivityViewpagerBinding.inflate(layoutInflater)

    override fun get_model(): Class<TeamModel> = TeamModel::class.java

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Only the first back event reaches the page; auto-repeats from a held key return
                // false.
                if (event.repeatCount == 0) {
                    fragments.get(binding.container.currentItem).back()
                    true
                } else {
                    false
                }
            }
            else -> false
        }
    }

    override fun initView() {
        model.page.observe(this) {
            // For example, posting 1 shows the detail page and posting -1 closes the activity.
            if (it < 0) {
                finish()
            } else {
                binding.container.currentItem = it
            }
        }
        // -1 is ViewPager2's default value, so no explicit offscreen limit is set.
        binding.container.offscreenPageLimit = -1
        binding.container.isUserInputEnabled = false
        binding.container.adapter =
            object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun createFragment(position: Int): Fragment =
                    (fragments.get(position) as Fragment)

                override fun getItemCount(): Int = fragments.size()
            }
    }

    override fun initData() {
        model.isRequest.observe(this) {
            if (it) {
                // This check stops a repeated true value from opening a second dialog.
                if (!SuccinctProgress.isShowing()) {
                    SuccinctProgress.showSuccinctProgress(this, "")
                }
            } else
                SuccinctProgress.dismiss()
        }
        // Clearing first keeps the count at two if initData runs again.
        fragments.clear()
        fragments.put(PAGE_LIST, TeamListFragment())
        fragments.put(PAGE_DETAIL, TeamDetailFragment())
        model.queryText.postValue("")
    }
}
