/*
 * Holds the ticket flow's LiveData state and the network calls that move it along. Selections made
 * on the pages land in the current* fields, the request methods read them to build parameter maps,
 * and on success they fill results and post a new value to page, which the activity observes to
 * switch screens. Buying runs buyTicket then pay, both sending the same couponsId and num; cashing
 * runs sendCode then cash. Both flows end by setting resultMoney and resultType before moving to
 * the result page.
 */
package com.jallerex.kelianmeng.ticket

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jallerex.kelianmeng.FormBaseModel
import com.jallerex.kelianmeng.net.ApiModel
import com.jallerex.kelianmeng.ticket.TicketEntity.InfoData
import com.jallerex.kelianmeng.utils.FcUtils
import com.jallerex.loginlibrary.api.ApiLoginModel
import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.tools.StringUtils
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.utils.Constants

class TicketModel(application: Application) : FormBaseModel(application) {
    val lastPage = MutableLiveData<Int>()
    /**
     * Ticket type passed to the list and buy-list requests, falling back to 0 if null; the
     * activity sets it from the intent's type extra.
     */
    val type = MutableLiveData(0)
    val list = MutableLiveData<List<InfoData>>()//列表

    val currentCashTicket = MutableLiveData<InfoData>()//兑现-选中的券
    val currentCashCode = MutableLiveData<String>()//兑现-验证码

    val currentBuyTicket = MutableLiveData<InfoData>()//购买-选中的券
    val currentBuyNumber = MutableLiveData<Int>()//购买-数量
    val currentTicketPay = MutableLiveData<TicketPayEntity.InfoData>()//购买-支付
    val buyList = MutableLiveData<List<InfoData>>()

    val resultMoney = MutableLiveData<String>()
    val resultType = MutableLiveData<Int>()//1购买成功 2兑现成功

    fun loadTicketList() {
        // Only a successful status updates list; a failed response leaves the previous list in
        // place.
        requestData(ApiModel.getInstance().API().getTicketList(type.value ?: 0), object : Callback<TicketEntity>() {
            override fun onSuceess(entity: TicketEntity) {
                if (entity.status == Constants.SUCCESS) {
                    list.postValue(entity.datas)
                }
            }
        })
    }

    /**
     * 发送验证码
     */
    fun sendCode() {
        val mobile = SpUtils.getInstance().getString(Constants.MOBILE, "")
        // A blank stored mobile stops here with a toast and sends no request.
        if (StringUtils.isSpace(mobile)) {
            ToastUtil.showToast("手机号码不能为空!")
            return
        }
        requestData(ApiLoginModel.getInstance().sendCode(3, "86", mobile), object : Callback<BaseBean>() {
            override fun onSuceess(data: BaseBean) {
                if (data.status == Constants.SUCCESS) {
                    FcUtils.showToast("验证码已发送")
                }
            }
        })
    }


    /**
     * 兑现
     */
    fun cash() {
        val map = HashMap<String, Any>()
        map["couponsOrderId"] = currentCashTicket.value?.couponsOrderId ?: 0
        map["authCode"] = currentCashCode.value ?: ""
        requestData(ApiModel.getInstance().API().ticketCash(map), object : Callback<BaseBean>() {
            override fun onSuceess(entity: BaseBean) {
                if (entity.status == Constants.SUCCESS) {
                    // resultMoney and resultType are set directly while page is posted and
                    // delivered later, so the result page already sees both values when it
                    // appears.
                    resultMoney.value = currentCashTicket.value?.money
                    resultType.value = 2
                    page.postValue(TicketActivity.PAGE_RESULT)
                }
            }
        })
    }


    /**
     * 获取购买列表
     */
    fun loadBuyList() {
        requestData(ApiModel.getInstance().API().getTicketBuyList(type.value ?: 0), object : Callback<TicketEntity>() {
            override fun onSuceess(entity: TicketEntity) {
                if (entity.status == Constants.SUCCESS) {
                    buyList.postValue(entity.datas)
                }
            }
        })
    }

    /**
     * 购买
     */
    fun buyTicket() {
        // No selection, or a selection with couponsId 0, only shows a toast and stays on this
        // page.
        if (currentBuyTicket.value == null || currentBuyTicket.value?.couponsId == 0) {
            FcUtils.showToast("请选择您要购买的券")
        } else {
            val map = HashMap<String, Any>()
            map["couponsId"] = currentBuyTicket.value?.couponsId ?: 0
            // An unset quantity is sent as 0.
            map["num"] = currentBuyNumber.value ?: 0
            requestData(ApiModel.getInstance().API().getTicketPayInfo(map), object : Callback<TicketPayEntity>() {
                override fun onSuceess(entity: TicketPayEntity) {
                    if (entity.status == Constants.SUCCESS) {
                        currentTicketPay.postValue(entity.data)
                        page.postValue(TicketActivity.PAGE_PAY)
                    }
                }
            })
        }
    }

    /**
     * 支付
     */
    fun pay() {
        val map = HashMap<String, Any>()
        map["couponsId"] = currentBuyTicket.value?.couponsId ?: 0
        map["num"] = currentBuyNumber.value ?: 0
        requestData(ApiModel.getInstance().API().ticketPay(map), object : Callback<BaseBean>() {
            override fun onSuceess(entity: BaseBean) {
                if (entity.status == Constants.SUCCESS) {
                    // The amount shown on success comes from the pay info loaded by buyTicket, not
                    // from the selected ticket, so pay relies on buyTicket having succeeded first.
                    resultMoney.value = currentTicketPay.value?.money
                    resultType.value = 1
                    page.postValue(TicketActivity.PAGE_RESULT)
                }
            }
        })
    }


}
