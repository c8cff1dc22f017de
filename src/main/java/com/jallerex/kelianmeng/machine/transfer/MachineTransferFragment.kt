/*
 * Builds the list step as a tab strip over an inner ViewPager2, with one
 * MachineTransferItemFragment per entry in tabs. initData fills the tabs and the fragment map with
 * matching indices. The adapter reads that map on each call, so tab i shows the page made by
 * instance(i). Back posts -1, which the host activity treats as a request to finish.
 */
package com.jallerex.kelianmeng.machine.transfer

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

class MachineTransferFragment : YdFragment<MachineTransferModel, ActivityViewpager2Binding>() {
    private var mediator: TabLayoutMediator? = null
    private val fragments = SparseArray<BaseView>()
    /**
     * Tab labels; their order fixes each item page's index.
     */
    private val tabs = arrayOf("电签0.6", "大机0.6")
    override fun upViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityViewpager2Binding {
        return ActivityViewpager2Binding.inflate(inflater, container, false)
    }

    override fun get_model(): Class<MachineTransferModel> = MachineTransferModel::class.java

    override fun back() {
        model.page!!.postValue(-1)
    }

    companion object {

        /**
         * One instance is kept and reused by getInstance() until it is destroyed.
         */
        private var fragment: MachineTransferFragment? = null

        fun getInstance(): MachineTransferFragment {
            if (fragment == null) {
                fragment = MachineTransferFragment()
            }
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the cached instance only if it is this one, so a newer instance made by
        // getInstance() is not dropped.
        if (fragment === this) fragment = null
    }

    override fun initView() {
        binding.barRoot.title.text = "转库变更"
        binding.container.isUserInputEnabled = false
        // The inner pager does not save or restore its own state.
        binding.container.isSaveEnabled = false
        binding.container.adapter = object : FragmentStateAdapter(
            childFragmentManager,
            lifecycle
        ) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position] as Fragment
            }

            override fun getItemCount(): Int {
                return fragments.size()
            }
        }
        // Links tab selection to pager position. The config lambda sets nothing, so the labels
        // come from initData.
        mediator = TabLayoutMediator(
            binding.indicator,
            binding.container
        ) { tab: TabLayout.Tab, position: Int -> }
        mediator?.attach()
    }

    override fun initData() {
        // Clearing first means a repeated initData rebuilds both lists instead of appending a
        // second set of tabs and pages.
        fragments.clear()
        binding.indicator.removeAllTabs()
        for (i in tabs.indices) {
            binding.indicator.addTab(binding.indicator.newTab().setText(tabs[i]))
            fragments.put(i, MachineTransferItemFragment.instance(i))
        }
    }
}
