/*
 * Hosts the five transfer steps as pages of a ViewPager2 whose position follows the shared model's
 * page value. The PAGE_* constants serve as both SparseArray keys and pager positions, so posting
 * a page number switches the shown step, and posting a negative one closes the screen. Swiping is
 * off, so only that value changes pages. The back key goes to the current page's back(), which
 * posts the next page, and isRequest toggles a single progress dialog.
 */
package com.jallerex.kelianmeng.machine.transfer

import android.util.SparseArray
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jallerex.kelianmeng.YdActivity
import com.jallerex.kelianmeng.databinding.ActivityViewpagerBinding
import com.jallerex.yunlibrary.base.BaseView
import com.jallerex.yunlibrary.view.SuccinctProgress

class MachineTransferActivity : YdActivity<MachineTransferModel, ActivityViewpagerBinding>() {
    companion object {
        //列表页
        const val PAGE_LIST = 0

        //表页确认
        const val PAGE_LIST_CONFIRM = 1

        //转库确认
        const val PAGE_CONFIRM = 2

        //支付订单
        const val PAGE_PAY = 3

        //转库结果
        const val PAGE_RESULT = 4
    }

    /**
     * Pages keyed by PAGE_* value. initData fills them, and both the adapter and onKeyDown read
     * them by pager position.
     */
    private val fragments = SparseArray<BaseView>()

    override fun get_model(): Class<MachineTransferModel> = MachineTransferModel::class.java

    override fun get_binding(): ActivityViewpagerBinding {
        return ActivityViewpagerBinding.inflate(layoutInflater)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is handled by the page currently shown
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            // Looks up the page by key. For example, currentItem 3 gives the
            // MachineTransferPayFragment, whose back() posts PAGE_CONFIRM.
            fragments[binding.container.currentItem].back()
            // Returning true consumes the key, so the activity's default back handling does not
            // run. Repeats of a held key (repeatCount > 0) fall through to false.
            return true
        }
        return false
    }

    override fun initView() {
        model.page!!.observe(this, { page: Int ->
            if (page < 0) finish() else binding.container.setCurrentItem(page, false)
        })
        // -1 is ViewPager2's default limit, which leaves page retention to the pager's own
        // caching.
        binding.container.offscreenPageLimit = -1
        binding.container.isUserInputEnabled = false
        binding.container.adapter = object : FragmentStateAdapter(
            supportFragmentManager,
            lifecycle
        ) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position] as Fragment
            }

            override fun getItemCount(): Int {
                return fragments.size()
            }
        }
    }

    override fun initData() {
        model.isRequest.observe(this, { b: Boolean? ->
            if (b!!) {
                // The guard stops repeated true values from opening a second dialog.
                if (!SuccinctProgress.isShowing()) {
                    SuccinctProgress.showSuccinctProgress(this, "")
                }
            } else {
                SuccinctProgress.dismiss()
            }
        })
        fragments.put(PAGE_LIST, MachineTransferFragment.getInstance())
        fragments.put(PAGE_LIST_CONFIRM, MachineTransferListConfirmFragment.getInstance())
        fragments.put(PAGE_CONFIRM, MachineTransferConfirmFragment.getInstance())
        fragments.put(PAGE_PAY, MachineTransferPayFragment.getInstance())
        fragments.put(PAGE_RESULT, MachineTransferResultFragment.getInstance())

    }
}
