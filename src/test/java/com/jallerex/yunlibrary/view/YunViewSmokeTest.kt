package com.jallerex.yunlibrary.view

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.jallerex.yunlibrary.R
import com.jallerex.yunlibrary.utils.FlowLayoutManager
import com.jallerex.yunlibrary.utils.ImgName
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class YunViewSmokeTest {
    private fun activity(): AppCompatActivity {
        val c = Robolectric.buildActivity(AppCompatActivity::class.java)
        c.get().setTheme(com.jallerex.kelianmeng.R.style.AppTheme)
        return c.setup().get()
    }

    @Test
    fun layoutsInflate() {
        val a = activity()
        val inf = LayoutInflater.from(a)
        val parent = FrameLayout(a)
        for (id in listOf(R.layout.smartrefreshlayout, R.layout.recyclerview, R.layout.activity_recyclerview,
            R.layout.tab_viewpager, R.layout.item_img, R.layout.item_img_add, R.layout.item_img_add1,
            R.layout.dialog_rule, R.layout.dialog_rule_no, R.layout.dialog_hint, R.layout.dialog_bottom_fun,
            R.layout.dialog_tel, R.layout.item_dialog_fun, R.layout.yun_dialog_progress)) {
            assertNotNull(inf.inflate(id, parent, false))
        }
        val v = inf.inflate(R.layout.smartrefreshlayout, parent, false)
        val head = v.findViewById<HeadLayout>(R.id.headLayout)
        head.setTitle("标题")
        assertEquals("标题", head.tvTitle!!.text.toString())
        val more = DefineLoadMoreView(a)
        more.onLoadFinish(true, false)
        assertEquals(View.VISIBLE, more.visibility)
    }

    @Test
    fun headBackFinishes() {
        val a = activity()
        val head = HeadLayout(a)
        a.setContentView(head)
        head.leftImg!!.performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun dialogsAndProgress() {
        val a = activity()
        var res = -1
        DialogViews.showDialogHint(a, "", "内容", "取消", "确定") { res = it }
        ShadowLooper.idleMainLooper()
        SuccinctProgress.showSuccinctProgress(a, "")
        assertTrue(SuccinctProgress.isShowing())
        SuccinctProgress.dismiss()
        assertFalse(SuccinctProgress.isShowing())
        var pos = -1
        DialogViews.showDialogFun(a, "分享到", listOf(ImgName(R.drawable.yun_ic_delete, "微信好友"), ImgName(R.drawable.yun_ic_delete, "朋友圈"))) { pos = it }
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun flowLayout() {
        val a = activity()
        val rv = RecyclerView(a)
        rv.layoutManager = FlowLayoutManager(true)
        rv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(p: android.view.ViewGroup, t: Int) =
                object : RecyclerView.ViewHolder(TextView(a).apply { layoutParams = RecyclerView.LayoutParams(300, 50) }) {}
            override fun onBindViewHolder(h: RecyclerView.ViewHolder, i: Int) {}
            override fun getItemCount() = 5
        }
        a.setContentView(FrameLayout(a).apply { addView(rv, FrameLayout.LayoutParams(700, FrameLayout.LayoutParams.WRAP_CONTENT)) })
        rv.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 700, rv.measuredHeight)
        assertEquals(150, rv.measuredHeight)
        assertEquals(5, rv.childCount)
        assertEquals(50, rv.getChildAt(2).top)
    }
}
