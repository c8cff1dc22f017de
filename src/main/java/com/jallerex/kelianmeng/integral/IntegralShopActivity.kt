/*
 * Hosts a five-page flow in a ViewPager2 whose pages are fragments kept in a SparseArray keyed by
 * the PAGE_ constants. The model's page LiveData is the only way to navigate: it selects the page,
 * and any value below PAGE_MAIN closes the activity. The back key is passed to the current
 * fragment's back().
 */
package com.jallerex.kelianmeng.integral

import android.graphics.Color
import android.util.SparseArray
import android.view.KeyEvent

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.jallerex.kelianmeng.YdActivity
import com.jallerex.kelianmeng.databinding.ActivityViewpagerBinding
import com.jallerex.yunlibrary.base.BaseView
import com.jallerex.yunlibrary.tools.ToolUtils
import com.jallerex.yunlibrary.view.SuccinctProgress

class IntegralShopActivity : YdActivity<IntegralShopModel, ActivityViewpagerBinding>() {

    companion object {
        const val PAGE_MAIN: Int = 0
        const val PAGE_LIST: Int = 1
        const val PAGE_DETAIL: Int = 2
        const val PAGE_CONFIRM: Int = 3
        const val PAGE_RESULT: Int = 4
    }

    override fun get_model(): Class<IntegralShopModel> = IntegralShopModel::class.java

    override fun get_binding(): ActivityViewpagerBinding = ActivityViewpagerBinding.inflate(layoutInflater)

    private var controllerCompat: WindowInsetsControllerCompat? = null

    override fun initWindowUI() {
        ToolUtils.fullScreen(this)
        binding.root.fitsSystemWindows = false
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.WHITE
        controllerCompat = WindowCompat.getInsetsController(window, binding.root)
        controllerCompat?.isAppearanceLightNavigationBars = true
    }

    /**
     * The adapter reads both its item count and createFragment from this map, so every index from
     * 0 to 4 must be filled.
     */
    private val fragments = SparseArray<BaseView>()

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            // Back is handed to the visible page's fragment and the event is consumed. Repeated
            // back events and all other keys return false without calling super.
            fragments.get(binding.container.currentItem).apply { back() }
            return true
        }
        return false
    }

    override fun initView() {
        initWindowUI()
        model.page.observe(this) {
            // Status-bar icons are dark on every page except PAGE_DETAIL, where they switch to
            // light; a negative page such as -1 finishes the activity instead.
            controllerCompat?.isAppearanceLightStatusBars = PAGE_DETAIL != it
            if (it < PAGE_MAIN) finish() else binding.container.setCurrentItem(it, false)
        }
        binding.container.run {
            offscreenPageLimit = -1
            // Swiping is disabled, so only model.page changes the visible page.
            isUserInputEnabled = false
            adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun createFragment(position: Int): Fragment = fragments.get(position) as Fragment

                override fun getItemCount(): Int = fragments.size()

            }
        }
    }

    override fun initData() {
        // Shows the progress dialog while a request runs, skipping the call if one is already
        // showing, and dismisses it when isRequest turns false.
        model.isRequest.observe(this) { if (it) { if (!SuccinctProgress.isShowing()) SuccinctProgress.showSuccinctProgress(this, "") } else SuccinctProgress.dismiss() }
        fragments.apply {
            put(PAGE_MAIN, IntegralShopFragment.getInstance())
            put(PAGE_LIST, IntegralShopListFragment.getInstance())
            put(PAGE_DETAIL, IntegralShopDetailFragment.getInstance())
            put(PAGE_CONFIRM, IntegralShopConfirmFragment.instance)
            put(PAGE_RESULT, IntegralShopResultFragment.getInstance())
        }

    }
}
