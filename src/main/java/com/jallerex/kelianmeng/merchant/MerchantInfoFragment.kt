/*
 * Detail screen for a single merchant, handed out as one cached instance that is dropped when
 * destroyed. initView fetches the MerchantModel held by the host activity and sets the title. back
 * posts 0 to that model's page, so back expects initView to have run first.
 */
package com.jallerex.kelianmeng.merchant

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.jallerex.kelianmeng.YdFragment2
import com.jallerex.kelianmeng.databinding.ActivityMerchantInfoBinding

class MerchantInfoFragment : YdFragment2<ActivityMerchantInfoBinding>() {
    companion object {
        private var fragment: MerchantInfoFragment? = null
        val instance: MerchantInfoFragment
            get() {
                if (fragment == null) fragment = MerchantInfoFragment()
                return fragment!!
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the cache only if it still points at this object, so destroying an older instance
        // cannot discard a newer cached one.
        if (fragment === this) fragment = null
    }

    override fun upViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityMerchantInfoBinding {
        return ActivityMerchantInfoBinding.inflate(inflater, container, false)
    }

    private var mModel: MerchantModel? = null

    override fun back() {
        mModel?.page!!.postValue(0)
    }

    override fun initView() {
        // Scoped to the host activity's ViewModelStore, so this is the same model the activity and
        // any other holder of that store see.
        mModel = ViewModelProvider(mActivity!! as ViewModelStoreOwner).get(MerchantModel::class.java)
        binding.barRoot.title.text = "详情"
    }
}
