/*
 * Shows the allocation success page inside MachineManageActivity's pager, with only a return
 * button visible. Both buttons and the back key call back(), which posts PAGE_MANAGE to the
 * model's page so the activity's observer moves the pager. Each resume clears the selected
 * recipient.
 */
package com.jallerex.kelianmeng.machine.allocate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.databinding.FragmentSubmitResult01Binding

class MachineAllocateResultFragment :YdFragment<MachineManageModel,FragmentSubmitResult01Binding>(){
    companion object{
        private var fragment: MachineAllocateResultFragment? = null
        /**
         * One instance is kept in the companion and returned on every call until it is destroyed,
         * so the same fragment object backs the pager each time the activity registers its pages.
         */
        fun getInstance(): MachineAllocateResultFragment {
            if (fragment == null) {
                fragment = MachineAllocateResultFragment()
            }
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check keeps a destroyed older instance from clearing a newer one already
        // held in the companion.
        if (fragment === this) fragment = null
    }

    override fun get_model(): Class<MachineManageModel> {
        return MachineManageModel::class.java
    }

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSubmitResult01Binding {
        return FragmentSubmitResult01Binding.inflate(inflater, container,false)
    }

    override fun back() {
        (model as MachineManageModel).page!!.postValue(MachineManageActivity.PAGE_MANAGE)
    }

    override fun initView() {
        binding!!.barRoot.title.text = "下拨结果"
        binding!!.tvExplain.text = "机具下拨成功"
        binding!!.bt01.text = "返回我的机具"

        // The second button is hidden, so in practice only bt01 reaches back().
        binding!!.bt02.visibility= View.GONE
    }



    override fun onClick() {
        binding!!.bt01.setOnClickListener {
            back()
        }
        binding!!.bt02.setOnClickListener {
            back()
        }
    }

    override fun onResume() {
        // With the user cleared, both submit methods stop with a toast until a recipient is picked
        // again, so a repeat submit can't reuse the old one.
        super.onResume()
        (model as MachineManageModel).currentUser.postValue(null)
    }
}
