/*
 * Shows the tracking history of one order. initData requests logistics for the order id from the
 * intent, and initView binds the list and observes logisticsData. Each value posted there sets the
 * status label and the carrier and tracking number, and replaces the rows in the adapter.
 */
package com.jallerex.shoplibrary.ui.shop

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.jallerex.shoplibrary.R
import com.jallerex.shoplibrary.adapter.GoodsOrderLogisticsAdapter
import com.jallerex.shoplibrary.bean.GoodsOrderLogisticsBean
import com.jallerex.shoplibrary.presenter.shop.GoodsOrderLogisticsPresenter
import com.jallerex.shoplibrary.tools.ShopUtils
import com.jallerex.yunlibrary.base.BaseActivity

class GoodsOrderLogisticsActivity :
    BaseActivity<GoodsOrderLogisticsActivity, GoodsOrderLogisticsPresenter>() {

    private val orderId: String by lazy {
        intent.getStringExtra("orderId") ?: ""
    }

    override fun getLayout(): Int {
        return R.layout.activity_goods_order_logistics
    }

    override fun initPresenter(): GoodsOrderLogisticsPresenter {
        return GoodsOrderLogisticsPresenter()
    }

    override fun initData() {
        super.initData()
        mPresenter?.goodsOrderLogistics(orderId)
    }

    override fun initView() {
        super.initView()

        val headLayout = getheadLayout()
        headLayout.setTitle("物流详情")
        headLayout.setBottomBackg()


        val recycler = findViewById<RecyclerView>(R.id.recyclerLogistics)
        recycler?.adapter = adapterLogistics
        // Observing with the activity as owner means a value posted before observation is still
        // delivered once the activity is started. The order of initView and the request therefore
        // does not matter. A state missing from ShopUtils.logisticsStateMap gives null status
        // text.
        logisticsData.observe(this, Observer {

            //物流状态及单号
            findViewById<TextView>(R.id.tvState)?.text = ShopUtils.logisticsStateMap[it.state]
            findViewById<TextView>(R.id.tvExpress)?.text = it.com + "  " + it.nu

            // Replaces the list instead of appending to it; setData from index 0 redraws every
            // row.
            listLogistics = it.data as ArrayList<GoodsOrderLogisticsBean.LogisticsBean>
            adapterLogistics.setData(listLogistics, 0)
        })

        show()
    }

    //物流信息
    val logisticsData = MutableLiveData<GoodsOrderLogisticsBean.DataBean>()
    private var listLogistics = ArrayList<GoodsOrderLogisticsBean.LogisticsBean>()
    private val adapterLogistics: GoodsOrderLogisticsAdapter by lazy {
        GoodsOrderLogisticsAdapter(
            this@GoodsOrderLogisticsActivity,
            listLogistics
        )
    }
}
