package com.jallerex.server

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import java.util.Locale

/**
 * The server replacement's endpoints for the machine area.
 *
 * Tables (seed/machine.json):
 * - myGoods: one machine each (myGoodsId, code, goodsId, goodsName, userId of its owner, bound 1 when
 *   bound to a merchant). Allocation and circulation move rows to another userId, a paid transfer
 *   (api/goods/payTurn, order area) changes goodsId.
 * - applyCombinations: the packages of 机具申请. type 1 single machines, 2 sets, 3 gift packages;
 *   categoryId as in filtrateCates; goodsExplainDtoList: the machines a package holds.
 * - allocationGifts: gift packs a user may hand out with machines (stock left; number machines each, of
 *   goodsIds). allocateBonus: the member levels (giftVipList) that come with allocating a goods.
 * - allocateLogs: allocations made (userId gave jieUserId the machines codeIds).
 * Read from other areas: users; filtrateGoods (data: goods and their categories); orders, turnOrders,
 * turnPrices and orderIntegral (order: purchases, transfers, circulation requests); the ticket and
 * address tables named below.
 */
fun ApiServer.machineRoutes() {

    // ---------------------------------------------------------------- 机具申请 (apply / buy)

    // Packages of categoryId (gift packages excluded), a page of them.
    route("api/gkcombination/queryCombinationDto") { call ->
        val category = call.int("categoryId")
        okList(call.page(call.store.table("applyCombinations")
            .filter { it["type"] != 3 && (category == 0 || eq(it["categoryId"], category)) }))
    }

    route("api/gkcombination/queryCombinationGiftDto") { call ->
        okList(call.page(call.store.table("applyCombinations").filter { it["type"] == 3 }))
    }

    route("api/gkcombination/queryGkCombinationByIdDto") { call ->
        ok(Machines.combination(call, call.int("combinationId")))
    }

    // The order preview: goodsNum packages at the package price, to the user's default address.
    route("api/order/advanceOrder") { call ->
        val user = call.user()
        val combination = Machines.combination(call, call.int("combinationId"))
        val number = call.int("goodsNum", 1)
        if (number < 1) throw Reply(404, "请选择数量")
        ok(mapOf(
            "combinationId" to combination["combinationId"], "goodsNum" to number,
            "goodsSum" to number * Machines.machinesOf(combination), "title" to combination["title"],
            "originalImg" to combination["originalImg"], "shopPrice" to combination["shopPrice"],
            "platformMoney" to Machines.money(combination["shopPrice"]).multiply(BigDecimal(number)).toPlainString(),
            "giftId" to combination["giftId"], "addressInfoDto" to Machines.defaultAddress(call.store, user)
        ))
    }

    // Places the purchase order (unpaid, 30 minutes to pay); the price is the package's, not the one sent.
    route("api/order/addOrder") { call ->
        val user = call.user()
        val combination = Machines.combination(call, call.int("combinationId"))
        val number = call.int("goodsNum")
        if (number < 1) throw Reply(404, "请选择数量")
        val address = Machines.address(call.store, user, call.need("addressId"))
        val id = call.store.nextId("orders", "orderId")
        val order = mutableMapOf<String, Any?>(
            "orderId" to id, "userId" to user["userId"], "orderSn" to "CG" + Machines.stamp() + id, "orderStatus" to 1,
            "createTime" to Machines.now(), "orderGuoqiTime" to System.currentTimeMillis() / 1000 + 30 * 60,
            "title" to combination["title"], "originalImg" to combination["originalImg"],
            "goodsPrice" to combination["shopPrice"], "goodsNum" to number,
            "platformMoney" to Machines.money(combination["shopPrice"]).multiply(BigDecimal(number)).toPlainString(),
            "message" to call.str("message"), "shippingCode" to "", "shippingPrice" to 2, "source" to 1,
            "remainingTime" to "", "addressInfoDto" to address, "goodsCode" to emptyList<Any>(),
            "combinationId" to combination["combinationId"]
        )
        call.store.table("orders").add(order)
        ok(order, "下单成功")
    }

    // ---------------------------------------------------------------- my machines

    // My machines by goods: the codes of each and the totals.
    route("api/goods/getMyAllGoods") { call ->
        val mine = Machines.mine(call.store, call.user())
        ok(mapOf(
            "myGoodsList" to mine.groupBy { it["goodsId"].toString() }.values.map { Machines.kind(it) },
            "myGoodsNum" to mine.size,
            "myGoodsUnboundNum" to mine.count { it["bound"] != 1 }
        ))
    }

    // My machines of goodsId to choose from.
    route("api/coupons/choiceGoods") { call ->
        val goodsId = call.int("goodsId")
        val codes = Machines.mine(call.store, call.user()).filter { eq(it["goodsId"], goodsId) }
        val goods = call.store.find("filtrateGoods", "goodsId", goodsId)
        ok(if (codes.isEmpty()) mapOf("goodsId" to goodsId, "goodsName" to goods?.get("goodsName"), "goodsNum" to 0,
            "goodsNumber" to 0, "goodsCodes" to emptyList<Any>()) else Machines.kind(codes))
    }

    // ---------------------------------------------------------------- transfer (置换) to another goods

    // What the chosen machines of goodsId may become (turnPrices) and what that costs (lowest~highest).
    route("api/goods/getTurnChangeData") { call ->
        val goodsId = call.int("goodsId")
        val codes = Machines.codes(call, call.user(), goodsId)
        val rules = call.store.table("turnPrices").filter { eq(it["goodsId"], goodsId) }
        if (rules.isEmpty()) throw Reply(404, "该机具暂不支持转换")
        val totals = rules.map { Machines.money(it["price"]).multiply(BigDecimal(codes.size)) }.sorted()
        ok(mapOf(
            "goodsId" to goodsId, "turn" to codes.first()["goodsName"], "turnNum" to codes.size,
            "goodsNameDtoList" to rules.map { mapOf("goodsId" to it["jieGoodsId"], "goodsName" to it["turnGoodsName"]) },
            "price" to if (totals.first() == totals.last()) totals.first().toPlainString()
                else totals.first().toPlainString() + "~" + totals.last().toPlainString()
        ))
    }

    // Creates the unpaid transfer of codeIds to jieGoodsId (turnOrders, paid by api/goods/payTurn) and
    // answers what the pay page shows.
    route("api/goods/submitGoodsTurn") { call ->
        val user = call.user()
        val goodsId = call.int("goodsId")
        val jieGoodsId = call.int("jieGoodsId")
        val codes = Machines.codes(call, user, goodsId)
        val rule = call.store.table("turnPrices").firstOrNull { eq(it["goodsId"], goodsId) && eq(it["jieGoodsId"], jieGoodsId) }
            ?: throw Reply(404, "请选择转换类型")
        val codeIds = codes.joinToString(",") { it["myGoodsId"].toString() }
        val turns = call.store.table("turnOrders")
        val price = Machines.money(rule["price"]).multiply(BigDecimal(codes.size))
        val turn = turns.lastOrNull {
            eq(it["userId"], user["userId"]) && it["orderState"] == 0 && it["codeIds"] == codeIds && eq(it["jieGoodsId"], jieGoodsId)
        } ?: mutableMapOf<String, Any?>().also { turns.add(it) }
        val id = turn["turnId"] ?: call.store.nextId("turnOrders", "turnId")
        turn.putAll(mapOf(
            "turnId" to id, "orderSn" to (turn["orderSn"] ?: ("ZH" + Machines.stamp() + id)), "userId" to user["userId"],
            "orderState" to 0, "goodsId" to goodsId, "jieGoodsId" to jieGoodsId, "goodsName" to rule["goodsName"],
            "turnGoodsName" to rule["turnGoodsName"], "number" to codes.size, "price" to price.toPlainString(),
            "createTime" to Machines.now(), "completionTime" to null, "codeIds" to codeIds
        ))
        val deadline = System.currentTimeMillis() / 1000 + 30 * 60
        ok(mapOf(
            "goodsId" to goodsId, "jieGoodsId" to jieGoodsId, "payPrice" to price.toPlainString(),
            "userMoney" to user["userMoney"], "orderGuoqiTime" to deadline, "stringuoqiTime" to "00:30:00"
        ))
    }

    // ---------------------------------------------------------------- allocation (下拨)

    // The preview of allocating codeIds (of goodsId; 0 for a gift's machines of any goods).
    route("api/goods/getGoodsAllocateAdvanceOrder") { call ->
        val goodsId = call.int("goodsId")
        val codes = Machines.codes(call, call.user(), goodsId)
        val bonus = call.store.table("allocateBonus").firstOrNull { goodsId > 0 && eq(it["goodsId"], goodsId) }
        val names = codes.map { it["goodsName"] }.distinct()
        ok(mapOf(
            "goodsId" to goodsId, "goodsName" to if (names.size == 1) names.first() else names.joinToString("、"),
            "myGoodsCodeDtoList" to codes.map { Machines.code(it) },
            "giftId" to (bonus?.get("giftId") ?: 0), "giftVipList" to (bonus?.get("giftVipList") ?: emptyList<Any>())
        ))
    }

    // Gives the machines codeIds (of goodsId) to the partner jieUserId.
    route("api/goods/confirmGoodsAllocateOrder") { call ->
        val user = call.user()
        val partner = Machines.partner(call, user)
        val codes = Machines.codes(call, user, call.int("goodsId"))
        Machines.allocate(call, user, partner, codes, call.int("giftId"), null)
        ok("下拨成功")
    }

    // My gift packs with stock left.
    route("api/goods/getGoodsAllocationGift") { call ->
        val user = call.user()
        okList(call.store.table("allocationGifts").filter { eq(it["userId"], user["userId"]) && (it["stock"] as? Int ?: 0) > 0 })
    }

    // The machines of mine that gift pack giftId may go with.
    route("api/goods/allocationPackage") { call ->
        val user = call.user()
        val gift = Machines.gift(call, user)
        val goods = (gift["goodsIds"] as? List<*>).orEmpty().map { it.toString() }
        okList(Machines.mine(call.store, user).filter { it["goodsId"].toString() in goods }.map { Machines.code(it) })
    }

    // Hands out gift pack giftId with exactly its number of machines codeIds to jieUserId.
    route("api/goods/agreeAllocationPackage") { call ->
        val user = call.user()
        val partner = Machines.partner(call, user)
        val gift = Machines.gift(call, user)
        val codes = Machines.codes(call, user, 0)
        val goods = (gift["goodsIds"] as? List<*>).orEmpty().map { it.toString() }
        if (codes.any { it["goodsId"].toString() !in goods }) throw Reply(404, "所选机具不属于该礼包")
        if (codes.size != gift["number"]) throw Reply(404, "请选择${gift["number"]}件机具")
        gift["stock"] = (gift["stock"] as Int) - 1
        Machines.allocate(call, user, partner, codes, gift["giftId"] as Int, gift["giftTitle"])
        ok("礼包下拨成功")
    }

    // My allocations, newest first, to partners whose mobile holds `mobile`; totalNumber counts their machines.
    route("api/goods/getGoodsAllocateRecord") { call ->
        val user = call.user()
        val mobile = call.str("mobile").trim()
        val logs = call.store.table("allocateLogs").filter { eq(it["userId"], user["userId"]) }
            .map { Machines.log(call.store, it) }
            .filter { mobile.isEmpty() || (it["mobile"]?.toString() ?: "").contains(mobile) }
            .sortedByDescending { it["orderIntegralId"] as Int }
        ok(mapOf("totalNumber" to logs.sumOf { it["number"] as Int }, "recordList" to call.page(logs.map { HashMap(it) })))
    }

    route("api/goods/getGoodsAllocateDetails") { call ->
        val user = call.user()
        val log = call.store.find("allocateLogs", "orderIntegralId", call.int("orderIntegralId"))
            ?.takeIf { eq(it["userId"], user["userId"]) } ?: throw Reply(404, "记录不存在")
        ok(Machines.log(call.store, log) + ("goodsCodes" to (log["codeIds"] as? List<*>).orEmpty()
            .mapNotNull { call.store.find("myGoods", "myGoodsId", it) }.map { Machines.code(it) }))
    }

    // ---------------------------------------------------------------- circulation (流通 / 提货)

    // The goods that can be asked for, with how many of each I hold.
    route("api/coupons/confirmReceipt") { call ->
        val mine = Machines.mine(call.store, call.user())
        okList(call.store.table("filtrateGoods").map { goods ->
            mapOf("goodsId" to goods["goodsId"], "goodsName" to goods["goodsName"],
                "goodsNumber" to mine.count { eq(it["goodsId"], goods["goodsId"]) }, "addressInfoDto" to null)
        })
    }

    // The preview of asking for goodsId; a mailed one (terms 2) comes with my default address.
    route("api/coupons/advanceCirculationOrder") { call ->
        val user = call.user()
        val goods = call.store.find("filtrateGoods", "goodsId", call.int("goodsId")) ?: throw Reply(404, "请选择机具")
        ok(mapOf(
            "goodsId" to goods["goodsId"], "goodsName" to goods["goodsName"],
            "goodsNumber" to Machines.mine(call.store, user).count { eq(it["goodsId"], goods["goodsId"]) },
            "addressInfoDto" to if (call.int("terms") == 2) Machines.defaultAddress(call.store, user) else null
        ))
    }

    // Asks the partner BUserId for num machines of goodsId: type 1 a pickup (提货, a 提货券 each), else
    // a circulation (流通, a 流通券 each), tickets of the goods' category. The tickets are used up; the
    // partner then sends the machines (api/coupons/confirmApplyCirculationOrder, order area).
    route("api/coupons/addCirculationOrder") { call ->
        val user = call.user()
        val partner = call.store.find("users", "userId", call.need("BUserId"))
            ?.takeIf { !eq(it["userId"], user["userId"]) } ?: throw Reply(404, "请选择流通对象")
        val goods = call.store.find("filtrateGoods", "goodsId", call.int("goodsId")) ?: throw Reply(404, "请选择机具")
        val number = call.int("num")
        if (number < 1) throw Reply(404, "请选择数量")
        val pickup = call.int("type") == 1
        val terms = if (call.int("terms") == 2) 2 else 1
        val address = if (terms == 2) Machines.address(call.store, user, call.need("addressId")) else null
        Machines.useTickets(call.store, user, if (pickup) 1 else 2, goods["categoryId"], number)
        val orders = call.store.table("orderIntegral")
        val id = call.store.nextId("orderIntegral", "orderIntegralId")
        orders.add(mutableMapOf(
            "orderIntegralId" to id, "orderSn" to (if (pickup) "TH" else "LT") + Machines.stamp() + id,
            "userId" to user["userId"], "partnerId" to partner["userId"], "payType" to if (pickup) 4 else 3,
            "terms" to terms, "orderState" to 2, "goodsId" to goods["goodsId"], "goodsName" to goods["goodsName"],
            "categoryId" to goods["categoryId"], "img" to "", "integral" to "0", "money" to "0",
            "goodsNumber" to number, "number" to number, "myGoodsNum" to number, "message" to "",
            "createTime" to Machines.now(), "addressInfoDto" to address, "goodsCode" to emptyList<Any>(),
            "shippingCode" to "", "shippingName" to "", "shippingPrice" to 0
        ))
        ok(if (pickup) "提货申请已提交" else "流通申请已提交")
    }

    // The partners to choose from: everyone but me whose nickname or mobile holds `search`. Type 0 (a
    // pickup or a points exchange asks the partner for machines) lists only partners holding machines.
    route("api/coupons/getCirculationUser") { call ->
        val me = call.user()
        val search = call.str("search").trim()
        val holders = if (call.int("type", 1) == 0) call.store.table("myGoods").map { it["userId"].toString() }.toSet() else null
        okList(call.page(call.store.table("users").filter { user ->
            !eq(user["userId"], me["userId"]) && (holders == null || user["userId"].toString() in holders) && (search.isEmpty() ||
                (user["nickname"]?.toString() ?: "").contains(search) || (user["mobile"]?.toString() ?: "").contains(search))
        }).map { mapOf("userId" to it["userId"].toString(), "nickname" to it["nickname"], "mobile" to it["mobile"], "headPic" to it["headPic"]) })
    }
}

