/*
 * Opens OrderTransferActivity, waits for the row showing the swap 电签A2 → 电签A1 and clicks its
 * summary line. The detail must then show order ZH202406050001 as completed, with 大机B1 and ¥
 * 50.00.
 */
package com.jallerex.kelianmeng.order

import com.jallerex.kelianmeng.TestApp
import com.jallerex.kelianmeng.order.OrderUi.click
import com.jallerex.kelianmeng.order.OrderUi.open
import com.jallerex.kelianmeng.order.OrderUi.shows
import com.jallerex.kelianmeng.order.OrderUi.waitFor
import com.jallerex.kelianmeng.order.transfer.OrderTransferActivity
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Machine transfer orders, as the Me tab opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class OrderTransferTest {
    @Before
    fun setUp() {
        TestApp.login()
    }

    @After
    fun tearDown() = OrderUi.closeAll()

    @Test
    fun listThenDetail() {
        val activity = open(OrderTransferActivity::class.java)
        waitFor(activity, "电签A2 → 电签A1")
        // The summary is a single text view whose parts are joined by \r|\r, so the whole string
        // must match exactly.
        click(activity, "1台\r|\r¥50.00\r|\r2024-06-05 14:20:00")
        waitFor(activity, "ZH202406050001")
        assertTrue(shows(activity, "机具置换已完成") && shows(activity, "大机B1") && shows(activity, "¥ 50.00"))
    }
}
