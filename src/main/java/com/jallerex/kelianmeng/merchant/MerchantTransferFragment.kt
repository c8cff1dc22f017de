/*
 * Screen that confirms transferring a merchant to a same-named partner, using MerchantModel
 * through the base fragment's get_model. It fills its two name and mobile pairs from
 * currentTransferInfo, sends the transfer when the button is tapped, and returns by posting 0 to
 * page. A successful submit also posts page 0 from the model.
 */
package com.jallerex.kelianmeng.merchant

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.databinding.FragmentMerchantTransferBinding

class MerchantTransferFragment : YdFragment<MerchantModel, FragmentMerchantTransferBinding>() {
    companion object {
        private var fragment: MerchantTransferFragment? = null
        /**
         * Single shared instance, created lazily and reused on every call until it is destroyed.
         */
        val instance: MerchantTransferFragment
            get() {
                if (fragment == null) fragment = MerchantTransferFragment()
                return fragment!!
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the cache only if it still holds this object, so a newer cached instance
        // survives.
        if (fragment === this) fragment = null
    }

    override fun get_model(): Class<MerchantModel> {
        return MerchantModel::class.java
    }

    override fun upViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMerchantTransferBinding {
        return FragmentMerchantTransferBinding.inflate(inflater, container, false)
    }

    override fun back() {
        // Going back posts 0 to page without touching currentTransferInfo, so the last loaded data
        // stays in the model.
        model.page.postValue(0)
    }

    override fun initView() {
        binding.barRoot.title.text = "同名商户转移"
    }

    override fun onClick() {
        binding.tvTransfer.setOnClickListener {
            // The request takes its values from the model's currentTransferInfo, not from the text
            // shown here.
            model.submitMerchantTransfer()
        }
    }

    override fun initData() {
        // The first pair shows the shop being moved and the second shows the target partner; null
        // parts leave those views with null text.
        model.currentTransferInfo.observe(this) { data ->
            val shopZhuanYiDto = data.shopZhuanYiDto
            val shopZhuanYiHuoBanDto = data.shopZhuanYiHuoBanDto
            binding.tvName01.text = shopZhuanYiDto?.shopName
            binding.tvMobile01.text = shopZhuanYiDto?.mobile
            binding.tvName02.text = shopZhuanYiHuoBanDto?.name
            binding.tvMobile02.text = shopZhuanYiHuoBanDto?.mobile
        }
    }
}
