/*
 * Hosts the order screens as three pages of a ViewPager2 that cannot be swiped, so pages change
 * only through the shared OrderModel. Pages post to the model's page value to switch pages, and a
 * negative value closes the activity. The back key goes to the current page's back(). The model's
 * isRequest value shows or hides the progress dialog. The status and orderId intent extras pick
 * the starting list tab or open the detail page.
 */
package com.jallerex.kelianmeng.order

import android.util.SparseArray
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jallerex.kelianmeng.YdActivity2
import com.jallerex.kelianmeng.databinding.ActivityViewpagerBinding
import com.jallerex.yunlibrary.base.BaseView
import com.jallerex.yunlibrary.view.SuccinctProgress

class OrderActivity : YdActivity2<ActivityViewpagerBinding>() {
    companion object {
        const val PAGE_LIST = 0
        const val PAGE_DETAIL = 1
        const val PAGE_LOGISTICS = 2
    }

    /**
     * Scoped to this activity, so every page that asks ViewModelProvider with this activity gets
     * the same instance.
     */
    private var mModel: OrderModel? = null
    /**
     * Keyed by the PAGE_ constants; the adapter reads it on each call, so all three pages must be
     * put before the pager lays out.
     */
    private val fragments = SparseArray<BaseView>()

    override fun get_binding(): ActivityViewpagerBinding = ActivityViewpagerBinding.inflate(layoutInflater)

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first back event is handled, so a held key does not call back() over and over;
        // the page decides whether to move or close.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            fragments[binding.container.currentItem].back()
            return true
        }
        return false
    }

    override fun initView() {
        mModel = ViewModelProvider(this)[OrderModel::class.java]
        mModel?.page!!.observe(this){
            // A negative page, such as the -1 posted by OrderListFragment.back(), ends the
            // activity instead of moving.
            if(it < 0) finish()
            else binding.container.setCurrentItem(it,true)
        }
        // -1 is ViewPager2's default limit, which leaves offscreen pages to RecyclerView's own
        // caching.
        binding.container.offscreenPageLimit = -1
        binding.container.isUserInputEnabled = false
        binding.container.adapter = object : FragmentStateAdapter(supportFragmentManager,lifecycle){
            override fun createFragment(position: Int): Fragment {
                // The cast assumes every stored BaseView is a Fragment.
                return fragments[position] as Fragment
            }

            override fun getItemCount(): Int {
                return fragments.size()
            }
        }
    }

    override fun initData() {
        mModel?.isRequest!!.observe(this){
            if(it){
                if(!SuccinctProgress.isShowing()) SuccinctProgress.showSuccinctProgress(this,"")
            }else SuccinctProgress.dismiss()
        }
        // Status 0 is used when the extra is absent; the list page observes this value to pick its
        // tab.
        mModel?.status!!.postValue(intent.getIntExtra("status",0))
        fragments.put(PAGE_LIST,OrderListFragment.getInstance())
        fragments.put(PAGE_DETAIL,OrderDetailFragment.getInstance())
        fragments.put(PAGE_LOGISTICS,OrderLogisticsFragment.getInstance())
        val orderId = intent.getIntExtra("orderId",0)
        // 0 means no order was passed; otherwise the id is set before the jump so the detail page
        // can read it, and the move has no animation.
        if(orderId != 0){
            mModel?.currentOderId?.value = orderId
            binding.container.setCurrentItem(PAGE_DETAIL, false)
        }
    }
}
