/*
 * Builds confirm dialogs for points orders. Each confirm calls a no-argument action on f's model,
 * so currentOderId must be set before the dialog is shown. Every call returns a new builder, and
 * none returns null despite the nullable return type.
 */
package com.jallerex.kelianmeng.order.integral

import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.utils.DialogCheckBuilder

/**
 * 积分订单的确认弹窗：取消、删除、确认收货，确认后对 model.currentOderId 的订单操作
 */
object OrderHelper {

    fun cancelCheckBuilder(f: YdFragment<OrderIntegralModel, *>): DialogCheckBuilder? =
        object : DialogCheckBuilder("提示", "您确定要取消该兑换订单？", "立即取消", "再想想") {
            override fun confirm() = f.model.cancelOrder()
        }

    fun deleteCheckBuilder(f: YdFragment<OrderIntegralModel, *>): DialogCheckBuilder? =
        object : DialogCheckBuilder("提示", "您确定要删除该订单？删除后不可恢复", "删除订单", "再想想") {
            override fun confirm() = f.model.deleteOrder()
        }

    fun takeCheckBuilder(f: YdFragment<OrderIntegralModel, *>): DialogCheckBuilder? =
        object : DialogCheckBuilder("提示", "请确认您已收到机具", "确认收货", "再想想") {
            override fun confirm() = f.model.confirmTakeOrder()
        }
}
