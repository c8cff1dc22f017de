/*
 * Hosts a ViewPager2 of TeamTradeItemFragment pages with a matching TabLayout: a "全部" page first,
 * then one page per entry of model.cate. onResume requests the category list when it is empty or
 * null. The cate observer rebuilds the pages and tabs, clears tradeCacheMap and notifies the
 * adapter. The adapter reads pages from the fragments SparseArray by position, and the mediator
 * labels each tab.
 */
package com.jallerex.kelianmeng.team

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

class TeamTradeFragment : YdFragment<TeamModel, ActivityViewpager2Binding>() {

    companion object {
        private var fragment: TeamTradeFragment? = null
        /**
         * One instance is created lazily and returned until onDestroy clears it.
         */
        fun getInstance(): TeamTradeFragment {
            if (fragment == null) {
                fragment = TeamTradeFragment()
            }
            return fragment!!
        }
    }

    override fun upViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityViewpager2Binding {
        return ActivityViewpager2Binding.inflate(inflater, container, false)
    }

    override fun back() {
        model.page.postValue(-1)
    }

    override fun get_model(): Class<TeamModel> = TeamModel::class.java
    private var mediator: TabLayoutMediator? = null
    /**
     * Each put uses the current size as its key, so keys run 0..n without gaps, size() equals the
     * item count and fragments[position] matches the pager position.
     */
    private val fragments = SparseArray<BaseView>()

    private val tabs = arrayOf("全部", "电签0.6", "大机0.6")

    override fun initView() {
        binding.barRoot.title.text = "团队交易数据详情"


        binding.container.isUserInputEnabled = false
        // With saving off, the pager does not restore its pages; the cate observer rebuilds them
        // instead.
        binding.container.isSaveEnabled = false
        binding.container.adapter = object : FragmentStateAdapter(
            childFragmentManager,
            lifecycle
        ) {
            override fun createFragment(position: Int): Fragment {
                // Every stored page comes from TeamTradeItemFragment.instance, and the cast
                // assumes each of those is a Fragment.
                return fragments[position] as Fragment
            }

            override fun getItemCount(): Int {
                return fragments.size()
            }
        }

        mediator = TabLayoutMediator(
            binding.indicator, binding.container
        ) { tab: TabLayout.Tab, position: Int ->
            if (position == 0) {
                tab.text = "全部"
                return@TabLayoutMediator
            }
            // Page 0 is "全部", so the index shifts by one; for example, position 2 reads cate[1]. A
            // null list gives the label "分类".
            val names = model.cate.value?.get(position - 1)
            tab.text = names?.cateName ?: "分类"
        }.apply {
            attach()
        }
    }

    override fun onResume() {
        super.onResume()
        if (model.cate.value.isNullOrEmpty()) {
            model.loadAllCate()
        }
    }

    override fun initData() {
        fragments.clear()
        model.cate.observe(this) {
            binding.indicator.removeAllTabs()
            fragments.clear()
            // The trade cache is cleared together with the pages whenever the category list
            // changes.
            model.tradeCacheMap.clear()
            // For two categories this gives keys 0 (null category), 1 and 2, plus three tabs.
            fragments.put(fragments.size(), TeamTradeItemFragment.instance(null))
            binding.indicator.addTab(binding.indicator.newTab())
            it?.forEachIndexed { index, filtrateCate ->
                fragments.put(fragments.size(), TeamTradeItemFragment.instance(filtrateCate))
                binding.indicator.addTab(binding.indicator.newTab())
            }
            // The adapter is notified even when the category list is empty and only the "全部"
            // page is added.
            binding.container.adapter?.notifyDataSetChanged()

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        fragments.clear()
        if (fragment === this) {
            fragment = null
        }
    }
}
