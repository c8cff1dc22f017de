package com.jallerex.server

import java.math.BigDecimal
import java.math.RoundingMode
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The server replacement's endpoints for the order area.
 *
 * Tables (seed/order.json):
 * - orders: purchase orders (OrderEntity.InfoData) of userId. orderStatus 1 待付款 2 待发货 3 待收货
 *   4 已完成 5 已取消; orderGuoqiTime is the payment deadline in seconds.
 * - orderIntegral: points exchanges (payType 1 平台 / 2 伙伴), circulation (3) and pickup (4) orders,
 *   asked by userId of partnerId (0: the platform). orderState 2 待确认 3 待收货 4 已完成 5 已取消 6 已拒绝.
 *   money is the points a points exchange took; terms 1 当面 2 邮寄.
 * - turnOrders: machine transfers (OrderTransferEntity.InfoData), orderState 0 待支付 1 已完成 2 已取消;
 *   turnPrices: the price of moving one machine from goodsId to jieGoodsId.
 * - payConfig: the merchant settings that WeChat and Alipay payment requests are signed with.
 * Machine codes (myGoodsId, code, goodsId, goodsName, userId, bound) are the machine area's myGoods rows.
 */
fun ApiServer.orderRoutes() {
    // Seeded unpaid orders were placed as the store is seeded: they may be paid for 30 minutes.
    seeded { seed ->
        seed.table("orders").filter { it["orderStatus"] == 1 && (it["orderGuoqiTime"] ?: 0) == 0 }
            .forEach { it["orderGuoqiTime"] = System.currentTimeMillis() / 1000 + 30 * 60 }
    }

    // ---------------------------------------------------------------- purchase orders

    // The user's orders, newest first; orderStatus 0 is all of them.
    route("api/order/getOrderList") { call ->
        val user = call.user()
        val status = call.int("orderStatus")
        okList(call.page(call.store.table("orders")
            .filter { same(it["userId"], user["userId"]) && (status == 0 || it["orderStatus"] == status) }
            .sortedByDescending { it["orderId"] as Int }))
    }

    route("api/order/getOrderUserDetails") { call -> ok(Orders.order(call)) }

    route("api/order/updateCancelOrder") { call ->
        val order = Orders.order(call)
        if (order["orderStatus"] != 1) throw Reply(404, "只有待付款的订单可以取消")
        order["orderStatus"] = 5
        ok("订单已取消")
    }

    route("api/order/deletelOrder") { call ->
        val order = Orders.order(call)
        if (order["orderStatus"] != 4 && order["orderStatus"] != 5) throw Reply(404, "只有已完成或已取消的订单可以删除")
        call.store.table("orders").remove(order)
        ok("订单已删除")
    }

    route("api/order/confirmReceipt") { call ->
        val order = Orders.order(call)
        if (order["orderStatus"] != 3) throw Reply(404, "只有待收货的订单可以确认收货")
        order["orderStatus"] = 4
        ok("已确认收货")
    }

    // What the pay page shows: the amount, the user's balance and the payment deadline.
    route("api/order/getPayDtoById") { call ->
        val user = call.user()
        val order = Orders.payable(call)
        val left = ((order["orderGuoqiTime"] as Number).toLong() - System.currentTimeMillis() / 1000).coerceAtLeast(0)
        ok(mapOf(
            "payPrice" to order["platformMoney"],
            "userMoney" to user["userMoney"],
            "orderGuoqiTime" to order["orderGuoqiTime"],
            "stringuoqiTime" to String.format(Locale.US, "%02d:%02d:%02d", left / 3600, left % 3600 / 60, left % 60)
        ))
    }

    // payCode 1 WeChat, 2 Alipay: the signed request the app hands to the SDK; the order stays unpaid
    // until the payment platform reports back. 3: paid from the balance, the order waits for shipping.
    route("api/order/getDeliverGoods") { call ->
        val user = call.user()
        val order = Orders.payable(call)
        val price = Orders.money(order["platformMoney"])
        when (call.int("payCode")) {
            1 -> ok(Orders.wechat(call.store, order["orderSn"].toString(), price))
            2 -> ok(Orders.alipay(call.store, order["orderSn"].toString(), price, order["title"].toString()))
            3 -> {
                Orders.takeBalance(user, price)
                order["orderStatus"] = 2
                order["payCode"] = 3
                ok("支付成功")
            }
            else -> throw Reply(404, "请选择支付方式")
        }
    }

    // ---------------------------------------------------------------- machine transfers

    // Pays a transfer of the machines codeIds from goodsId to jieGoodsId. The user's unpaid transfer of
    // the same machines is paid, else a new one is made at the turnPrices price. Balance (3) completes
    // it and moves the machines; WeChat (1) and Alipay (2) leave it unpaid.
    route("api/goods/payTurn") { call ->
        val user = call.user()
        val goodsId = call.int("goodsId")
        val jieGoodsId = call.int("jieGoodsId")
        val codeIds = call.need("codeIds").split(",").map { it.trim() }.filter { it.isNotEmpty() }
        val codes = codeIds.map { id ->
            call.store.find("myGoods", "myGoodsId", id)?.takeIf { same(it["userId"], user["userId"]) && same(it["goodsId"], goodsId) }
                ?: throw Reply(404, "机具不存在或不属于您")
        }
        val turns = call.store.table("turnOrders")
        val turn = turns.lastOrNull {
            same(it["userId"], user["userId"]) && it["orderState"] == 0 && same(it["goodsId"], goodsId) &&
                same(it["jieGoodsId"], jieGoodsId) && (it["codeIds"] as? String) == codeIds.joinToString(",")
        } ?: run {
            val rule = call.store.table("turnPrices").firstOrNull { same(it["goodsId"], goodsId) && same(it["jieGoodsId"], jieGoodsId) }
                ?: throw Reply(404, "不支持该置换类型")
            val id = call.store.nextId("turnOrders", "turnId")
            mutableMapOf<String, Any?>(
                "turnId" to id, "orderSn" to Orders.orderSn("ZH", id), "userId" to user["userId"], "orderState" to 0,
                "goodsId" to goodsId, "jieGoodsId" to jieGoodsId, "goodsName" to rule["goodsName"], "turnGoodsName" to rule["turnGoodsName"],
                "number" to codes.size, "price" to Orders.money(rule["price"]).multiply(BigDecimal(codes.size)).toPlainString(),
                "createTime" to Orders.now(), "completionTime" to null, "codeIds" to codeIds.joinToString(",")
            ).also { turns.add(it) }
        }
        val price = Orders.money(turn["price"])
        when (call.int("payType")) {
            1 -> ok(Orders.wechat(call.store, turn["orderSn"].toString(), price))
            2 -> ok(Orders.alipay(call.store, turn["orderSn"].toString(), price, "机具置换"))
            3 -> {
                Orders.takeBalance(user, price)
                turn["orderState"] = 1
                turn["completionTime"] = Orders.now()
                codes.forEach { it["goodsId"] = jieGoodsId; it["goodsName"] = turn["turnGoodsName"] }
                ok("支付成功")
            }
            else -> throw Reply(404, "请选择支付方式")
        }
    }

    route("api/goods/getTurnChangeList") { call ->
        val user = call.user()
        okList(call.page(call.store.table("turnOrders").filter { same(it["userId"], user["userId"]) }
            .sortedByDescending { it["turnId"] as Int }).map { Orders.turn(call.store, it) })
    }

    route("api/goods/getTurnChangeDetails") { call ->
        val user = call.user()
        val turn = call.store.find("turnOrders", "turnId", call.int("turnId"))
            ?.takeIf { same(it["userId"], user["userId"]) } ?: throw Reply(404, "订单不存在")
        ok(Orders.turn(call.store, turn))
    }

    // ---------------------------------------------------------------- points / circulation orders

    // The user's points exchanges; orderState 0 is all of them. nickname/mobile: the partner.
    route("api/orderintegral/getIntegralOrder") { call ->
        Orders.list(call, "userId", setOf(1, 2), call.int("orderState"), "partnerId")
    }

    // Points exchanges partners asked of the user; nickname/mobile: who asked.
    route("api/orderintegral/getIntegralExchangeApply") { call ->
        Orders.list(call, "partnerId", setOf(2), 0, "userId")
    }

    route("api/orderintegral/getIntegralOrderDetails") { call ->
        val user = call.user()
        val order = Orders.exchange(call, user)
        ok(Orders.view(call.store, order, if (same(order["userId"], user["userId"])) "partnerId" else "userId"))
    }

    // The user's circulation (3) and pickup (4) orders; orderState 0 is all of them.
    route("api/coupons/getOrderCirculation") { call ->
        Orders.list(call, "userId", setOf(3, 4), call.int("orderState"), "partnerId")
    }

    route("api/coupons/getOrderCirculationDetails") { call ->
        val user = call.user()
        val order = Orders.exchange(call, user)
        ok(Orders.view(call.store, order, if (same(order["userId"], user["userId"])) "partnerId" else "userId"))
    }

    // Circulation (payType 3) or pickup (4) requests partners sent the user.
    route("api/coupons/getMyOrderApply") { call ->
        Orders.list(call, "partnerId", setOf(call.int("payType")), 0, "userId")
    }

    route("api/coupons/getOrderApplyDetails") { call ->
        ok(Orders.view(call.store, Orders.asked(call), "userId"))
    }

    // The one who asked cancels a request still waiting for the partner and gets back what it took.
    route("api/coupons/cancelCirculation") { call ->
        val order = Orders.mine(call)
        if (order["orderState"] != 2) throw Reply(404, "只有待确认的订单可以取消")
        order["orderState"] = 5
        Orders.refund(call.store, order)
        ok("订单已取消")
    }

    route("api/coupons/deleteCirculationOrder") { call ->
        val order = Orders.mine(call)
        if (order["orderState"] != 5 && order["orderState"] != 6) throw Reply(404, "只有已取消或已拒绝的订单可以删除")
        call.store.table("orderIntegral").remove(order)
        ok("订单已删除")
    }

    route("api/coupons/confirmCirculationReceipt") { call ->
        val order = Orders.mine(call)
        if (order["orderState"] != 3) throw Reply(404, "只有待收货的订单可以确认收货")
        order["orderState"] = 4
        ok("已确认收货")
    }

    // The partner refuses a request: who asked gets back what it took.
    route("api/coupons/refuseDeliveryGoods") { call ->
        val order = Orders.asked(call)
        if (order["orderState"] != 2) throw Reply(404, "只有待确认的申请可以拒绝")
        order["orderState"] = 6
        Orders.refund(call.store, order)
        ok("已拒绝申请")
    }

    // What the partner is about to send for a request: the chosen machines, who asked and where to.
    route("api/coupons/applyConfirmCirculationOrder") { call ->
        val user = call.user()
        val order = Orders.asked(call)
        val codes = Orders.codes(call, user, order)
        val asker = call.store.find("users", "userId", order["userId"])
        ok(mapOf(
            "orderIntegralId" to order["orderIntegralId"], "goodsName" to order["goodsName"],
            "choiceCodeNum" to codes.size, "goodsCode" to codes.map { Orders.code(it) },
            "nickname" to asker?.get("nickname"), "mobile" to asker?.get("mobile"),
            "payType" to order["payType"], "terms" to order["terms"], "addressInfoDto" to order["addressInfoDto"],
            "giftId" to 0, "giftName" to null, "giftRule" to emptyList<Any>(), "giftSubBlessingDtoList" to emptyList<Any>()
        ))
    }

    // The partner sends the chosen machines: they become the asker's, and the order waits for receipt.
    // A mailed request (terms 2) needs the courier, its number and who pays the freight (1 到付, 2 包邮).
    route("api/coupons/confirmApplyCirculationOrder") { call ->
        val user = call.user()
        val order = Orders.asked(call)
        val codes = Orders.codes(call, user, order)
        if (order["terms"] == 2) {
            call.need("shippingName")
            call.need("shippingCode")
            if (call.int("shippingPrice") !in 1..2) throw Reply(404, "请选择运费支付类型")
        }
        codes.forEach { it["userId"] = order["userId"] }
        order["goodsCode"] = codes.map { Orders.code(it) }
        order["shippingCode"] = call.str("shippingCode")
        order["shippingName"] = call.str("shippingName")
        order["shippingPrice"] = call.int("shippingPrice")
        order["orderState"] = 3
        ok("已发出机具")
    }
}

