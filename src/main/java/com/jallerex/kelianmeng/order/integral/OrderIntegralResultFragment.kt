/*
 * Shows a fixed result text after a machine exchange, with only the first button visible. Back
 * navigation and both buttons do the same thing: post 2 to the shared model's page value.
 */
package com.jallerex.kelianmeng.order.integral

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.databinding.FragmentSubmitResult01Binding

class OrderIntegralResultFragment :
    YdFragment<OrderIntegralModel, FragmentSubmitResult01Binding>() {


    companion object {
        private var fragment: OrderIntegralResultFragment? = null

        /**
         * Returns the cached instance, creating it on the first call; onDestroy clears the cache
         * only when the destroyed fragment is that instance.
         */
        fun getInstance(): OrderIntegralResultFragment {
            fragment = when {
                fragment == null -> {
                    OrderIntegralResultFragment()
                }
                else -> {
                    fragment!!
                }
            }
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (fragment === this) fragment = null
    }


    /*** 实例化根布局**/
    override fun upViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSubmitResult01Binding {
        return FragmentSubmitResult01Binding.inflate(inflater, container, false)
    }

    override fun back() {
        model.page.postValue(2)
    }

    /*** 初始化试图**/
    override fun initView() {
        binding.barRoot.title.text = "兑换结果"
        binding.tvStatus.text = "机具兑换成功"
        binding.tvExplain.text = "机具兑换成功，请提醒兑换伙伴注意查收"
        binding.bt01.text = "返回"
        // The second button is hidden here, yet onClick still gives it the same back action, so
        // showing it again needs no extra wiring.
        binding.bt02.visibility = View.GONE
    }

    /*** 点击事件**/
    override fun onClick() {
        binding.bt01.setOnClickListener { back() }
        binding.bt02.setOnClickListener {
            back()
        }
    }


    override fun get_model(): Class<OrderIntegralModel>
        = OrderIntegralModel::class.java
}
