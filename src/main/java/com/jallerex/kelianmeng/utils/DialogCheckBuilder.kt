package com.jallerex.kelianmeng.utils

/**
 * 确认弹窗的内容与按钮回调，交给 YdActivity / YdFragment 的 showCheckView 显示。
 * 空的 cancelText 不显示取消按钮。
 */
open class DialogCheckBuilder(
    val titleText: String?,
    val explainText: String?,
    val confirmText: String?,
    val cancelText: String?
) {
    open fun confirm() {}

    open fun cancel() {}
}
