/*
 * Shows a pager of two tabbed item pages inside the flow driven by the shared IntegralShopModel,
 * reachable through a single companion-held instance. initData refills the tabs and the
 * SparseArray of OrderShopItemFragment pages and observes model.status. The pager adapter built in
 * initView reads that SparseArray. Swiping is turned off, so the visible page changes only when
 * model.status emits. back() moves the shared flow to page 0 through model.page.
 */
package com.jallerex.kelianmeng.integral

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.databinding.ActivityViewpager2Binding
import com.jallerex.kelianmeng.utils.DimenUtils
import com.jallerex.yunlibrary.base.BaseView

class IntegralShopListFragment : YdFragment<IntegralShopModel, ActivityViewpager2Binding>() {
    companion object {
        private var fragment: IntegralShopListFragment? = null
        /**
         * Returns one shared instance, created on the first call and reused until it is destroyed.
         */
        fun getInstance(): IntegralShopListFragment {
            if (null == fragment) fragment = IntegralShopListFragment()
            return fragment!!
        }
    }

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityViewpager2Binding =
        ActivityViewpager2Binding.inflate(inflater, container, false)

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared reference only when it still points at this instance, so a newer
        // instance stored after this one is kept.
        if (fragment === this) fragment = null
    }

    override fun get_model(): Class<IntegralShopModel> = IntegralShopModel::class.java
    private var mediator: TabLayoutMediator? = null
    private val fragments = SparseArray<BaseView>()
    private val tabs = arrayOf("电签0.6", "大机0.6")
    override fun back() {
        model.page.postValue(0)
    }

    override fun initView() {
        binding.barRoot.root.setPadding(0, DimenUtils.dp2px(24), 0, 0)
        binding.barRoot.title.text = "全部机具"
        // With user input off, setCurrentItem from the model.status observer is the only way the
        // page changes.
        binding.container.isUserInputEnabled = false
        binding.container.isSaveEnabled = false
        binding.container.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            // Positions 0 and 1 are the keys put by initData, and the cast requires each stored
            // BaseView to be a Fragment.
            override fun createFragment(position: Int) = fragments[position] as Fragment
            override fun getItemCount() = fragments.size()
        }
        // The tab setup lambda is empty, so tab titles come only from the addTab calls in
        // initData.
        mediator = TabLayoutMediator(binding.indicator, binding.container) { t, p -> }
        mediator!!.attach()
    }

    override fun initData() {
        // Emptying both first keeps repeated initData calls from stacking extra tabs, leaving keys
        // 0 and 1 for the two titles.
        fragments.clear()
        binding.indicator.removeAllTabs()
        for (index in tabs.indices) {
            binding.indicator.addTab(binding.indicator.newTab().setText(tabs[index]))
            fragments.put(index, OrderShopItemFragment.instance(index))
        }
        model.status.observe(this) {
            // Passing false jumps straight to the page without a scroll animation.
            binding.container.setCurrentItem(it, false)
        }
    }
}
