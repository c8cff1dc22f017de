/*
 * Robolectric tests that drive the user-area screens end to end. Each test starts an activity,
 * fills in and clicks its views, then checks the toast, the next started intent, the stored
 * preferences or the rows in TestApp.server.store. Screens whose widgets live inside fragments are
 * reached through page<F>(), which waits for that fragment's view before the View-level type and
 * click helpers act on it. Login comes from TestApp.login, or from LoginTestKit.newUser plus rows
 * added to the store, and that seeding always happens before the screen under test is started.
 */
package com.jallerex.kelianmeng.user

import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.TestApp
import com.jallerex.kelianmeng.user.ca.CaUserActivity
import com.jallerex.kelianmeng.user.ca.CaUserEditFragment
import com.jallerex.kelianmeng.user.ca.CaUserFragment
import com.jallerex.kelianmeng.user.ca.CaUserResultFragment
import com.jallerex.kelianmeng.user.ca.CaUserUpLoadFragment
import com.jallerex.kelianmeng.user.help.FeedbackActivity
import com.jallerex.kelianmeng.user.level.HuBenTagFragment
import com.jallerex.kelianmeng.user.level.LvTagActivity
import com.jallerex.kelianmeng.user.level.LvTagFragment
import com.jallerex.kelianmeng.user.setting.SettingSysActivity
import com.jallerex.kelianmeng.user.setting.UserInfoActivity
import com.jallerex.kelianmeng.user.setting.UserManageActivity
import com.jallerex.kelianmeng.user.share.FriendInviteActivity
import com.jallerex.kelianmeng.user.share.QrCodeShareActivity
import com.jallerex.loginlibrary.LoginTestKit
import com.jallerex.loginlibrary.LoginTestKit.click
import com.jallerex.loginlibrary.LoginTestKit.nextStarted
import com.jallerex.loginlibrary.LoginTestKit.start
import com.jallerex.loginlibrary.LoginTestKit.toast
import com.jallerex.loginlibrary.LoginTestKit.type
import com.jallerex.loginlibrary.ui.MyGywmActivity
import com.jallerex.loginlibrary.ui.MyInfoEditActivity
import com.jallerex.loginlibrary.ui.MyXgMoblieOldActivity
import com.jallerex.loginlibrary.ui.MyXgmmActivity
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** User screens of the Me tab: identity check, feedback, help, tags, settings, profile, safety, invite, invite code. */
@RunWith(RobolectricTestRunner::class)
class UserScreensTest {
    /**
     * Waits until some fragment of type F is attached and has created its view, then returns the
     * view of the first F in the manager. The reified parameter is what lets the `is F` check run
     * at runtime. requireView throws if that first F has no view.
     */
    private inline fun <reified F : Fragment> FragmentActivity.page(): View {
        TestApp.await { supportFragmentManager.fragments.any { it is F && it.view != null } }
        return supportFragmentManager.fragments.first { it is F }.requireView()
    }

    /**
     * Sets the text straight on the EditText inside this view, with no key events. It only shadows
     * LoginTestKit.type for View receivers; calls that pass an activity still reach the imported
     * helper.
     */
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /**
     * Looks the id up inside a fragment's view rather than the activity. Every click is followed
     * by a TestApp.await whose condition already holds, so that call runs once after each click.
     */
    private fun View.click(id: Int) = findViewById<View>(id).performClick().also { TestApp.await { true } }

