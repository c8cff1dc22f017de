/*
 * Confirm-receipt dialog for circulation orders. Confirming calls model.confirmTakeOrder, which
 * takes no id, so currentOderId must already be set.
 */
package com.jallerex.kelianmeng.order.circulate

import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.utils.DialogCheckBuilder

/**
 * 确认收货的确认弹窗，确认后对 model.currentOderId 的订单确认收货
 */
class TakeOrderCheckBuilder(private val f: YdFragment<OrderCirculateModel, *>) :
    DialogCheckBuilder("提示", "请确认您已收到机具", "确认收货", "再想想") {
    override fun confirm() = f.model.confirmTakeOrder()
}
