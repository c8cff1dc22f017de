/*
 * Shows the transfer price from the activity-scoped MachineManageModel. On submit, it hands that
 * model's machine ids and pay info to PayActivity and waits for a result. Navigation goes through
 * the activity-scoped MachineTransferModel's page value, which is fetched in initView, so back()
 * and activityResult() depend on initView having run.
 */
package com.jallerex.kelianmeng.machine.transfer

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.jallerex.kelianmeng.YdFragment2
import com.jallerex.kelianmeng.databinding.FragmentPayBinding
import com.jallerex.kelianmeng.machine.allocate.MachineManageModel
import com.jallerex.kelianmeng.order.pay.PayActivity

/**
 * Pay page (PAGE_PAY): back goes to PAGE_CONFIRM, and submit opens the pay screen, which goes on
 * to PAGE_RESULT once it reports the payment made.
 */
class MachineTransferPayFragment : YdFragment2<FragmentPayBinding>() {
    companion object {

        /**
         * The single cached instance handed out by getInstance(). onDestroy clears it when this
         * instance is destroyed.
         */
        private var fragment: MachineTransferPayFragment? = null

        fun getInstance(): MachineTransferPayFragment {
            if (fragment == null) {
                fragment = MachineTransferPayFragment()
            }
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (fragment === this) fragment = null
    }

    private var mModel: MachineTransferModel? = null
    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPayBinding {
        return FragmentPayBinding.inflate(inflater, container, false)
    }

    override fun back() {
        mModel?.page!!.postValue(MachineTransferActivity.PAGE_CONFIRM)
    }

    override fun initView() {
        mModel = ViewModelProvider(mActivity!! as ViewModelStoreOwner).get(
            MachineTransferModel::class.java)
        // The price label tracks payInfo. A null payInfo or payPrice leaves just "¥".
        binding.barRoot.title.text = "支付订单"
        // The transfer's price; the pay method is chosen on the pay screen (PayActivity).
        ViewModelProvider(mActivity!!)[MachineManageModel::class.java].payInfo.observe(this) { binding.tvPrice.text = "¥${it?.payPrice ?: ""}" }
        binding.tvPaySelectTitle.visibility = View.GONE; binding.rgPayGroup.visibility = View.GONE
    }

    override fun onClick() {
        binding.tvSubmit.setOnClickListener {
            // Read at click time, so the map carries whatever ids are current then. Missing values
            // become 0, 0 and "".
            val manage = ViewModelProvider(mActivity!!)[MachineManageModel::class.java]
            val map = hashMapOf<String, Any>("goodsId" to (manage.currentMachineId.value ?: 0), "jieGoodsId" to (manage.current2MachineId.value ?: 0), "codeIds" to (manage.currentMachine.value ?: ""))
            // PayActivity receives type 2, the payInfo object and the id map. Its answer arrives
            // in activityResult().
            toActivityResult(PayActivity::class.java, Bundle().apply { putInt("type", 2); putSerializable("info", manage.payInfo.value); putSerializable("map", map) })
        }
    }

    override fun activityResult(result: ActivityResult) {
        // Only RESULT_OK advances; a cancelled or failed payment leaves this page shown.
        if (result.resultCode == Activity.RESULT_OK) mModel?.page!!.postValue(MachineTransferActivity.PAGE_RESULT)
    }

}
