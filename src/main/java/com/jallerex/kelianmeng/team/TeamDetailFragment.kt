/*
 * Fills the team detail screen from the model's info LiveData. onResume asks the model to load
 * team info, initData observes it, and each emission fills the profile, statistics and transaction
 * fields and rebuilds two chart pages. The pages sit in a ViewPager2 bound to the tab strip by a
 * TabLayoutMediator; the adapter's items are just the page indexes 0 and 1. Each page's WebView
 * draws data from getMapData, picked by page index and by a seven-day or twelve-month toggle.
 * getInstance hands out one cached instance, which onDestroy releases.
 */
package com.jallerex.kelianmeng.team

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.ActivityTeamDetailBinding
import com.jallerex.kelianmeng.databinding.InsetMapBinding
import com.jallerex.kelianmeng.merchant.MerchantEntity
import com.jallerex.kelianmeng.utils.KlmUtils
import com.jallerex.kelianmeng.utils.MyEchartClient
import com.jallerex.yunlibrary.tools.GlideUtils
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.utils.Constants

class TeamDetailFragment : YdFragment<TeamModel, ActivityTeamDetailBinding>() {

    private var adapter: MyAdapter? = null
    private var mediator: TabLayoutMediator? = null
    private val tabs = arrayOf("激活商户", "团队交易")

