/*
 * Shows an order-confirmation screen and submits the order. initData asks the presenter for order
 * data, and the result lands in orderData. The orderData observer redraws the whole screen and
 * recomputes the totals the pay button relies on. Address picks and remark edits write into
 * orderData.value and post it again, so every change goes back through the same observer. On pay,
 * the value held in orderData is turned into a JSON array and sent by one of two presenter submit
 * calls.
 */
package com.jallerex.shoplibrary.ui.shop

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.lifecycle.MutableLiveData
import com.jallerex.shoplibrary.R
import com.jallerex.shoplibrary.adapter.GoodsOrderConfirmAdapter
import com.jallerex.shoplibrary.bean.AddrBean
import com.jallerex.shoplibrary.bean.GoodsOrderConfirmBean
import com.jallerex.shoplibrary.presenter.shop.GoodsOrderConfirmPresenter
import com.jallerex.shoplibrary.tools.ShopDialogViews
import com.jallerex.shoplibrary.ui.addr.AddrActivity
import com.jallerex.yunlibrary.base.BaseActivity
import com.jallerex.yunlibrary.route.RouteManager
import com.jallerex.yunlibrary.tools.CalcUtils
import com.jallerex.yunlibrary.tools.LogUtil
import com.jallerex.yunlibrary.tools.StringUtils
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.tools.setViewClick
import com.jallerex.yunlibrary.tools.showPrice
import com.jallerex.yunlibrary.view.DialogViews
import kotlinx.android.synthetic.main.activity_goods_order_confirm.*
import org.json.JSONArray
import org.json.JSONObject

class GoodsOrderConfirmActivity : BaseActivity<GoodsOrderConfirmActivity, GoodsOrderConfirmPresenter>() {
    override fun getLayout()=R.layout.activity_goods_order_confirm
    override fun initPresenter()=GoodsOrderConfirmPresenter()
    /**
     * Launch extras are read lazily, on first use in initData or in a submit call. A missing
     * string extra becomes "" and a missing int becomes 0.
     */
    private val type by lazy { intent.getIntExtra("type",0) }
    private val action by lazy { intent.getStringExtra("action")?:"" }
    private val goodsId by lazy { intent.getStringExtra("goodsId")?:"" }
    private val goodsNumber by lazy { intent.getIntExtra("goodsNumber",0) }
    private val specGoodPriceId by lazy { intent.getStringExtra("specGoodPriceId")?:"" }
    override fun initData() {
        super.initData()
        // addressId is "" on the first request and holds the picked address id after
        // activityResult calls this method again.
        mPresenter?.goodsOrderConfirm(true,type,action,goodsId,goodsNumber,specGoodPriceId,addressId)
    }
    var shopPrice=0.0//商品金额
    var payPrice=0.0//实际支付金额
    var forCash:Double=0.0//抵现金金额
    var userForCash=0.0
    /**
     * This is only set from the address picker and only used in the confirm request. Submit takes
     * the id from addressInfo instead.
     */
    private var addressId=""
    /**
     * Index of the order row clicked last. setRemark reads it, so it must be set before the remark
     * dialog opens.
     */
    var currentIndex=-1
    var isExchange=0
    val orderData= MutableLiveData<GoodsOrderConfirmBean.DataBean>()

    private var listOrder: ArrayList<GoodsOrderConfirmBean.OrderBean> = ArrayList()
    /**
     * The adapter starts with the empty list. The observer gives it each new list through setData.
     */
    private val adapter = GoodsOrderConfirmAdapter(this,listOrder)
    override fun initView() {
        super.initView()
        getheadLayout().setTitle("确认订单")
        recyclerShop?.adapter=adapter
        adapter.setOnItemClickListener{ any: Any, i: Int ->
            currentIndex=i
            if (any==("remark")){
                setRemark()
            }
        }
        // This runs on every post, including ones made after an address change or a remark edit.
        // Each time, all totals are rebuilt from zero.
        orderData.observe(this) {
            llAddrNull.visibility=if (it.addressInfo==null) View.VISIBLE else View.INVISIBLE
            it.addressInfo?.run {
                llAddrNull.visibility=View.INVISIBLE
                tvAddr?.text="${this.province}${this.city}${this.district}${this.detailAddress}"
                tvMobile?.text="${this.consignee}    ${StringUtils.showPhone(this.mobile)}"
            }
            (it.orderInfo as ArrayList<GoodsOrderConfirmBean.OrderBean>).run {
                // listOrder becomes the same list object as orderInfo. Because of this, remark
                // edits made through orderData.value show up in listOrder too.
                this@GoodsOrderConfirmActivity.listOrder=this
                isExchange = it.isExchange!!
                adapter.isExchange = isExchange
                adapter.setData(this@GoodsOrderConfirmActivity.listOrder, 0)
                shopPrice=0.0
                payPrice=0.0
                var goodsNumber=0
                // Example: one shop with goods 10.0 ×2 and 5.0 ×1 and courierFees 3.0 gives
                // goodsNumber 3, shopPrice 25.0 and payPrice 28.0. Courier fees count toward
                // payPrice only.
                for (i in it.orderInfo!!) {
                    var priceOne=0.0
                    for (j in i.goodList!!) {
                        goodsNumber+=j.goodsNumber!!
                        priceOne+= j.goodsPrice!!*j.goodsNumber!!
                    }
                    shopPrice+=priceOne
                    payPrice+=priceOne+i.courierFees!!
                    LogUtil.e("支付金额"+payPrice)
                }
                tvZongNum?.text="共${goodsNumber}件，合计"
            }
            payPrice=CalcUtils.retain(payPrice)
            userForCash=it.userForCash?.toDouble()?:0.0
            forCash=it.maxForCash?.toDouble()?:0.0
            tvZongUnit.visibility= View.VISIBLE
            // With a positive cash offset, the total shows as "payPrice+forCash".
            if (forCash>0){ // 存在可用礼金时
                tvZongPrices?.text = "${payPrice.showPrice()}+${forCash.showPrice()}"
                ivVouch1.visibility = View.VISIBLE
                ivVouch1.setImageResource(R.drawable.vouch_img)
            }else{
                tvZongPrices?.text = payPrice.showPrice()
                ivVouch1.visibility = View.GONE
            }
            // This runs after the branch above, so for exchange orders it replaces whatever total
            // text was set there with the integral value.
            if (isExchange==1){
                tvZongPrices?.text=it.integral.showPrice()
                tvZongUnit.visibility=View.GONE
                ivVouch1.visibility = View.VISIBLE
                ivVouch1.setImageResource(R.drawable.dream_img)
                tvPay?.text="立即兑换"
            }
            /*赠送金活动*/
            val givingForCash=it.givingForCash
            val givingDreamAmount=it.givingDreamAmount
            // The award rows appear only when both giving values are above zero. A null value
            // counts as 0.
            if ((givingForCash?:0.0)>0&&(givingDreamAmount?:0.0)>0){
                llAward?.visibility = View.VISIBLE
                tvAwardPrice?.text = givingForCash.showPrice()
                tvAwardNum?.text = givingDreamAmount.showPrice()
                llAward01?.visibility = View.VISIBLE
                tvAwardPrice01?.text = givingForCash.showPrice()
                tvAwardNum01?.text = givingDreamAmount.showPrice()
            }else{
                llAward?.visibility = View.GONE
                llAward01?.visibility = View.GONE
            }
            show()
        }
    }

