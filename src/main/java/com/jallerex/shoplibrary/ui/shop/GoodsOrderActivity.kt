/*
 * Shows order lists as tabbed pages inside an activity, with one GoodsOrderItemFragment per Status
 * from createTabList, each given that status's num under "orderStatus". The TabLayout is bound to
 * the CustomViewpager, and each tab gets a custom title view. The tab listener toggles that view's
 * selected state and indicator, then moves the pager without animation. After the layout pass, the
 * tab at the "pos" intent extra (default 0) is selected, and the right header title opens the
 * "shop_refund" route.
 */
package com.jallerex.shoplibrary.ui.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.google.android.material.tabs.TabLayout
import com.jallerex.shoplibrary.R
import com.jallerex.yunlibrary.adapter.ViewpagerAdapter
import com.jallerex.yunlibrary.base.BaseActivity
import com.jallerex.yunlibrary.base.BasePresenter
import com.jallerex.yunlibrary.route.RouteManager
import com.jallerex.yunlibrary.utils.Status
import com.jallerex.yunlibrary.view.CustomViewpager
import com.jallerex.yunlibrary.view.HeadLayout

class GoodsOrderActivity : BaseActivity<GoodsOrderActivity, BasePresenter<GoodsOrderActivity>>() {
    /**
     * Lazy, so it is built once on first use in initView; its size sets the page count, the
     * offscreen limit and the tab loop.
     */
    private val tabList: ArrayList<Status> by lazy { createTabList() }
    /**
     * Index i here matches tabList[i] and tab i.
     */
    private var fragmentList = ArrayList<GoodsOrderItemFragment>()
    /**
     * Written only by onTabSelected.
     */
    private var currentIndex = 0
    private lateinit var adapter: ViewpagerAdapter

    override fun getLayout(): Int {
        return R.layout.tab_viewpager
    }

    override fun initPresenter(): BasePresenter<GoodsOrderActivity> {
        isDefault = false
        return BasePresenter()
    }

    override fun initView() {
        findViewById<HeadLayout>(R.id.headLayout).setTitle("我的订单")
        findViewById<HeadLayout>(R.id.headLayout).setRightTitle("退款/售后")
        findViewById<HeadLayout>(R.id.headLayout).setOnRightTitleClickListener { RouteManager.getInstance().builder().setRoute("shop_refund").start() }
        for (s in tabList) {
            val bundle = Bundle()
            bundle.putString("orderStatus", s.num)
            fragmentList.add(GoodsOrderItemFragment.getInstance(bundle))
        }
        adapter = ViewpagerAdapter(supportFragmentManager, fragmentList)
        val tablayout = findViewById<TabLayout>(R.id.tablayout)
        val viewpager = findViewById<CustomViewpager>(R.id.viewpager)
        viewpager.adapter = adapter
        // A limit equal to the tab count keeps every created page alive, so switching tabs does
        // not rebuild them.
        viewpager.offscreenPageLimit = tabList.size
        // This creates one tab per adapter page, so the getTabAt(i)!! calls below need it to run
        // first and need the adapter to report tabList.size pages.
        tablayout.setupWithViewPager(viewpager)
        for (i in 0 until tabList.size) {
            val tab = tablayout.getTabAt(i)!!
            // The custom view replaces the default tab label, so titles come from tabList[i].info.
            tab.customView = LayoutInflater.from(this).inflate(R.layout.item_tab_title, null)
            val tabTitle = tab.customView!!.findViewById<TextView>(R.id.tvTabTitle)
            tabTitle.text = tabList[i].info
            // Tab 0 is styled by hand because the listener is added later and is not called for
            // the initial selection.
            if (i == 0) {
                tabTitle.isSelected = true
                tab.customView!!.findViewById<View>(R.id.viewTab).visibility = View.VISIBLE
            }
        }
        tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView!!.findViewById<TextView>(R.id.tvTabTitle).isSelected = false
                tab.customView!!.findViewById<View>(R.id.viewTab).visibility = View.INVISIBLE
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView!!.findViewById<TextView>(R.id.tvTabTitle).isSelected = true
                tab.customView!!.findViewById<View>(R.id.viewTab).visibility = View.VISIBLE
                currentIndex = tab.position
                viewpager.setCurrentItem(currentIndex, false)
            }
        })
        // Posted so selection runs after layout. For pos=2, tab 0 is unselected, tab 2 is styled
        // and the pager jumps to page 2. A pos outside 0 until tabList.size makes getTabAt return
        // null and the !! throws.
        tablayout.post {
            tablayout.getTabAt(intent.getIntExtra("pos", 0))!!.select()
        }
    }
}
