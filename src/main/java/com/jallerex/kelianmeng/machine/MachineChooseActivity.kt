/*
 * Runs a two-page, swipe-locked ViewPager2 for picking machines. Intent extras seed the shared
 * MachineChooseModel, and the model's page LiveData picks the visible page, with a negative page
 * closing the screen. A posted resultMachines value returns the chosen ids to the caller and
 * finishes.
 */
package com.jallerex.kelianmeng.machine

import android.content.Intent
import android.util.SparseArray
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jallerex.kelianmeng.YdActivity
import com.jallerex.kelianmeng.databinding.ActivityViewpagerBinding
import com.jallerex.yunlibrary.base.BaseView
import com.jallerex.yunlibrary.view.SuccinctProgress

class MachineChooseActivity : YdActivity<MachineChooseModel, ActivityViewpagerBinding>() {

    /**
     * Keyed by PAGE_SELECT and PAGE_CHANGE. The adapter reads both its item count and its
     * fragments from here, so the map must be filled before the pager asks for them.
     */
    private val fragments = SparseArray<BaseView>()

    companion object {
        const val PAGE_SELECT = 0
        const val PAGE_CHANGE = 1
    }

    override fun get_model(): Class<MachineChooseModel> {
        return MachineChooseModel::class.java
    }

    override fun get_binding(): ActivityViewpagerBinding {
        return ActivityViewpagerBinding.inflate(layoutInflater)
    }

    /**
     * The first back press goes to the current fragment, and returning true keeps the activity
     * open. Repeats from a held key return false.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            fragments[binding.container.currentItem].back()
            return true
        }
        return false
    }

    override fun initView() {
        model.page.observe(this) { page ->
            if (page < 0) finish() else binding.container.currentItem = page
        }
        model.isRequest.observe(this) { isRequest ->
            if (isRequest) {
                if (!SuccinctProgress.isShowing()) SuccinctProgress.showSuccinctProgress(this, "")
            } else {
                SuccinctProgress.dismiss()
            }
        }
        binding.container.offscreenPageLimit = -1
        // With swiping off, the page changes only through model.page.
        binding.container.isUserInputEnabled = false
        binding.container.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return fragments.size()
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position] as Fragment
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A list passed in through the intent skips this load.
        if (model.list.value == null) model.loadList()
    }

    override fun initData() {
        val currentMachineId = intent.getIntExtra("id", -1)
        // Editing is allowed only when no positive id came in: id -1 gives true, id 12 gives
        // false.
        model.canChange.value = currentMachineId <= 0
        model.currentId.value = currentMachineId
        model.useNumber.value = intent.getIntExtra("number", -1)
        model.list.value = intent.getSerializableExtra("list") as? MachineEntity.ManageData
        fragments.put(PAGE_SELECT, MachineChooseFragment())
        fragments.put(PAGE_CHANGE, MachineChangeFragment())
        model.resultMachines.observe(this) { ids ->
            setResult(RESULT_OK, Intent().putExtra("machineId", model.currentId.value ?: 0).putExtra("machine", ids))
            finish()
        }
    }
}
