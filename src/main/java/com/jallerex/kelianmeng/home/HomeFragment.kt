/*
 * Fills the home screen with the user's own and team transaction figures, a picture banner, a
 * scrolling notice strip, a tab strip and shortcut tiles that open other screens. Each onResume
 * and each pull-to-refresh calls loadData, which asks HomeViewModel.loadInfo for data and stamps
 * the current date. The observer set in initData hands every emitted DataBean to onSuccess, which
 * writes the cards, sets up the banners and ends the refresh animation. bannerTextList is shared
 * state: initTextBanner builds the notice adapter from it, and onSuccess clears and refills it in
 * place.
 */
package com.jallerex.kelianmeng.home

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.google.android.material.tabs.TabLayoutMediator
import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.data.earn.EarnActivity
import com.jallerex.kelianmeng.databinding.FragmentHomeBinding
import com.jallerex.kelianmeng.home.HomeEntity.BannerData
import com.jallerex.kelianmeng.home.HomeEntity.DataBean
import com.jallerex.kelianmeng.home.HomeEntity.MesageData
import com.jallerex.kelianmeng.home.policy.PolicyActivity
import com.jallerex.kelianmeng.home.rank.RankListActivity
import com.jallerex.kelianmeng.integral.IntegralShopActivity
import com.jallerex.kelianmeng.machine.allocate.MachineManageActivity
import com.jallerex.kelianmeng.machine.apply.MachineApplyActivity
import com.jallerex.kelianmeng.machine.circulate.MachineCirculateActivity
import com.jallerex.kelianmeng.merchant.MyMerchantActivity
import com.jallerex.kelianmeng.notification.NotificationListActivity
import com.jallerex.kelianmeng.team.MyTeamActivity
import com.jallerex.kelianmeng.team.TeamActiviteMerchantActivity
import com.jallerex.kelianmeng.team.TeamTradeActivity
import com.jallerex.kelianmeng.user.share.FriendInviteActivity
import com.jallerex.yunlibrary.base.WebviewActivity
import com.jallerex.yunlibrary.tools.GlideUtils
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.tools.intoLogin
import com.jallerex.yunlibrary.tools.setViewClick
import com.jallerex.yunlibrary.utils.Constants
import com.jallerex.yunlibrary.view.DialogViews
import java.text.SimpleDateFormat

