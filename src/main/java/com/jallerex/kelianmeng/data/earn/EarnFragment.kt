/*
 * Earn list page: a tab strip over a nested ViewPager2, with an "all" page first and one
 * EarnItemFragment for each category in EarnModel.cate. Categories are fetched on resume only
 * while none are loaded. Each new category list rebuilds the pages, the tabs and the per-category
 * cache in EarnModel. back() posts -1, which makes the host activity finish.
 */
package com.jallerex.kelianmeng.data.earn

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.databinding.ActivityViewpager2Binding
import com.jallerex.yunlibrary.base.BaseView

class EarnFragment : YdFragment<EarnModel, ActivityViewpager2Binding>() {

    companion object {
        private var fragment: EarnFragment? = null
        val instance: EarnFragment
            get() {
                if (fragment == null) fragment = EarnFragment()
                return fragment!!
            }
    }

    private val fragments = SparseArray<BaseView>()

    private var mediator:TabLayoutMediator? = null
    private val tabs = arrayOf("全部", "电签0.6", "大机0.6")

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ActivityViewpager2Binding.inflate(inflater, container, false)

    override fun back() {
        model.page.postValue(-1)
    }

    override fun initView() {
        binding.barRoot.title.text = "收益详情"

        binding.container.isUserInputEnabled = false
        // Turns off saving the pager's view state, which is where FragmentStateAdapter stores its
        // fragments' saved state.
        binding.container.isSaveEnabled = false
        binding.container.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                return fragments.get(position) as Fragment
            }

            override fun getItemCount(): Int {
                return fragments.size()
            }
        }

        mediator = TabLayoutMediator(binding.indicator, binding.container){
                // Position 0 is the all page, so every other position maps to cate[position-1]; a
                // null entry or name falls back to a fixed label.
                tab, position -> if (position == 0) tab.text = tabs[0]
            else tab.text = model.cate.value?.get(position-1)?.cateName ?: "分类"
        }
        mediator!!.attach()
    }

    override fun onResume() {
        super.onResume()
        val dataList = model.cate.value
        if (dataList == null || dataList.isEmpty())
            model.loadAllCate()
    }

    override fun get_model(): Class<EarnModel> = EarnModel::class.java

    override fun initData() {
        fragments.clear()
        model.cate.observe(this){
            binding.indicator.removeAllTabs()
            fragments.clear()
            // Emptied so that list results for the old categories find no cache entry.
            model.earnCacheMap.clear()
            // Pages are added at consecutive keys from 0. Example: two categories give keys 0
            // (instance(null)), 1 and 2, with one tab added for each page.
            fragments.put(fragments.size(), EarnItemFragment.instance(null))
            binding.indicator.addTab(binding.indicator.newTab())
            it?.forEach { data ->
                fragments.put(fragments.size(), EarnItemFragment.instance(data))
                binding.indicator.addTab(binding.indicator.newTab())
            }
            // With a null or empty list, only the all page is registered and the adapter is not
            // notified.
            if (!it.isNullOrEmpty())
                binding.container.adapter?.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (fragment === this) fragment = null
        fragments.clear()
    }
}
