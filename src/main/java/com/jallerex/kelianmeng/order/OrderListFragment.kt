/*
 * Order list page inside OrderActivity. It holds its own ViewPager2 of five OrderItemFragment
 * pages with swiping turned off, and a TabLayout linked to the pager by TabLayoutMediator. Tab
 * index i and page index i are the same, so the shared OrderModel's status value selects both.
 * Back posts -1 to the model's page value, which makes OrderActivity finish.
 */
package com.jallerex.kelianmeng.order

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.jallerex.kelianmeng.YdFragment2
import com.jallerex.kelianmeng.databinding.ActivityViewpager2Binding
import com.jallerex.yunlibrary.base.BaseView

class OrderListFragment : YdFragment2<ActivityViewpager2Binding>() {
    companion object {
        /**
         * One instance is kept until it is destroyed and is handed out again while it lives; a
         * new one is made while the kept one is still added to an open OrderActivity (the pay
         * result's 查看订单 opens a second).
         */
        private var fragment : OrderListFragment? = null
        fun getInstance(): OrderListFragment{
            if (fragment == null || fragment!!.isAdded) fragment = OrderListFragment()
            return fragment!!
        }
    }
    private var mediator : TabLayoutMediator? = null
    private var mModel: OrderModel? = null
    private val fragments = SparseArray<BaseView>()
    /**
     * The order matters: a status of 2 opens index 2, 待发货.
     */
    private val tabs = arrayOf("全部","待付款","待发货","待收货","已完成")

    override fun onDestroy() {
        super.onDestroy()
        // The identity check stops the destruction of an older instance from clearing a newer one
        // that is still kept.
        if (fragment === this) fragment = null
    }

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityViewpager2Binding =
        ActivityViewpager2Binding.inflate(inflater, container, false)

    override fun back() {
        mModel?.page!!.postValue(-1)
    }

    override fun initView() {
        // Scoped to the activity, so this page shares status and page with OrderActivity.
        mModel = ViewModelProvider(mActivity!!)[OrderModel::class.java]
        binding.barRoot.title.text = "采购订单"
        binding.container.isUserInputEnabled = false
        // The pager does not save or restore its own state, so initData rebuilds the pages each
        // time.
        binding.container.isSaveEnabled = false
        binding.container.adapter =  object : FragmentStateAdapter(childFragmentManager,lifecycle){
            override fun createFragment(position: Int): Fragment {
                return fragments[position] as Fragment
            }
            override fun getItemCount(): Int {
                return fragments.size()
            }
        }
        // The configure block sets no text, so any tabs that attach creates have no label;
        // initData replaces them with the labelled tabs.
        mediator = TabLayoutMediator(binding.indicator, binding.container) { tab, _ ->}
        mediator?.attach()
    }

    override fun initData() {
        // Clearing first keeps a repeated initData from leaving old pages or duplicate tabs.
        fragments.clear()
        binding.indicator.removeAllTabs()
        val size = tabs.size
        for (i in 0 until size) {
            binding.indicator.addTab(binding.indicator.newTab().setText(tabs[i]))
            fragments.put(i,OrderItemFragment.instance(i))
        }
        mModel?.status?.observe(this){
            binding.container.setCurrentItem(it,false)
        }
    }
}
