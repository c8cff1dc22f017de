/*
 * Receives WeChat Pay callbacks. Each intent, whether it arrives at creation or is delivered again
 * to a running instance, is passed to the WeChat API with this activity as the event handler. Pay
 * responses are forwarded to PayUtils, and then the activity closes.
 */
package com.jallerex.kelianmeng.wxapi

import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.jallerex.loginlibrary.pay.PayUtils
import com.jallerex.yunlibrary.change.AccountInfo
import com.jallerex.yunlibrary.permission.PermissionActivity

class WXPayEntryActivity : PermissionActivity(), IWXAPIEventHandler {

    private var api:IWXAPI?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The API object is created only here; onNewIntent uses it with !!, so it relies on
        // onCreate having run first.
        api = WXAPIFactory.createWXAPI(this, AccountInfo.WX_AppId)
        api!!.handleIntent(intent, this)


    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the latest delivery.
        setIntent(intent)
        api!!.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {

    }

    override fun onResp(resp: BaseResp) {
        // Responses of other types skip PayUtils.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayUtils.handleWechatPayResult(resp)
        }
        // This runs for every response type, so the screen closes after any callback.
        finish()
    }


    override fun onDestroy() {
        super.onDestroy()
    }
}
