/*
 * Shows the trade figures for the trade currently selected in the shared TeamModel. Each onResume
 * hides the top block and the tab group. If a trade is selected, it then calls loadTradeDetail
 * with the current category, goods, team type, date type and time, and the callback fills the
 * table and shows both views again. The title follows currentTeamType through an observer set up
 * in initData.
 */
package com.jallerex.kelianmeng.team

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.databinding.FragmentTeamTradeDetailBinding

class TeamTradeDetailFragment:YdFragment<TeamModel, FragmentTeamTradeDetailBinding>() {


    companion object {
        private var fragment: TeamTradeDetailFragment? = null
        /**
         * A new fragment is created on every call and replaces the stored reference, unlike
         * TeamTradeFragment, which reuses its instance.
         */
        fun getInstance(): TeamTradeDetailFragment {
            fragment = TeamTradeDetailFragment()
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The reference is cleared only if it still points here, so destroying an older instance
        // does not drop a newer one.
        if (fragment === this) fragment = null
    }

    override fun upViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTeamTradeDetailBinding {
        return FragmentTeamTradeDetailBinding.inflate(inflater, container, false)
    }

    override fun back() {
        // Back posts page 0 to the model, whereas TeamTradeFragment posts -1.
        model.page.postValue(0)
    }

    override fun get_model(): Class<TeamModel> = TeamModel::class.java
    override fun initView() {
        binding.barRoot.title.text = "交易数据详情"

    }

    override fun onResume() {
        super.onResume()
        loadDate()
    }

    override fun initData() {
        model.currentTeamType.observe(this){
            // Team types 1 and 2 show the team title; 0 (mine) or null shows the personal
            // one.
            binding.tvTitle.text = if (it != null && it != 0){
                "团队交易额"
            }else{
                "个人交易额"
            }
        }
    }

    private fun loadDate(){
        // Both views stay hidden until the callback fills them, and they stay hidden if no trade
        // is selected.
        binding.llTop.visibility = View.GONE
        binding.tlGroup.visibility = View.GONE
        if (model.currentTrade.value!=null){
            // Missing ids and types fall back to 0 and the time falls back to an empty string, so
            // the call never receives null.
            model.loadTradeDetail(
                model.currentCate.value?.cateId?:0,
                model.currentGoods.value?.goodsId?:0,
                model.currentTeamType.value?:0,
                model.currentDateType.value?:0,
                model.currentTime.value?:"",
            ){
                binding.llTop.visibility = View.VISIBLE
                binding.tlGroup.visibility = View.VISIBLE
                binding.tvDate.text = it.date
                binding.tvTable01.text = it.totalTransactionAmount
                binding.tvTable02.text = "${it.totalTransactionsNumber}笔"
                binding.tvTable03.text = it.creditCardTransactionAmount
                binding.tvTable04.text = it.debitCardTransactionAmount
                binding.tvTable05.text = it.otherCardTransactionAmount
                binding.tvTable07.text = "${it.addActivationShop}户"
                binding.tvTable08.text = "${it.standardShop}户"
            }
        }
    }
}
