/*
 * Confirm dialog for deleting a circulation order. Confirming calls the fragment's
 * model.deleteOrder, which takes no id, so the caller must set currentOderId before showing the
 * dialog.
 */
package com.jallerex.kelianmeng.order.circulate

import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.utils.DialogCheckBuilder

/**
 * 删除流通订单的确认弹窗，确认后删除 model.currentOderId 的订单
 */
class DeleteOrderCheckBuilder(private val f: YdFragment<OrderCirculateModel, *>) :
    DialogCheckBuilder("提示", "您确定要删除该订单？删除后不可恢复", "删除订单", "再想想") {
    override fun confirm() = f.model.deleteOrder()
}
