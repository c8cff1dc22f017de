/*
 * Hosts two TicketTakeItemFragment pages in a ViewPager2 under a TabLayout, one page per label in
 * tabs. initView gets the activity-scoped TicketModel and wires the adapter and mediator. initData
 * fills the fragments SparseArray and the tabs. The adapter reads that array for both item count
 * and page creation. Unlike the other ticket fragments, getInstance builds a new fragment on every
 * call.
 */
package com.jallerex.kelianmeng.ticket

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

class TicketTakeListFragment :
    YdFragment2<ActivityViewpager2Binding>() {

    private val fragments = SparseArray<BaseView>()
    private val tabs = arrayOf("未使用", "已过期")

    private var mediator: TabLayoutMediator? = null
    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityViewpager2Binding {
        return ActivityViewpager2Binding.inflate(inflater, container, false)
    }

    override fun back() {
        // mModel is assigned in initView, so calling back before initView throws on the !!.
        mModel!!.page.postValue(-1)
    }

    private var mModel: TicketModel? = null

    override fun initView() {
        // Scoped to the activity rather than this fragment, so it resolves to the activity's
        // TicketModel.
        mModel = ViewModelProvider(mActivity!!).get(TicketModel::class.java)
        binding.barRoot.title.text = "提货券"
        // Swiping is disabled, so pages change only through the tabs.
        binding.container.isUserInputEnabled = false
        // The ViewPager2 does not save or restore its own state, such as the current page, across
        // recreation.
        binding.container.isSaveEnabled = false
        binding.container.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                // Positions map directly to SparseArray keys, so keys must run from 0 to size-1. A
                // missing key yields null, and the cast then throws.
                return fragments.get(position) as Fragment
            }

            override fun getItemCount(): Int {
                return fragments.size()
            }
        }
        mediator = TabLayoutMediator(
            binding.indicator,
            binding.container
        ) { _, _ -> }
        mediator!!.attach()
    }

    override fun initData() {
        // Clearing first keeps repeated initData calls from duplicating pages and tabs.
        fragments.clear()
        binding.indicator.removeAllTabs()

        for (i in tabs.indices) {
            binding.indicator.addTab(binding.indicator.newTab().setText(tabs[i]))
            // The index is passed to instance, so 0 matches the first label and 1 the second.
            fragments.put(i,TicketTakeItemFragment.instance(i))
        }
    }

    companion object {
        fun getInstance(): TicketTakeListFragment {
            return TicketTakeListFragment()
        }
    }
}
