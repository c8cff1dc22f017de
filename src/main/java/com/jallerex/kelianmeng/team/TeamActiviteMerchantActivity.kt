/*
 * Opens the merchant-activation pages for one user in a pager that the user cannot swipe. The user
 * id is read from the intent into the model's currentId. initData registers the summary fragment
 * under PAGE_LIST and the detail fragment under PAGE_DETAIL. The model's page value switches
 * between them, and a negative value finishes the activity, which is where the summary fragment's
 * back() leads. A back press is passed to whichever page is current, and isRequest shows or hides
 * a progress dialog.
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

class TeamActiviteMerchantActivity : YdActivity<TeamModel, ActivityViewpagerBinding>() {
    companion object {
        //页面展示
        const val PAGE_LIST = 0

        //详情页
        const val PAGE_DETAIL = 1
    }

    /**
     * Page fragments keyed by PAGE_ constant; the adapter's item count is the number of entries.
     */
    private val fragments = SparseArray<BaseView>()

    override fun get_binding(): ActivityViewpagerBinding =
        ActivityViewpagerBinding.inflate(layoutInflater)

    override fun get_model(): Class<TeamModel> =
        TeamModel::class.java

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // A held back key sends only its first event to the page; repeat events return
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
        model.page.observe(this){
            // For example, posting PAGE_DETAIL shows the detail page and posting -1 closes the
            // activity.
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
                override fun createFragment(position: Int): Fragment {
                    return (fragments[position]) as Fragment
                }

                override fun getItemCount(): Int =
                    fragments.size()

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
        // When the intent has no USERID extra, currentId becomes 0.
        model.currentId.value = intent.getIntExtra(Constants.USERID, 0)
        // Each activity instance creates its own page fragments; put replaces by key, so repeat
        // calls add no entries.
        fragments.put(PAGE_LIST, TeamActivateMerchantFragment())
        fragments.put(PAGE_DETAIL, TeamActivateMerchantDetailFragment())
    }
}
