package com.jallerex.server

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import java.util.Locale

/**
 * The server replacement's endpoints for the ticket area: pickup (提货券, type 1) and circulation
 * (流通券, type 2) tickets, bought with the balance and cashed in to it; and the points mall.
 *
 * Tables (seed/ticket.json):
 * - couponKinds: the tickets on sale (kindId, type, categoryId, money: the price of one).
 * - coupons: the tickets users hold, one row each (couponsId, userId, kindId, type, categoryId, money,
 *   used 1 once used or cashed, endTime yyyy-MM-dd or daysLeft counted from today; neither: no end).
 *   The app calls a held ticket's id couponsOrderId and a kind's id couponsId. The machine area uses
 *   tickets up when it circulates machines.
 * - integralGoods: the points mall's goods (goodsId, goodsName, categoryId, integral: the points of one, img).
 * Read and written from other areas: users (userMoney, integral, mobile), sms_codes (login: the codes
 * sent), addresses (shop: address book), orderIntegral (order: points exchanges, payType 1 平台 / 2 伙伴).
 */
fun ApiServer.ticketRoutes() {

    // ---------------------------------------------------------------- tickets

    // My tickets of `type` not used yet, valid ones first; status 1 marks the expired ones.
    route("api/coupons/getCouponsDtoList") { call ->
        val user = call.user()
        val type = call.int("type")
        okList(call.store.table("coupons")
            .filter { Tickets.same(it["userId"], user["userId"]) && Tickets.same(it["type"], type) && it["used"] != 1 }
            .map { Tickets.ticket(it) }
            .sortedWith(compareBy<Map<String, Any?>> { it["status"] as Int }.thenBy { it["couponsOrderId"] as Int }))
    }

    // The tickets of `type` on sale (0: all).
    route("api/coupons/getPurchaseDeliveryVoucher") { call ->
        val type = call.int("type")
        okList(call.store.table("couponKinds").filter { type == 0 || Tickets.same(it["type"], type) }.map {
            mapOf("couponsId" to it["kindId"], "type" to it["type"], "categoryId" to it["categoryId"], "money" to it["money"])
        })
    }

    // What buying num tickets of kind couponsId costs, and my balance.
    route("api/coupons/payImmediately") { call ->
        val user = call.user()
        ok(mapOf("money" to Tickets.money(Tickets.price(call)), "userMoney" to Tickets.money(Tickets.amount(user["userMoney"]))))
    }

    // Pays num tickets of kind couponsId from my balance; they are mine for a year.
    route("api/coupons/confirmPayCouponsOrder") { call ->
        val user = call.user()
        val kind = Tickets.kind(call)
        val total = Tickets.price(call)
        val balance = Tickets.amount(user["userMoney"])
        if (balance < total) throw Reply(404, "余额不足")
        user["userMoney"] = Tickets.money(balance - total)
        val end = LocalDate.now(Tickets.zone).plusYears(1).toString()
        repeat(call.int("num")) {
            call.store.table("coupons").add(mutableMapOf(
                "couponsId" to call.store.nextId("coupons", "couponsId"), "userId" to user["userId"], "kindId" to kind["kindId"],
                "type" to kind["type"], "categoryId" to kind["categoryId"], "money" to kind["money"], "used" to 0, "endTime" to end
            ))
        }
        ok("支付成功")
    }

    // Cashes one of my valid circulation tickets (couponsOrderId) into my balance, after the SMS
    // code (authCode) sent to my mobile.
    route("api/coupons/confirmWithdrawal") { call ->
        val user = call.user()
        val row = call.store.find("coupons", "couponsId", call.int("couponsOrderId"))
            ?.takeIf { Tickets.same(it["userId"], user["userId"]) && it["type"] == 2 && it["used"] != 1 }
            ?: throw Reply(404, "流通券不存在或已使用")
        if (Tickets.ticket(row)["status"] == 1) throw Reply(404, "流通券已过期")
        val codes = call.store.table("sms_codes")
        val sent = codes.lastOrNull { it["mobile"] == user["mobile"] }
        if (sent == null || sent["code"] != call.str("authCode").trim()) throw Reply(404, "验证码错误")
        if (System.currentTimeMillis() - (sent["time"] as Number).toLong() > 5 * 60_000) throw Reply(404, "验证码已过期，请重新获取")
        codes.remove(sent)
        row["used"] = 1
        user["userMoney"] = Tickets.money(Tickets.amount(user["userMoney"]) + Tickets.amount(row["money"]))
        ok("兑现成功")
    }

    // ---------------------------------------------------------------- points mall

    // My points and every goods of the mall.
    route("api/orderintegral/getIntegralGoods") { call ->
        val user = call.user()
        ok(mapOf("integral" to Tickets.points(user).toPlainString(),
            "goodsIntegralDtoList" to call.store.table("integralGoods").map { Tickets.goods(it) }))
    }

    route("api/orderintegral/getGoodsCategoryIdDto") { call ->
        okList(call.store.table("integralGoods").filter { Tickets.same(it["categoryId"], call.int("categoryId")) }.map { Tickets.goods(it) })
    }

    route("api/orderintegral/getIntegralGoodsDetails") { call -> ok(Tickets.goods(Tickets.mallGoods(call))) }

    // The preview of exchanging goodsNum of goodsId: payType 1 from the platform (mailed only) or 2
    // from a partner; terms 1 face to face, 2 by mail (with my default address).
    route("api/orderintegral/integralAdvanceOrder") { call ->
        val user = call.user()
        val order = Tickets.exchange(call)
        ok(mapOf(
            "goodsIntegralDto" to Tickets.goods(order.goods), "goodsNum" to order.number,
            "integralSum" to order.points.toInt(), "integral" to Tickets.points(user).toInt(),
            "payType" to order.payType, "terms" to order.terms,
            "addressInfoDto" to if (order.terms == 2) Tickets.defaultAddress(call.store, user) else null
        ))
    }

    // Exchanges: the points are taken and the order waits for the platform or the partner userId.
    route("api/orderintegral/submitIntegralOrder") { call ->
        val user = call.user()
        val order = Tickets.exchange(call)
        val partner = if (order.payType == 2) {
            call.store.find("users", "userId", call.str("userId"))?.takeIf { !Tickets.same(it["userId"], user["userId"]) }
                ?: throw Reply(404, "请选择兑换伙伴")
        } else null
        val address = if (order.terms == 2) {
            call.store.find("addresses", "addressId", call.str("addressId"))?.takeIf { Tickets.same(it["userId"], user["userId"]) }
                ?.let { Tickets.address(it) } ?: throw Reply(404, "请选择地址")
        } else null
        val points = Tickets.points(user)
        if (points < order.points) throw Reply(404, "积分不足")
        user["integral"] = (points - order.points).toPlainString()
        val id = call.store.nextId("orderIntegral", "orderIntegralId")
        call.store.table("orderIntegral").add(mutableMapOf(
            "orderIntegralId" to id, "orderSn" to "JF" + SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date()) + id,
            "userId" to user["userId"], "partnerId" to (partner?.get("userId") ?: 0), "payType" to order.payType,
            "terms" to order.terms, "orderState" to 2, "goodsId" to order.goods["goodsId"], "goodsName" to order.goods["goodsName"],
            "categoryId" to order.goods["categoryId"], "img" to order.goods["img"], "integral" to order.goods["integral"],
            "money" to order.points.toPlainString(), "goodsNumber" to order.number, "number" to order.number,
            "myGoodsNum" to order.number, "message" to call.str("message"),
            "createTime" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date()),
            "addressInfoDto" to address, "goodsCode" to emptyList<Any>(), "shippingCode" to "", "shippingName" to "",
            "shippingPrice" to 0
        ))
        ok("兑换成功")
    }
}