    companion object {

        @SuppressLint("StaticFieldLeak")
        private var fragment: TeamDetailFragment? = null

        // Creates the fragment on the first call, or after onDestroy has cleared the cache, and
        // otherwise returns the same instance.
        fun getInstance(): TeamDetailFragment {
            if (fragment == null) {
                fragment = TeamDetailFragment()
            }
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the cache only when it still points at this instance, so destroying some other
        // instance keeps the current one cached.
        if (fragment === this) fragment = null
    }

    override fun upViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityTeamDetailBinding {
        val binding = ActivityTeamDetailBinding.inflate(inflater, container, false)
        return binding
    }

    override fun back() {
        // postValue may be called from any thread, and the value reaches observers later on the
        // main thread.
        model.page.postValue(0)
    }

    override fun initView() {
        binding.barRoot.title.text = "团队详情"

        adapter = MyAdapter()
        binding.mapContainer.adapter = adapter
        // Tab labels are read from tabs by position, so the adapter must never hold more items
        // than tabs has entries.
        mediator =
            TabLayoutMediator(binding.mapIndicator, binding.mapContainer) { tab, i ->
                tab.text = tabs[i]
            }
        mediator!!.attach()
    }

    override fun onClick() {

        binding.ivMobile.setOnClickListener {
            // run is skipped while info is still null, so before the first load the icon does
            // nothing.
            model.info.value?.run {
                KlmUtils.showCallDialog(
                    mActivity!!,
                    nickname,
                    "是否立即呼叫：" + KlmUtils.getMaskMobile(mobile),
                    mobile
                )
            }
        }
        binding.clJh.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt(
                Constants.USERID,
                model.currentId.value ?: 0
            )
            toActivity(TeamActiviteMerchantActivity::class.java, bundle)
        }
        binding.clJy.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt(
                Constants.USERID,
                model.currentId.value ?: 0
            )
            toActivity(TeamTradeActivity::class.java, bundle)
        }
    }

    override fun onResume() {
        super.onResume()

        // Reloads on every resume, so the data is fresh each time the screen comes back from the
        // merchant or trade activities.
        model.loadTeamInfo()

    }

    override fun initData() {
        model.info.observe(this) {
            onSuccess(it)
        }
    }

    fun onSuccess(data: TeamEntity.InfoData) {

        GlideUtils.setValue(context, data.headPic, binding.ivUser)
        binding.tvUser.text = data.nickname
        binding.tvMobile.text = KlmUtils.getMaskMobile(data.mobile)
        binding.tvRegisterDate.text = "注册时间：" + data.createTime
        binding.tvDataNumber01.text = data.teamIncome
        binding.tvDataNumber02.text = data.thisMonthTeamIncome
        binding.tvDataNumber03.text = data.lastMonthTeamIncome
        binding.tvDataNumber04.text = data.activateShop
        binding.tvDataNumber05.text = data.lastMonthActivateShop
        binding.tvDataNumber06.text = data.thisMonthActivateShop
        // Shows own count / team count, with the team count coloured through a font tag.
        binding.tvDataNumber07.text = Html.fromHtml(
            "${data.unboundMyGoods}/" + "<font color='#F83F42'>${data.unboundTreamGoods}</font>"
        )
        binding.tvDataNumber08.text = Html.fromHtml(
            "${data.bindingNotActiveMyGoods}/" + "<font color='#F83F42'>${data.bindingNotActiveTreamGoods}</font>"
        )
        binding.tvDataTable01.text = "${data.treamTransactionsNumber}笔"
        binding.tvDataTable02.text = data.treamCreditCardTransactionVolume
        binding.tvDataTable03.text = data.treamDebitCardTransactionVolume
        binding.tvDataTable04.text = data.treamOtherTransactionVolume

        // Tabs and pages are cleared before they are re-added, because info can emit more than
        // once and would otherwise stack duplicates.
        binding.mapIndicator.removeAllTabs()
        adapter?.clearData()

        tabs.forEachIndexed { index, it ->
            binding.mapIndicator.addTab(binding.mapIndicator.newTab().setText(it))
            adapter?.addData(index)
        }
    }

    /**
     * Page index picks the series (0 activated shops, 1 income) and type picks the span (0 seven
     * days, 1 twelve months). For example, (1, 1) returns teamIncomeTwelvemonthList. Any other
     * pair, or info not yet loaded, returns null.
     */
    fun getMapData(index: Int, type: Int): List<MerchantEntity.MapData>? {
        when (index) {
            0 -> {
                if (type == 0) {
                    return model.info.value?.teamActivateShopSevenDaysList
                } else if (type == 1) { //12个月
                    return model.info.value?.teamActivateShopTwelvemonthList
                }
            }
            1 -> {
                if (type == 0) {
                    return model.info.value?.teamIncomeSevenDaysList
                } else if (type == 1) { //12个月
                    return model.info.value?.teamIncomeTwelvemonthList
                }
            }
        }
        return null
    }


    override fun get_model(): Class<TeamModel> = TeamModel::class.java

    inner class MyAdapter : BindRecyclerAdapter<Any?, ViewBinding>() {
        override fun bindData(binding: ViewBinding, position: Int, data: Any?) {
            // Items are the Int page indexes added in onSuccess, so both casts hold for every
            // item.
            bindData(binding as InsetMapBinding, position, data as Int)
        }

        override fun getViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): InsetMapBinding {
            val binding = InsetMapBinding.inflate(inflater, parent, false)
            binding.web.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            // A colour of 0 is fully transparent, so the page background shows through behind the
            // chart.
            binding.web.setBackgroundColor(0)
            binding.web.settings.allowFileAccess = true
            binding.web.settings.javaScriptEnabled = true
            return binding
        }

        fun bindData(binding: InsetMapBinding, position: Int, data: Int) {
            // Checking tab02 loads the twelve-month series. Every other id, including the -1 sent
            // on clearCheck, loads the seven-day one.
            binding.tabhost.setOnCheckedChangeListener { radioGroup, i ->
                if (i == binding.tab02.id) {
                    update(binding, data, getMapData(data, 1))
                } else {
                    update(binding, data, getMapData(data, 0))
                }
            }
            // clearCheck before check ensures the listener fires even when a recycled view already
            // has tab01 checked. As a result, update runs twice and ends on the seven-day chart.
            binding.tabhost.clearCheck()
            binding.tabhost.check(binding.tab01.id)
        }

        private fun update(binding: InsetMapBinding, index: Int, data: List<MerchantEntity.MapData>?) {
            // Builds parallel value and label lists. A missing date becomes a placeholder label
            // and a missing amount becomes 0.0; null data gives two empty lists.
            val list = ArrayList<Double>()
            val list1 = ArrayList<String>()
            data?.forEach {
                list1.add(it.date ?: "日期")
                list.add(it.transamt?.toDouble() ?: 0.0)
            }
            // The client is swapped in before loadUrl, so this load is handled by the client that
            // holds the new lists.
            binding.web.webViewClient = MyEchartClient(list, list1)
            // Only page 1 uses the trade-volume page; every other index gets the activated-shop
            // page.
            if (index == 1) {
                binding.tvTitle.text = "团队交易总额趋势图"
                binding.tvUnit.text = "（单位：万元）"
                binding.web.loadUrl("file:///android_asset/merchant_detail.html")
            } else {
                binding.tvTitle.text = "团队激活商户趋势图"
                binding.tvUnit.text = "（单位：户）"
                binding.web.loadUrl("file:///android_asset/home_data.html")
            }
        }
    }
}
