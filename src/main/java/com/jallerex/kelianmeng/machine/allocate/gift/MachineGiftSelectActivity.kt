/*
 * Runs a two-step picker in a swipe-disabled ViewPager2: a gift page, then a machine page, both
 * fed by MachineGiftSelectModel. The model's page value moves the pager or, when negative,
 * finishes the activity, and isRequest shows or hides a progress dialog. Back presses go to the
 * visible page's BaseView.back(). Once resultMachines emits, the chosen gift and machines return
 * to the caller with RESULT_OK.
 */
package com.jallerex.kelianmeng.machine.allocate.gift

import android.app.Activity
import android.content.Intent
import android.util.SparseArray
import android.view.KeyEvent

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.jallerex.kelianmeng.YdActivity
import com.jallerex.kelianmeng.databinding.ActivityViewpagerBinding
import com.jallerex.yunlibrary.base.BaseView
import com.jallerex.yunlibrary.view.SuccinctProgress

import java.io.Serializable

class MachineGiftSelectActivity : YdActivity<MachineGiftSelectModel, ActivityViewpagerBinding>() {

    companion object {
        const val PAGE_SELECT_GIFT = 0
        const val PAGE_SELECT_MACHINE = 1
    }

    /**
     * Pages by index; the adapter reads this array on each call, so its size is the page count.
     */
    private val fragments = SparseArray<BaseView>()

    override fun get_binding(): ActivityViewpagerBinding {
        return ActivityViewpagerBinding.inflate(layoutInflater)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first press is forwarded; held-key repeats and other keys return false without
        // calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            fragments[binding.container.currentItem].back()
            return true
        }
        return false
    }

    override fun initView() {
        model.page.observe(this, {
            if (it < 0) {
                finish()
            } else {
                binding.container.currentItem = it
            }
        })

        model.isRequest().observe(this, {
            if (it) {
                if (!SuccinctProgress.isShowing()) {
                    SuccinctProgress.showSuccinctProgress(this, "")
                }
            } else {
                SuccinctProgress.dismiss()
            }
        })

        binding.container.offscreenPageLimit = -1
        // Swiping is off, so users cannot move between pages by themselves.
        binding.container.isUserInputEnabled = false
        binding.container.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {

            override fun createFragment(position: Int): Fragment {
                return fragments[position] as Fragment
            }

            override fun getItemCount(): Int {
                return fragments.size()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Requests the list only while it has no value, so later resumes make no call once it is
        // set.
        if (model.list.value == null) {
            model.loadList()
        }
    }

    override fun initData() {
        fragments.put(PAGE_SELECT_GIFT, MachineGiftSelectFragment1())
        fragments.put(PAGE_SELECT_MACHINE, MachineGiftSelectFragment2())

        model.resultMachines.observe(this, {
            // The gift extra is null when nothing is selected; the machine extra is the value just
            // emitted.
            setResult(Activity.RESULT_OK, Intent().putExtra("gift", model.currentGift.value as Serializable?).putExtra("machine", it))
            finish()
        })
    }

    override fun get_model(): Class<MachineGiftSelectModel> {
        return MachineGiftSelectModel::class.java
    }

}
