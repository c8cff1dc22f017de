/*
 * Hosts two transfer order pages in a ViewPager2 with swiping turned off. OrderTransferModel.page
 * drives the pager: a negative value finishes the activity, and any other value selects that page.
 * The back key is passed to the current page's back(). A progress dialog follows isRequest. The
 * intent extras seed the model, and a nonzero orderId opens the detail page at once.
 */
package com.jallerex.kelianmeng.order.transfer

import android.util.SparseArray
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jallerex.kelianmeng.YdActivity
import com.jallerex.kelianmeng.databinding.ActivityViewpagerBinding
import com.jallerex.yunlibrary.base.BaseView
import com.jallerex.yunlibrary.view.SuccinctProgress

class OrderTransferActivity : YdActivity<OrderTransferModel, ActivityViewpagerBinding>() {

    companion object {
        const val PAGE_LIST = 0
        const val PAGE_DETAIL = 1
    }

    private val fragments = SparseArray<BaseView>()

    override fun get_model(): Class<OrderTransferModel> {
        return OrderTransferModel::class.java
    }

    override fun get_binding(): ActivityViewpagerBinding {
        return ActivityViewpagerBinding.inflate(layoutInflater)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            // Only the first back press reaches the page; repeats from a held key are consumed and
            // ignored.
            fragments[binding.container.currentItem].back()
            return true
        }
        return false
    }

    override fun initView() {
        model.page.observe(this) {
            if (it < 0) {
                finish()
            } else {
                binding.container.setCurrentItem(it, true)
            }
        }
        // -1 is ViewPager2's default offscreen limit.
        binding.container.offscreenPageLimit = -1
        // Pages change only through page posts, never by swiping.
        binding.container.isUserInputEnabled = false
        binding.container.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                // Returns the cached instances from getInstance rather than new ones.
                return fragments[position] as Fragment
            }

            override fun getItemCount(): Int {
                return fragments.size()
            }
        }
    }

    override fun initData() {
        model.isRequest.observe(this) {
            if (it) {
                // Avoids stacking a second dialog when isRequest is true again.
                if (!SuccinctProgress.isShowing()) {
                    SuccinctProgress.showSuccinctProgress(this, "")
                }
            } else {
                SuccinctProgress.dismiss()
            }
        }
        model.status.postValue(intent.getIntExtra("status", 0))
        fragments.put(PAGE_LIST, OrderTransferListFragment.getInstance())
        fragments.put(PAGE_DETAIL, OrderTransferDetailFragment.getInstance())
        val orderId = intent.getIntExtra("orderId", 0)
        if (orderId != 0) {
            // Set at once rather than posted, so the id is in place before the detail page is
            // shown.
            model.currentOderId.value = orderId
            // Jumps to the detail page without animation, skipping the list.
            binding.container.setCurrentItem(PAGE_DETAIL, false)
        }
    }

}
