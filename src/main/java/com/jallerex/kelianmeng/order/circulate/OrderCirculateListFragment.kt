/*
 * Shows the order list as tabs over an unswipeable ViewPager2, with one OrderCirculateItemFragment
 * per tab created from the tab index. initView sets up the pager and mediator, then initData
 * rebuilds the tabs and pages and follows the model's status, switching to the page whose index
 * equals the status value. Back posts -1 to page, which OrderCirculateActivity's page observer
 * treats as a request to finish the activity.
 */
package com.jallerex.kelianmeng.order.circulate

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.databinding.ActivityViewpager2Binding
import com.jallerex.yunlibrary.base.BaseView

class OrderCirculateListFragment :
    YdFragment<OrderCirculateModel, ActivityViewpager2Binding>() {
    private val fragments: SparseArray<BaseView> = SparseArray()
    /**
     * Tab position i doubles as the status value passed to OrderCirculateItemFragment.instance(i)
     * and matched by the status observer.
     */
    private val tabs = arrayOf(
        "全部",
        "待确认",
        "待收货",
        "已完成"
    )
    private lateinit var mediator: TabLayoutMediator

    companion object {
        /**
         * Returns a new fragment each time, so every caller gets its own instance.
         */
        val instance: OrderCirculateListFragment
            get() {
                return OrderCirculateListFragment()
            }
    }


    override fun get_model(): Class<OrderCirculateModel> {
        return OrderCirculateModel::class.java
    }

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityViewpager2Binding {
        return ActivityViewpager2Binding.inflate(inflater, container, false)
    }

    override fun back() {
        model.page.postValue(-1)
    }

    override fun initView() {
        binding.barRoot.title.text = "流通订单"
        binding.container.isUserInputEnabled = false
        // With saving off, ViewPager2 does not restore its pages from saved state, so the pages
        // come from the array that initData builds.
        binding.container.isSaveEnabled = false
        binding.container.setAdapter(object : FragmentStateAdapter(
            childFragmentManager,
            lifecycle
        ) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position] as Fragment
            }

            override fun getItemCount(): Int {
                return fragments.size()
            }
        })
        mediator = TabLayoutMediator(
            binding.indicator, binding.container
        ) { tab: TabLayout.Tab, position: Int -> }
        mediator.attach()
    }

    override fun initData() {
        // Clearing first keeps a repeated initData from adding tabs and pages twice.
        fragments.clear()
        binding.indicator.removeAllTabs()
        for (i in tabs.indices) {
            binding.indicator.addTab(binding.indicator.newTab().setText(tabs[i]))
            fragments.put(i, OrderCirculateItemFragment.instance(i))
        }
        model.status.observe(viewLifecycleOwner) {
            binding.container.setCurrentItem(it, false)
        }
    }
}
