/*
 * Shows a dashboard of accumulated income, team activated merchants and team transactions for one
 * category taken from the arguments, with a goods filter grid and two web-view trend charts.
 * initView sets the static labels, the two-page chart pager linked to a TabLayout, and the
 * two-column goods grid. initData observes the HomeDataModel LiveData fields and seeds the filter.
 * loadData runs on every onResume and on a filter change, and fires six model requests keyed by
 * category id and goods id. Chart pages read their series back from model.bottomValue through
 * getMapData, and currentGoods is the filter state shared by the label, the grid's check marks and
 * loadData.
 */
package com.jallerex.kelianmeng.data

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.data.earn.EarnActivity
import com.jallerex.kelianmeng.databinding.FragmentDataBinding
import com.jallerex.kelianmeng.databinding.InsetMapBinding
import com.jallerex.kelianmeng.databinding.ItemTab1Binding
import com.jallerex.kelianmeng.machine.MachineEntity
import com.jallerex.kelianmeng.merchant.MerchantEntity
import com.jallerex.kelianmeng.team.TeamActiviteMerchantActivity
import com.jallerex.kelianmeng.team.TeamTradeActivity
import com.jallerex.kelianmeng.utils.FcUtils
import com.jallerex.kelianmeng.utils.MyEchartClient
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.tools.setViewClick
import com.jallerex.yunlibrary.utils.Constants
import com.jallerex.yunlibrary.view.SuccinctProgress

class DataItemFragment: YdFragment<HomeDataModel, FragmentDataBinding>() {
    /**
     * Selected goods filter, null until initData posts the synthetic entry or a grid cell is
     * clicked; while null, loadData sends goods id 0.
     */
    private val currentGoods = MutableLiveData<MachineEntity.FiltrateGoods>()
    /**
     * The indices of these labels, 0 and 1, double as the items of MyAdapter and as the index
     * argument of getMapData.
     */
    private val tabs = arrayOf("激活商户", "团队交易")
    /**
     * Re-read from the arguments on every access; it is null when the fragment was built without
     * instance or with a null cate.
     */
    private val mCate: MachineEntity.FiltrateCate?
        get() = arguments?.getSerializable("cate") as? MachineEntity.FiltrateCate
    private var adapter: MyAdapter? = null
    private var cateAdapter: CateAdapter? = null
    private var mediator: TabLayoutMediator? = null
    companion object{
        /**
         * Stores cate under the key "cate", which mCate reads back with a safe cast.
         */
        fun instance(cate: MachineEntity.FiltrateCate?):DataItemFragment{
            val fragment = DataItemFragment()
            fragment.arguments = Bundle().apply { putSerializable("cate", cate) }
            return fragment
        }
    }
    override fun get_model(): Class<HomeDataModel> {
        return HomeDataModel::class.java
    }

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDataBinding {
        return FragmentDataBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.itemData01.tvTitle.setText("团队激活商户")
        binding.itemData01.tvTab01Title.setText("激活商户")
        binding.itemData01.tvTab02Title.setText("本月激活商户")
        binding.itemData01.tvTab03Title.setText("上月激活商户")
        binding.itemData01.tvMore.setText("查看商户数据")
        binding.itemData02.tvTitle.setText("团队交易数据")
        binding.itemData02.tvTab01Title.setText("团队达标交易额")
        binding.itemData02.tvTab02Title.setText("本月团队总交易额")
        binding.itemData02.tvTab03Title.setText("上月团队总交易额")
        binding.itemData02.tvMore.setText("查看交易数据")
        adapter = MyAdapter()
        binding.mapContainer.setAdapter(adapter)
        mediator = TabLayoutMediator(binding.mapIndicator, binding.mapContainer) { tab: TabLayout.Tab, position: Int -> tab.setText(tabs[position]) }
        mediator!!.attach()
        cateAdapter = CateAdapter()
        binding.listScreen.setAdapter(cateAdapter)
        binding.listScreen.setLayoutManager(GridLayoutManager(context, 2))
        binding.listScreen.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        // A click only posts the goods; the currentGoods observer in initData updates the label,
        // hides the panel and reloads.
        cateAdapter?.setOnItemClickListener { _, _, goods ->
            currentGoods.postValue(goods)
        }
    }

