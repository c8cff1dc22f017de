/*
 * Robolectric tests that deliver WeChat OpenSDK messages to the app's wxapi activities the way the
 * WeChat client sends them. fromWeChat passes a request or response bundle through MMessageActV2
 * and returns the intent Robolectric recorded, and each test then builds the entry activity from
 * that intent. The pay test first uses installWeChat to register a signed WeChat package, so the
 * SDK's pay request goes out as an intent to that package. PayActivity is driven through OrderUi,
 * whose screens are closed after every test.
 */
package com.jallerex.kelianmeng.wxapi

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import com.jallerex.kelianmeng.BootActivity
import com.jallerex.kelianmeng.TestApp
import com.jallerex.kelianmeng.order.OrderUi
import com.jallerex.kelianmeng.order.OrderUi.click
import com.jallerex.kelianmeng.order.OrderUi.shows
import com.jallerex.kelianmeng.order.OrderUi.waitFor
import com.jallerex.kelianmeng.order.pay.PayActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.GetMessageFromWX
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** WeChat starts the app's wxapi activities the way the OpenSDK channel does. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class WechatTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Closes every screen OrderUi opened, so no test starts with the previous one's activities
     * still around.
     */
    @After
    fun tearDown() = OrderUi.closeAll()

    /** The intent WeChat sends to [target] with [bundle] (a request or response), token and checksum included. */
    private fun fromWeChat(target: Class<*>, bundle: Bundle): Intent {
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token")
        // MMessageActV2 builds the start intent itself from the target package and class, the
        // bundle and the content string.
        MMessageActV2.send(app, MMessageActV2.Args().also {
            it.targetPkgName = app.packageName; it.targetClassName = target.name; it.bundle = bundle; it.content = "weixin"; it.launchMode = 0
        })
        // Robolectric records the start instead of launching it, so the intent is read back here
        // and the caller launches it through buildActivity.
        return shadowOf(app).nextStartedActivity
    }

    /** WeChat on the device: its package signed as the OpenSDK expects, naming its pay entry. */
    private fun installWeChat() {
        // ISO-8859-1 maps each byte to exactly one character, so the regex below can search the
        // compiled class as text.
        val sdk = String(WXAPIFactory::class.java.getResourceAsStream("/com/tencent/mm/opensdk/openapi/WXApiImplComm.class")!!.readBytes(), Charsets.ISO_8859_1)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            // The first hex run in that class that starts with the given prefix becomes the
            // package's signature.
            signatures = arrayOf(Signature(Regex("308202eb[0-9a-f]+").find(sdk)!!.value))
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.tencent.mm"
                // The pay entry class name sits in the package's metadata, under the key the
                // OpenSDK looks up.
                metaData = Bundle().apply { putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.base.stub.WXPayEntryActivity") }
            }
        })
    }

    @Test
    fun entryOpensTheAppAndToastsAppExtendInfo() {
        // A GetMessageFromWX request makes the entry activity start BootActivity.
        val get = Bundle().also { GetMessageFromWX.Req().toBundle(it) }
        Robolectric.buildActivity(WXEntryActivity::class.java, fromWeChat(WXEntryActivity::class.java, get)).setup()
        assertEquals(BootActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // A ShowMessageFromWX request with app-extend info makes the entry activity toast the
        // extInfo text and finish.
        val message = WXMediaMessage(WXAppExtendObject().apply { extInfo = "order=8" })
        val show = Bundle().also { ShowMessageFromWX.Req().apply { this.message = message }.toBundle(it) }
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, fromWeChat(WXEntryActivity::class.java, show)).setup().get()
        assertEquals("order=8", ShadowToast.getTextOfLatestToast())
        assertTrue(entry.isFinishing)
    }

    /** PayActivity pays order 8 by WeChat: WeChat's answer reaches it through WXPayEntryActivity. */
    @Test
    fun payResultShowsPaidOnlyForErrCodeZero() {
        TestApp.login()
        installWeChat()
        val pay = OrderUi.open(PayActivity::class.java, "orderId" to 8)
        waitFor(pay, "¥ 168.00")
        click(pay, "微信支付")
        // The failing code runs first and the success second, so the same pay screen is retried
        // after a refusal.
        for (errCode in listOf(-2, 0)) {
            click(pay, "确认支付")
            lateinit var req: Intent
            // Settles OrderUi one step at a time until an intent addressed to the WeChat package
            // appears, and keeps that intent as req.
            TestApp.await { OrderUi.settle(1); shadowOf(app).nextStartedActivity?.also { req = it }?.component?.packageName == "com.tencent.mm" }
            // The response carries the request's prepay id back, which ties it to the payment
            // still pending.
            val resp = PayResp().apply { this.errCode = errCode; prepayId = req.getStringExtra("_wxapi_payreq_prepayid") }
            val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java, fromWeChat(WXPayEntryActivity::class.java, Bundle().also { resp.toBundle(it) })).setup().get()
            assertTrue(entry.isFinishing)
            OrderUi.settle()
            // Only errCode 0 shows the paid message. The -2 round leaves the screen unpaid and
            // toasts a failure.
            assertEquals(errCode == 0, shows(pay, "您已成功支付了您的订单"))
            if (errCode != 0) assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
        }
    }
}
