/*
 * Shows one earn record for the selection stored in EarnModel and reloads it each time this page
 * resumes. The title and the visible table rows depend on currentTeamType and currentDateType.
 * back() returns the pager to the list page.
 */
package com.jallerex.kelianmeng.data.earn

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.databinding.FragmentDataEarnDetailBinding

class EarnDetailFragment : YdFragment<EarnModel, FragmentDataEarnDetailBinding>() {

    companion object {
        /**
         * A single instance is shared. The getter creates it on first use and returns that same
         * object afterwards, until it is destroyed.
         */
        private var fragment: EarnDetailFragment? = null
        val instance: EarnDetailFragment
            get() {
                if (fragment == null) fragment = EarnDetailFragment()
                return fragment!!
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared slot only if it still points at this object, so a newer instance is
        // not dropped.
        if (fragment === this) fragment = null
    }

    override fun upViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentDataEarnDetailBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.barRoot.title.text = "收益详情"
    }

    override fun onResume() {
        super.onResume()
        // The request parameters are read from the model at this point, so the selection must be
        // set before this page resumes.
        model.loadEarnDetail()
    }

    override fun back() {
        model.page.postValue(0)
    }

    override fun get_model(): Class<EarnModel> = EarnModel::class.java

    override fun initData() {
        model.currentEarn.observe(this){
            // A null record leaves the previous values on screen.
            if (it == null) return@observe
            binding.tvTable01.text = it.dayProfit
            binding.tvTable02.text = it.dayProfit
            binding.tvTable03.text = it.activateRewards
            binding.tvTable04.text = it.twoActivateA
            binding.tvTable05.text = it.twoActivateB
        }

        model.currentDate.observe(this){
            binding.tvDate.text = it
        }

        model.currentTeamType.observe(this){
            // Team type 2 picks the first title; null or any other value picks the second.
            binding.tvTitle.text = if (it!=null && it==2) "分润收益"
            else  "激活收益"
            // This observer and the date-type observer both set rows 01 and 02, and each reads the
            // other's current value, so a change to either one updates them. Example: team 2 with
            // date type 1 shows only row 02 of rows 01 to 05; team 1 hides 01 and 02 and shows 03
            // to 05.
            val dataV = model.currentDateType.value
            binding.llTable01.visibility = if (it!=null && it==2 && dataV!=null && dataV==0) View.VISIBLE else View.GONE
            binding.llTable02.visibility = if (it!=null && it==2 && dataV!=null && dataV==1) View.VISIBLE else View.GONE
            binding.llTable03.visibility = if (it!=null && it==2) View.GONE else View.VISIBLE
            binding.llTable04.visibility = if (it!=null && it==2) View.GONE else View.VISIBLE
            binding.llTable05.visibility = if (it!=null && it==2) View.GONE else View.VISIBLE
        }

        model.currentDateType.observe(this){
            val teamV = model.currentTeamType.value
            binding.llTable01.visibility = if (teamV!=null && teamV==2 && it!=null && it==0) View.VISIBLE else View.GONE
            binding.llTable02.visibility = if (teamV!=null && teamV==2 && it!=null && it==1) View.VISIBLE else View.GONE
        }
    }
}
