/*
 * Shows the success screen at the end of a machine dispatch, using fixed texts. Both buttons send
 * the user back to the detail page by posting PAGE_DETAIL to the page LiveData of the shared
 * OrderDispatchModel, which OrderDispatchActivity observes to move its pager. A companion field
 * caches one instance for the activity to reuse.
 */
package com.jallerex.kelianmeng.order.dispatch

import android.view.LayoutInflater
import android.view.ViewGroup

import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.databinding.FragmentSubmitResult01Binding

class MachineDispatchResultFragment : YdFragment<OrderDispatchModel, FragmentSubmitResult01Binding>() {
    override fun get_model(): Class<OrderDispatchModel>
        = OrderDispatchModel::class.java

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSubmitResult01Binding =
        FragmentSubmitResult01Binding.inflate(inflater, container, false)

    override fun back() {
        // postValue delivers the change on the main thread, where the activity's observer switches
        // the pager to page 1.
        model.page.postValue(OrderDispatchActivity.PAGE_DETAIL)
    }
    override fun initView() {
        binding.barRoot.title.text = "流通结果"
        binding.tvStatus.text = "机具流通成功"
        binding.tvExplain.text =
            "机具流通成功，请在【个人中心-流通订\n单】查看流通订单"
        binding.bt01.text = "查看流通订单"
        binding.bt02.text = "返回"
    }

    override fun onClick() {
        binding.bt01.setOnClickListener {
            back()
        }
        binding.bt02.setOnClickListener {
            back()
        }
    }

    companion object {
        private var fragment: MachineDispatchResultFragment? = null
        /**
         * One instance is kept in a static field and returned on every call until it is
         * destroyed.
         */
        fun getInstance(): MachineDispatchResultFragment {
            if (fragment == null) {
                fragment = MachineDispatchResultFragment()
            }
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check clears the cache only when it still points to this instance. A newer
        // instance that has already replaced it is left in place.
        if (fragment === this) fragment = null
    }
}
