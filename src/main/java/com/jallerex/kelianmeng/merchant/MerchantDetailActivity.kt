/*
 * Hosts the merchant pages in a ViewPager2 that the user cannot swipe, so pages change only when
 * the shared MerchantModel's page value changes. initData stores the launch code in the model and
 * fills the page map with four fragment instances, keyed by the PAGE_ constants that are also
 * pager positions. The adapter reads its count and pages straight from that map. A negative page
 * value finishes the activity, and the back key is handed to the current page's back() so each
 * page picks its own destination.
 */
package com.jallerex.kelianmeng.merchant

import android.util.SparseArray
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jallerex.kelianmeng.YdActivity
import com.jallerex.kelianmeng.databinding.ActivityViewpagerBinding
import com.jallerex.yunlibrary.base.BaseView
import com.jallerex.yunlibrary.tools.LogUtil
import com.jallerex.yunlibrary.view.SuccinctProgress

class MerchantDetailActivity : YdActivity<MerchantModel, ActivityViewpagerBinding>() {
    /**
     * Keys double as pager positions, so they must stay contiguous from 0 to size-1 for
     * getItemCount and createFragment to agree.
     */
    private val fragments = SparseArray<BaseView>()

    companion object {
        const val PAGE_DETAIL = 0
        const val PAGE_INFO = 1
        const val PAGE_TRANSACTION = 2
        const val PAGE_TRANSFER = 3
    }

    override fun get_binding(): ActivityViewpagerBinding {
        return ActivityViewpagerBinding.inflate(layoutInflater)
    }

    override fun get_model(): Class<MerchantModel> {
        return MerchantModel::class.java
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first back event is handled; held-key repeats and all other keys return false.
        // Returning true keeps the default back handling from running.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            fragments[binding.container.currentItem]!!.back()
            return true
        }
        return false
    }

    override fun initView() {
        model.isRequest.observe(this) {
            if (it) {
                // The isShowing check keeps repeated true values from opening a second dialog.
                if (!SuccinctProgress.isShowing()) {
                    SuccinctProgress.showSuccinctProgress(this, "")
                }
            } else {
                SuccinctProgress.dismiss()
            }
        }
        model.page!!.observe(this) {
            // A page's back() can post -1 here to close the activity; any other value jumps
            // without animation, e.g. 1 shows the info page.
            if (it < 0) {
                finish()
            } else {
                binding.container.setCurrentItem(it, false)
            }
        }
        binding.container.offscreenPageLimit = -1
        // With swiping off, model.page is the only way to move between pages.
        binding.container.isUserInputEnabled = false
        binding.container.adapter =
            object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun getItemCount(): Int {
                    return fragments.size()
                }

                override fun createFragment(position: Int): Fragment {
                    // The stored instance is returned, not a new fragment, so every page reuses
                    // the same object held in the map.
                    return fragments.get(position) as Fragment
                }
            }
    }

    override fun initData() {
        LogUtil.e("收到code=${intent.getStringExtra("code")}")
        // Stored in the shared model so that every page can read the merchant code.
        model.code.value = intent.getStringExtra("code")
        fragments.put(PAGE_DETAIL, MerchantDetailFragment.getInstance())
        fragments.put(PAGE_INFO, MerchantInfoFragment.instance)
        fragments.put(PAGE_TRANSACTION, MerchantTransactionFragment.getInstance())
        fragments.put(PAGE_TRANSFER, MerchantTransferFragment.instance)
    }
}
