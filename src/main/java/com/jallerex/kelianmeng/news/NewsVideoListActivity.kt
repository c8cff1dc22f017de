/*
 * Shows videos in a full-screen vertical pager. initData asks for enough rows in one request to
 * reach the starting position. Each video row becomes a NewsVideoItemFragment, which is added to a
 * SparseArray that backs the adapter, and the pager jumps to the row whose id matches currentId.
 * Rows of other types are skipped. model.page moves the pager from outside the activity, and a
 * negative value closes the screen. On first use a guide image covers the content until it is
 * tapped.
 */
package com.jallerex.kelianmeng.news

import android.graphics.Color
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.YdActivity
import com.jallerex.kelianmeng.databinding.ActivityViewpagerBinding
import com.jallerex.kelianmeng.utils.DimenUtils
import com.jallerex.yunlibrary.base.BaseView
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.tools.ToolUtils
import com.jallerex.yunlibrary.utils.Constants
import com.jallerex.yunlibrary.view.SuccinctProgress

class NewsVideoListActivity : YdActivity<NewsModel, ActivityViewpagerBinding>() {
    private var mGuideLayout: View? = null
    /**
     * Keys run from 0 in insertion order, so size() is the next free position and the adapter maps
     * a position straight to its key.
     */
    private val fragments = SparseArray<BaseView>()

    override fun get_binding(): ActivityViewpagerBinding {
        return ActivityViewpagerBinding.inflate(layoutInflater)
    }

    override fun get_model(): Class<NewsModel> {
        return NewsModel::class.java
    }

    /**
     * Back closes the screen on its first press; repeats of a held key and all other keys return
     * false.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) { //捕获返回事件
            finish()
            return true
        }
        return false
    }

    override fun initWindowUI() {
        ToolUtils.fullScreen(this)
        binding.root.fitsSystemWindows = false
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.WHITE
        // This local shadows the Activity's window property; true asks for dark status and
        // navigation icons over the light bars.
        val window = WindowCompat.getInsetsController(window, binding.root)
        window?.isAppearanceLightStatusBars = true
        window?.isAppearanceLightNavigationBars = true
    }

    override fun initView() {
        initWindowUI()
        // A negative page finishes the activity; any other value scrolls to that page with
        // animation.
        model.page.observe(this) { i: Int ->
            if (i < 0) {
                finish()
            } else {
                binding.container.setCurrentItem(i, true)
            }
        }
        //设置内容ViewPager2
        binding.container.orientation = ViewPager2.ORIENTATION_VERTICAL
        // -1 is ViewPager2's OFFSCREEN_PAGE_LIMIT_DEFAULT, which leaves off-screen pages to
        // RecyclerView's own caching.
        binding.container.offscreenPageLimit = -1
        binding.container.adapter = object : FragmentStateAdapter(
            supportFragmentManager,
            lifecycle
        ) {
            // Returns the stored instance cast to Fragment, so every BaseView put in fragments
            // must be a Fragment.
            override fun createFragment(position: Int): Fragment {
                return fragments[position] as Fragment
            }

            override fun getItemCount(): Int {
                return fragments.size()
            }
        }

        // The flag defaults to true, and stays true until the guide is tapped.
        if (SpUtils.getInstance()
                .getBoolean(Constants.VIDEO_GUIDE, true)
        ) { //第一次使用的引导
            showGuideLayout()
        }
    }

    override fun initData() {
        model.isCollectType = intent.getBooleanExtra("isCollectType", false)
        model.isRequest().observe(this) { aBoolean: Boolean ->
            if (aBoolean) {
                if (!SuccinctProgress.isShowing()) {
                    SuccinctProgress.showSuccinctProgress(this, "")
                }
            } else {
                SuccinctProgress.dismiss()
            }
        }
        // The list observer compares each video id with this value; a missing extra gives 0.
        model.currentId.postValue(intent.getIntExtra("id", 0))
        // Each delivery appends its videos after those already held, so a page delivered twice
        // adds its videos twice.
        model.loadCacheOrderList.observe(this) { infoData: List<NewsEntity.InfoData>? ->
            if (infoData != null) {
                for (dataBean in infoData) {
                    if (dataBean.type == 1) { //视频
                        // Ends up holding the id of the last video in the delivered page.
                        model.lastVideoId.setValue(dataBean.dideoId)
                        val i = fragments.size()
                        fragments.put(
                            i,
                            NewsVideoItemFragment.instance(dataBean.dideoId)
                        )
                        if (binding.container.adapter != null) {
                            binding.container.adapter!!.notifyItemInserted(i)
                        }
                        val id = model.currentId.value
                        // No smooth scroll, so the screen opens directly on the requested video.
                        if (id != null && dataBean.dideoId == id) {
                            binding.container.setCurrentItem(i, false)
                        }
                    }
                }
            }
        }
        // Example: position 25 with page size 10 gives pageNumber 3, so one request for page 1
        // with 30 rows covers the start item; a missing extra gives 2 pages, 20 rows.
        val position = intent.getIntExtra("position", model.pageSize)
        model.pageNumber = position / model.pageSize + 1
        model.loadList(1, model.pageNumber * model.pageSize)
    }

    /**
     * Adds a full-screen image on top of the root; a tap removes it and saves false so the guide
     * is not shown again.
     */
    private fun showGuideLayout() {
        val view = ImageView(this)
        val layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        view.setImageResource(R.mipmap.bg_video_guide)
        view.layoutParams = layoutParams
        binding.root.addView(view)
        // Horizontal padding of 40dp, turned into pixels.
        val padding = DimenUtils.dp2px(40)
        view.setPadding(padding, 0, padding, 0)
        view.setOnClickListener { v: View ->
            binding.root.removeView(v)
            SpUtils.getInstance().save(Constants.VIDEO_GUIDE, false)
        }
    }

}