/** True when two stored values are the same number or text (seed ids are Int, request ids are text). */
private fun same(a: Any?, b: Any?): Boolean = a != null && a.toString() == b?.toString()

private object Orders {
    private val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    fun now(): String = time.format(Date())

    fun orderSn(prefix: String, id: Int): String = prefix + SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date()) + id

    fun money(value: Any?): BigDecimal = value?.toString()?.toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_UP) ?: BigDecimal.ZERO.setScale(2)

    /** The signed-in user's purchase order orderId. */
    fun order(call: Call): Row {
        val user = call.user()
        return call.store.find("orders", "orderId", call.int("orderId"))?.takeIf { same(it["userId"], user["userId"]) }
            ?: throw Reply(404, "订单不存在")
    }

    /** The user's order orderId, while it may still be paid. */
    fun payable(call: Call): Row {
        val order = order(call)
        if (order["orderStatus"] != 1) throw Reply(404, "该订单无需支付")
        val deadline = (order["orderGuoqiTime"] as? Number)?.toLong() ?: 0
        if (deadline > 0 && deadline < System.currentTimeMillis() / 1000) throw Reply(404, "订单已超时，请重新下单")
        return order
    }

    /** Takes [price] from the user's balance, or refuses when it is too low. */
    fun takeBalance(user: Row, price: BigDecimal) {
        val balance = money(user["userMoney"])
        if (balance < price) throw Reply(404, "余额不足")
        user["userMoney"] = balance.subtract(price).toPlainString()
    }

    fun wechat(store: Store, orderSn: String, price: BigDecimal): Map<String, Any?> {
        val config = store.table("payConfig").first()
        val params = sortedMapOf(
            "appid" to config["wxAppId"].toString(), "partnerid" to config["wxPartnerId"].toString(),
            "prepayid" to "wx" + sha256(orderSn + price.toPlainString() + System.nanoTime()).take(30),
            "package" to "Sign=WXPay", "noncestr" to sha256(System.nanoTime().toString()).take(32),
            "timestamp" to (System.currentTimeMillis() / 1000).toString()
        )
        val sign = md5(params.entries.joinToString("&") { "${it.key}=${it.value}" } + "&key=" + config["wxKey"]).uppercase()
        return mapOf("appid" to params["appid"], "partnerid" to params["partnerid"], "prepayid" to params["prepayid"],
            "packagestr" to params["package"], "noncestr" to params["noncestr"], "timestamp" to params["timestamp"], "sign" to sign)
    }

    fun alipay(store: Store, orderSn: String, price: BigDecimal, subject: String): Map<String, Any?> {
        val config = store.table("payConfig").first()
        val content = "app_id=${config["aliAppId"]}&biz_content={\"out_trade_no\":\"$orderSn\",\"total_amount\":\"${price.toPlainString()}\"," +
            "\"subject\":\"$subject\",\"product_code\":\"QUICK_MSECURITY_PAY\"}&charset=utf-8&method=alipay.trade.app.pay" +
            "&sign_type=RSA2&timestamp=${now()}&version=1.0"
        return mapOf("data" to content + "&sign=" + sha256(content + config["aliKey"]))
    }

    private fun sha256(text: String) = hex(MessageDigest.getInstance("SHA-256").digest(text.toByteArray()))
    private fun md5(text: String) = hex(MessageDigest.getInstance("MD5").digest(text.toByteArray()))
    private fun hex(bytes: ByteArray) = bytes.joinToString("") { String.format("%02x", it) }

    fun turn(store: Store, row: Row): Map<String, Any?> {
        val codes = (row["codeIds"] as? String).orEmpty().split(",").filter { it.isNotEmpty() }
            .mapNotNull { store.find("myGoods", "myGoodsId", it) }.map { code(it) }
        return HashMap(row).apply { put("goodsCodes", codes) }
    }

    // -------- orderIntegral

    /** Page of orderIntegral rows whose [owner] is the user, of [payTypes], in [state] (0: any). */
    fun list(call: Call, owner: String, payTypes: Set<Int>, state: Int, other: String): Map<String, Any?> {
        val user = call.user()
        return okList(call.page(call.store.table("orderIntegral")
            .filter { same(it[owner], user["userId"]) && it["payType"] in payTypes && (state == 0 || it["orderState"] == state) }
            .sortedByDescending { it["orderIntegralId"] as Int }).map { view(call.store, it, other) })
    }

    /** The order with the other side's nickname and mobile ([other]: its userId or partnerId column). */
    fun view(store: Store, row: Row, other: String): Map<String, Any?> {
        val person = store.find("users", "userId", row[other])
        return HashMap(row).apply {
            put("nickname", person?.get("nickname") ?: "平台")
            put("mobile", person?.get("mobile") ?: "")
        }
    }

    /** Order orderIntegralId if the user asked for it or was asked. */
    fun exchange(call: Call, user: Row): Row =
        call.store.find("orderIntegral", "orderIntegralId", call.int("orderIntegralId"))
            ?.takeIf { same(it["userId"], user["userId"]) || same(it["partnerId"], user["userId"]) }
            ?: throw Reply(404, "订单不存在")

    /** Order orderIntegralId that the user asked for. */
    fun mine(call: Call): Row {
        val user = call.user()
        return call.store.find("orderIntegral", "orderIntegralId", call.int("orderIntegralId"))
            ?.takeIf { same(it["userId"], user["userId"]) } ?: throw Reply(404, "订单不存在")
    }

    /** Order orderIntegralId that was asked of the user. */
    fun asked(call: Call): Row {
        val user = call.user()
        return call.store.find("orderIntegral", "orderIntegralId", call.int("orderIntegralId"))
            ?.takeIf { same(it["partnerId"], user["userId"]) } ?: throw Reply(404, "申请不存在")
    }

    /** The machines codeIds chosen by the user for [order]: the user's, of its goods, as many as it asks. */
    fun codes(call: Call, user: Row, order: Row): List<Row> {
        if (order["orderState"] != 2) throw Reply(404, "该申请已处理")
        val ids = call.need("codeIds").split(",").map { it.trim() }.filter { it.isNotEmpty() }.distinct()
        val codes = ids.map { id ->
            call.store.find("myGoods", "myGoodsId", id)
                ?.takeIf { same(it["userId"], user["userId"]) && same(it["goodsId"], order["goodsId"]) && it["bound"] != 1 }
                ?: throw Reply(404, "请选择您名下未绑定的${order["goodsName"]}机具")
        }
        if (codes.size != order["goodsNumber"]) throw Reply(404, "请选择${order["goodsNumber"]}件机具")
        return codes
    }

    fun code(row: Row): Map<String, Any?> =
        mapOf("myGoodsId" to row["myGoodsId"], "code" to row["code"], "goodsName" to row["goodsName"])

    /**
     * A request that ends without machines gives back what it took from who asked: a points exchange
     * (payType 1, 2) its points, a pickup (4) or circulation (3) its 提货券 / 流通券 (the ticket area's
     * coupons: type 1 / 2, used 1).
     */
    fun refund(store: Store, order: Row) {
        if (order["payType"] == 3 || order["payType"] == 4) {
            val type = if (order["payType"] == 4) 1 else 2
            store.table("coupons").filter { same(it["userId"], order["userId"]) && same(it["type"], type) && it["used"] == 1 }
                .take(order["goodsNumber"] as? Int ?: 0).forEach { it["used"] = 0 }
            return
        }
        val user = store.find("users", "userId", order["userId"]) ?: return
        val points = user["integral"]?.toString()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        user["integral"] = points.add(order["money"]?.toString()?.toBigDecimalOrNull() ?: BigDecimal.ZERO).toPlainString()
    }
}
