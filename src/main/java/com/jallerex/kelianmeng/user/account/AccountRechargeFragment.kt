/*
 * Shows a three-column grid of recharge options, lets the user pick one option and a payment
 * method, and then starts payment through PayUtils. State lives in AccountModel. Clicks and radio
 * changes only post to its LiveData, and the observers set up in initData push that state back
 * into the views. Submitting calls model.rechargePay, and its payRequest result is handed to
 * PayUtils.pay. A code of 0 posts a result text and page 7, and any other code shows a failure
 * toast.
 */
package com.jallerex.kelianmeng.user.account

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.FragmentAccountRechargeBinding
import com.jallerex.kelianmeng.databinding.ItemAccountRechargeBinding
import com.jallerex.kelianmeng.utils.FcUtils
import com.jallerex.kelianmeng.utils.KlmUtils
import com.jallerex.loginlibrary.pay.PayUtils
import com.jallerex.transport.transporter.user.help.AccountEntity

class AccountRechargeFragment : YdFragment<AccountModel, FragmentAccountRechargeBinding>() {

    companion object {
        /**
         * One cached instance until it is destroyed. getInstance hands back the same fragment after
         * the first call while it lives.
         */
        private var fragment: AccountRechargeFragment? = null
        fun getInstance(): AccountRechargeFragment {
            if (fragment == null) {
                fragment = AccountRechargeFragment()
            }
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (fragment === this) fragment = null
    }

    override fun upViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAccountRechargeBinding {
        return FragmentAccountRechargeBinding.inflate(inflater, container, false)
    }

    override fun back() {
        // Back only posts page 1 to the model; no fragment transaction happens here.
        model.page.postValue(1)
    }

    private var adapter: MyAdapter? = null

    override fun initView() {
        binding.barRoot.title.text = "账户充值"

        adapter = MyAdapter()
        binding.list.adapter = adapter
        binding.list.layoutManager = GridLayoutManager(context, 3)
        // Only the chosen id is stored. Each bound item re-derives its selected state from
        // currentRechargeId when the list is rebound.
        adapter?.setOnItemClickListener { i, i1, bean ->
            model.currentRechargeId.postValue(bean.ids)
        }
    }

    override fun onClick() {
        binding.tvSubmit.setOnClickListener {
            // isRequest stops a second rechargePay while one is marked as running; a null value
            // counts as not running.
            if (model.isRequest.value == true) {
                FcUtils.showToast("正在提交中")
            } else {
                model.rechargePay()
            }
        }
        binding.rgPayGroup.setOnCheckedChangeListener { group, checkedId ->
            val type = when(checkedId) {
                binding.rbWechat.id -> 1
                binding.rbAlipay.id -> 2
                else -> 0
            }
            model.payType.postValue(type)
        }
    }

    override fun onResume() {
        super.onResume()
        val value = model.rechargeListCache.value
        if (value.isNullOrEmpty()) {
            // The list is requested only when the cache is null or empty, so coming back to this
            // screen reuses items already loaded.
            model.loadRechargeList()
        }
    }

    override fun initData() {
        model.payRequest.observe(this) {
            if (it != null) {
                // 调用支付
                val payType = when (model.payType.value) {
                    // The model's pay type is swapped before it goes to PayUtils: a model value of
                    // 1 (WeChat button) is passed as 2, 2 (Alipay button) is passed as 1, and null
                    // or any other value is passed as 0.
                    1 -> 2
                    2 -> 1
                    else -> 0
                }
                PayUtils.pay(mActivity!!, it, payType) { result, code ->
                    if (code == 0) {
                        // 充值成功
                        model.resultText.postValue("充值成功")
                        model.page.postValue(7)
                    } else {
                        FcUtils.showToast("支付失败")
                    }
                }
            }
        }
        model.payType.observe(this) {
            // Reverse of the radio listener, so a pay type set in the model also checks the
            // matching button; RadioGroup.check with the already checked id does not fire the
            // listener again, which ends the round trip.
            val checkId = when(it) {
                1 -> binding.rbWechat.id
                2 -> binding.rbAlipay.id
                else -> 0
            }
            binding.rgPayGroup.check(checkId)
        }
        model.currentRechargeId.observe(this) {
            // A full rebind is needed because both the old and the new selected cell change;
            // bindData recomputes every cell.
            adapter?.notifyDataSetChanged()
        }
        model.rechargeListCache.observe(this) {
            // Clearing before adding makes each new list value replace the shown items rather than
            // extend them.
            adapter?.clearData()
            adapter?.addDatas(it)
        }
    }

    override fun get_model(): Class<AccountModel> {
        return AccountModel::class.java
    }

    inner class MyAdapter : BindRecyclerAdapter<AccountEntity.RechargeBean, ItemAccountRechargeBinding>() {
        override fun getViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemAccountRechargeBinding {
            return ItemAccountRechargeBinding.inflate(inflater, parent, false)
        }

        override fun bindData(
            binding: ItemAccountRechargeBinding,
            position: Int,
            data: AccountEntity.RechargeBean
        ) {
            binding.itemNumber.text = "${data.num}"
            KlmUtils.showPrice(binding.itemPrice, data.price, true)

            // Selection is shown through isSelected and is true only for the item whose ids equals
            // currentRechargeId.
            binding.cb.isSelected = data.ids == model.currentRechargeId.value
        }

    }
}
