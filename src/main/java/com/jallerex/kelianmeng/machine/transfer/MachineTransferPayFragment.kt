package com.jallerex.kelianmeng.machine.transfer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.jallerex.kelianmeng.YdFragment2
import com.jallerex.kelianmeng.databinding.FragmentPayBinding

/**
 * Pay page (PAGE_PAY): back goes to PAGE_CONFIRM, and submit goes to PAGE_RESULT.
 */
class MachineTransferPayFragment : YdFragment2<FragmentPayBinding>() {
    companion object {

        private var fragment: MachineTransferPayFragment? = null

        fun getInstance(): MachineTransferPayFragment {
            if (fragment == null) {
                fragment = MachineTransferPayFragment()
            }
            return fragment!!
        }
    }

    private var mModel: MachineTransferModel? = null
    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPayBinding {
        return FragmentPayBinding.inflate(inflater, container, false)
    }

    override fun back() {
        // postValue hands the change over asynchronously, so the page switches on a later
        // main-thread pass.
        mModel?.page!!.postValue(MachineTransferActivity.PAGE_CONFIRM)
    }

    override fun initView() {
        // Taken from the activity's store, so this is the same model the activity observes.
        mModel = ViewModelProvider(mActivity!! as ViewModelStoreOwner).get(
            MachineTransferModel::class.java)
        binding.barRoot.title.text = "支付订单"
    }

    override fun onClick() {
        binding.tvSubmit.setOnClickListener {
            mModel?.page!!.postValue(MachineTransferActivity.PAGE_RESULT)
        }
    }

}
