package com.jallerex.yunlibrary.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * 页面列表的 ViewPager 适配器。Only the page on screen is resumed, so a page that loads its data
 * in onResume loads when it is shown. Tab titles come from the caller's custom tab views.
 */
class ViewpagerAdapter(fm: FragmentManager, private val list: List<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = list[position]

    override fun getCount(): Int = list.size
}
