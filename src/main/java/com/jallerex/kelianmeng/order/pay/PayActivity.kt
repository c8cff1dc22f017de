/*
 * Hosts the payment flow as pages of a ViewPager2 that the user cannot swipe. The current page
 * follows the PayModel's page value, and a negative value closes the screen. initData copies the
 * order id, type, info and parameter map from the Intent into the model. It then registers the
 * submit fragment at 0 and the result fragment at 1, and the adapter hands out those stored
 * instances. The back key goes to whichever fragment is showing, and the model's isRequest value
 * shows or hides a progress dialog.
 */
package com.jallerex.kelianmeng.order.pay

import android.util.SparseArray
import android.view.KeyEvent
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jallerex.kelianmeng.YdActivity
import com.jallerex.kelianmeng.databinding.ActivityViewpagerBinding
import com.jallerex.yunlibrary.base.BaseView
import com.jallerex.yunlibrary.view.SuccinctProgress

class PayActivity : YdActivity<PayModel, ActivityViewpagerBinding>() {

    companion object {
        const val PAGE_SUBMIT = 0
        const val PAGE_RESULT = 1
    }

    /**
     * Keyed by page position; createFragment and getItemCount read it, so entries must be put
     * before the pager asks for a page.
     */
    private val fragments = SparseArray<BaseView>()

    override fun get_binding(): ActivityViewpagerBinding {
        return ActivityViewpagerBinding.inflate(layoutInflater)
    }

    override fun get_model(): Class<PayModel> {
        return PayModel::class.java
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // repeatCount == 0 ignores auto-repeat while the key is held, so holding it calls back()
        // once; returning true marks the press as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            fragments[binding.container.currentItem].back()
            return true
        }
        return false
    }

    override fun initView() {
        super.initView()

        initWindowUI()

        model.page.observe(this) {
            if (it < 0) finish()
            else binding.container.setCurrentItem(it, false)
        }

        binding.container.offscreenPageLimit = -1
        binding.container.isUserInputEnabled = false
        binding.container.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                val isLightTheme = position != 2
                ViewCompat.getWindowInsetsController(binding.root)?.apply {
                    isAppearanceLightStatusBars = isLightTheme
                    isAppearanceLightNavigationBars = true
                }
                return fragments[position] as Fragment
            }

            override fun getItemCount(): Int {
                return fragments.size()
            }
        }
    }

    override fun initData() {
        model.isRequest.observe(this) {
            if (it) {
                if (!SuccinctProgress.isShowing()) SuccinctProgress.showSuccinctProgress(this, "")
            } else SuccinctProgress.dismiss()
        }
        model.orderId.value = intent.getIntExtra("orderId", 0)
        model.orderType.value = intent.getIntExtra("type", 0)
        model.info.value = intent.getSerializableExtra("info") as? PayInfoEntity.InfoData
        model.paramMap.value = intent.getSerializableExtra("map") as? HashMap<String, Any>
        fragments.put(0, PaySubmitFragment.getInstance())
        fragments.put(1, PayResultFragment.instance)
        binding.container.setCurrentItem(0, false)
    }


}
