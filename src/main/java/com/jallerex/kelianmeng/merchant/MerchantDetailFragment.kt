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
        private var fragment: MerchantDetailFragment? = null

        /**
         * Returns the one instance held in the companion, so every activity launch reuses the same
         * fragment object.
         */
        fun getInstance(): MerchantDetailFragment {
            if (fragment == null) {
                fragment = MerchantDetailFragment()
            }
            return fragment!!
        }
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
        // Posting -1 makes the activity's page observer call finish(); this is the first page.
        getModel().page!!.postValue(-1)
    }

    override fun initView() {
        getBinding().barRoot.title.text = "商户详情"
        getBinding().mapRoot.tvUnit.text = "（单位：万元）"
        getBinding().mapRoot.tvTitle.text = "商户交易总额趋势图"
        getBinding().mapRoot.web.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        getBinding().mapRoot.web.setBackgroundColor(0x00000000)
        getBinding().mapRoot.web.settings.allowFileAccess = true
        // The chart page loaded from assets needs JavaScript to draw.
        getBinding().mapRoot.web.settings.javaScriptEnabled = true
    }

    override fun onClick() {
        getBinding().ivInfo.setOnClickListener {
            getModel().page.postValue(MerchantDetailActivity.PAGE_INFO)
        }
        getBinding().tvTransfer.setOnClickListener {
            getModel().loadMerchantTransfer()
        }
        getBinding().ivMobile.setOnClickListener {
            val data = getModel().info.value
            if (data != null) {
                KlmUtils.showCallDialog(
                    mActivity!!,
                    data.shopname,
                    "是否立即呼叫：${KlmUtils.getMaskMobile(data.mobile)}",
                    data.mobile
                )
            }
        }
        getBinding().tvMore.setOnClickListener {
            getModel().page.postValue(MerchantDetailActivity.PAGE_TRANSACTION)
        }
        // tab02 picks the twelve-month list. Any other id, including -1 from clearCheck, picks the
        // seven-day list. Nothing is posted before info arrives.
        getBinding().mapRoot.tabhost.setOnCheckedChangeListener { _, checkedId ->
            val data = getModel().info.value
            if (data != null) {
                if (checkedId == getBinding().mapRoot.tab02.id) {
                    getModel().mapData.postValue(data.twelvemonthTransactionDtoList)
                } else {
                    getModel().mapData.postValue(data.sevenDaysTransactionDtoList)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the page resumes, but only once a merchant code is set.
        if (!TextUtils.isEmpty(getModel().code.value)) {
            model.loadMerchantDetail()
        }
    }

    override fun initData() {
        getModel().mapData.observe(this) {
            val money = ArrayList<Double>()
            val day = ArrayList<String>()
            // A null list draws an empty chart. Missing dates get a placeholder label and missing
            // amounts become 0.0; a non-numeric amount throws.
            it?.forEach { t ->
                day.add(t.date ?: "日期")
                money.add(t.transamt?.toDouble() ?: 0.0)
            }
            // The client is set before loading so it receives this load together with the new
            // series.
            getBinding().mapRoot.web.webViewClient = MyEchartClient(money, day)
            getBinding().mapRoot.web.loadUrl("file:///android_asset/merchant_detail.html")
        }
        getModel().info.observe(this) {
            getBinding().tvContent.text = it.accumulatedTransactionAmount
            getBinding().tvTab01Text.text = it.thisMonthTransactionVolume
            getBinding().tvTab02Text.text = it.lastMonthTransactionVolume
            getBinding().tvUser.text = it.shopname
            getBinding().tvMobile.text = KlmUtils.getMaskMobile(it.mobile)
            getBinding().tvDeviceNo.text = it.code
            getBinding().tvIdcardNo.text = it.idno
            getBinding().tvDateCreate.text = it.activationTime
            getBinding().tvAccumulateMoney.text = "${it.accumulatedNumber}笔"
            getBinding().tvAccumulate01.text = it.creditCardTransactionAmount
            getBinding().tvAccumulate02.text = it.debitCardTransactionAmount
            getBinding().tvAccumulate03.text = it.otherTransactionAmount
            // Clearing first makes check() fire the tab listener even if tab01 was already
            // checked, so the chart is redrawn for the new info.
            getBinding().mapRoot.tabhost.clearCheck()
            getBinding().mapRoot.tabhost.check(getBinding().mapRoot.tab01.id)
        }
        model.loadMerchantDetail()
    }
}
