/*
 * Robolectric tests for the login library's flows: one-tap fallback to the mobile form, SMS code
 * login, password login, registration with an invite code, forgotten password, third-party login
 * and binding, the forced registration step, and the relogin prompt after a 401. Success is judged
 * by loggedIn(), by the activity finishing with RESULT_OK, or by the next intent it started.
 * Server effects are checked through TestApp.server's store and request log.
 */
package com.jallerex.loginlibrary

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallerex.kelianmeng.TestApp
import com.jallerex.kelianmeng.user.UserRegisterActivity
import com.jallerex.kelianmeng.user.setting.UserManageActivity
import com.jallerex.loginlibrary.LoginTestKit.click
import com.jallerex.loginlibrary.LoginTestKit.nextStarted
import com.jallerex.loginlibrary.LoginTestKit.start
import com.jallerex.loginlibrary.LoginTestKit.toast
import com.jallerex.loginlibrary.LoginTestKit.type
import com.jallerex.loginlibrary.tools.LoginToolUtils
import com.jallerex.loginlibrary.ui.LoginAreaCodeActivity
import com.jallerex.loginlibrary.ui.LoginBdActivity
import com.jallerex.loginlibrary.ui.LoginMobileActivity
import com.jallerex.loginlibrary.ui.LoginMobileActivity2
import com.jallerex.loginlibrary.ui.LoginPassActivity
import com.jallerex.loginlibrary.ui.LoginRegisterActivity
import com.jallerex.loginlibrary.ui.LoginWjmmActivity
import com.jallerex.loginlibrary.ui.LoginYzmActivity
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Login library jobs: one-tap fallback, SMS, password, registration, forgotten password, third party, relogin. */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    private val sp get() = SpUtils.getInstance()
    /**
     * Counts as logged in only when ISLOGIN is 1 and a non-empty token is saved. Either one alone
     * is not enough.
     */
    private fun loggedIn() = sp.getInt(Constants.ISLOGIN, 0) == 1 && sp.getString(Constants.Token, "").isNotEmpty()

    @Test
    fun oneTapFailsThenFormSendsCodeAndOpensCodeScreen() {
        val a = start(LoginMobileActivity::class.java)
        // The form layout turning visible is the sign that the one-tap attempt gave way to the
        // manual form.
        TestApp.await { a.findViewById<View>(R.id.clLayout).visibility == View.VISIBLE }
        type(a, R.id.etMobile, "13800000002")
        click(a, R.id.ivSelect)
        click(a, R.id.tvGetCode)
        TestApp.awaitRequest("api/gkuser/getAuthCode")
        TestApp.await { shadowOf(a).peekNextStartedActivity() != null }
        val next = nextStarted(a)!!
        assertEquals(LoginYzmActivity::class.java.name, next.component!!.className)
        assertEquals("13800000002", next.getStringExtra("mobile"))
        // Without a choice on the picker, the area code passed on is 86.
        assertEquals("86", next.getStringExtra("areaCode"))
    }

    @Test
    fun formRefusesShortMobileAndUntickedAgreement() {
        val a = start(LoginMobileActivity::class.java)
        type(a, R.id.etMobile, "138000")
        // A six-digit number keeps the get-code button disabled, and eleven digits enable it.
        assertFalse(a.findViewById<TextView>(R.id.tvGetCode).isEnabled)
        type(a, R.id.etMobile, "13800000002")
        assertTrue(a.findViewById<TextView>(R.id.tvGetCode).isEnabled)
        // The request log is counted before and after the click, so the unticked agreement is
        // shown to send no request at all.
        val sent = TestApp.server.log.count { it.endsWith("getAuthCode") }
        click(a, R.id.tvGetCode)
        assertEquals("请阅读并同意协议", toast())
        assertEquals(sent, TestApp.server.log.count { it.endsWith("getAuthCode") })
    }

    @Test
    fun codeScreenLogsInWithTheSmsCodeAndRefusesAWrongOne() {
        // sentCode prepares the code for this number before the screen starts. The wrong code is
        // tried first and refused by the server.
        val code = LoginTestKit.sentCode("13800000002")
        val a = start(LoginYzmActivity::class.java, Bundle().apply { putString("areaCode", "86"); putString("mobile", "13800000002") })
        type(a, R.id.etCode, "000000")
        click(a, R.id.tvLogin)
        TestApp.await { toast() == "验证码错误" }
        type(a, R.id.etCode, code)
        click(a, R.id.tvLogin)
        TestApp.await { a.isFinishing }
        // Login ends the screen with RESULT_OK and also saves the mobile number.
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertTrue(loggedIn())
        assertEquals("13800000002", sp.getString(Constants.MOBILE, ""))
    }

    @Test
    fun areaCodePickerReturnsTheChosenCode() {
        val a = start(LoginAreaCodeActivity::class.java)
        val hot = a.findViewById<RecyclerView>(R.id.rvHot)
        TestApp.await { hot.childCount >= 2 }
        // Clicking the second hot entry returns result code 888 with code 852 in the result
        // intent.
        hot.getChildAt(1).performClick()
        assertEquals(888, shadowOf(a).resultCode)
        assertEquals("852", shadowOf(a).resultIntent.getStringExtra("code"))
    }

    @Test
    fun passwordLoginKeepsMobileAndPasswordAndReturnsOk() {
        val a = start(LoginPassActivity::class.java)
        type(a, R.id.etMobile, "13800000001")
        type(a, R.id.etPass, "123")
        // With the agreement unticked and a three-character password, the login button starts
        // disabled.
        assertFalse(a.findViewById<TextView>(R.id.tvLogin).isEnabled)
        click(a, R.id.ivSelect)
        click(a, R.id.tvLogin)
        // The short password is refused locally with no wait. The wrong six-digit one comes back
        // from the server.
        assertEquals("请输入正确的密码", toast())
        type(a, R.id.etPass, "654321")
        click(a, R.id.tvLogin)
        TestApp.await { toast() == "密码错误" }
        assertFalse(a.isFinishing)
        type(a, R.id.etPass, "123456")
        click(a, R.id.tvLogin)
        TestApp.await { a.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertTrue(loggedIn())
        assertEquals("13800000001", sp.getString(Constants.MOBILE, ""))
        // A successful password login keeps both the mobile number and the password in
        // preferences.
        assertEquals("123456", sp.getString(Constants.PASSWORD, ""))
    }

    @Test
    fun smsLoginScreenSendsCodeAndOpensRegistration() {
        val a = start(LoginMobileActivity2::class.java)
        type(a, R.id.etMobile, "13800000001")
        click(a, R.id.ivSelect)
        click(a, R.id.tvGetCode)
        TestApp.await { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals(LoginYzmActivity::class.java.name, nextStarted(a)!!.component!!.className)
        // Cleared before the second click, so the registration link can be checked separately from
        // the code screen.
        a.isStartActivity = false
        click(a, R.id.tvReglster)
        assertEquals(LoginRegisterActivity::class.java.name, nextStarted(a)!!.component!!.className)
    }

    @Test
    fun registrationWithInviteCodeAndSmsCodeLogsIn() {
        val a = start(LoginRegisterActivity::class.java)
        type(a, R.id.etInviteCode, "K5D9E7B2")
        type(a, R.id.etMobile, "13911110001")
        click(a, R.id.tvGetCode)
        // The code is read only after get-code has been clicked for this number.
        val code = LoginTestKit.smsCode("13911110001")
        // During the countdown the button text shows the remaining seconds and the button stays
        // disabled.
        TestApp.await { a.findViewById<TextView>(R.id.tvGetCode).text.contains("s后重新获取") }
        assertFalse(a.findViewById<TextView>(R.id.tvGetCode).isEnabled)
        type(a, R.id.etVerificationCode, code)
        click(a, R.id.ivSelect)
        click(a, R.id.tvSubmit)
        TestApp.await { a.isFinishing }
        assertTrue(loggedIn())
        val user = TestApp.server.store.find("users", "mobile", "13911110001")!!
        // The invite code used here must link the new user to inviter 10002 in the invitations
        // table.
        assertTrue(TestApp.server.store.table("invitations").any { it["userId"] == user["userId"] && it["inviterId"] == 10002 })
    }

    @Test
    fun forgottenPasswordSetsANewOne() {
        val user = LoginTestKit.newUser("13911110002")
        val a = start(LoginWjmmActivity::class.java)
        type(a, R.id.etMobile, "13911110002")
        click(a, R.id.tvGetCode)
        type(a, R.id.etCode, LoginTestKit.smsCode("13911110002"))
        type(a, R.id.etPass, "abcdef")
        type(a, R.id.etPass2, "abcdeg")
        click(a, R.id.tvSubmit)
        // Mismatched passwords are refused locally. The same code is then reused with matching
        // passwords.
        assertEquals("两次输入的密码不一致", toast())
        type(a, R.id.etPass2, "abcdef")
        click(a, R.id.tvSubmit)
        TestApp.await { a.isFinishing }
        assertEquals("abcdef", user["password"])
    }

    @Test
    fun thirdPartyLoginBoundLogsInUnboundOpensBinding() {
        val a = start(LoginMobileActivity::class.java)
        click(a, R.id.ivSelect)
        // The WeChat button alone does not log in, so the presenter is called directly with
        // openids for both cases.
        click(a, R.id.ivWechat)   // no WeChat client here: the SDK answers with an error, nothing happens
        assertFalse(a.isFinishing)
        // An openid with no stored account opens the binding screen, carrying the same type, 1.
        a.mPresenter!!.loginThrid(1, "wx-unbound-1")
        TestApp.await { shadowOf(a).peekNextStartedActivity() != null }
        val bd = nextStarted(a)!!
        assertEquals(LoginBdActivity::class.java.name, bd.component!!.className)
        assertEquals(1, bd.getIntExtra("type", 0))
        // An openid that is already bound logs straight in and finishes the screen.
        a.mPresenter!!.loginThrid(1, "wx-openid-10001")
        TestApp.await { a.isFinishing }
        assertTrue(loggedIn())
    }

    @Test
    fun bindingAMobileToAThirdPartyAccountLogsIn() {
        LoginTestKit.newUser("13911110003")
        val a = start(LoginBdActivity::class.java, Bundle().apply {
            putInt("type", 2); putString("openid", "qq-new-1"); putString("nickname", "QQ用户"); putString("headPic", "")
        })
        type(a, R.id.etMobile, "13911110003")
        click(a, R.id.tvGetCode)
        type(a, R.id.etCode, LoginTestKit.smsCode("13911110003"))
        click(a, R.id.tvSubmit)
        TestApp.await { a.isFinishing }
        assertTrue(loggedIn())
        // Binding adds a third-party row for the new openid with type 2.
        assertTrue(TestApp.server.store.table("third_accounts").any { it["openid"] == "qq-new-1" && it["type"] == 2 })
    }

    @Test
    fun afterLoginUserWhoMustRegisterGoesToInviteCodeAndLogoutClears() {
        val a = start(LoginYzmActivity::class.java, Bundle().apply { putString("mobile", "13800000003") })
        // The code is set after the screen starts but before the login click, which is the point
        // where it is checked.
        LoginTestKit.sentCode("13800000003", "135790")
        type(a, R.id.etCode, "135790")
        click(a, R.id.tvLogin)
        TestApp.await { shadowOf(a).peekNextStartedActivity() != null }
        val next = nextStarted(a)!!
        assertEquals(UserRegisterActivity::class.java.name, next.component!!.className)
        assertEquals("10003", next.getStringExtra(Constants.USERID))
        // A user who still has to register is sent to the invite-code screen and is not counted as
        // logged in.
        assertFalse(loggedIn())
        // loginSuccessSave with a token and isRegister 1 is enough to satisfy loggedIn(), and
        // logout undoes it.
        LoginToolUtils.loginSuccessSave(com.jallerex.loginlibrary.bean.UserBean.DataBean().apply { userId = "1"; token = "t"; isRegister = 1 })
        assertTrue(loggedIn())
        LoginToolUtils.logout()
        assertFalse(loggedIn())
    }

    @Test
    fun a401ShowsReloginAndOpensPasswordLogin() {
        // The flag is set false before the screen starts. With no login, the account screen's
        // request is answered with a 401 and the relogin dialog appears.
        Constants.ISRELOGIN = false
        val a = start(UserManageActivity::class.java)
        TestApp.await { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        LoginTestKit.confirmHint()
        // Confirming the dialog opens password login.
        assertEquals(LoginPassActivity::class.java.name, nextStarted(a)!!.component!!.className)
    }
}
