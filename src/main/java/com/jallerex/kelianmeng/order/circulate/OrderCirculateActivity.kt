/*
 * Hosts order pages in a ViewPager2 that the user cannot swipe; pages change only when the model's
 * page LiveData changes, and a negative page closes the activity. initData fills the page array
 * with the list and detail fragments and copies the intent's status into the model. When an
 * orderId extra is present, it opens the detail page directly. The back key is passed to whichever
 * page is showing, and isRequest toggles a progress dialog.
 */
package com.jallerex.kelianmeng.order.circulate

import android.util.SparseArray
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jallerex.kelianmeng.YdActivity
import com.jallerex.kelianmeng.databinding.ActivityViewpagerBinding
import com.jallerex.yunlibrary.base.BaseView
import com.jallerex.yunlibrary.view.SuccinctProgress

class OrderCirculateActivity :
    YdActivity<OrderCirculateModel, ActivityViewpagerBinding>() {
    companion object {
        const val PAGE_LIST = 0
        const val PAGE_DETAIL = 1
        const val PAGE_LOGISTICS = 2
    }

    /**
     * Keys must run from 0 to size-1 with no gaps: the adapter reports size() as the count and
     * looks up each position by key, so a missing key casts null to Fragment and throws.
     */
    private val fragments: SparseArray<BaseView> = SparseArray() // 视图数组

    override fun get_binding(): ActivityViewpagerBinding {
        return ActivityViewpagerBinding.inflate(layoutInflater)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK
            && event.repeatCount == 0
        ) {
            // Only the first back press of a hold (repeatCount 0) goes to the current page's
            // back(); repeats and other keys return false.
            fragments[binding.container.currentItem].back()
            return true
        }
        return false
    }

    override fun get_model(): Class<OrderCirculateModel> {
        return OrderCirculateModel::class.java
    }

    override fun initView() {
        model.page.observe(this@OrderCirculateActivity) {
            if (it < 0) {
                finish()
                return@observe
            }
            binding.container.setCurrentItem(it, true)
        }
        binding.container.offscreenPageLimit = -1
        binding.container.isUserInputEnabled = false
        binding.container.adapter = object : FragmentStateAdapter(
            supportFragmentManager,
            lifecycle
        ) {
            override fun createFragment(position: Int): Fragment {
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
                    SuccinctProgress.showSuccinctProgress(this@OrderCirculateActivity, "")
                }
            } else {
                SuccinctProgress.dismiss()
            }
        }
        model.status.postValue(intent.getIntExtra("status", 0))
        fragments.put(PAGE_LIST, OrderCirculateListFragment.instance)
        fragments.put(PAGE_DETAIL, OrderCirculateDetailFragment.getInstance())
        val orderId = intent.getIntExtra("orderId", 0)
        // An orderId of 0 means none was passed, so the list page stays current.
        if (orderId != 0) {
            model.currentOderId.value = orderId
            binding.container.setCurrentItem(PAGE_DETAIL, false)
        }
    }

}
