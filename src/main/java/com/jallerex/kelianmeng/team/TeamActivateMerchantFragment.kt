/*
 * Shows a team's activated-merchant totals above two tabbed pages, one per entry in tabs, held in
 * a pager the user cannot swipe. initData adds each titled tab and builds its page fragment, and
 * the adapter reads pages from the fragments array. Each onResume asks the model to load the data
 * again, and the activateInfo observer writes the personal and team totals. back() posts -1 to the
 * model's page value.
 */
package com.jallerex.kelianmeng.team

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.databinding.ActivityTeamActivateMerchantBinding
import com.jallerex.yunlibrary.base.BaseView

class TeamActivateMerchantFragment : YdFragment<TeamModel, ActivityTeamActivateMerchantBinding>() {

    override fun upViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityTeamActivateMerchantBinding =
        ActivityTeamActivateMerchantBinding.inflate(inflater, container, false)

    override fun get_model(): Class<TeamModel> = TeamModel::class.java

    override fun back() {
        // Negative page values are the value that the hosting activities' page observers turn into
        // finish().
        model.page.postValue(-1)
    }

    private var mediator: TabLayoutMediator? = null

    private val fragments = SparseArray<BaseView>()

    /**
     * The index of each title is both its tab position and its page key, so 0 and 1 give items 0
     * and 1.
     */
    private val tabs = arrayOf("个人激活", "团队激活")
    override fun initView() {
        binding.barRoot.title.text = "团队激活商户数据"
        binding.container.isUserInputEnabled = false
        // The pager's state is not saved, so its pages are not restored from saved state.
        binding.container.isSaveEnabled = false
        binding.container.adapter =
            object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun createFragment(position: Int): Fragment =
                    (fragments.get(position) as Fragment)

                override fun getItemCount(): Int = fragments.size()
            }
        // The tab lambda sets nothing, so tab titles come only from the tabs that initData adds.
        mediator = TabLayoutMediator(binding.indicator, binding.container) { _, _ -> }
        mediator?.attach()

    }

    override fun onResume() {
        super.onResume()
        // Running on every resume refreshes the totals after returning from another screen.
        model.loadTeamActivateMerchant()
    }

    override fun initData() {
        fragments.clear()
        // Removing the existing tabs keeps a repeat call from doubling the two titled tabs.
        binding.indicator.removeAllTabs()
        for (index in tabs.indices) {
            binding.indicator.addTab(binding.indicator.newTab().setText(tabs[index]))
            fragments.put(index, TeamActivateMerchantItemFragment.instance(index))
        }
        model.activateInfo.observe(this) {
            binding.tvActiviteNumber01.text = it.myActivatedShop
            binding.tvActiviteNumber02.text = it.teamActivatedShop
        }
    }

}
