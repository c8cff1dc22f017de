/*
 * Hosts a four-page machine application flow in a swipe-disabled ViewPager2, with the page driven
 * by MachineApplyModel's page value and a negative page closing the screen. The window is drawn
 * edge to edge with a transparent status bar, and the status bar icon style switches so the detail
 * page (2) gets light icons while the others get dark ones. Back presses go to the visible page's
 * BaseView.back(), and a progress dialog follows the model's request state.
 */
package com.jallerex.kelianmeng.machine.apply

import android.graphics.Color
import android.util.SparseArray
import android.view.KeyEvent

import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.jallerex.kelianmeng.YdActivity2
import com.jallerex.kelianmeng.databinding.ActivityViewpagerBinding
import com.jallerex.yunlibrary.base.BaseView
import com.jallerex.yunlibrary.tools.ToolUtils
import com.jallerex.yunlibrary.view.SuccinctProgress

class MachineApplyActivity : YdActivity2<ActivityViewpagerBinding>() {

    companion object {
        const val PAGE_GIFT = 0
        const val PAGE_LIST = 1
        const val PAGE_DETAIL = 2
        const val PAGE_CONFIRM = 3
    }

    private val fragments = SparseArray<BaseView>()
    /**
     * Null until initView assigns it; initData's safe calls skip the request-state observer while
     * it is still null.
     */
    private var mModel: MachineApplyModel? = null
    private var controllerCompat: WindowInsetsControllerCompat? = null

    override fun get_binding(): ActivityViewpagerBinding {
        return ActivityViewpagerBinding.inflate(layoutInflater)
    }

    override fun initWindowUI() {
        ToolUtils.fullScreen(this)
        // Turning fitsSystemWindows off lets content run under the transparent bars.
        binding.root.fitsSystemWindows = false
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.WHITE
        controllerCompat = WindowCompat.getInsetsController(window, binding.root)
        controllerCompat?.isAppearanceLightNavigationBars = true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            fragments[binding.container.currentItem].back()
            return true
        }
        return false
    }

    override fun initView() {
        super.initView()
        mModel = ViewModelProvider(this)[MachineApplyModel::class.java]
        initWindowUI()
        // Example: page 2 sets isAppearanceLightStatusBars to false (light icons), page 1 sets it
        // to true. Pages change without a scroll animation.
        mModel?.page!!.observe(this, {
            controllerCompat?.isAppearanceLightStatusBars = (it != 2)
            if (it < 0) {
                finish()
            } else {
                binding.container.setCurrentItem(it, false)
            }
        })

        binding.container.offscreenPageLimit = -1
        binding.container.isUserInputEnabled = false
        binding.container.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {

            override fun createFragment(position: Int): Fragment {
                // Applies the same icon rule when a fragment is created, using the root view's
                // controller rather than the stored one.
                val color = position != 2
                ViewCompat.getWindowInsetsController(binding.root)?.run {
                    isAppearanceLightStatusBars = color
                    isAppearanceLightNavigationBars = true
                }
                return fragments[position] as Fragment
            }

            override fun getItemCount(): Int {
                return fragments.size()
            }
        }
    }

    override fun initData() {
        mModel?.isRequest()?.observe(this, {
            if (it) {
                if (!SuccinctProgress.isShowing()) {
                    SuccinctProgress.showSuccinctProgress(this, "")
                }
            } else {
                SuccinctProgress.dismiss()
            }
        })
        fragments.put(PAGE_GIFT, MachineApplyGiftListFragment.getInstance())
        fragments.put(PAGE_LIST, MachineApplyListFragment.getInstance())
        fragments.put(PAGE_DETAIL, MachineApplyDetailFragment.getInstance())
        fragments.put(PAGE_CONFIRM, MachineApplyConfirmFragment.getInstance())
        // Opens on the application list (1), not the gift page at 0, which is reached through the
        // model's page value.
        binding.container.setCurrentItem(PAGE_LIST, false)
    }
}
