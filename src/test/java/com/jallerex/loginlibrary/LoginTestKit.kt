package com.jallerex.loginlibrary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.jallerex.kelianmeng.TestApp
import com.jallerex.server.Row
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Shared steps of the login and user-screen tests. */
object LoginTestKit {
    /** Starts [cls] as the app would, with [extras], and waits for what it loads on opening. */
    fun <T : Activity> start(cls: Class<T>, extras: Bundle? = null): T {
        TestApp.server
        val intent = Intent(RuntimeEnvironment.getApplication(), cls)
        extras?.let { intent.putExtras(it) }
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        TestApp.await { true }
        return activity
    }

    fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)

    fun click(a: Activity, id: Int) {
        a.findViewById<View>(id).performClick()
        TestApp.await { true }
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Presses the "确定" side of the latest yunlibrary hint dialog. */
    fun confirmHint() {
        ShadowDialog.getLatestDialog().findViewById<View>(com.jallerex.yunlibrary.R.id.dialogSure).performClick()
        TestApp.await { true }
    }

    /** Presses the positive button of the latest AlertDialog (DialogCheckBuilder). */
    fun confirmAlert() {
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        TestApp.await { true }
    }

    /** The SMS code the server replacement sent to [mobile] (what the SMS would bring). */
    fun smsCode(mobile: String): String {
        TestApp.await { TestApp.server.store.table("sms_codes").any { it["mobile"] == mobile } }
        return TestApp.server.store.table("sms_codes").last { it["mobile"] == mobile }["code"].toString()
    }

    /** Puts a code for [mobile] in the server's store, as a sent SMS would. */
    fun sentCode(mobile: String, code: String = "246810"): String {
        TestApp.server.store.table("sms_codes").add(mutableMapOf("mobile" to mobile, "type" to 1, "code" to code, "time" to System.currentTimeMillis()))
        return code
    }

    /** A registered user of the server's store, for tests that change or remove their account. */
    fun newUser(mobile: String, password: String = "123456", isRegister: Int = 1): Row {
        val store = TestApp.server.store
        val user: Row = mutableMapOf("userId" to store.nextId("users", "userId"), "mobile" to mobile, "password" to password,
            "nickname" to "测试$mobile", "name" to "", "headPic" to "", "areaCode" to "86", "yaoqingma" to "K" + mobile.takeLast(7),
            "createTime" to "2024-06-01 10:00:00", "vip" to 0, "isSetPassword" to 1, "isBinding" to 1, "status" to 0,
            "isRegister" to isRegister, "blessingLevel" to "")
        store.table("users").add(user)
        return user
    }

    fun nextStarted(a: Activity): Intent? = shadowOf(a).nextStartedActivity
}
