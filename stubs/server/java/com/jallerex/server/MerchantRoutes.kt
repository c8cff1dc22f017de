package com.jallerex.server

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import java.time.ZoneId

/**
 * The server replacement's endpoints for the merchant area: my merchants, their transactions and
 * the same-name transfer; my team, its activated merchants and its trade.
 *
 * Tables (seed/merchant.json):
 * - merchants: one merchant each (code, userId of the partner it belongs to, goodsId of its machine,
 *   shopname, name of its legal person, mobile, idno, daysAgo it was activated, sn of the machine).
 *   A same-name transfer moves it to the partner whose real name is its legal person's.
 * - merchantTrades: one transaction each (tradeId, code of the merchant, daysAgo and time, cardtype
 *   1 贷记卡 / 2 借记卡 / 3 其他, transamt, feeamt).
 * - teamLinks: userId joined under parentId. A user's team is everyone under them, at any depth.
 * Read from other areas: users; filtrateGoods (data: goods and their categories); myGoods (machine:
 * the machines of a user, bound 1 when bound to a merchant).
 * Dates are counted back from today in GMT+8; a "day" key is yyyy-MM-dd, a "month" key yyyy-MM.
 */
fun ApiServer.merchantRoutes() {

    // ---------------------------------------------------------------- my merchants

    // My merchants whose mobile holds `mobile`, of categoryId / goodsId (0: all), newest first.
    route("api/shop/getShopList") { call ->
        val user = call.user()
        val goods = Merchants.goodsIds(call.store, call.int("categoryId"), call.int("goodsId"))
        val mobile = call.str("mobile").trim()
        val list = Merchants.merchantsOf(call.store, listOf(user["userId"]))
            .filter { (goods == null || it["goodsId"].toString() in goods) && (it["mobile"]?.toString() ?: "").contains(mobile) }
            .sortedBy { Merchants.num(it["daysAgo"]) }
        okList(call.page(list).map { Merchants.merchantInfo(call.store, it, false) })
    }

    // One of my merchants, with its 7-day and 12-month trade (万元).
    route("api/shop/getShopDetails") { call ->
        ok(Merchants.merchantInfo(call.store, Merchants.myMerchant(call), true))
    }

    // A merchant's transactions of cardtype (0: all) in transtime (a yyyy-MM month; "": all), newest first.
    route("api/shop/getShopTransactionDetailsList") { call ->
        val merchant = Merchants.myMerchant(call)
        val cardType = call.int("cardtype")
        val month = call.str("transtime").trim()
        val list = Merchants.tradesOf(call.store, listOf(merchant))
            .filter { (cardType == 0 || Merchants.num(it["cardtype"]).toInt() == cardType) && Merchants.date(it).toString().startsWith(month) }
            .sortedWith(compareByDescending<Row> { Merchants.date(it) }.thenByDescending { it["time"].toString() })
        okList(call.page(list).map {
            mapOf("code" to "T" + it["tradeId"].toString().padStart(8, '0'), "transtime" to "${Merchants.date(it)} ${it["time"]}",
                "cardtype" to it["cardtype"], "transamt" to it["transamt"], "feeamt" to it["feeamt"])
        })
    }

    // Who one of my merchants would move to: the partner whose real name is its legal person's.
    route("api/shop/getSameNameShopTransfer") { call ->
        val user = call.user()
        val merchant = Merchants.myMerchant(call)
        val partner = Merchants.sameName(call.store, merchant, user)
        ok(mapOf(
            "code" to merchant["code"],
            "shopZhuanYiDto" to mapOf("shopName" to merchant["shopname"], "name" to merchant["name"],
                "mobile" to merchant["mobile"], "userId" to user["userId"].toString()),
            "shopZhuanYiHuoBanDto" to mapOf("name" to partner["name"], "mobile" to partner["mobile"],
                "userId" to partner["userId"].toString(), "shopName" to merchant["shopname"])
        ))
    }

    // Moves one of my merchants to its same-name partner userId.
    route("api/shop/subSameNameShopTransfer") { call ->
        val user = call.user()
        val merchant = Merchants.myMerchant(call)
        val partner = Merchants.sameName(call.store, merchant, user)
        if (partner["userId"].toString() != call.need("userId")) throw Reply(404, "只能转移给同名伙伴")
        merchant["userId"] = partner["userId"]
        ok("转移成功")
    }

    // ---------------------------------------------------------------- my team

    // My team (everyone under me) whose mobile holds `mobile`; status 1 activated (a merchant of
    // their own), 0 not yet, 2 all. The one of time / activation / business that is 1 sorts: join
    // time, activated merchants or trade of their team, most first.
    route("api/myteam/getMyTeamListNew") { call ->
        val me = call.user()
        val mobile = call.str("mobile").trim()
        val status = call.int("status", 2)
        val rows = Merchants.below(call.store, me["userId"]).mapNotNull { call.store.find("users", "userId", it) }
            .filter { (it["mobile"]?.toString() ?: "").contains(mobile) }
            .filter { status == 2 || Merchants.activated(call.store, it["userId"]) == (status == 1) }
            .map { it to Merchants.team(call.store, it["userId"]) }
        val sorted = when {
            call.int("time") == 1 -> rows.sortedByDescending { it.first["createTime"].toString() }
            call.int("activation") == 1 -> rows.sortedByDescending { Merchants.merchantsOf(call.store, it.second).size }
            else -> rows.sortedByDescending { Merchants.sum(Merchants.tradesOf(call.store, Merchants.merchantsOf(call.store, it.second))) }
        }
        okList(call.page(sorted.map { it.first }).map { user ->
            val merchants = Merchants.merchantsOf(call.store, Merchants.team(call.store, user["userId"]))
            mapOf("userId" to user["userId"], "nickname" to user["nickname"], "mobile" to user["mobile"],
                "headPic" to user["headPic"], "createTime" to user["createTime"],
                "activateShop" to merchants.size.toString(),
                "teamIncome" to Merchants.money(Merchants.sum(Merchants.tradesOf(call.store, merchants))))
        })
    }

    // How many of my team are activated (have a merchant of their own) and how many are not.
    route("api/myteam/getAuthenticationNumber") { call ->
        val below = Merchants.below(call.store, call.user()["userId"])
        val activated = below.count { Merchants.activated(call.store, it) }
        ok(mapOf("authenticationNumber" to activated, "noAuthenticationNumber" to below.size - activated))
    }

    // A member's (me or one of my team) figures, summed over them and their team.
    route("api/myteam/getTeamDetailsNew") { call ->
        val member = Merchants.member(call)
        val store = call.store
        val team = Merchants.team(store, member["userId"])
        val merchants = Merchants.merchantsOf(store, team)
        val trades = Merchants.tradesOf(store, merchants)
        val today = Merchants.today()
        val lastMonth = today.minusMonths(1)
        fun active(m: LocalDate) = merchants.count { Merchants.sameMonth(Merchants.date(it), m) }.toString()
        fun card(type: Int) = Merchants.money(Merchants.sum(trades.filter { Merchants.num(it["cardtype"]).toInt() == type }))
        ok(mapOf(
            "userId" to member["userId"], "nickname" to member["nickname"], "mobile" to member["mobile"],
            "headPic" to member["headPic"], "createTime" to member["createTime"],
            "activateShop" to merchants.size.toString(),
            "thisMonthActivateShop" to active(today), "lastMonthActivateShop" to active(lastMonth),
            "teamIncome" to Merchants.money(Merchants.sum(trades)),
            "thisMonthTeamIncome" to Merchants.money(Merchants.sum(trades.filter { Merchants.sameMonth(Merchants.date(it), today) })),
            "lastMonthTeamIncome" to Merchants.money(Merchants.sum(trades.filter { Merchants.sameMonth(Merchants.date(it), lastMonth) })),
            "treamTransactionsNumber" to trades.size.toString(),
            "treamCreditCardTransactionVolume" to card(1), "treamDebitCardTransactionVolume" to card(2),
            "treamOtherTransactionVolume" to card(3),
            "unboundMyGoods" to Merchants.machines(store, listOf(member["userId"]), false).toString(),
            "unboundTreamGoods" to Merchants.machines(store, team, false).toString(),
            "bindingNotActiveMyGoods" to Merchants.machines(store, listOf(member["userId"]), true).toString(),
            "bindingNotActiveTreamGoods" to Merchants.machines(store, team, true).toString(),
            "teamActivateShopSevenDaysList" to Merchants.days(today).map { d ->
                mapOf("date" to d.toString().substring(5), "activateShop" to merchants.count { Merchants.date(it) == d }.toString())
            },
            "teamActivateShopTwelvemonthList" to Merchants.months(today).map { m ->
                mapOf("date" to "${m.monthValue}月", "activateShop" to active(m))
            },
            "teamIncomeSevenDaysList" to Merchants.days(today).map { d ->
                mapOf("date" to d.toString().substring(5), "transamt" to Merchants.wan(trades.filter { Merchants.date(it) == d }))
            },
            "teamIncomeTwelvemonthList" to Merchants.months(today).map { m ->
                mapOf("date" to "${m.monthValue}月", "transamt" to Merchants.wan(trades.filter { Merchants.sameMonth(Merchants.date(it), m) }))
            }
        ))
    }

    // ---------------------------------------------------------------- activated merchants

    // The member's own activated merchants and those of their team (them included).
    route("api/myteam/getTeamActivationShopDetailsDateNew") { call ->
        val member = Merchants.member(call)
        ok(mapOf("userId" to member["userId"],
            "myActivatedShop" to Merchants.merchantsOf(call.store, listOf(member["userId"])).size.toString(),
            "teamActivatedShop" to Merchants.merchantsOf(call.store, Merchants.team(call.store, member["userId"])).size.toString()))
    }

    // Activations by day (type 1) or month (type 2), newest first: the member's own, or their team's.
    route("api/myteam/getMyActivationStatisticsNew") { call ->
        val member = Merchants.member(call)
        okList(call.page(Merchants.activations(call, Merchants.merchantsOf(call.store, listOf(member["userId"])))))
    }
    route("api/myteam/getTeamActivationStatisticsNew") { call ->
        val member = Merchants.member(call)
        okList(call.page(Merchants.activations(call, Merchants.merchantsOf(call.store, Merchants.team(call.store, member["userId"])))))
    }

    // One date's activations by goods; myTypeTeam 0 the member's own, 1 their team, 2 their direct team.
    route("api/myteam/getActivationShopDetailsNew") { call ->
        val member = Merchants.member(call)
        val monthly = call.int("type") == 2
        val date = call.need("date")
        val merchants = Merchants.merchantsOf(call.store, Merchants.scope(call.store, member["userId"], call.int("myTypeTeam")))
            .filter { Merchants.key(Merchants.date(it), monthly) == date }
        ok(Merchants.activation(call.store, date, merchants, true))
    }

    // ---------------------------------------------------------------- team trade

    // Trade by day (type 1) or month (type 2), newest first, of myTypeTeam (0 the member, 1 their
    // team, 2 their direct team) for categoryId / goodsId (0: all).
    route("api/myteam/getTeamActivationDetailsStatisticsNew") { call ->
        val member = Merchants.member(call)
        val monthly = call.int("type") == 2
        val merchants = Merchants.tradeMerchants(call, member)
        val trades = Merchants.tradesOf(call.store, merchants)
        val keys = (trades.map { Merchants.key(Merchants.date(it), monthly) } + merchants.map { Merchants.key(Merchants.date(it), monthly) })
            .toSortedSet(compareByDescending { it })
        okList(call.page(keys.map { Merchants.trade(it, monthly, merchants, trades) }))
    }

    // One date's trade, as one row of the list above.
    route("api/myteam/getTeamStatisticsDetailNew") { call ->
        val member = Merchants.member(call)
        val merchants = Merchants.tradeMerchants(call, member)
        ok(Merchants.trade(call.need("date"), call.int("type") == 2, merchants, Merchants.tradesOf(call.store, merchants)))
    }
}

