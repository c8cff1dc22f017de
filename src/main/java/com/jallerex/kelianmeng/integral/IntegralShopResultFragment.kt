/*
 * Shows the result screen of the points exchange, reachable through a single companion-held
 * instance. "View orders" opens OrderIntegralActivity and "back" moves the shared flow to page 2.
 * Each resume resets the partner user, remark, confirmation and address in the shared
 * IntegralShopModel. This way the next order starts from empty values and not from the last one.
 */
package com.jallerex.kelianmeng.integral

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.databinding.FragmentSubmitResult01Binding
import com.jallerex.kelianmeng.order.OrderConfirmEntity
import com.jallerex.kelianmeng.order.integral.OrderIntegralActivity
import com.jallerex.kelianmeng.utils.DimenUtils
import com.jallerex.shoplibrary.bean.AddrBean

class IntegralShopResultFragment : YdFragment<IntegralShopModel, FragmentSubmitResult01Binding>() {
    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSubmitResult01Binding.inflate(inflater, container, false)

    override fun get_model(): Class<IntegralShopModel> = IntegralShopModel::class.java
    companion object {
        private var fragment: IntegralShopResultFragment? = null
        /**
         * Keeps one instance and returns it for every call until it is destroyed.
         */
        fun getInstance(): IntegralShopResultFragment {
            if (null == fragment) fragment = IntegralShopResultFragment()
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared reference only when it still points at this instance.
        if (fragment === this) fragment = null
    }

    override fun back() {
        // Returns to page 2, unlike the list fragment, which posts page 0.
        model.page.postValue(2)
    }

    override fun initView() {
        binding.root.setBackgroundColor(Color.WHITE)
        binding.root.setPadding(0, DimenUtils.dp2px(24), 0, 0)
        binding.barRoot.title.text = ""
        binding.bt01.text = "查看订单"
        binding.bt02.text = "返回"
    }

    override fun onClick() {
        binding.bt01.setOnClickListener {
            // Opens the order list with no extra data.
            toActivity(OrderIntegralActivity::class.java, null)
        }
        binding.bt02.setOnClickListener { back() }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. The confirmation and address are replaced with empty objects
        // rather than null, while the user is set to null and the remark to an empty string.
        model.currentUser?.postValue(null)
        model.confirmRemark?.postValue("")
        model.confirmInfo?.postValue(OrderConfirmEntity.InfoData())
        model.address?.postValue(AddrBean.DataBean())
    }

    override fun initData() {
        binding.tvStatus.text = "兑换成功"
        binding.tvExplain.text = "请在【个人中心-积分订单】进行查看"
    }
}
