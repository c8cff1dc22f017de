package com.jallerex.kelianmeng.order

import com.jallerex.kelianmeng.TestApp
import com.jallerex.kelianmeng.order.OrderUi.click
import com.jallerex.kelianmeng.order.OrderUi.shows
import com.jallerex.kelianmeng.order.OrderUi.waitFor
import com.jallerex.kelianmeng.order.transfer.OrderTransferActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Machine transfer orders, as the Me tab opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class OrderTransferTest {
    @Before
    fun setUp() {
        TestApp.server
        TestApp.login()
    }

    @Test
    fun listThenDetail() {
        val controller = Robolectric.buildActivity(OrderTransferActivity::class.java).setup()
        val activity = controller.get()
        waitFor(activity, "电签A2 → 电签A1")
        click(activity, "电签A1 → 大机B1")
        waitFor(activity, "ZH202406050001")
        assertTrue(shows(activity, "机具置换已完成") && shows(activity, "大机B1") && shows(activity, "¥ 50.00"))
        controller.destroy()
    }
}