/** Sums, dates and team walks over the merchant area's tables. */
private object Merchants {
    private val zone: ZoneId = ZoneId.of("GMT+8")

    /** 达标商户: a merchant that traded at least this much (元) in the period. */
    private val STANDARD = BigDecimal(10000)

    fun today(): LocalDate = LocalDate.now(zone)

    fun num(v: Any?): Double = (v as? Number)?.toDouble() ?: v?.toString()?.toDoubleOrNull() ?: 0.0

    /** A merchant's activation day or a trade's day. */
    fun date(row: Row): LocalDate = today().minusDays(num(row["daysAgo"]).toLong())

    fun key(date: LocalDate, monthly: Boolean): String = if (monthly) date.toString().substring(0, 7) else date.toString()

    fun sameMonth(a: LocalDate, b: LocalDate) = a.year == b.year && a.monthValue == b.monthValue

    /** The last 7 days and the last 12 months, oldest first. */
    fun days(today: LocalDate) = (6 downTo 0).map { today.minusDays(it.toLong()) }
    fun months(today: LocalDate) = (11 downTo 0).map { today.minusMonths(it.toLong()) }

    fun sum(trades: List<Row>): BigDecimal = trades.fold(BigDecimal.ZERO) { s, t -> s.add(t["transamt"].toString().toBigDecimal()) }

