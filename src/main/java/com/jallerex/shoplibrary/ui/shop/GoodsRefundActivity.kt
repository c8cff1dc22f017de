/*
 * Shows the user's refund and after-sale records as a paged list, and opens the detail screen for
 * a tapped record. initData asks the presenter for the refund list of the current value of p, and
 * the presenter's result comes back through getSuccess, which merges it into list1 and refreshes
 * the adapter. The shared isUpdate LiveData lets other screens force a reload from the first page
 * through requestData.
 */
package com.jallerex.shoplibrary.ui.shop

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallerex.shoplibrary.adapter.GoodsRefundAdapter
import com.jallerex.shoplibrary.bean.RefundBean
import com.jallerex.shoplibrary.presenter.shop.GoodsRefundLbPresenter
import com.jallerex.yunlibrary.base.BaseListActivity
import com.jallerex.yunlibrary.route.ClassPath

@ClassPath(path = "shop_refund")
class GoodsRefundActivity : BaseListActivity<GoodsRefundActivity, GoodsRefundLbPresenter>() {

    companion object{
        /**
         * Held in the companion object, so every instance observes the same LiveData, and any code
         * that sets a value reloads each active GoodsRefundActivity.
         */
        private val isUpdate = MutableLiveData<Boolean>()
        fun isUpdate():MutableLiveData<Boolean>{return isUpdate}
    }
    private var list1 = ArrayList<RefundBean.DataBean>()
    private val adapter: GoodsRefundAdapter by lazy { GoodsRefundAdapter(this,list1) }

    override fun initPresenter(): GoodsRefundLbPresenter {
        return GoodsRefundLbPresenter()
    }

    override fun initView() {
        super.initView()
        getheadLayout().setTitle("退款/售后")
        getRecycler().layoutManager= LinearLayoutManager(this)
        getRecycler().adapter=adapter
        adapter.setOnItemClickListener { _, i ->
            val bundle=Bundle()
            // The click position indexes list1 directly, so list1 must stay in step with what the
            // adapter shows.
            bundle.putString("refundId",list1[i].refundId)
            toActivity(GoodsRefundDetailActivity::class.java,bundle)
        }
        // LiveData also hands its latest value to a new observer, so if a value was set earlier,
        // this screen reloads once when it first becomes active.
        isUpdate.observe(this){
            requestData()
        }
    }

    fun requestData(){
        ispop=false
        // Resetting p to 1 makes getSuccess clear list1 instead of appending to it.
        p = 1
        initData()
    }

    override fun initData() {
        super.initData()
        mPresenter?.goodsOrderRefund(p)
    }

    fun getSuccess(datas :List<RefundBean.DataBean>){
        if (p==1) list1.clear()
        // This is the size before the new page is added, so setData gets the first new position.
        // For example, with 10 rows held and 10 arriving for a later page, itemCount is 10 and
        // list1 ends with 20.
        val itemCount=list1.size
        list1.addAll(datas)
        adapter.setData(list1,itemCount)
        Success(datas)
    }
}