@Suppress("UNCHECKED_CAST")
class HomeFragment :
    YdFragment<HomeViewModel, FragmentHomeBinding>() {
    /**
     * Built once in initTextBanner over bannerTextList and never replaced.
     */
    var mMainTextAdapter: HomeTextAdapter? = null
    var bannerTextList = ArrayList<MesageData>() //消息
    /**
     * Stays null until the first showRuleDialog call creates the dialog, which is then kept and
     * shown again on later calls.
     */
    var mRuleDialog: AlertDialog? = null
    /**
     * Runs for each value the model.info observer delivers. Amounts get a 元 suffix and levels a Lv
     * prefix, so a dayStandardTransaction of 1200 shows as "1200元" and a yesterdayGrading of 3 as
     * "Lv3", while activationShop is shown as given.
     */
    fun onSuccess(data: DataBean) {
        binding.root.visibility = View.VISIBLE
        binding.refresh.finishRefresh(true)
        val bill01 = binding.content.bill01
        bill01.tvNumber.text = "${data.dayStandardTransaction}元"
        bill01.tvTab01Text.text = "${data.yesterdaySettlement}元"
        bill01.tvTab02Text.text = "Lv${data.yesterdayGrading}"
        bill01.tvTab03Text.text = "${data.dayProfit}元"

        val bill02 = binding.content.bill02
        bill02.tvExplain.text = "全线交易总额：${data.standardTransaction}元"
        bill02.tvNumber.text = "${data.teamStandardTransaction}元"
        bill02.tvTab01Text.text = data.activationShop
        bill02.tvTab02Text.text = "Lv${data.thisMonthGrading}"
        bill02.tvTab03Text.text = "Lv${data.lastMonthGrading}"

        //加载banner
        binding.content.banner.setData(R.layout.item_home_banner, data.indexBannerDtoList, null)
        // Elvis binds tighter than the comparison, so this reads (size ?: 0) > 1. A null list
        // counts as 0, and only two or more banners turn auto-play on, so a single picture stays
        // still.
        if (data.indexBannerDtoList?.size ?: 0 > 1) {
            binding.content.banner.setPageChangeDuration(1000) // banner界面左右滑动的时间间隔
            binding.content.banner.setAutoPlayInterval(5000) // 自动播放时间间隔
            binding.content.banner.setAutoPlayAble(true) //自动轮播
            binding.content.banner.startAutoPlay()
        }

        //加载通知
        bannerTextList.clear()
        // A null notification list leaves the list empty. The list is
        // cleared and refilled in place, and the click listener reads it by position.
        data.systemNotificationDtoList?.let { bannerTextList.addAll(it) }
        // HomeTextAdapter keeps its own copy of the list, so the banner is handed the new notices.
        binding.content.textBanner.setDatas(bannerTextList)
    }
    /**
     * Added to the indicator in array order by initView, so the first label becomes tab 0.
     */
    private val tabs: Array<String> = arrayOf("结算统计", "月结定级", "只升不降")
    private val activeColor = Color.parseColor("#1B2067")
    private val normalColor = Color.parseColor("#9B9C9F")
    private var mediator: TabLayoutMediator? = null
    private val activeSize: Int = 15
    private val normalSize: Int = 15

    /**
     * Reloads every time the fragment comes back to the foreground, so the figures are current
     * after returning from any screen opened here.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

    /**
     * Passes false for attachToParent; the container only supplies layout parameters.
     */
    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?):FragmentHomeBinding{
        return FragmentHomeBinding.inflate(inflater,container,false)
    }

    /**
     * The first menu item uses a custom action view, so a tap on its image is forwarded by hand to
     * onOptionsItemSelected. This relies on item 0 of R.menu.bar_notification being menu_message.
     */
    override fun initMenu(menu: Menu?) {
        super.initMenu(menu)
        val ivNotification = menu?.getItem(0)?.actionView?.findViewById<ImageView>(R.id.iv_notification)
        ivNotification?.let {
            it.setOnClickListener {
                onOptionsItemSelected(menu!!.getItem(0))
            }
        }

        // The icon is marked selected while the shared unread count is above zero: a count of 3
        // selects it, and 0 clears it.
        Constants.notificationNumber.observe(this){
            ivNotification?.isSelected = it>0
        }
    }

    /**
     * The notification list opens only when intoLogin returns true; super's result is returned in
     * every case.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_message) {
            if (intoLogin()) {
                toActivity(NotificationListActivity::class.java, null)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initView() {
        model.text.safeObserve(viewLifecycleOwner) {
        }
        binding.barRoot.title.text = "首页"
        mToolbar?.navigationIcon = null
        // The five shortcut tiles are labelled in the same order that onClick binds them to
        // screens, so clazz01 opens MyMerchantActivity and clazz05 opens MachineCirculateActivity.
        binding.content.clazz01.itemTitle.text = "我的商户"
        binding.content.clazz02.itemTitle.text = "我的团队"
        binding.content.clazz03.itemTitle.text = "机具管理"
        binding.content.clazz04.itemTitle.text = "机具申领"
        binding.content.clazz05.itemTitle.text = "机具流通"

        binding.content.clazz01.itemImg.setImageResource(R.mipmap.ic_home_tab01)
        binding.content.clazz02.itemImg.setImageResource(R.mipmap.ic_home_tab02)
        binding.content.clazz03.itemImg.setImageResource(R.mipmap.ic_home_tab03)
        binding.content.clazz04.itemImg.setImageResource(R.mipmap.ic_home_tab04)
        binding.content.clazz05.itemImg.setImageResource(R.mipmap.ic_home_tab05)
        initBanner()
        initTextBanner()
        // context!! throws if the fragment is not attached at this point.
        binding.content.bill01.tvTab03Title.setCompoundDrawablesWithIntrinsicBounds(null, null, context!!.getDrawable(R.mipmap.ic_remind), null)

        binding.content.bill02.tvTitle.text = "团队达标交易额"
        binding.content.bill02.tvTag.visibility = View.VISIBLE
        binding.content.bill02.tvTab01Title.text = "激活商户"
        binding.content.bill02.tvTab01Title.setCompoundDrawablesWithIntrinsicBounds(null,null,context!!.getDrawable(R.mipmap.ic_arraw_r),null)
        binding.content.bill02.tvTab02Title.text = "本月定级"
        binding.content.bill02.tvTab03Title.text = "上月定级"

        // The spinner started by this gesture is stopped in onSuccess by finishRefresh(true),
        // after the data arrives.
        binding.refresh.setOnRefreshListener {
            loadData()
        }

        for (tab in tabs) {
            binding.content.indicator.addTab(binding.content.indicator.newTab().setText(tab))
        }
    }

    /**
     * Only a banner whose bannerType is 1 opens its bannerUrl in WebviewActivity under the "url"
     * key. A model that is not a BannerData becomes null, its type falls back to 0, and the tap
     * does nothing.
     */
    private fun initBanner() {
        binding.content.banner.setDelegate { banner, itemView, model, position ->
            val bannerData=model as? BannerData
            if (bannerData?.bannerType ?: 0 == 1) {
                val bundle = Bundle()
                bundle.putString("url", bannerData?.bannerUrl)
                toActivity(WebviewActivity::class.java, bundle)
            }
        }
        // Binds each banner page by loading bannerImg into ivBannerPhoto. Items that are not
        // BannerData leave the image as it is.
        binding.content.banner.setAdapter { banner, itemView, item, position ->
            val ivBannerPhoto = itemView.findViewById<ImageFilterView>(R.id.ivBannerPhoto)
            (item as? BannerData)?.let {
                GlideUtils.setValue(context, it.bannerImg, ivBannerPhoto)
            }
        }
    }

    /**
     * The adapter wraps the same bannerTextList that onSuccess refills, starts at item 0 without
     * animation and uses a loop time of 3000.
     */
    private fun initTextBanner() {
        mMainTextAdapter = HomeTextAdapter(bannerTextList, context)
        binding.content.textBanner
            .setAdapter(mMainTextAdapter)
            .setCurrentItem(0, false)
            .setLoopTime(3000)
        //点击事件
        binding.content.textBanner.setOnBannerListener { data, position ->
            val bundle = Bundle()
            // position indexes the shared list, so it must point at an entry that onSuccess has
            // already filled.
            val mesageData: MesageData = bannerTextList[position]
        }
    }

    override fun onClick() {
        setViewClick({
            toActivity(MyMerchantActivity::class.java, null)
        }, true, binding.content.clazz01.root)
        setViewClick({
            toActivity(MyTeamActivity::class.java, null)
        }, true, binding.content.clazz02.root)
        setViewClick({
            toActivity(MachineManageActivity::class.java, null)
        }, true, binding.content.clazz03.root)
        setViewClick({
            toActivity(MachineApplyActivity::class.java, null)
        }, false, binding.content.clazz04.root)
        setViewClick({
            toActivity(MachineCirculateActivity::class.java, null)
        }, true, binding.content.clazz05.root)

        setViewClick({
            toActivity(IntegralShopActivity::class.java, null)
        }, true, binding.content.ivScoreMall)

        setViewClick({
            toActivity(RankListActivity::class.java,null)
        }, true, binding.content.ivRankList)

        setViewClick({
            toActivity(FriendInviteActivity::class.java,null)
        }, true, binding.content.ivShare)

        setViewClick({
            toActivity(PolicyActivity::class.java,null)
        }, true, binding.content.ivPolicy)

        setViewClick({
            val bundle = Bundle()
            // The stored user id is read as a string, with "0" when the key is absent, and then
            // parsed. "1052" becomes 1052, but a value that is not numeric makes toInt throw
            // NumberFormatException.
            bundle.putInt(Constants.USERID, SpUtils.getInstance().getString(Constants.USERID, "0").toInt())
            toActivity(TeamActiviteMerchantActivity::class.java, bundle)
        }, true, binding.content.bill02.llTab01)
        setViewClick({
            val bundle = Bundle()
            bundle.putInt(Constants.USERID, SpUtils.getInstance().getString(Constants.USERID, "0").toInt())
            toActivity(EarnActivity::class.java, bundle)
        }, true, binding.content.bill01.tvMore)
        setViewClick({
            val bundle = Bundle()
            bundle.putInt(Constants.USERID, SpUtils.getInstance().getString(Constants.USERID, "0").toInt())
            toActivity(TeamTradeActivity::class.java, bundle)
        }, true, binding.content.bill02.tvMore)
        // Opens the level-rule dialog, which is built once and reused.
        setViewClick({
            showRuleDialog()
        }, false,binding.content.tvRule)
    }

    /**
     * Uses the fragment itself as the lifecycle owner, while initView observes with
     * viewLifecycleOwner.
     */
    override fun initData() {
        model.info.observe(this) {
            onSuccess(it)
        }
    }

    override fun get_model(): Class<HomeViewModel>
        = HomeViewModel::class.java

    /**
     * initMenu expects the first item of this menu to be the notification entry.
     */
    override fun upBarMenuID(): Int {
       return R.menu.bar_notification
    }

    /**
     * The date label is set at once from the device clock, without waiting for the reply. The
     * pattern gives a two-digit month and day followed by the full weekday name in the default
     * locale.
     */
    fun loadData() {
        model.loadInfo()
        binding.content.tvDate.text = SimpleDateFormat("MM-dd EEEE").format(System.currentTimeMillis())
    }

    /**
     * The first call builds the dialog and fills its title, rule text and button. Later calls only
     * show the cached instance, so these texts and the listener are set once. mActivity!! throws
     * if no activity is held.
     */
    private fun showRuleDialog() {
        if (mRuleDialog != null) {
            mRuleDialog?.show()
        } else {
            mRuleDialog = DialogViews.showDialog(mActivity!!,Gravity.CENTER,R.style.styleCenter, R.layout.dialog_lv_rule)
            val view = mRuleDialog!!.window!!.findViewById<TextView>(R.id.tv_title)//标题
            val tv_content = mRuleDialog!!.window!!.findViewById<TextView>(R.id.tv_content)//内容
            val tv_submit = mRuleDialog!!.window!!.findViewById<TextView>(R.id.tv_submit)//确认
            view.text = "定级规则"
            tv_content.text = "1.每月末核算当月总计达标交易量，交易量对应等级即为次月初始等级，例如当月汇总达标交易量达到1200万，次月初始分润等级即为V4，以此类推；\n2.月分润等级只升不降：\n3.达标交易量包括信用卡交易、其他类交易，不包括借记卡交易。"
            // The confirm button only dismisses the dialog, so the same instance can be shown
            // again.
            tv_submit.setOnClickListener { mRuleDialog?.dismiss() }
            mRuleDialog?.setCancelable(true)
            mRuleDialog?.setCanceledOnTouchOutside(true)
        }
    }
}