    fun money(v: BigDecimal): String = v.setScale(2, RoundingMode.HALF_UP).toPlainString()

    /** The trades' sum in 万元, for the charts. */
    fun wan(trades: List<Row>): String = sum(trades).divide(BigDecimal(10000), 2, RoundingMode.HALF_UP).toPlainString()

    fun same(a: Any?, b: Any?) = a != null && a.toString() == b?.toString()

    /** The goods ids a category / goods choice covers; null means every goods. */
    fun goodsIds(store: Store, cateId: Int, goodsId: Int): Set<String>? = when {
        goodsId > 0 -> setOf(goodsId.toString())
        cateId > 0 -> store.table("filtrateGoods").filter { same(it["categoryId"], cateId) }.map { it["goodsId"].toString() }.toSet()
        else -> null
    }

    fun merchantsOf(store: Store, userIds: List<Any?>): List<Row> {
        val ids = userIds.map { it.toString() }.toSet()
        return store.table("merchants").filter { it["userId"].toString() in ids }
    }

    fun tradesOf(store: Store, merchants: List<Row>): List<Row> {
        val codes = merchants.map { it["code"].toString() }.toSet()
        return store.table("merchantTrades").filter { it["code"].toString() in codes }
    }

    /** The merchant `code` of the signed-in user. */
    fun myMerchant(call: Call): Row {
        val user = call.user()
        return call.store.find("merchants", "code", call.need("code"))?.takeIf { same(it["userId"], user["userId"]) }
            ?: throw Reply(404, "商户不存在")
    }

