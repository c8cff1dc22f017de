/*
 * Robolectric tests for the login library's account settings and every screen it opens: profile,
 * nickname editing, mobile and password change, third-party accounts, about and rules, and account
 * removal. Each test logs in through loginAs, often for a fresh user from LoginTestKit.newUser,
 * then drives the screen and checks both the server store and the saved preferences.
 */
package com.jallerex.loginlibrary

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.jallerex.kelianmeng.TestApp
import com.jallerex.loginlibrary.LoginTestKit.click
import com.jallerex.loginlibrary.LoginTestKit.nextStarted
import com.jallerex.loginlibrary.LoginTestKit.start
import com.jallerex.loginlibrary.LoginTestKit.toast
import com.jallerex.loginlibrary.LoginTestKit.type
import com.jallerex.loginlibrary.ui.LogOffMobileActivity
import com.jallerex.loginlibrary.ui.MyGywmActivity
import com.jallerex.loginlibrary.ui.MyInfoActivity
import com.jallerex.loginlibrary.ui.MyInfoEditActivity
import com.jallerex.loginlibrary.ui.MySettingActivity
import com.jallerex.loginlibrary.ui.MyThridActivity
import com.jallerex.loginlibrary.ui.MyXgMoblieOldActivity
import com.jallerex.loginlibrary.ui.MyXgmmActivity
import com.jallerex.yunlibrary.base.WebviewActivity
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Account settings (route login_setting) and the screens it opens. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {
    /**
     * Besides the login, stores MOBILE in preferences. That is the number the change-mobile screen
     * shows prefilled.
     */
    private fun loginAs(mobile: String) {
        TestApp.login(mobile)
        SpUtils.getInstance().save(Constants.MOBILE, mobile)
    }

    @Test
    fun settingsShowUserAndCacheOpenScreensAndLogOutWithConfirm() {
        // Storage permissions are granted before the screen starts, because the cache size and its
        // clearing are checked below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        loginAs("13800000001")
        val a = start(MySettingActivity::class.java)
        TestApp.await { a.findViewById<TextView>(R.id.tvNickname).text == "张三" }
        TestApp.await { a.findViewById<TextView>(R.id.tvMobile).text == "138****0001" }
        assertEquals("修改密码", a.findViewById<TextView>(R.id.tvPass).text)
        assertTrue(a.findViewById<TextView>(R.id.tvCache).text.isNotEmpty())
        click(a, R.id.llCache)
        // Clicking the cache row clears it, and the size label then reads 0KB.
        assertEquals("0KB", a.findViewById<TextView>(R.id.tvCache).text)
        // Each pass clicks one row, checks which screen it started, and clears isStartActivity
        // before the next pass.
        for ((id, cls) in listOf(R.id.llInfo to MyInfoActivity::class, R.id.llMobile to MyXgMoblieOldActivity::class,
                R.id.llPass to MyXgmmActivity::class, R.id.tvThrid to MyThridActivity::class, R.id.tvLogoff to LogOffMobileActivity::class)) {
            click(a, id)
            assertEquals(cls.java.name, nextStarted(a)!!.component!!.className)
            a.isStartActivity = false
        }
        click(a, R.id.tvLogout)
        LoginTestKit.confirmHint()
        assertTrue(a.isFinishing)
        // ISLOGIN is read with default 1, so the 0 shows logout wrote it.
        assertEquals(0, SpUtils.getInstance().getInt(Constants.ISLOGIN, 1))
    }

    @Test
    fun profileShowsUserAndNicknameScreenSavesANewName() {
        val user = LoginTestKit.newUser("13911120001")
        loginAs("13911120001")
        val info = start(MyInfoActivity::class.java)
        TestApp.await { info.findViewById<TextView>(R.id.tvNickname).text == user["nickname"] }
        click(info, R.id.llNickname)
        assertEquals(MyInfoEditActivity::class.java.name, nextStarted(info)!!.component!!.className)
        // The edit screen is started on its own with an old-name extra, not from the intent the
        // profile produced.
        val edit = start(MyInfoEditActivity::class.java, Bundle().apply { putString("nickname", "旧名") })
        // An empty nickname is refused with a toast before any request is sent.
        type(edit, R.id.etNickname, "")
        click(edit, R.id.tvSave)
        assertEquals("请输入昵称", toast())
        type(edit, R.id.etNickname, "新昵称")
        click(edit, R.id.tvSave)
        TestApp.await { edit.isFinishing }
        // The new name must reach both the stored user row and the NICKNAME preference.
        assertEquals("新昵称", user["nickname"])
        assertEquals("新昵称", SpUtils.getInstance().getString(Constants.NICKNAME, ""))
    }

    @Test
    fun changeMobileVerifiesOldThenNew() {
        val user = LoginTestKit.newUser("13911120002")
        loginAs("13911120002")
        val a = start(MyXgMoblieOldActivity::class.java)
        // The first step shows the current number prefilled. The field becomes editable only after
        // the old number is verified.
        assertEquals("13911120002", a.findViewById<EditText>(R.id.etMobile).text.toString())
        click(a, R.id.tvGetCode)
        // smsCode is read after the get-code click, which is what asks for a code for that number.
        type(a, R.id.etCode, LoginTestKit.smsCode("13911120002"))
        click(a, R.id.tvSubmit)
        TestApp.await { a.findViewById<EditText>(R.id.etMobile).isEnabled }
        type(a, R.id.etMobile, "13911120003")
        click(a, R.id.tvGetCode)
        type(a, R.id.etCode, LoginTestKit.smsCode("13911120003"))
        click(a, R.id.tvSubmit)
        // The second code confirms the new number, and the screen then finishes with the change
        // stored in both places.
        TestApp.await { a.isFinishing }
        assertEquals("13911120003", user["mobile"])
        assertEquals("13911120003", SpUtils.getInstance().getString(Constants.MOBILE, ""))
    }

    @Test
    fun changePasswordWithSmsCode() {
        val user = LoginTestKit.newUser("13911120004")
        loginAs("13911120004")
        val a = start(MyXgmmActivity::class.java)
        click(a, R.id.tvGetCode)
        type(a, R.id.etCode, LoginTestKit.smsCode("13911120004"))
        type(a, R.id.etPass, "newpass1")
        type(a, R.id.etPass2, "newpass1")
        click(a, R.id.tvSubmit)
        TestApp.await { a.isFinishing }
        assertEquals("newpass1", user["password"])
    }

    @Test
    fun thirdPartyAccountsShowStateAndUnbind() {
        val user = LoginTestKit.newUser("13911120005")
        // A type-3 row shows as the bound Sina account, while WeChat stays in the to-bind state.
        TestApp.server.store.table("third_accounts").add(mutableMapOf("userId" to user["userId"], "type" to 3, "openid" to "wb-1"))
        loginAs("13911120005")
        val a = start(MyThridActivity::class.java)
        TestApp.await { a.findViewById<TextView>(R.id.tvSinaState).text == "已绑定" }
        assertEquals("去绑定", a.findViewById<TextView>(R.id.tvWechatState).text)
        click(a, R.id.tvSinaState)
        TestApp.await { a.findViewById<TextView>(R.id.tvSinaState).text == "去绑定" }
        // Clicking the bound state unbinds it, and no third-party row is left for this user.
        assertFalse(TestApp.server.store.table("third_accounts").any { it["userId"] == user["userId"] })
    }

    @Test
    fun aboutRulesAndAccountRemoval() {
        val about = start(MyGywmActivity::class.java)
        TestApp.await { about.findViewById<TextView>(R.id.tvCompany).text == "可联盟科技有限公司" }
        val rule = start(com.jallerex.loginlibrary.ui.MyRuleActivity::class.java)
        click(rule, R.id.tvUserRule)
        val web = nextStarted(rule)!!
        assertEquals(WebviewActivity::class.java.name, web.component!!.className)
        assertEquals(Constants.USER_AGREEMENT, web.getStringExtra("url"))
        // The agreement URL is also fetched directly, and it must answer with HTML containing the
        // agreement heading.
        val page = java.net.URL(Constants.USER_AGREEMENT).openConnection()
        assertTrue(page.contentType.startsWith("text/html"))
        assertTrue(page.getInputStream().readBytes().toString(Charsets.UTF_8).contains("<h3>用户协议</h3>"))

        val user = LoginTestKit.newUser("13911120006")
        loginAs("13911120006")
        val a = start(LogOffMobileActivity::class.java)
        click(a, R.id.tvSubmit)
        // Removal is refused until the notice is ticked. After that the hint dialog has to be
        // confirmed.
        assertEquals("请阅读并勾选注销须知", toast())
        click(a, R.id.ivSelect)
        click(a, R.id.tvSubmit)
        LoginTestKit.confirmHint()
        TestApp.await { a.isFinishing }
        // The user row is gone from the store, and the login flag is cleared.
        assertNull(TestApp.server.store.find("users", "userId", user["userId"]))
        assertEquals(0, SpUtils.getInstance().getInt(Constants.ISLOGIN, 1))
    }
}