private object Tickets {
    val zone: ZoneId = ZoneId.of("GMT+8")

    fun same(a: Any?, b: Any?) = a != null && a.toString() == b?.toString()

    fun amount(v: Any?): BigDecimal = v?.toString()?.toBigDecimalOrNull() ?: BigDecimal.ZERO

    fun money(v: BigDecimal): String = v.setScale(2, RoundingMode.HALF_UP).toPlainString()

    /** A held ticket as the app reads it (TicketEntity.InfoData). */
    fun ticket(row: Row): Map<String, Any?> {
        val end = row["endTime"]?.toString()?.let { LocalDate.parse(it) }
            ?: (row["daysLeft"] as? Number)?.let { LocalDate.now(zone).plusDays(it.toLong()) }
        return mapOf(
            "couponsOrderId" to row["couponsId"], "couponsId" to (row["kindId"] ?: 0), "type" to row["type"],
            "categoryId" to row["categoryId"], "money" to row["money"], "endTime" to end?.toString(),
            "status" to if (end != null && end.isBefore(LocalDate.now(zone))) 1 else 0
        )
    }

    fun kind(call: Call): Row = call.store.find("couponKinds", "kindId", call.int("couponsId")) ?: throw Reply(404, "请选择您要购买的券")

    /** The price of num tickets of kind couponsId. */
    fun price(call: Call): BigDecimal {
        val number = call.int("num")
        if (number < 1) throw Reply(404, "请选择购买数量")
        return amount(kind(call)["money"]).multiply(BigDecimal(number))
    }

    fun points(user: Row): BigDecimal = amount(user["integral"]).setScale(0, RoundingMode.DOWN)

    fun goods(row: Row): Map<String, Any?> =
        mapOf("goodsId" to row["goodsId"], "goodsName" to row["goodsName"], "integral" to row["integral"], "img" to row["img"])

    fun mallGoods(call: Call): Row = call.store.find("integralGoods", "goodsId", call.int("goodsId")) ?: throw Reply(404, "商品不存在")

    class Exchange(val goods: Row, val number: Int, val payType: Int, val terms: Int, val points: BigDecimal)

    /** The request's exchange: goodsNum of goodsId, payType, terms, and the points it takes. */
    fun exchange(call: Call): Exchange {
        val goods = mallGoods(call)
        val number = call.int("goodsNum")
        val payType = call.int("payType")
        val terms = call.int("terms")
        if (number < 1) throw Reply(404, "请选择数量")
        if (payType != 1 && payType != 2) throw Reply(404, "请选择兑换方式")
        if (terms != 1 && terms != 2) throw Reply(404, "请选择兑换方式")
        if (payType == 1 && terms != 2) throw Reply(404, "平台兑换只能邮寄")
        return Exchange(goods, number, payType, terms, amount(goods["integral"]).multiply(BigDecimal(number)))
    }

    fun address(row: Row): Map<String, Any?> = listOf(
        "addressId", "consignee", "mobile", "province", "city", "district", "detailAddress", "isDefault"
    ).associateWith { if (it == "addressId") row[it]?.toString() else row[it] }

    fun defaultAddress(store: Store, user: Row): Map<String, Any?>? {
        val mine = store.table("addresses").filter { same(it["userId"], user["userId"]) }
        return (mine.firstOrNull { it["isDefault"] == 1 } ?: mine.firstOrNull())?.let { address(it) }
    }
}