    override fun onClick() {
        super.onClick()
        setViewClick({
            when(it){
                clAddr->{//收获地址
                    val bundle= Bundle()
                    bundle.putInt("type",1)
                    // The picked address comes back through activityResult.
                    toActivityResult(AddrActivity::class.java,bundle)
                }
                tvPay->{//支付
                    // This blocks exchange-type 0 orders when the user's cash balance is below the
                    // required offset. The dialog callback starts the "earn" route with type 2
                    // only when it receives 1.
                    if (userForCash<forCash&&isExchange==0){
                        DialogViews.showDialogHint(this,"抵现金不足","当前账户抵现金余额不足以支付该订单","取消","去赚礼金"){
                            if (it==1){
                                val bundle= Bundle()
                                bundle.putInt("type",2)
                                RouteManager.getInstance().builder().setRoute("earn").setParms(bundle).start()
                            }
                        }
                    }else{
                        // isRequest comes from the base class. While it is true, taps on pay do
                        // nothing.
                        if (!isRequest){
                            val orderConfirmBean=orderData.value as GoodsOrderConfirmBean.DataBean
                            if (orderConfirmBean.addressInfo==null){
                                ToastUtil.showToast("请选择收获地址")
                                return@setViewClick
                            }
                            val jsonArray=JSONArray()
                            orderConfirmBean.orderInfo!!.run {
                                for (orderBean in this) {
                                    // Each shop contributes one object holding its id and the
                                    // remark typed in setRemark.
                                    val json= JSONObject()
                                    json.put("shopId",orderBean.shopId)
                                    json.put("message",orderBean.userNote)
                                    jsonArray.put(json)
                                }
                            }
                            // Only isExchange == 0 uses the cash-offset submit and sends forCash.
                            // A null or any other value goes to the other submit, which sends no
                            // type, action or forCash.
                            if (orderConfirmBean.isExchange!=null&&orderConfirmBean.isExchange==0){//商品抵现兑换
                                mPresenter?.goodsOrderSubmit(type,action,orderConfirmBean.addressInfo!!.addressId.toString(),goodsId,goodsNumber,specGoodPriceId,forCash.toString(),jsonArray.toString())
                            }else{//兑换商品
                                mPresenter?.goodsXFreeOrderSubmit(orderConfirmBean.addressInfo!!.addressId.toString(),goodsId,goodsNumber,specGoodPriceId,jsonArray.toString())
                            }
                        }
                    }
                }
            }
        },true,clAddr!!,tvPay!!)
    }

    //订单备注
    fun setRemark(){
        // The dialog is prefilled from listOrder, but the result is written into orderData.value.
        // Both point to the same list once the observer has run.
        ShopDialogViews.goodsRemark(this,listOrder[currentIndex].userNote ?: ""){
            val temp=orderData.value as GoodsOrderConfirmBean.DataBean
            temp.orderInfo!![currentIndex].userNote=it
            // Posting the same object again makes the observer run, which rebinds the adapter so
            // the new note is displayed.
            orderData.postValue(orderData.value)
        }
    }

    override fun activityResult(result: ActivityResult) {
        super.activityResult(result)
        if (result.resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK is handled. A missing or null "addr" extra leaves the screen
            // unchanged.
            val data = result.data!!
            (data.getSerializableExtra("addr") as AddrBean.DataBean?)?.run {
                this@GoodsOrderConfirmActivity.addressId=this.addressId.toString()
                (orderData.value as GoodsOrderConfirmBean.DataBean).addressInfo=this
                //收获地址变更
                orderData.postValue(orderData.value)
                // After the local redraw, the confirmation is requested again with the new
                // addressId. The server's response then replaces orderData.
                this@GoodsOrderConfirmActivity.initData()
            }
        }
    }
}