    /**
     * Walks the three identity pages in order: the edit form, then the upload page, then the
     * result page. The activity's model.page value is the signal for each page change.
     */
    @Test
    fun identityCheckFormFourFactorsUploadAndResult() {
        TestApp.login("13800000002")
        val a = start(CaUserActivity::class.java)
        val edit = a.page<CaUserEditFragment>()
        // With every field empty the submit is refused, and the toast mentions the name field.
        edit.click(R.id.tv_submit)
        assertTrue(toast()!!.contains("姓名"))
        edit.type(R.id.et_name, "李四"); edit.type(R.id.et_id_card, "123456")
        edit.type(R.id.et_mobile, "13800000002"); edit.type(R.id.et_bank_number, "6217000010002345678"); edit.type(R.id.et_bank_name, "建设银行")
        edit.click(R.id.tv_submit)
        // The short ID number is refused with no wait at all. The bank-number failure below has to
        // be awaited.
        assertEquals("身份证号格式不规范", toast())
        // A well-formed ID number with a different bank number passes the form's own checks, so
        // the refusal now comes back asynchronously as a server failure message.
        edit.type(R.id.et_id_card, "44030419880512567X"); edit.type(R.id.et_bank_number, "6217000010009999999")
        edit.click(R.id.tv_submit)
        TestApp.await { toast()?.startsWith("信息验证失败：") == true }
        edit.type(R.id.et_bank_number, "6217000010002345678")
        edit.click(R.id.tv_submit)
        // Only the original bank number together with the valid ID number moves the model to
        // PAGE_UPLOAD.
        TestApp.await { a.model.page.value == CaUserActivity.PAGE_UPLOAD }
        // Any readable file can serve as the photo. This one holds the 64 bytes 0 through 63.
        val photo = File.createTempFile("idcard", ".png").apply { writeBytes(ByteArray(64) { it.toByte() }) }.path
        // Both paths are written straight into the activity's model, so the upload page's submit
        // finds the front and back sides set without going through a picker.
        a.model.id_card_front_file.value = photo
        a.model.id_card_back_file.value = photo
        a.page<CaUserUpLoadFragment>().click(R.id.tv_submit)
        TestApp.await { a.model.page.value == CaUserActivity.PAGE_RESULT }
        assertEquals("身份验证已提交", a.page<CaUserResultFragment>().findViewById<TextView>(R.id.tv_status).text)
        // The submission is also checked in the server store, not only on screen.
        assertEquals(3, TestApp.server.store.find("ca_users", "userId", 10002)!!["status"])
    }