/** True when two stored values are the same number or text (seed ids are Int, request ids are text). */
private fun eq(a: Any?, b: Any?): Boolean = a != null && a.toString() == b?.toString()

private object Machines {
    /** The ticket area's table of tickets (TicketEntity.InfoData rows with the owner's userId). */
    const val TICKETS = "coupons"
    /** The shop area's address book (AddrBean.DataBean rows with the owner's userId). */
    const val ADDRESSES = "addresses"

    fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())
    fun stamp(): String = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date())
    fun money(value: Any?): BigDecimal =
        value?.toString()?.toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_UP) ?: BigDecimal.ZERO.setScale(2)

    fun combination(call: Call, id: Int): Row =
        call.store.find("applyCombinations", "combinationId", id) ?: throw Reply(404, "商品不存在")

    /** Machines one package holds. */
    fun machinesOf(combination: Row): Int =
        (combination["goodsExplainDtoList"] as? List<*>).orEmpty().sumOf { ((it as? Map<*, *>)?.get("number") as? Int) ?: 0 }

    fun mine(store: Store, user: Row): List<Row> = store.table("myGoods").filter { eq(it["userId"], user["userId"]) }

    fun code(row: Row): Map<String, Any?> =
        mapOf("myGoodsId" to row["myGoodsId"], "code" to row["code"], "goodsName" to row["goodsName"])

    /** The machines of one goods as MachineEntity.ChooseData. */
    fun kind(codes: List<Row>): Map<String, Any?> = mapOf(
        "goodsId" to codes.first()["goodsId"], "goodsName" to codes.first()["goodsName"],
        "goodsNum" to codes.size, "goodsNumber" to codes.size, "goodsCodes" to codes.map { code(it) }
    )

    /** The machines codeIds: at least one, all mine, and of goodsId when it is above 0. */
    fun codes(call: Call, user: Row, goodsId: Int): List<Row> {
        val ids = call.str("codeIds").split(",").map { it.trim() }.filter { it.isNotEmpty() }.distinct()
        if (ids.isEmpty()) throw Reply(404, "请选择机具")
        return ids.map { id ->
            call.store.find("myGoods", "myGoodsId", id)
                ?.takeIf { eq(it["userId"], user["userId"]) && (goodsId <= 0 || eq(it["goodsId"], goodsId)) }
                ?: throw Reply(404, "机具不存在或不属于您")
        }
    }

    /** The partner jieUserId, someone other than [user]. */
    fun partner(call: Call, user: Row): Row =
        call.store.find("users", "userId", call.need("jieUserId"))?.takeIf { !eq(it["userId"], user["userId"]) }
            ?: throw Reply(404, "请选择流通对象")

    fun gift(call: Call, user: Row): Row =
        call.store.find("allocationGifts", "giftId", call.int("giftId"))
            ?.takeIf { eq(it["userId"], user["userId"]) && (it["stock"] as? Int ?: 0) > 0 } ?: throw Reply(404, "礼包不存在")

    /** Moves [codes] to [partner] and records it. */
    fun allocate(call: Call, user: Row, partner: Row, codes: List<Row>, giftId: Int, giftTitle: Any?) {
        codes.forEach { it["userId"] = partner["userId"] }
        val names = codes.map { it["goodsName"] }.distinct()
        call.store.table("allocateLogs").add(mutableMapOf(
            "orderIntegralId" to call.store.nextId("allocateLogs", "orderIntegralId"), "userId" to user["userId"],
            "jieUserId" to partner["userId"], "goodsName" to names.joinToString("、"), "number" to codes.size,
            "createTime" to now(), "codeIds" to codes.map { it["myGoodsId"] }, "giftId" to giftId, "giftTitle" to giftTitle
        ))
    }

    /** A log row as MachineAllocateLogEntity.InfoData: the partner's nickname and mobile. */
    fun log(store: Store, row: Row): Map<String, Any?> {
        val partner = store.find("users", "userId", row["jieUserId"])
        return mapOf(
            "orderIntegralId" to row["orderIntegralId"], "nickname" to partner?.get("nickname"), "mobile" to partner?.get("mobile"),
            "goodsName" to row["goodsName"], "number" to row["number"], "createTime" to row["createTime"]
        )
    }

    /**
     * Uses up [number] of the user's tickets of [type] (1 提货券, 2 流通券) for goods of [categoryId]:
     * unused ones that have not ended (endTime, or daysLeft from today), those ending first.
     */
    fun useTickets(store: Store, user: Row, type: Int, categoryId: Any?, number: Int) {
        val today = LocalDate.now(ZoneId.of("GMT+8"))
        val end = { row: Row -> row["endTime"]?.toString()?.let { LocalDate.parse(it) }
            ?: (row["daysLeft"] as? Number)?.let { today.plusDays(it.toLong()) } ?: LocalDate.MAX }
        val tickets = store.table(TICKETS).filter {
            eq(it["userId"], user["userId"]) && eq(it["type"], type) && eq(it["categoryId"], categoryId) && it["used"] != 1 && !end(it).isBefore(today)
        }.sortedBy(end)
        if (tickets.size < number) throw Reply(404, if (type == 1) "提货券不足" else "流通券不足")
        tickets.take(number).forEach { it["used"] = 1 }
    }

    fun address(store: Store, user: Row, id: String): Any? =
        store.find(ADDRESSES, "addressId", id)?.takeIf { eq(it["userId"], user["userId"]) }?.let { addressDto(it) }
            ?: throw Reply(404, "请选择地址")

    fun defaultAddress(store: Store, user: Row): Map<String, Any?>? {
        val mine = store.table(ADDRESSES).filter { eq(it["userId"], user["userId"]) }
        return (mine.firstOrNull { it["isDefault"] == 1 } ?: mine.firstOrNull())?.let { addressDto(it) }
    }

    private fun addressDto(row: Row): Map<String, Any?> = listOf(
        "addressId", "consignee", "mobile", "province", "city", "district", "detailAddress", "isDefault"
    ).associateWith { if (it == "addressId") row[it]?.toString() else row[it] }
}
