/*
 * Final step: shows a fixed "submitted" message with a single button. Both that button and the
 * back key return to PAGE_LIST through the activity-scoped model's page value, which is set up in
 * initView.
 */
package com.jallerex.kelianmeng.machine.transfer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.jallerex.kelianmeng.YdFragment2
import com.jallerex.kelianmeng.databinding.FragmentSubmitResult01Binding

class MachineTransferResultFragment : YdFragment2<FragmentSubmitResult01Binding>() {
    companion object {

        private var fragment: MachineTransferResultFragment? = null

        fun getInstance(): MachineTransferResultFragment {
            if (fragment == null) {
                fragment = MachineTransferResultFragment()
            }
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the cached instance only when it is this one.
        if (fragment === this) fragment = null
    }

    private var mModel: MachineTransferModel? = null
    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSubmitResult01Binding {
        return FragmentSubmitResult01Binding.inflate(inflater, container, false)
    }

    override fun back() {
        // Returns to the first step instead of closing the screen. Posting to the shared page
        // makes the activity switch the pager position.
        mModel?.page!!.postValue(MachineTransferActivity.PAGE_LIST)
    }

    override fun initView() {
        mModel = ViewModelProvider(mActivity!! as ViewModelStoreOwner).get(
            MachineTransferModel::class.java)
        binding.barRoot.title.text = "转库结果"
        // Only bt01 is used, relabelled as a return button; bt02 is hidden.
        binding.tvStatus.text = "转库申请已提交"; binding.bt01.text = "返回"; binding.bt02.visibility = View.GONE
    }

    override fun onClick() {
        binding.bt01.setOnClickListener { back() }
    }

}