    /** The partner, other than [owner], whose real name is [merchant]'s legal person's. */
    fun sameName(store: Store, merchant: Row, owner: Row): Row {
        val name = merchant["name"]?.toString() ?: ""
        return store.table("users").firstOrNull { name.isNotEmpty() && it["name"] == name && !same(it["userId"], owner["userId"]) }
            ?: throw Reply(404, "未找到与该商户同名的伙伴")
    }

    fun merchantInfo(store: Store, m: Row, detail: Boolean): Map<String, Any?> {
        val trades = tradesOf(store, listOf(m))
        val today = today()
        fun card(type: Int) = money(sum(trades.filter { num(it["cardtype"]).toInt() == type }))
        val info = linkedMapOf<String, Any?>(
            "code" to m["code"], "shopname" to m["shopname"], "mobile" to m["mobile"], "idno" to m["idno"],
            "activationTime" to date(m).toString(), "accumulatedNumber" to trades.size.toString(),
            "accumulatedTransactionAmount" to money(sum(trades)),
            "thisMonthTransactionVolume" to money(sum(trades.filter { sameMonth(date(it), today) })),
            "lastMonthTransactionVolume" to money(sum(trades.filter { sameMonth(date(it), today.minusMonths(1)) })),
            "creditCardTransactionAmount" to card(1), "debitCardTransactionAmount" to card(2), "otherTransactionAmount" to card(3)
        )
        if (detail) {
            info["sevenDaysTransactionDtoList"] = days(today).map { d ->
                mapOf("date" to d.toString().substring(5), "transamt" to wan(trades.filter { date(it) == d }))
            }
            info["twelvemonthTransactionDtoList"] = months(today).map { mo ->
                mapOf("date" to "${mo.monthValue}月", "transamt" to wan(trades.filter { sameMonth(date(it), mo) }))
            }
        }
        return info
    }

    fun children(store: Store, userId: Any?): List<Any?> =
        store.table("teamLinks").filter { same(it["parentId"], userId) }.map { it["userId"] }

