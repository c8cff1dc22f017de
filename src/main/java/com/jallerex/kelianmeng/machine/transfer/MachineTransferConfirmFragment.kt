package com.jallerex.kelianmeng.machine.transfer

import androidx.lifecycle.ViewModelProvider
import com.jallerex.kelianmeng.order.pay.PayInfoEntity
import com.jallerex.kelianmeng.machine.allocate.transfer.MachineTransferConfirmFragment as ManageTransferConfirmFragment

/**
 * Page PAGE_CONFIRM of the transfer screen: the same transfer confirm as in machine management,
 * moving through this screen's pages; the created transfer is paid on PAGE_PAY.
 */
class MachineTransferConfirmFragment : ManageTransferConfirmFragment() {

    companion object {
        private var fragment: MachineTransferConfirmFragment? = null

        /** One instance, replaced when the kept one is still added to an earlier screen or destroyed. */
        fun getInstance(): MachineTransferConfirmFragment {
            if (fragment == null || fragment!!.isAdded) fragment = MachineTransferConfirmFragment()
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (fragment === this) fragment = null
    }

    override fun goPage(page: Int) {
        ViewModelProvider(mActivity!!)[MachineTransferModel::class.java].page.postValue(page)
    }

    override fun back() {
        goPage(MachineTransferActivity.PAGE_LIST_CONFIRM)
    }

    override fun pay(info: PayInfoEntity.InfoData, map: HashMap<String, Any>) {
        goPage(MachineTransferActivity.PAGE_PAY)
    }
}