    override fun onClick() {
        // The progress dialog follows model.isRequest; the isShowing check keeps overlapping
        // requests from opening a second dialog.
        model.isRequest.observe(this) { aBoolean ->
            if (aBoolean) {
                if (!SuccinctProgress.isShowing()) {
                    SuccinctProgress.showSuccinctProgress(context, "")
                }
            } else {
                SuccinctProgress.dismiss()
            }
        }
        binding.tvScreen.setOnClickListener {
            // Rebinding first makes the checked cell match the current currentGoods before the
            // panel is shown.
            cateAdapter?.notifyDataSetChanged()
            binding.screenRoot.visibility = View.VISIBLE
        }
        // A signed-out user (whose stored user id is "" after a logout) is sent to log in instead.
        setViewClick(true, binding.tvMore) {
            // Each of the three buttons reads the stored user id string, with "0" when absent,
            // parses it to Int and passes it under Constants.USERID.
            var bundle = Bundle()
            val userId = Integer.parseInt(SpUtils.getInstance().getString(Constants.USERID,"0"))
            bundle.putInt(Constants.USERID,userId)
            toActivity(EarnActivity::class.java,bundle)
        }
        setViewClick(true, binding.itemData01.tvMore) {
            var bundle = Bundle()
            val userId = Integer.parseInt(SpUtils.getInstance().getString(Constants.USERID,"0"))
            bundle.putInt(Constants.USERID,userId)
            toActivity(TeamActiviteMerchantActivity::class.java,bundle)
        }
        setViewClick(true, binding.itemData02.tvMore) {
            var bundle = Bundle()
            val userId = Integer.parseInt(SpUtils.getInstance().getString(Constants.USERID,"0"))
            bundle.putInt(Constants.USERID,userId)
            toActivity(TeamTradeActivity::class.java,bundle)
        }
    }

    override fun onResume() {
        super.onResume()
        // The pager stays hidden until the bottomValue observer gets a new non-null value, so
        // series from an earlier load are not shown meanwhile.
        binding.mapContainer.visibility = View.GONE
        loadData()
    }

    override fun initData() {
        // A reload happens only when the screen panel was open, meaning the change came from a
        // grid click; a value posted while the panel is hidden, such as the seeded entry below,
        // only updates the label.
        currentGoods.observe(this, Observer {
            binding.tvScreen.text = "当前筛选：${it.goodsName}"
            if(binding.screenRoot.visibility == View.VISIBLE){
                loadData()
            }
            binding.screenRoot.visibility = View.GONE
        })
        // Only a present category with a non-zero cateId shows the filter row; the grid gets a
        // synthetic first entry named after the category plus "全部", carrying whatever goodsId a
        // fresh FiltrateGoods has, followed by the category's goods list.
        if(mCate != null && mCate!!.cateId != 0){
            binding.llScreen.visibility = View.VISIBLE
            var all = MachineEntity.FiltrateGoods()
            all.goodsName = "${mCate!!.cateName}全部"
            cateAdapter?.addData(all)
            cateAdapter?.addDatas(mCate!!.categoryNameDtoList)
            currentGoods.postValue(all)
        }
        // On each non-null value the tabs and pager pages are rebuilt as items 0 and 1, so every
        // page rebinds and pulls its series from this value through getMapData.
        model!!.bottomValue.observe(this, Observer {
            if(it != null){
                binding.mapContainer.visibility = View.VISIBLE
                binding.mapIndicator.removeAllTabs()
                adapter?.clearData()
                for(i in tabs.indices){
                    binding.mapIndicator.addTab(binding.mapIndicator.newTab().setText(tabs[i]))
                    adapter?.addData(i)
                }
            }
        })
        model!!.teamActive.observe(this, Observer {
            // These observers pass fields straight to setText, so a null entity passes null text.
            binding.itemData01.tvTab01Text.setText(it?.activateShop)
        })
        model!!.teamDb.observe(this, Observer {
            binding.itemData02.tvTab01Text.setText(it?.teamIncome)
        })
        model!!.teamThisAndLastDb.observe(this, Observer {
            binding.itemData02.tvTab02Text.setText(it?.thisMonthTeamIncome)
            binding.itemData02.tvTab03Text.setText(it?.lastMonthTeamIncome)
        })
        model!!.thisAndLast.observe(this, Observer {
            binding.itemData01.tvTab02Text.setText(it?.thisMonthActivateShop)
            binding.itemData01.tvTab03Text.setText(it?.lastMonthActivateShop)
        })
        model!!.top.observe(this, Observer {
            binding.tvContent.setText(it?.accumulatedIncome)
            binding.tvTab01Text.setText("+${it?.yesterdayIncome}")
            binding.tvTab02Text.setText(it?.lastMonthIncome)
            binding.tvTab03Text.setText(it?.thisMonthReward)
        })
    }