    @Test
    fun certificatePageShowsTheVerifiedUser() {
        TestApp.login("13800000001")
        // With status 1 in the extras the activity opens on the certificate fragment instead of
        // the edit form.
        val a = start(CaUserActivity::class.java, Bundle().apply { putInt("status", 1) })
        val ca = a.page<CaUserFragment>()
        // The certificate text is filled in later than the first frame, so the name is awaited
        // before anything else is read.
        TestApp.await { ca.findViewById<TextView>(R.id.ca_user).text.contains("张三") }
        assertTrue(ca.findViewById<TextView>(R.id.ca_user).text.contains("K8A3F2C1"))
        assertTrue(ca.findViewById<TextView>(R.id.ca_inscribe).text.endsWith("2023年03月08日"))

        // 保存 writes the certificate as a PNG into the pictures
        ca.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        // Together with the measure call, this gives the page a fixed 1080 by 1920 size before
        // saving, so the image drawn from it has non-zero dimensions.
        ca.layout(0, 0, 1080, 1920)
        ca.click(R.id.share_save)
        assertEquals("图片已保存", toast())
        // ShadowContentResolver records every insert. The last recorded insert is the saved image,
        // and its MIME type is checked.
        assertEquals("image/png", shadowOf(a.contentResolver).insertStatements.last().contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
    }

    /**
     * Content and phone alone are refused until a question type is chosen. The type stored with
     * the feedback is the one bound to button2.
     */
    @Test
    fun feedbackNeedsATypeThenEndsWithSuccess() {
        val a = start(FeedbackActivity::class.java)
        type(a, R.id.tv_content, "页面打不开"); type(a, R.id.tv_phone, "13800000009")
        click(a, R.id.btn_commit)
        assertEquals("请选择问题类型", toast())
        a.findViewById<RadioButton>(R.id.button2).performClick()
        click(a, R.id.btn_commit)
        // Success is asynchronous, and the activity finishes once the server accepts the feedback.
        TestApp.await { a.isFinishing }
        assertEquals("反馈成功", toast())
        assertTrue(TestApp.server.store.table("feedbacks").any { it["feedbackContent"] == "页面打不开" && it["feedbackType"] == "体验问题" })
    }

    @Test
    fun levelTagsUseATagShowRulesAndStartTheChallenge() {
        val user = LoginTestKit.newUser("13911130001")
        val store = TestApp.server.store
        // A single level-6 label row for this user is what fills the one-item list and later turns
        // V0 into V6. The huben row starts at status 0.
        store.table("vip_labels").add(mutableMapOf("vipId" to 901, "userId" to user["userId"], "level" to 6, "time" to "30", "percent" to "0.09%", "used" to 0))
        store.table("huben").add(mutableMapOf("userId" to user["userId"], "huBenNumber" to 1, "hubenStatus" to 0, "hubenEndTime" to ""))
        TestApp.login("13911130001")
        val a = start(LvTagActivity::class.java)
        TestApp.await { a.findViewById<TextView>(R.id.tv_level).text == "V0" }
        // The tab title carries the number of labels, which is 1 here.
        assertEquals("等级标签 1", (a.findViewById<com.google.android.material.tabs.TabLayout>(R.id.indicator)).getTabAt(0)!!.text)
        val list = a.page<LvTagFragment>().findViewById<RecyclerView>(R.id.container)
        TestApp.await { list.childCount == 1 }
        list.getChildAt(0).findViewById<View>(R.id.bt_use).performClick()
        // Using a label needs the alert confirmed, and only then does the level change.
        LoginTestKit.confirmAlert()
        TestApp.await { a.findViewById<TextView>(R.id.tv_level).text == "V6" }
        shadowOf(a).clickMenuItem(R.id.menu_rule)
        assertEquals("采购等级规则", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_title).text)
        ShadowDialog.getLatestDialog().dismiss()
        // Setting the pager's item directly moves to its third page, where the HuBen fragment
        // sits.
        a.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.container).currentItem = 2
        a.page<HuBenTagFragment>().click(R.id.iv_huben)
        TestApp.await { toast()?.startsWith("挑战已开始") == true }
        // Starting the challenge moves the stored hubenStatus from 0 to 1.
        assertEquals(1, store.find("huben", "userId", user["userId"])!!["hubenStatus"])
    }

    @Test
    fun systemSettingsOpenScreensAndLogOutOnlyWhenLoggedIn() {
        // Logged out, the logout row is hidden. The second screen is started only after login.
        val out = start(SettingSysActivity::class.java)
        assertEquals(View.GONE, out.findViewById<View>(R.id.logout).visibility)
        TestApp.login("13800000001")
        val a = start(SettingSysActivity::class.java)
        assertTrue(a.findViewById<TextView>(R.id.tv_app_version).text.isNotEmpty())
        // Each pass clicks one row, reads the intent it started, and clears isStartActivity before
        // the next pass.
        for ((id, cls) in listOf(R.id.item_feed_back to FeedbackActivity::class, R.id.item_about_us to MyGywmActivity::class)) {
            click(a, id)
            assertEquals(cls.java.name, nextStarted(a)!!.component!!.className)
            a.isStartActivity = false
        }
        click(a, R.id.logout)
        LoginTestKit.confirmHint()
        assertTrue(a.isFinishing)
        // ISLOGIN is read with default 1, so a 0 proves logout stored 0 and that the key was not
        // simply absent.
        assertEquals(0, SpUtils.getInstance().getInt(Constants.ISLOGIN, 1))
    }

    @Test
    fun profileShowsUserOpensNicknameAndUnbindsWechat() {
        val user = LoginTestKit.newUser("13911130002")
        // A type-1 third-party row is what the profile shows as WeChat bound.
        TestApp.server.store.table("third_accounts").add(mutableMapOf("userId" to user["userId"], "type" to 1, "openid" to "wx-130002"))
        TestApp.login("13911130002")
        val a = start(UserInfoActivity::class.java)
        TestApp.await { a.findViewById<TextView>(R.id.tv_bind_wx).text == "已绑定" }
        assertEquals(user["nickname"], a.findViewById<TextView>(R.id.tv_user_name).text)
        click(a, R.id.item_user_name)
        val next = nextStarted(a)!!
        assertEquals(MyInfoEditActivity::class.java.name, next.component!!.className)
        // The nickname reaches the edit screen as an intent extra, taken from the loaded user.
        assertEquals(user["nickname"], next.getStringExtra("nickname"))
        click(a, R.id.item_user_bind_wx)
        LoginTestKit.confirmAlert()
        // Unbinding needs the alert confirmed, and the label then switches back to unbound.
        TestApp.await { a.findViewById<TextView>(R.id.tv_bind_wx).text == "未绑定" }
    }

    @Test
    fun accountSafetyOpensChangeMobileAndPassword() {
        TestApp.login("13800000001")
        val a = start(UserManageActivity::class.java)
        // The mobile number is shown masked, and it only appears after loading.
        TestApp.await { a.findViewById<TextView>(R.id.tv_mobile).text.contains("****") }
        click(a, R.id.item_mobile_change)
        assertEquals(MyXgMoblieOldActivity::class.java.name, nextStarted(a)!!.component!!.className)
        a.isStartActivity = false
        click(a, R.id.item_password_change)
        assertEquals(MyXgmmActivity::class.java.name, nextStarted(a)!!.component!!.className)
    }

    @Test
    fun friendInviteShowsFriendsAndOpensTheQrPoster() {
        TestApp.login("13800000001")
        val a = start(FriendInviteActivity::class.java)
        TestApp.await { a.findViewById<TextView>(R.id.tv_explain).text.contains("邀请好友") }
        // At least one invited friend must have loaded into the list before sharing.
        TestApp.await { a.findViewById<RecyclerView>(R.id.list).adapter!!.itemCount >= 1 }
        click(a, R.id.tv_share)
        val poster = nextStarted(a)!!
        assertEquals(QrCodeShareActivity::class.java.name, poster.component!!.className)
        // The poster URL carries the current user's invite code as its last query value.
        assertTrue(poster.getStringExtra("url")!!.endsWith("code=K8A3F2C1"))
        // NICKNAME is saved before the QR screen starts with the poster's extras, and the name it
        // shows matches it.
        SpUtils.getInstance().save(Constants.NICKNAME, "张三")
        val qr = start(QrCodeShareActivity::class.java, poster.extras)
        assertEquals("张三", qr.findViewById<TextView>(R.id.tv_user).text)
    }

    @Test
    fun inviteCodeRegistrationChecksTheCodeThenLogsIn() {
        // With isRegister 2 the user still needs an invite code. The user id reaches the screen as
        // a string extra.
        val user = LoginTestKit.newUser("13911130003", isRegister = 2)
        val a = start(UserRegisterActivity::class.java, Bundle().apply { putString(Constants.USERID, user["userId"].toString()) })
        click(a, R.id.tv_submit)
        // Empty and too-short codes are refused in the inline remind text, with no request sent.
        assertEquals("请输入邀请码", a.findViewById<TextView>(R.id.tv_remind).text)
        type(a, R.id.et_code, "K8A3")
        click(a, R.id.tv_submit)
        assertEquals("邀请码不正确", a.findViewById<TextView>(R.id.tv_remind).text)
        type(a, R.id.et_code, "ZZZZZZZZ")
        click(a, R.id.tv_submit)
        // An unknown code of full length goes to the server, and its refusal comes back as a toast
        // instead.
        TestApp.await { toast() == "邀请码不正确" }
        type(a, R.id.et_code, "K8A3F2C1")
        click(a, R.id.tv_submit)
        TestApp.await { a.isFinishing }
        // user is the store's own row, so the server's update to isRegister shows up in it.
        assertEquals(1, user["isRegister"])
        // ISLOGIN is read with default 0, so the 1 shows the login was actually saved.
        assertEquals(1, SpUtils.getInstance().getInt(Constants.ISLOGIN, 0))
    }
}
