/*
 * Drives the comment dialog of video 1 in NewsVideoListActivity under Robolectric, then checks the
 * test server's newsComments and newsCommentLikes tables after each action. openComments starts
 * the activity, waits for video 1's page, clicks its comment link and waits until the dialog's
 * list has one row per top-level comment in the table. After every later action, awaitRows lays
 * the list out again and waits for the new row count. send fills the edit dialog shown last and
 * returns its hint. The controller field lets tearDown close the activity however a test ends.
 */
package com.jallerex.kelianmeng.news

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.TestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The comment dialog of a video: list, add, reply, delete one's own, like. */
@RunWith(RobolectricTestRunner::class)
class CommentTest {
    /**
     * Set by openComments and nullable, so tearDown also works when a test fails before opening
     * anything.
     */
    private var controller: ActivityController<NewsVideoListActivity>? = null
    /**
     * A getter, so each read fetches the table from the current server store.
     */
    private val comments get() = TestApp.server.store.table("newsComments")

    @After
    fun tearDown() {
        // runCatching keeps an error while closing from hiding the test's own result.
        runCatching { controller?.pause()?.stop()?.destroy() }
    }

    /**
     * Moves the main looper clock on by 20 ms so that posted and delayed work runs; callers repeat
     * it inside TestApp.await until their condition holds.
     */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /**
     * Assigned by openComments; the first test reads the message input from it.
     */
    private lateinit var dialog: android.app.Dialog

    /** The comment dialog of video 1, opened from its page, with its list laid out. */
    private fun openComments(): RecyclerView {
        TestApp.server
        val intent = Intent(RuntimeEnvironment.getApplication(), NewsVideoListActivity::class.java).putExtra("id", 1).putExtra("position", 0)
        controller = Robolectric.buildActivity(NewsVideoListActivity::class.java, intent).setup()
        val feed = controller!!.get()
        // The feed builds its pages asynchronously, so the test waits until video 1's fragment
        // exists and has a view before clicking in it.
        TestApp.await { frame(); feed.supportFragmentManager.fragments.any { it is NewsVideoItemFragment && it.mVideoId == 1 && it.view != null } }
        val page = feed.supportFragmentManager.fragments.filterIsInstance<NewsVideoItemFragment>().first { it.mVideoId == 1 }
        page.binding.tvComment.performClick()
        dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.rlList)
        // Expected rows are the comments of video 1 with fid 0, so replies are not counted as rows
        // of their own.
        awaitRows(list, comments.count { it["dideoId"] == 1 && it["fid"] == 0 })
        return list
    }

    private fun awaitRows(list: RecyclerView, rows: Int) = TestApp.await {
        frame()
        // Robolectric does not lay views out by itself; measuring at exactly 1080 by 4000 and
        // laying out makes the RecyclerView bind its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Done only when the adapter has the expected count and the last row is bound, so row()
        // can then find a holder for any index below rows.
        list.adapter?.itemCount == rows && list.findViewHolderForAdapterPosition(rows - 1) != null
    }

    /**
     * Throws if row i is not bound, which is why callers wait with awaitRows first.
     */
    private fun row(list: RecyclerView, i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView

    /** Types [text] into the edit dialog just opened and sends it. */
    private fun send(text: String): String {
        val dialog = ShadowDialog.getLatestDialog()
        // The hint is read before typing so the caller can check whom a reply is addressed to.
        val hint = dialog.findViewById<EditText>(R.id.dialog_edit).hint.toString()
        dialog.findViewById<EditText>(R.id.dialog_edit).setText(text)
        dialog.findViewById<View>(R.id.dialog_sure).performClick()
        return hint
    }

    @Test
    fun listsAddsAndReplies() {
        // The returned row is the logged-in user; its userId identifies the comments this test
        // creates.
        val user = TestApp.login()
        val list = openComments()
        val tops = list.adapter!!.itemCount
        // the top comment of 李四 shows its first reply and a link to the others
        assertEquals("—  展开2条回复", row(list, 0).findViewById<TextView>(R.id.tv_more).text.toString())

        // edit_message opens the edit dialog that send then fills.
        dialog.findViewById<View>(R.id.edit_message).performClick()
        send("学到了")
        // A new top-level comment adds one row; the next asserts expect it first, with 删除 in place
        // of reply because it is the user's own.
        awaitRows(list, tops + 1)
        assertEquals("学到了", row(list, 0).findViewById<TextView>(R.id.tv_content).text.toString())
        assertEquals("删除", row(list, 0).findViewById<TextView>(R.id.tv_reply).text.toString())

        // The new comment pushed the first seeded comment to row 1; replying to it opens an edit
        // dialog whose hint names that comment's author.
        row(list, 1).findViewById<View>(R.id.tv_reply).performClick()
        assertEquals("回复：李四", send("谢谢分享"))
        TestApp.await { frame(); comments.any { it["content"] == "谢谢分享" } }
        val reply = comments.first { it["content"] == "谢谢分享" }
        // A reply stores the commentId of the comment it answers as its fid, here 1.
        assertEquals(1, reply["fid"])
        assertEquals(user["userId"], reply["userId"])
        // Removes what this test added on video 1, so the shared store keeps only seeded comments
        // for the tests that follow.
        comments.removeAll { it["userId"] == user["userId"] && it["dideoId"] == 1 }
    }

    @Test
    fun deletesOwnCommentAfterConfirmAndLikes() {
        val user = TestApp.login()
        // Seeded as the user's own comment on video 1 with fid 0, so it gets a row that offers
        // delete; the test expects it at row 0.
        comments.add(mutableMapOf("commentId" to 900, "dideoId" to 1, "fid" to 0, "userId" to user["userId"], "content" to "待删除", "createTime" to "2024-06-04 08:00:00"))
        val list = openComments()
        val tops = list.adapter!!.itemCount
        // On one's own comment tv_reply deletes, but only after the AlertDialog whose positive
        // button is pressed next.
        row(list, 0).findViewById<View>(R.id.tv_reply).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Deleting removes exactly one row.
        awaitRows(list, tops - 1)
        assertTrue(comments.none { it["commentId"] == 900 })

        val likes = TestApp.server.store.table("newsCommentLikes")
        val like = row(list, 0).findViewById<CheckBox>(R.id.cb_like)
        // The like box shows the current count as its text, e.g. 5 before the click and 6 after
        // it.
        val count = like.text.toString().toInt()
        like.performClick()
        // Liking comment 1, now at row 0, adds a row to newsCommentLikes for this user; the second
        // click below must remove it again.
        TestApp.await { frame(); likes.any { it["commentId"] == 1 && it["userId"] == user["userId"] } }
        TestApp.await { frame(); row(list, 0).findViewById<TextView>(R.id.cb_like).text.toString() == "${count + 1}" }
        row(list, 0).findViewById<CheckBox>(R.id.cb_like).performClick()
        TestApp.await { frame(); likes.none { it["commentId"] == 1 && it["userId"] == user["userId"] } }
    }
}