    private fun loadData() {
        // Unless ISLOGIN is stored as 1, nothing is requested. Otherwise all six requests get the
        // same pair, for example (0, 0) when there is no category and no selected goods.
        if(SpUtils.getInstance().getInt(Constants.ISLOGIN,0) != 1){
            FcUtils.showToast("用户未登录")
            return
        }
        model.getVipIncomeNewBottom(mCate?.cateId ?: 0,currentGoods.value?.goodsId ?: 0)
        model.getVipIncomeNewTeamActive(mCate?.cateId ?: 0,currentGoods.value?.goodsId ?: 0)
        model.getVipIncomeNewTeamDb(mCate?.cateId ?: 0,currentGoods.value?.goodsId ?: 0)
        model.getVipIncomeNewTeamThisAndLastDb(mCate?.cateId ?: 0,currentGoods.value?.goodsId ?: 0)
        model.getVipIncomeNewThisAndLast(mCate?.cateId ?: 0,currentGoods.value?.goodsId ?: 0)
        model.getVipIncomeNewTop(mCate?.cateId ?: 0,currentGoods.value?.goodsId ?: 0)
    }

    /**
     * Fills every text field from one DataBean and rebuilds the tabs and pages the same way as the
     * bottomValue observer, also making the root visible.
     */
    fun onSuccess(it: HomeDataEntity.DataBean) {
        binding.root.visibility = View.VISIBLE
        binding.tvContent.setText(it.accumulatedIncome)
        binding.tvTab01Text.setText("+${it.yesterdayIncome}")
        binding.tvTab02Text.setText(it.lastMonthIncome)
        binding.tvTab03Text.setText(it.thisMonthReward)
        binding.itemData01.tvTab01Text.setText(it.activateShop)
        binding.itemData01.tvTab02Text.setText(it.thisMonthActivateShop)
        binding.itemData01.tvTab03Text.setText(it.lastMonthActivateShop)
        binding.itemData02.tvTab01Text.setText(it.teamIncome)
        binding.itemData02.tvTab02Text.setText(it.thisMonthTeamIncome)
        binding.itemData02.tvTab03Text.setText(it.lastMonthTeamIncome)
        binding.mapIndicator.removeAllTabs()
        adapter?.clearData()
        for(i in tabs.indices){
            binding.mapIndicator.addTab(binding.mapIndicator.newTab().setText(tabs[i]))
            adapter?.addData(i)
        }
    }
    // index: 0 激活    1 交易
    fun getMapData(index: Int,type: Int): List<MerchantEntity.MapData>? {
        val cateId = mCate?.cateId
        // Picks one of four bottomValue lists: type 0 gives the seven-day list and type 1 the
        // twelve-month list. Any other pair, or a null bottomValue, gives null; for example, (1,
        // 1) returns teamIncomeTwelvemonthList.
        when(index){
            0 -> {//团队激活
                if(type == 0){
                    return model!!.bottomValue.value?.teamActivateShopSevenDaysList
                }else if(type == 1){
                    return model!!.bottomValue.value?.teamActivateShopTwelvemonthList
                }
            }
            1 -> {
                if(type == 0){
                    return model!!.bottomValue.value?.teamIncomeSevenDaysList
                }else if(type == 1){
                    return model!!.bottomValue.value?.teamIncomeTwelvemonthList
                }
            }
        }
        return null
    }

    /**
     * Each item is a tab index, and each page holds one WebView chart plus a radio group that
     * switches between the two ranges.
     */
    inner class MyAdapter :BindRecyclerAdapter<Int, InsetMapBinding>() {

        override fun getViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): InsetMapBinding {
            val binding = InsetMapBinding.inflate(inflater, parent, false)
            // These settings apply once per inflated page, before update loads local asset pages
            // whose chart data comes through MyEchartClient.
            binding.web.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            binding.web.setBackgroundColor(0)
            binding.web.getSettings().setAllowFileAccess(true) // 允许访问文件
            binding.web.getSettings().setJavaScriptEnabled(true) // 允许使用js
            return binding
        }

