/*
 * Builds the same status-tabbed order list as GoodsOrderActivity, but inside a fragment and with
 * fragment_goods_order's tbGoodsOrder and cvGoodsOrder. One GoodsOrderItemFragment is created per
 * Status with its num as "orderStatus", and pages are managed through childFragmentManager. The
 * tabs use custom title views whose selected state and indicator are switched by the tab listener.
 * After layout, the tab chosen by the host activity's "pos" intent extra is selected.
 */
package com.jallerex.shoplibrary.ui.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.google.android.material.tabs.TabLayout
import com.jallerex.shoplibrary.R
import com.jallerex.yunlibrary.adapter.ViewpagerAdapter
import com.jallerex.yunlibrary.base.BaseFragment
import com.jallerex.yunlibrary.base.BasePresenter
import com.jallerex.yunlibrary.utils.Status
import com.jallerex.yunlibrary.view.CustomViewpager

class GoodsOrderFragment : BaseFragment<GoodsOrderFragment, BasePresenter<GoodsOrderFragment>>() {
    private var fragmentList = ArrayList<GoodsOrderItemFragment>()
    private lateinit var adapter: ViewpagerAdapter
    private var currentIndex = 0
    /**
     * Lazy, so createTabList runs once per fragment instance even if initView runs again.
     */
    private val tabList: ArrayList<Status> by lazy { createTabList() }

    override fun getLayout(): Int {
        return R.layout.fragment_goods_order
    }

    override fun initPresenter(): BasePresenter<GoodsOrderFragment> {
        return BasePresenter()
    }

    override fun initView() {
        super.initView()
        // Cleared so that a repeated initView call does not add a second set of pages to the list.
        fragmentList.clear()
        for (s in tabList) {
            val bundle = Bundle()
            bundle.putString("orderStatus", s.num)
            fragmentList.add(GoodsOrderItemFragment.getInstance(bundle))
        }
        // Child fragment manager because the pages are nested inside this fragment.
        adapter = ViewpagerAdapter(childFragmentManager, fragmentList)
        requireView().findViewById<CustomViewpager>(R.id.cvGoodsOrder).adapter = adapter
        // Every page stays alive once created, because the limit equals the tab count.
        requireView().findViewById<CustomViewpager>(R.id.cvGoodsOrder).offscreenPageLimit = tabList.size
        // Tabs are created from the adapter here, before the loop below reads them by index.
        requireView().findViewById<TabLayout>(R.id.tbGoodsOrder).setupWithViewPager(requireView().findViewById<CustomViewpager>(R.id.cvGoodsOrder))
        for (i in 0 until tabList.size) {
            val tab = requireView().findViewById<TabLayout>(R.id.tbGoodsOrder).getTabAt(i)!!
            tab.customView = LayoutInflater.from(requireContext()).inflate(R.layout.item_tab_title, null)
            val tabTitle = tab.customView!!.findViewById<TextView>(R.id.tvTabTitle)
            tabTitle.text = tabList[i].info
            // The first tab is styled directly because the listener below does not fire for the
            // selection already made.
            if (i == 0) {
                tabTitle.isSelected = true
                tab.customView!!.findViewById<View>(R.id.viewTab).visibility = View.VISIBLE
            }
        }
        requireView().findViewById<TabLayout>(R.id.tbGoodsOrder).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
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
                // False jumps to the page without the scroll animation.
                requireView().findViewById<CustomViewpager>(R.id.cvGoodsOrder).setCurrentItem(currentIndex, false)
            }
        })
        requireView().findViewById<TabLayout>(R.id.tbGoodsOrder).post {
            // Reads "pos" from the host activity's intent, not from the fragment's arguments. A
            // value with no matching tab makes getTabAt return null, and the !! throws.
            requireView().findViewById<TabLayout>(R.id.tbGoodsOrder).getTabAt(requireActivity().intent.getIntExtra("pos", 0))!!.select()
        }
    }
}
