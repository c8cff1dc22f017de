/*
 * Shows a tab strip over a ViewPager2 with one page per product category, after a leading page for
 * all categories. initData observes the model's category list, and on each emission rebuilds both
 * the page SparseArray and the tabs, then tells the adapter to refresh. loadData asks for
 * categories only when none are held yet. The adapter reads pages straight from the SparseArray,
 * and the TabLayoutMediator labels tab i from category i-1, so the page order and the order of
 * model.cate must match.
 */
package com.jallerex.kelianmeng.data

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.databinding.FragmentHomeDataBinding
import com.jallerex.yunlibrary.base.BaseView

class HomeDataFragment : YdFragment<HomeDataModel, FragmentHomeDataBinding>() {

    /**
     * 监听
     * 关联
     * */
    private var mediator:TabLayoutMediator? = null
    /**
     * Keys are the page positions 0, 1, 2 and so on, because each put uses the current size as its
     * key; createFragment relies on this to look pages up by position.
     */
    private val fragments = SparseArray<BaseView>()

    /**
     * 界面操作
     */
    //初始化界面
    override fun upViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeDataBinding {
        return FragmentHomeDataBinding.inflate(inflater, container, false)
    }

    //初始化界面
    override fun initView() {
        //页面切换
        binding.container.isUserInputEnabled = false
        // Swiping is off so pages change only through the tabs, and the pager keeps no saved state
        // of its own across recreation.
        binding.container.isSaveEnabled = false
        binding.container.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle){
            override fun createFragment(position: Int): Fragment {
                // Returns the stored instance itself, cast to Fragment; a BaseView that is not a
                // Fragment would throw here.
                return fragments[position] as Fragment
            }
            override fun getItemCount(): Int {
                return fragments.size()
            }
        }
        //tab关联fragment
        mediator = TabLayoutMediator(binding.indicator,binding.container){
                tab: TabLayout.Tab, i: Int ->
            if(i == 0) {
                tab.text = "全部"
            } else {
                // Tab 0 is the page for all categories, so tab i shows category i-1, e.g. i = 2
                // shows cate[1].cateName; a null list, entry or name falls back to "分类".
                tab.text = model.cate.value?.get(i-1)?.cateName?:"分类"
            }
        }
        // The non-null assertion holds because mediator was assigned on the line above.
        mediator!!.attach()
    }
    //初始化数据
    override fun initData() {
        fragments.clear()
        model.cate.observe(this) {
            binding.indicator.removeAllTabs()
            fragments.clear()
            // Position 0 always gets a page built with null, and the pages for each category
            // follow in list order; a null list leaves only this first page.
            fragments.put(fragments.size(),DataItemFragment.instance(null))
            binding.indicator.addTab(binding.indicator.newTab())
            for (cate in it?: mutableListOf()) {
                fragments.put(fragments.size(), DataItemFragment.instance(cate))
                binding.indicator.addTab(binding.indicator.newTab())
            }
            // Makes the adapter re-read getItemCount and its pages from the refilled array.
            binding.container.adapter?.notifyDataSetChanged()
        }
        loadData()
    }

    override fun onResume() {
        super.onResume()
    }
    //加载数据
    fun loadData() {
        // Skips the request when categories are already held, e.g. when the view is recreated
        // while the model survives.
        if(model.cate.value.isNullOrEmpty()) {
            model.loadAllCate()
        }
    }
    //model类型
    override fun get_model(): Class<HomeDataModel> {
        return HomeDataModel::class.java
    }
}
