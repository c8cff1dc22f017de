/*
 * Hosts a ViewPager2 of order list pages, one for each label in tabs, and shares an
 * OrderIntegralModel with the other order screens. initView wires an adapter that reads the
 * fragments array live. initData fills that array and the tab strip, so pages exist only after
 * initData has run. The shown page follows the model's status value, not swipes. Menu and back
 * actions only post numbers to the model's page value.
 */
package com.jallerex.kelianmeng.order.integral

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.databinding.ActivityViewpager2Binding
import com.jallerex.yunlibrary.base.BaseView

class OrderIntegralListFragment :
    YdFragment<OrderIntegralModel, ActivityViewpager2Binding>() {

    companion object {
        private var fragment: OrderIntegralListFragment? = null

        /**
         * Returns the one cached instance and creates it on the first call; every later call
         * returns the same fragment until onDestroy clears the cache.
         */
        fun getInstance(): OrderIntegralListFragment {
            fragment = when {
                fragment == null -> {
                    OrderIntegralListFragment()
                }
                else -> {
                    fragment!!
                }
            }
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the cache only when this is the cached instance, so destroying an older instance
        // cannot wipe a newer one.
        if (fragment === this) fragment = null
    }


    private var mediator: TabLayoutMediator? = null

    /**
     * Page fragments keyed by tab index 0 to 3; the adapter reads size and entries from here
     * directly.
     */
    private val fragments = SparseArray<BaseView>()

    /**
     * tab
     */
    private val tabs = arrayOf("全部", "待确认", "待收货", "已完成")

    override fun upViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityViewpager2Binding {
        return ActivityViewpager2Binding.inflate(inflater, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.apply -> {
                model.page.postValue(2)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun back() {
        model.page.postValue(-1)
    }

    override fun initView() {
        binding.barRoot.title.text = "积分订单"

        // With swiping off, the page changes only through tabs or the status observer; save
        // disabled keeps ViewPager2 from restoring its own state.
        binding.container.isUserInputEnabled = false
        binding.container.setSaveEnabled(false)
        binding.container.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return fragments.size()
            }

            override fun createFragment(position: Int): Fragment {
                // Casts the stored BaseView to Fragment, so an entry that is not a Fragment throws
                // here.
                return fragments[position] as Fragment
            }

        }
        // The configuration callback is empty, so the mediator sets no tab text; labels come from
        // initData.
        mediator = TabLayoutMediator(
            binding.indicator, binding.container
        ) { _: TabLayout.Tab, _: Int -> }
        mediator?.attach()
    }

    override fun initData() {
        // Clearing first means a repeated call rebuilds four tabs and pages instead of appending
        // duplicates.
        fragments.clear()
        binding.indicator.removeAllTabs()
        for (i in 0 until tabs.size) {
            binding.indicator.addTab(binding.indicator.newTab().setText(tabs[i]))
            fragments.put(i, OrderIntegralItemFragment.instance(i))
        }

        model.status.observe(this) {
            // Jumps without animation; ViewPager2 clamps an out-of-range index to the last or
            // first page.
            binding.container.setCurrentItem(it, false)
        }
    }


    override fun get_model(): Class<OrderIntegralModel>
        = OrderIntegralModel::class.java

    override fun upBarMenuID(): Int {
        return R.menu.bar_order_integral
    }

}
