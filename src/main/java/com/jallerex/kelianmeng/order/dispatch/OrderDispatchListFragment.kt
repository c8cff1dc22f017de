/*
 * Serves as page 0 of the dispatch flow: a tabbed ViewPager2 showing one OrderDispatchItemFragment
 * per label in tabs. The starting tab follows model.status, and back posts -1 so the host activity
 * finishes. A TabLayoutMediator links the TabLayout to the pager, and initData rebuilds both the
 * tabs and the child fragments. A companion field caches a single instance.
 */
package com.jallerex.kelianmeng.order.dispatch

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayoutMediator
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.databinding.ActivityViewpager2Binding
import com.jallerex.yunlibrary.base.BaseView

class OrderDispatchListFragment : YdFragment<OrderDispatchModel, ActivityViewpager2Binding>() {
    override fun get_model(): Class<OrderDispatchModel>
        = OrderDispatchModel::class.java

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityViewpager2Binding =
        ActivityViewpager2Binding.inflate(inflater, container, false)

    override fun back() {
        // The activity's page observer treats any negative value as finish.
        model.page.postValue(-1)
    }

    private var mediator: TabLayoutMediator? = null
    private val fragments = SparseArray<BaseView>()
    private val tabs = arrayOf("流通申请", "提货申请")
    override fun initView() {
        binding.barRoot.title.text = "收到申请"
        binding.container.isUserInputEnabled = false
        // The pager does not save or restore its own state; initData rebuilds the child fragments
        // instead.
        binding.container.isSaveEnabled = false
        binding.container.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position] as Fragment
            }
            override fun getItemCount(): Int {
                return fragments.size()
            }
        }
        // The strategy leaves each tab unchanged, so the labels come from the addTab calls in
        // initData.
        mediator = TabLayoutMediator(
            binding.indicator,
            binding.container,
            TabLayoutMediator.TabConfigurationStrategy { tab, position -> }
        )
        mediator!!.attach()
    }

    override fun initData() {
        // Clearing first keeps a repeated initData call from adding duplicate tabs or fragment
        // entries.
        fragments.clear()
        binding.indicator.removeAllTabs()
        for (i in tabs.indices) {
            binding.indicator.addTab(binding.indicator.newTab().setText(tabs[i]))
            // The tab index is passed to OrderDispatchItemFragment.instance, so index 0 gets the
            // first label and index 1 the second.
            fragments.put(i,OrderDispatchItemFragment.instance(i))
        }
        model.status.observe(this){
            // With two items, ViewPager2 clamps an out-of-range status such as 3 to the last tab.
            binding.container.setCurrentItem(it,false)
        }
    }

    companion object {
        private var fragment: OrderDispatchListFragment? = null
        fun getInstance(): OrderDispatchListFragment {
            if (fragment == null) {
                fragment = OrderDispatchListFragment()
            }
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This clears the cache only when it still holds this instance, so a newer instance is
        // kept.
        if (fragment === this) fragment = null
    }

}
