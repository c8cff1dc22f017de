/*
 * Starts an Alipay or WeChat payment and reports the outcome through one callback that takes a
 * PayResult and a code, 0 for success and -1 otherwise. Alipay runs the whole payment on a worker
 * thread and calls back from that thread. WeChat only sends a request and keeps the callback in a
 * shared soft reference until handleWechatPayResult receives the response. Both paths treat
 * resultStatus "9000" as success.
 */
package com.jallerex.loginlibrary.pay

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.jallerex.loginlibrary.bean.PayBean
import java.lang.ref.SoftReference

object PayUtils {
    /**
     * Holds the one pending WeChat callback. Each new WeChat payment replaces it and each handled
     * response clears it. Being a soft reference, it can be reclaimed under memory pressure, and
     * the response is then dropped.
     */
    private var softref: SoftReference<(PayResult?, Int) -> Unit>? = null

    /**
     * @paytype支付方式：1 支付宝，2 微信
     */
    fun pay(activity: Activity, pdata: PayBean.DataBean, paytype: Int, resultInvoke: (PayResult?, Int) -> Unit) {
        // Any type other than 1 or 2, or Alipay with null data, starts nothing and never calls
        // back.
        when (paytype) {
            1 -> pdata.data?.let { payWithAliPay(activity, it, resultInvoke) }
            2 -> paywithWeChat(activity, pdata, resultInvoke)
        }
    }

    fun handleWechatPayResult(resp: BaseResp) {
        val function = softref?.get()

        function?.let {
            val errCode = resp.errCode
            // WeChat's errCode 0 maps to Alipay's "9000" so one status check serves both; errCode
            // -2 becomes "-2" and code -1.
            val tempStatus = if (errCode == 0) "9000" else "$errCode"
            val result = PayResult(tempStatus, resp.errStr)

            if (result.resultStatus == "9000")
                it.invoke(result, 0)
            else
                it.invoke(result, -1)

            softref?.clear()
        }
    }

    /**
     * 调起微信支付
     */
    private fun paywithWeChat(activity: Activity, pData: PayBean.DataBean, resultInvoke: (PayResult?, Int) -> Unit) {
        val msgApi = WXAPIFactory.createWXAPI(activity, null)
        val sendWechatRet = msgApi?.run {
            registerApp(pData.appid);
            val req = PayReq();
            req.appId = pData.appid;
            req.partnerId = pData.partnerid;
            req.prepayId = pData.prepayid;
            req.packageValue = pData.packagestr;
            req.nonceStr = pData.noncestr;
            req.timeStamp = pData.timestamp;
            req.sign = pData.sign;

            // A failed check is only logged; the request is still sent.
            if (!req.checkArgs()) {
                println("MicroMsg:  CheckArgs Failed")
            }
            sendReq(req)
        }

        // If sendReq returned null because no API object was created, it is not false, so the
        // callback is stored anyway.
        softref?.clear()

        // Only an explicit send failure is reported right away
        if (sendWechatRet == false) {
            resultInvoke.invoke(null, -1)
            return
        }

        softref = SoftReference(resultInvoke)
    }

    /**
     * 调起阿里支付宝支付
     * PayTask task 必须异步调用
     */
    private fun payWithAliPay(activity: Activity, payStr: String, function: (PayResult?, Int) -> Unit) {
        Thread(Runnable {
            val payTask = PayTask(activity)
            val mapObj = payTask.payV2(payStr, true)
            // If PayResult cannot be built from the map, the result is null and the callback is
            // never invoked.
            val result: PayResult? = kotlin.runCatching {
                PayResult(mapObj)
            }.getOrNull()

            result?.let {
                if (result.resultStatus == "9000") {
                    function.invoke(result, 0)
                } else {
                    function.invoke(result, -1)
                }
            }

        }).start()
    }
}
