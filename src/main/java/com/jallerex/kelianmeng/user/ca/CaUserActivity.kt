/*
 * Hosts four certification pages in a ViewPager2 that the user cannot swipe, and moves between
 * them through the shared model's page LiveData: a non-negative value selects that page, and a
 * negative value finishes the activity. initData fills the fragment array under the PAGE_* keys.
 * It then reads the "status" extra: 1 opens the certificate page, 2 opens the result page, and any
 * other value stays on the first page. Back presses go to the current page's back(), and the
 * isRequest LiveData shows or dismisses a progress dialog.
 */
package com.jallerex.kelianmeng.user.ca

import android.util.SparseArray
import android.view.KeyEvent

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.jallerex.kelianmeng.YdActivity
import com.jallerex.kelianmeng.databinding.ActivityViewpagerBinding
import com.jallerex.yunlibrary.base.BaseView
import com.jallerex.yunlibrary.view.SuccinctProgress

class CaUserActivity : YdActivity<CaUserModel, ActivityViewpagerBinding>() {
    /**
     * Keyed by the PAGE_* constants, while the adapter reads it by position, so the keys must stay
     * contiguous from 0 or createFragment gets null.
     */
    private val fragments = SparseArray<BaseView>()
    companion object {
        const val PAGE_EDIT = 0
        const val PAGE_UPLOAD = 1
        const val PAGE_RESULT = 2
        const val PAGE_CA = 3
    }
    override fun get_binding(): ActivityViewpagerBinding {
        return ActivityViewpagerBinding.inflate(layoutInflater)
    }
    override fun onClick() {

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first back event is handled, and it is always consumed; each page's back()
        // decides whether to move to another page or post -1 to close the activity.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            fragments.get(binding.container.currentItem).back()
            return true
        }
        return false
    }
    override fun initView() {
        model.page.observe(this) {
            if(it < 0) {
                finish()
            }else{
                binding.container.setCurrentItem(it)
            }
        }
        // -1 is ViewPager2's default value, which leaves offscreen page retention to the
        // underlying RecyclerView.
        binding.container.offscreenPageLimit = -1
        binding.container.isUserInputEnabled = false
        // createFragment hands back the instances already stored in fragments instead of building
        // new ones.
        binding.container.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle){
            override fun getItemCount(): Int = fragments.size()
            override fun createFragment(position: Int): Fragment {
                return fragments.get(position) as Fragment
            }
        }
    }
    override fun get_model(): Class<CaUserModel> {
        return CaUserModel::class.java
    }
    override fun initData() {
        model.isRequest.observe(this){
            if(it){
                if(!SuccinctProgress.isShowing()) SuccinctProgress.showSuccinctProgress(this,"")
            }
            else SuccinctProgress.dismiss()
        }
        fragments.put(PAGE_EDIT,CaUserEditFragment.getInstance())
        fragments.put(PAGE_UPLOAD,CaUserUpLoadFragment.getInstance())
        fragments.put(PAGE_RESULT,CaUserResultFragment.getInstance())
        fragments.put(PAGE_CA,CaUserFragment.getInstance())
        // Also posted to the model so the pages can read it; a missing extra defaults to 0.
        val status = intent.getIntExtra("status",0)
        model.status.postValue(status)
        when(status){
            1->{
                binding.container.setCurrentItem(PAGE_CA,false)
            }
            2->{
                binding.container.setCurrentItem(PAGE_RESULT,false)
            }
            else->{

            }
        }
    }
}
