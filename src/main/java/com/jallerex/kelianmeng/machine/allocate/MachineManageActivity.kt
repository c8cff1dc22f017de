/*
 * Hosts the machine-management flow as a ViewPager2 with swiping disabled, so pages change only
 * through the model's page LiveData, the intent's "page" extra, or the setCurrentItem calls here.
 * initData registers one fragment instance per page in a SparseArray that the adapter reads
 * lazily. onKeyDown forwards the back key to the current page's back(). A negative page value
 * finishes the activity.
 */
package com.jallerex.kelianmeng.machine.allocate

import android.util.SparseArray
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.jallerex.kelianmeng.YdActivity
import com.jallerex.kelianmeng.databinding.ActivityViewpagerBinding
import com.jallerex.kelianmeng.machine.allocate.log.MachineAllocationLogDetailFragment
import com.jallerex.kelianmeng.machine.allocate.log.MachineAllocationLogFragment
import com.jallerex.kelianmeng.machine.allocate.transfer.MachineTransferConfirmFragment
import com.jallerex.yunlibrary.base.BaseView
import com.jallerex.yunlibrary.view.SuccinctProgress

class MachineManageActivity : YdActivity<MachineManageModel,ActivityViewpagerBinding>(){
    companion object{
        // page
        const val PAGE_MANAGE = 0
        const val PAGE_MACHINE_CHOOSE = 1
        const val PAGE_ALLOCATE = 2
        const val PAGE_LOG = 4

        /**
         * Several constants share values; for example, PAGE_TEAM_CHOOSE and PAGE_ALLOCATE_RESULT
         * are both 3, so either one selects the same pager position.
         */
        const val PAGE_TRANSFER_CONFIRM = 1
        const val PAGE_ALLOCATE_CONFIRM = 2
        const val PAGE_TEAM_CHOOSE = 3
        const val PAGE_ALLOCATE_RESULT = 3
        const val PAGE_RESULT = 4
        const val PAGE_ALLOCATE_LOG = 4
        const val PAGE_ALLOCATE_LOG_DETAIL = 5
    }

    /**
     * Keys must stay contiguous from 0, because getItemCount uses size() and createFragment looks
     * fragments up by position.
     */
    private val fragments = SparseArray<BaseView>()

    override fun get_model(): Class<MachineManageModel> {
        return MachineManageModel::class.java
    }

    override fun get_binding(): ActivityViewpagerBinding {
        return ActivityViewpagerBinding.inflate(layoutInflater)
    }

    override fun initData() {
        (model as MachineManageModel).isRequest().observe(this) {
            if (it) {
                // The isShowing check stops a second progress dialog from opening when isRequest
                // emits true again.
                if (!SuccinctProgress.isShowing()) {
                    SuccinctProgress.showSuccinctProgress(this, "")
                }
            } else {
                SuccinctProgress.dismiss()
            }
        }
        //========================机具管理============================start
        fragments.put(PAGE_MANAGE, MachineManageFragment.getInstance())
        fragments.put(PAGE_TRANSFER_CONFIRM, MachineTransferConfirmFragment.getInstance())
        fragments.put(PAGE_ALLOCATE_CONFIRM, MachineAllocateConfirmFragment.getInstance())
        fragments.put(PAGE_ALLOCATE_RESULT, MachineAllocateResultFragment.getInstance())
        fragments.put(PAGE_ALLOCATE_LOG, MachineAllocationLogFragment.getInstance())
        fragments.put(PAGE_ALLOCATE_LOG_DETAIL, MachineAllocationLogDetailFragment.getInstance())

        // A missing extra gives 0, which is PAGE_MANAGE; a caller passing 4 opens the log list
        // directly.
        val page = intent.getIntExtra("page", 0)
        binding!!.container.setCurrentItem(page, false)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // A repeatCount of 0 ignores auto-repeat from a held key, and returning true consumes the
        // event, so the activity only closes when a page posts a negative value.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            fragments[(binding as ActivityViewpagerBinding).container.currentItem].back()
            return true
        }
        return false
    }

    override fun initView() {
        (model as MachineManageModel).page!!.observe(this){
            // A negative page is the exit signal; for example, -1 finishes the activity instead of
            // selecting a position.
            if (it<0){
                finish()
            }else{
                (binding as ActivityViewpagerBinding).container.setCurrentItem(it, false)
            }
        }

        (binding as ActivityViewpagerBinding).container.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        (binding as ActivityViewpagerBinding).container.isUserInputEnabled = false
        (binding as ActivityViewpagerBinding).container.adapter = object : FragmentStateAdapter(supportFragmentManager,lifecycle){
            override fun getItemCount() = fragments.size()

            override fun createFragment(position: Int) = fragments[position]  as Fragment
        }
    }
}
