/*
 * Result step shown after a successful submit. Its title and status text follow ticketType, and
 * its single visible button calls back, which posts page 0.
 */
package com.jallerex.kelianmeng.machine.circulate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.databinding.FragmentSubmitResult01Binding

class MachineCirculateResultFragment : YdFragment<MachineCirculateModel, FragmentSubmitResult01Binding>() {
    companion object {
        private var fragment: MachineCirculateResultFragment? = null
        fun getInstance(): MachineCirculateResultFragment {
            // Unlike the confirm fragment, reuse here does not check isFinishing; a new instance
            // is made only after onDestroy has cleared the field.
            if (fragment == null) {
                fragment = MachineCirculateResultFragment()
            }
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (fragment === this) fragment = null
    }

    override fun get_model(): Class<MachineCirculateModel> {
        return MachineCirculateModel::class.java
    }

    override fun upViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSubmitResult01Binding {
        return FragmentSubmitResult01Binding.inflate(inflater, container, false)
    }
    override fun back(){
        model.page.postValue(0)
    }

    override fun initView() {
        // ticketType is read only when initView runs, so it must already hold the order's type by
        // then.
        val name =
            if(model.ticketType.value==1)
                "提货"
            else
                "流通"
        binding.barRoot.title.text = "${name}结果"
        binding.tvStatus.text = "${name}成功"
        binding.tvExplain.text = "等待伙伴确认中..."
        binding.bt01.text = "返回"
        // The second button is hidden, and only bt01 gets a click listener.
        binding.bt02.visibility = View.GONE
    }

    override fun onClick() {
        binding.bt01.setOnClickListener{
            back()
        }
    }

    override fun initData() {
        super.initData()
    }
}
