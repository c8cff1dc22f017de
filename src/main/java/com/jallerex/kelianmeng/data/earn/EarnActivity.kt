/*
 * Hosts the earn screens in a ViewPager2 that ignores swipes and has two pages, the list
 * (PAGE_LIST) and the detail (PAGE_DETAIL). Both pages are shared fragment instances held in a
 * SparseArray. Pages switch only through EarnModel.page: the fragments post to it, and this
 * activity moves the pager or finishes when the value is negative. The back key goes to the
 * visible page's back() instead of closing the activity.
 */
package com.jallerex.kelianmeng.data.earn

import android.util.SparseArray
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jallerex.kelianmeng.YdActivity
import com.jallerex.kelianmeng.databinding.ActivityViewpagerBinding
import com.jallerex.yunlibrary.base.BaseView
import com.jallerex.yunlibrary.utils.Constants
import com.jallerex.yunlibrary.view.SuccinctProgress

class EarnActivity : YdActivity<EarnModel, ActivityViewpagerBinding>() {

    /**
     * Keyed by page position. The adapter reads this array on every call, so its item count
     * follows whatever has been put here.
     */
    private val fragments = SparseArray<BaseView>()

    companion object {
        const val PAGE_LIST = 0
        const val PAGE_DETAIL = 1
    }

    override fun get_binding(): ActivityViewpagerBinding = ActivityViewpagerBinding.inflate(layoutInflater)

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first event of a held key is handled, and returning true stops the default back
        // handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            fragments.get(binding.container.currentItem).back()
            true
        } else {
            false
        }
    }

    override fun initView() {

        model.page.observe(this) {
            // EarnFragment posts -1 here to leave the screen.
            if (it < 0) {
                finish()
            } else binding.container.currentItem = it
        }

        // -1 is ViewPager2's default offscreen setting.
        binding.container.offscreenPageLimit = -1
        binding.container.isUserInputEnabled = false
        binding.container.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                return fragments.get(position) as Fragment
            }

            override fun getItemCount(): Int {
                return fragments.size()
            }
        }
    }

    override fun initData() {
        model.isRequest.observe(this) {
            if (it) {
                if (!SuccinctProgress.isShowing())
                    SuccinctProgress.showSuccinctProgress(this, "")
            } else {
                SuccinctProgress.dismiss()
            }
        }

        // Defaults to 0 when the intent has no such extra.
        model.currentId.value = intent.getIntExtra(Constants.USERID, 0)

        fragments.put(PAGE_LIST, EarnFragment.instance)
        fragments.put(PAGE_DETAIL, EarnDetailFragment.instance)

    }

    override fun get_model(): Class<EarnModel> = EarnModel::class.java
}
