package com.jallerex.kelianmeng.machine

import com.jallerex.kelianmeng.TestApp
import com.jallerex.server.Row

/** Rows of other areas the machine jobs need: an address of the user and tickets to use. */
object MachineData {
    fun address(user: Row): Row {
        val table = TestApp.server.store.table("addresses")
        return table.firstOrNull { it["userId"] == user["userId"] && it["isDefault"] == 1 } ?: mutableMapOf<String, Any?>(
            "addressId" to TestApp.server.store.nextId("addresses", "addressId"), "userId" to user["userId"], "consignee" to user["nickname"],
            "mobile" to user["mobile"], "province" to "广东省", "city" to "深圳市", "district" to "南山区",
            "detailAddress" to "科技园1号", "isDefault" to 1
        ).also { table.add(it) }
    }

    /** Gives the user [number] unused tickets of [type] (1 提货券, 2 流通券) for goods of [categoryId]. */
    fun tickets(user: Row, type: Int, number: Int, categoryId: Int) {
        val table = TestApp.server.store.table("coupons")
        repeat(number) {
            table.add(mutableMapOf("couponsId" to TestApp.server.store.nextId("coupons", "couponsId"), "userId" to user["userId"],
                "type" to type, "categoryId" to categoryId, "money" to "100.00", "used" to 0))
        }
    }
}
