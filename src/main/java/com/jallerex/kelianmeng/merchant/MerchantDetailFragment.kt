/*
 * Shows one merchant's totals, contact data and a trend chart drawn in a WebView from a local
 * asset page. Data arrives through MerchantModel.info, whose observer fills the text views and
 * re-checks the first chart tab. The tab listener then posts the seven-day or twelve-month list to
 * mapData, and the mapData observer turns it into amount and date lists for MyEchartClient and
 * reloads the page. Clicks post page numbers to model.page so the hosting activity switches pages,
 * and back posts -1 to close it. Detail is requested in initData and again on resume whenever a
 * code is set.
 */
package com.jallerex.kelianmeng.merchant

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.databinding.ActivityMerchantDetailBinding
import com.jallerex.kelianmeng.utils.KlmUtils
import com.jallerex.kelianmeng.utils.MyEchartClient

class MerchantDetailFragment : YdFragment<MerchantModel, ActivityMerchantDetailBinding>() {

    companion object {
        /**
         * Cleared in onDestroy, so the next getInstance call after destruction builds a fresh
         * fragment.
         */
        private var fragment: MerchantDetailFragment? = null

        /**
         * Returns the one instance held in the companion, so every activity launch reuses the same
         * fragment object until it is destroyed.
         */
        fun getInstance(): MerchantDetailFragment {
            if (fragment == null) {
                fragment = MerchantDetailFragment()
            }
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check keeps a stale instance being destroyed from clearing a newer cached
        // one.
        if (fragment === this) fragment = null
    }

    override fun upViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityMerchantDetailBinding {
        return ActivityMerchantDetailBinding.inflate(inflater, container, false)
    }

    override fun get_model(): Class<MerchantModel> {
        return MerchantModel::class.java
    }

    override fun back() {
        // -1 is the value the activity's page observer treats as finish.
        model.page!!.postValue(-1)
    }

    override fun initView() {
        binding.barRoot.title.text = "商户详情"
        binding.mapRoot.tvUnit.text = "（单位：万元）"
        binding.mapRoot.tvTitle.text = "商户交易总额趋势图"
        binding.mapRoot.web.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // 0x00000000 has zero alpha, so the WebView itself is fully transparent.
        binding.mapRoot.web.setBackgroundColor(0x00000000)
        binding.mapRoot.web.settings.allowFileAccess = true
        binding.mapRoot.web.settings.javaScriptEnabled = true
    }

    override fun onClick() {
        binding.ivInfo.setOnClickListener {
            model.page.postValue(MerchantDetailActivity.PAGE_INFO)
        }
        binding.tvTransfer.setOnClickListener {
            // This button does not post a page here; it only asks the model to load transfer data.
            model.loadMerchantTransfer()
        }
        binding.ivMobile.setOnClickListener {
            // Until info has loaded, this is null and the tap does nothing. Once it has, the
            // dialog shows the masked number but is given the full number.
            val data = model.info.value
            if (data != null) {
                KlmUtils.showCallDialog(
                    mActivity!!,
                    data.shopname,
                    "是否立即呼叫：${KlmUtils.getMaskMobile(data.mobile)}",
                    data.mobile
                )
            }
        }
        binding.tvMore.setOnClickListener {
            model.page.postValue(MerchantDetailActivity.PAGE_TRANSACTION)
        }
        binding.mapRoot.tabhost.setOnCheckedChangeListener { _, checkedId ->
            val data = model.info.value
            if (data != null) {
                // Only tab02 selects the twelve-month series. Any other id falls to the seven-day
                // branch, including the -1 passed when the group is cleared.
                if (checkedId == binding.mapRoot.tab02.id) {
                    model.mapData.postValue(data.twelvemonthTransactionDtoList)
                } else {
                    model.mapData.postValue(data.sevenDaysTransactionDtoList)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The detail is reloaded on each resume only once a merchant code is present.
        if (!TextUtils.isEmpty(model.code.value)) {
            model.loadMerchantDetail()
        }
    }

    override fun initData() {
        model.mapData.observe(this) {
            val money = ArrayList<Double>()
            val day = ArrayList<String>()
            // A null list yields empty series. A missing date becomes the placeholder text and a
            // missing amount becomes 0.0, e.g. {date: null, transamt: "12.5"} adds "日期" and 12.5.
            it?.forEach { t ->
                day.add(t.date ?: "日期")
                money.add(t.transamt?.toDouble() ?: 0.0)
            }
            // A new client with the fresh lists is set and the page is reloaded, so the chart is
            // redrawn on every series change.
            binding.mapRoot.web.webViewClient = MyEchartClient(money, day)
            binding.mapRoot.web.loadUrl("file:///android_asset/merchant_detail.html")
        }
        model.info.observe(this) {
            binding.tvContent.text = it.accumulatedTransactionAmount
            binding.tvTab01Text.text = it.thisMonthTransactionVolume
            binding.tvTab02Text.text = it.lastMonthTransactionVolume
            binding.tvUser.text = it.shopname
            binding.tvMobile.text = KlmUtils.getMaskMobile(it.mobile)
            binding.tvDeviceNo.text = it.code
            binding.tvIdcardNo.text = it.idno
            binding.tvDateCreate.text = it.activationTime
            binding.tvAccumulateMoney.text = "${it.accumulatedNumber}笔"
            binding.tvAccumulate01.text = it.creditCardTransactionAmount
            binding.tvAccumulate02.text = it.debitCardTransactionAmount
            binding.tvAccumulate03.text = it.otherTransactionAmount
            // RadioGroup ignores check() on an id that is already checked, so clearing first makes
            // checking tab01 fire the listener and repost the seven-day series.
            binding.mapRoot.tabhost.clearCheck()
            binding.mapRoot.tabhost.check(binding.mapRoot.tab01.id)
        }
        model.loadMerchantDetail()
    }
}
