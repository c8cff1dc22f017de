package com.jallerex.kelianmeng.team

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.FragmentTeamMerchantTransactionBinding
import com.jallerex.kelianmeng.databinding.ItemTitle1Binding

/**
 * Page PAGE_DETAIL of TeamActiviteMerchantActivity: the merchants activated on one day (or in one
 * month), personal or team as chosen on the list, in all and by goods.
 */
class TeamActivateMerchantDetailFragment : YdFragment<TeamModel, FragmentTeamMerchantTransactionBinding>() {

    private val adapter = GoodsAdapter()

    override fun get_model(): Class<TeamModel> = TeamModel::class.java

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentTeamMerchantTransactionBinding.inflate(inflater, container, false)

    override fun back() {
        model.page.postValue(TeamActiviteMerchantActivity.PAGE_LIST)
    }

    override fun initView() {
        binding.barRoot.title.text = "激活商户详情"
        binding.container.adapter = adapter
    }

    override fun initData() {
        model.currentActivate.observe(viewLifecycleOwner) {
            val name = if (model.currentTeamType.value == 0) "个人激活" else "团队激活"
            binding.tvTitle.text = "$name：${it?.activationShop ?: "0"}户"
            binding.tvDate.text = it?.date
            adapter.clearData()
            adapter.addDatas(it?.activationShopDtoList)
        }
        // The list sets the team type, date type and then the date of the row it opens.
        model.currentDate.observe(viewLifecycleOwner) { if (it != null) model.loadActivateMerchantInfo() }
    }

    inner class GoodsAdapter : BindRecyclerAdapter<TeamEntity.ActivateGoodsData, ItemTitle1Binding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup) =
            ItemTitle1Binding.inflate(inflater, parent, false)

        override fun bindData(binding: ItemTitle1Binding, position: Int, data: TeamEntity.ActivateGoodsData) {
            binding.itemTitle.text = data.goodsName
            binding.itemNumber.text = "${data.activationShop ?: "0"}户"
        }
    }
}
