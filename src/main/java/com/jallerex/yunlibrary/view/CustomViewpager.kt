/*
 * Both touch hooks return false. The pager never takes a gesture from its children and never
 * consumes one itself, so swipes stay with the page's own views or pass up to the parent.
 */
package com.jallerex.yunlibrary.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 禁止左右滑动的 ViewPager：页面只随标签切换（setCurrentItem）。
 */
class CustomViewpager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean = false
}
