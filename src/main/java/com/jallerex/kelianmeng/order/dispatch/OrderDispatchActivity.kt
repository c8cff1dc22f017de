/*
 * Hosts the dispatch flow as four fragment pages in a ViewPager2 with swiping turned off. All
 * navigation goes through model.page: a negative value finishes the activity, and any other value
 * moves the pager to that index. The back key is passed to the current page's back(), and each
 * page decides where to go by posting to model.page. initData takes the starting tab and an
 * optional order id from the intent.
 */
package com.jallerex.kelianmeng.order.dispatch

import android.util.SparseArray
import android.view.KeyEvent

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.jallerex.kelianmeng.YdActivity
import com.jallerex.kelianmeng.databinding.ActivityViewpagerBinding
import com.jallerex.yunlibrary.base.BaseView
import com.jallerex.yunlibrary.view.SuccinctProgress

class OrderDispatchActivity :YdActivity<OrderDispatchModel, ActivityViewpagerBinding>(){
    override fun get_model(): Class<OrderDispatchModel>
        = OrderDispatchModel::class.java
    override fun get_binding(): ActivityViewpagerBinding
        = ActivityViewpagerBinding.inflate(layoutInflater)

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            // The pager position is used as the SparseArray key, so the keys must match the PAGE_
            // constants. Repeats from a held key return false and are not handled here.
            fragments[binding.container.currentItem].back()
            return true
        }
        return false
    }
    override fun initView() {
        model.page.observe(this){
            // For example, OrderDispatchListFragment.back posts -1, which lands here and finishes
            // the activity.
            if(it<0){
                finish()
            }
            else{
                binding.container.setCurrentItem(it,true)
            }
        }
        // -1 equals ViewPager2's OFFSCREEN_PAGE_LIMIT_DEFAULT.
        binding.container.offscreenPageLimit = -1
        // With swiping off, only the page observer above can change the page.
        binding.container.isUserInputEnabled = false
        binding.container.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                // Each stored BaseView must also be a Fragment, or this cast throws.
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
                    SuccinctProgress.showSuccinctProgress(this, "")
                }
            } else {
                SuccinctProgress.dismiss()
            }
        }

        // Defaults to 0. The list fragment observes this value to choose its tab.
        model.status.postValue(intent.getIntExtra("status", 0))
        // The keys match the PAGE_ constants, and each entry is the singleton returned by
        // getInstance.
        fragments.put(0, OrderDispatchListFragment.getInstance())
        fragments.put(1, OrderDispatchDetailFragment.getInstance())
        fragments.put(2, OrderDispatchConfirmFragment.getInstance())
        fragments.put(3,MachineDispatchResultFragment.getInstance())

        //传入订单id时直接进入详情界面
        val orderIdTemp = intent.getIntExtra("orderId",0)
        // An extra of 0 means no order id was passed. The id is set synchronously, before the
        // pager jumps to the detail page without animation.
        if (orderIdTemp != 0){
            model.currentOderId.value = orderIdTemp
            binding.container.setCurrentItem(1,false)
        }
    }
    /**
     * Keyed by pager position and filled in initData.
     */
    private val fragments = SparseArray<BaseView>()

    companion object {
        // These page indices are shared with the fragments, which post them to model.page.
        const val PAGE_LIST: Int = 0
        const val PAGE_DETAIL: Int = 1
        const val PAGE_CONFIRM = 2
        const val PAGE_RESULT = 3
    }
}