        override fun bindData(binding: InsetMapBinding, position: Int, data: Int) {
            // Any checked id other than tab02, including the -1 sent by clearCheck, selects the
            // seven-day list.
            binding.tabhost.setOnCheckedChangeListener { group, checkedId ->
                if(checkedId == binding.tab02.id){
                    update(binding,data,getMapData(data,1))
                }else{
                    update(binding,data,getMapData(data,0))
                }
            }
            // The listener is set before these calls so the forced check draws the chart at once.
            // Clearing first matters because RadioGroup does not notify when the id is already
            // checked.
            binding.tabhost.clearCheck()
            binding.tabhost.check(binding.tab01.id)
        }

        /**
         * Builds parallel label and value lists: a null date gets a placeholder label and a null
         * transamt becomes 0.0. A null or empty list returns early, leaving whatever the WebView
         * showed before.
         */
        private fun update(binding: InsetMapBinding, position: Int,list: List<MerchantEntity.MapData>?){
            val dayList = ArrayList<Double>()
            val msList = ArrayList<String>()
            if(list != null){
                for(data in list){
                    msList.add(data.date ?: "日期")
                    dayList.add(data.transamt?.toDouble() ?: 0.0)
                }
            }
            if(msList.size == 0 || dayList.size == 0){
                return
            }
            // A new client is installed on each draw so it carries the current lists when the page
            // below loads.
            binding.web.setWebViewClient(MyEchartClient(dayList, msList))
            // Position 1 is the transaction chart with its own asset page and unit; any other
            // position gets the activation chart.
            if(position == 1){
                binding.tvTitle.setText("团队交易总额趋势图")
                binding.tvUnit.setText("（单位：万元）")
                binding.web.loadUrl("file:///android_asset/merchant_detail.html")
            }else{
                binding.tvTitle.setText("团队激活商户趋势图")
                binding.tvUnit.setText("（单位：户）")
                binding.web.loadUrl("file:///android_asset/home_data.html")
            }
            binding.web.visibility = View.VISIBLE
        }

        private fun initWeb(binding: InsetMapBinding) {
            // 模拟数据
            val dayList = ArrayList<Double>()
            val msList = ArrayList<String>()
            dayList.add(40.0)
            msList.add("1月")
            dayList.add(90.0)
            msList.add("2月")
            dayList.add(60.0)
            msList.add("3月")
            dayList.add(20.0)
            msList.add("4月")
            dayList.add(30.0)
            msList.add("5月")
            dayList.add(40.0)
            msList.add("6月")
            dayList.add(40.0)
            msList.add("7月")
            dayList.add(90.0)
            msList.add("8月")
            dayList.add(60.0)
            msList.add("9月")
            dayList.add(20.0)
            msList.add("10月")
            dayList.add(30.0)
            msList.add("11月")
            dayList.add(40.0)
            msList.add("12月")
            binding.web.setWebViewClient(MyEchartClient(dayList, msList))
            binding.web.loadUrl("file:///android_asset/home_data.html");
        }
    }
    /**
     * Cells of the goods filter grid. The check state is computed only at bind time, which is why
     * tvScreen rebinds the grid before showing it.
     */
    inner class CateAdapter :BindRecyclerAdapter<MachineEntity.FiltrateGoods,ItemTab1Binding>() {

        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemTab1Binding {
            var binding = ItemTab1Binding.inflate(inflater, parent, false)
            binding.tab.setTextSize(TypedValue.COMPLEX_UNIT_SP,12f)
            return binding
        }

        override fun bindData(
            binding: ItemTab1Binding,
            position: Int,
            data: MachineEntity.FiltrateGoods
        ) {
            binding.tab.setText(data.goodsName)
            val selected = currentGoods.value
            // The comparison is by goodsId alone, so entries sharing a goodsId are all shown as
            // checked.
            binding.tab.isChecked = (selected != null && data.goodsId == selected.goodsId)
        }
    }
}
