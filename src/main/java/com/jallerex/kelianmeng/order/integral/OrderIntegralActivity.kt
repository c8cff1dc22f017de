/*
 * Hosts the integral-order flow as five fragments in a ViewPager2 where the user cannot swipe.
 * Only the model's page LiveData and the start page set here move between pages, and a negative
 * page closes the activity. The back key is handed to the current fragment. The adapter reads the
 * fragment array each time it is asked, so the fragments must be registered before the pager asks
 * for items.
 */
package com.jallerex.kelianmeng.order.integral

import android.util.SparseArray
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jallerex.kelianmeng.YdActivity
import com.jallerex.kelianmeng.databinding.ActivityViewpagerBinding
import com.jallerex.yunlibrary.base.BaseView
import com.jallerex.yunlibrary.view.SuccinctProgress

class OrderIntegralActivity : YdActivity<OrderIntegralModel, ActivityViewpagerBinding>() {

    companion object {
        /**
         * Page positions; each is both a key in fragments and the pager index the model posts.
         */
        const val PAGE_LIST = 0
        const val PAGE_DETAIL = 1
        const val PAGE_APPLY = 2
        const val PAGE_CONFIRM = 3
        const val PAGE_RESULT = 4
    }

    /**
     * Keyed by page constant; each entry is cast to Fragment when the adapter creates that
     * position.
     */
    private val fragments = SparseArray<BaseView>()
    override fun get_model(): Class<OrderIntegralModel>
        = OrderIntegralModel::class.java

    override fun get_binding(): ActivityViewpagerBinding
        = ActivityViewpagerBinding.inflate(layoutInflater)

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Handles only the first back press and returns true, so the default back action never
        // runs. Repeated events from a held key and all other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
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
                binding.container.setCurrentItem(it, false)
            }
        }
        // -1 is ViewPager2's default offscreen limit.
        binding.container.offscreenPageLimit = -1
        binding.container.isUserInputEnabled = false
        binding.container.adapter =
            object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun createFragment(position: Int): Fragment {
                    // Returns the instance already stored in the array, not a new fragment.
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
                if (!SuccinctProgress.isShowing()) {
                    SuccinctProgress.showSuccinctProgress(this@OrderIntegralActivity, "")
                }
            } else {
                SuccinctProgress.dismiss()
            }
        }
        // Passes the status extra to the model, with 0 when the extra is absent.
        model.status.postValue(intent.getIntExtra("status", 0))
        fragments.put(PAGE_LIST, OrderIntegralListFragment.getInstance())
        fragments.put(PAGE_DETAIL, OrderIntegralDetailFragment.getInstance())
        fragments.put(PAGE_APPLY, OrderIntegralApplyListFragment.getInstance())
        fragments.put(PAGE_CONFIRM, OrderIntegralConfirmFragment.getInstance())
        fragments.put(PAGE_RESULT, OrderIntegralResultFragment.getInstance())
        // Without an orderId extra the flow opens on the list page. For example, orderId 42 opens
        // the detail page with currentOderId set to 42.
        var page = 0
        val orderId: Int = intent.getIntExtra("orderId", 0)
        if (orderId != 0) {
            page = 1
            model.currentOderId.value = (orderId)
        }
        binding.container.setCurrentItem(page, false)
    }
}