    /** Everyone under [userId], at any depth. */
    fun below(store: Store, userId: Any?): List<Any?> {
        val result = ArrayList<Any?>()
        var level = children(store, userId)
        while (level.isNotEmpty()) {
            val next = level.filter { id -> result.none { same(it, id) } }
            result.addAll(next)
            level = next.flatMap { children(store, it) }
        }
        return result
    }

    /** [userId] and everyone under them. */
    fun team(store: Store, userId: Any?): List<Any?> = listOf(userId) + below(store, userId)

    /** myTypeTeam 0: the user; 1: the user's team; 2: the user and their direct members. */
    fun scope(store: Store, userId: Any?, teamType: Int): List<Any?> = when (teamType) {
        0 -> listOf(userId)
        2 -> listOf(userId) + children(store, userId)
        else -> team(store, userId)
    }

    fun activated(store: Store, userId: Any?) = merchantsOf(store, listOf(userId)).isNotEmpty()

    /** The `userId` asked for (0: me): me or one of my team. */
    fun member(call: Call): Row {
        val me = call.user()
        val id = call.int("userId")
        if (id == 0 || same(id, me["userId"])) return me
        if (below(call.store, me["userId"]).none { same(it, id) }) throw Reply(404, "该伙伴不在您的团队中")
        return call.store.find("users", "userId", id) ?: throw Reply(404, "该伙伴不在您的团队中")
    }

    /** The users' machines not bound to a merchant ([bound] false), or bound but not activated by one. */
    fun machines(store: Store, userIds: List<Any?>, bound: Boolean): Int {
        val ids = userIds.map { it.toString() }.toSet()
        val activated = store.table("merchants").map { it["sn"]?.toString() ?: "" }.filter { it.isNotEmpty() }.toSet()
        return store.table("myGoods").count {
            it["userId"].toString() in ids && (num(it["bound"]).toInt() == 1) == bound && (!bound || it["code"].toString() !in activated)
        }
    }

    /** [merchants]' activations on [date] (a day or month key), with each goods' count. */
    fun activation(store: Store, date: String, merchants: List<Row>, allGoods: Boolean): Map<String, Any?> {
        val goods = store.table("filtrateGoods").map { g ->
            mapOf("goodsId" to g["goodsId"], "goodsName" to g["goodsName"],
                "activationShop" to merchants.count { same(it["goodsId"], g["goodsId"]) }.toString())
        }.filter { allGoods || it["activationShop"] != "0" }
        return mapOf("date" to date, "activationShop" to merchants.size.toString(), "activationShopDtoList" to goods)
    }

    /** [merchants]' activations grouped by the request's day (type 1) or month (type 2) key, newest first. */
    fun activations(call: Call, merchants: List<Row>): List<Map<String, Any?>> {
        val monthly = call.int("type") == 2
        return merchants.groupBy { key(date(it), monthly) }.toSortedMap(compareByDescending { it })
            .map { (date, rows) -> activation(call.store, date, rows, false) }
    }

    /** The merchants the trade endpoints count: of the request's team type and goods. */
    fun tradeMerchants(call: Call, member: Row): List<Row> {
        val goods = goodsIds(call.store, call.int("categoryId"), call.int("goodsId"))
        return merchantsOf(call.store, scope(call.store, member["userId"], call.int("myTypeTeam")))
            .filter { goods == null || it["goodsId"].toString() in goods }
    }

    /** One date's (day or month key) trade of [merchants]; 达标商户 traded at least STANDARD in it. */
    fun trade(date: String, monthly: Boolean, merchants: List<Row>, trades: List<Row>): Map<String, Any?> {
        val inDate = trades.filter { key(date(it), monthly) == date }
        fun card(type: Int) = money(sum(inDate.filter { num(it["cardtype"]).toInt() == type }))
        val standard = inDate.groupBy { it["code"].toString() }.count { (_, rows) -> sum(rows) >= STANDARD }
        return mapOf(
            "date" to date, "totalTransactionAmount" to money(sum(inDate)), "totalTransactionsNumber" to inDate.size.toString(),
            "creditCardTransactionAmount" to card(1), "debitCardTransactionAmount" to card(2), "otherCardTransactionAmount" to card(3),
            "addActivationShop" to merchants.count { key(date(it), monthly) == date }.toString(), "standardShop" to standard.toString()
        )
    }
}
