package com.jallerex.server

import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * The server replacement's endpoints for the data area: the goods screen (categories with their
 * goods), the data tab's income / team activation / team trade figures and charts, and the
 * earnings list and details. Figures are summed from the tables of seed/data.json:
 * teamActivations (count), teamTrades (amount, cardType 1 credit / 2 debit / 3 other) and earnings
 * (dayProfit, activateRewards, twoActivateA, twoActivateB), each row of a user's team, for one
 * goods, on one day (date "yyyy-MM-dd", or daysAgo counted back from today in GMT+8).
 */
fun ApiServer.dataRoutes() {

    // Categories with their goods (MachineEntity.Filtrate). No sign-in needed.
    route("api/shop/getGoodsScreen") { call ->
        okList(call.store.table("filtrateCates").map { cate ->
            mapOf("cateId" to cate["cateId"], "cateName" to cate["cateName"],
                "categoryNameDtoList" to IncomeLedger.goodsOf(call.store, cate["cateId"]))
        })
    }

    // The data tab's figures for categoryId / goodsId (0: all). Each endpoint answers its part.
    route("api/vipincome/getVipIncome") { call -> ok(IncomeLedger.figures(call, IncomeLedger.ALL)) }
    route("api/vipincome/getVipIncomeNewTop") { call ->
        ok(IncomeLedger.figures(call, listOf("accumulatedIncome", "yesterdayIncome", "lastMonthIncome", "thisMonthReward")))
    }
    route("api/vipincome/getVipIncomeNewThisAndLast") { call ->
        ok(IncomeLedger.figures(call, listOf("thisMonthActivateShop", "lastMonthActivateShop")))
    }
    route("api/vipincome/getVipIncomeNewTeamActive") { call -> ok(IncomeLedger.figures(call, listOf("activateShop"))) }
    route("api/vipincome/getVipIncomeNewTeamDb") { call -> ok(IncomeLedger.figures(call, listOf("teamIncome"))) }
    route("api/vipincome/getVipIncomeNewTeamThisAndLastDb") { call ->
        ok(IncomeLedger.figures(call, listOf("thisMonthTeamIncome", "lastMonthTeamIncome")))
    }
    route("api/vipincome/getVipIncomeNewBottom") { call ->
        ok(IncomeLedger.figures(call, listOf("teamActivateShopSevenDaysList", "teamActivateShopTwelvemonthList",
            "teamIncomeSevenDaysList", "teamIncomeTwelvemonthList")))
    }

    // The earnings by day (dayType 0) or by month (dayType 1), newest first, for goodsType (a
    // category, 0: all), paged by pageNumber / pageSize.
    route("api/vipincome/findRevenueList") { call ->
        val user = call.user()
        val monthly = call.int("dayType") == 1
        val goods = IncomeLedger.goodsIds(call.store, call.int("goodsType"), 0)
        val groups = IncomeLedger.rows(call.store, "earnings", user, goods)
            .groupBy { IncomeLedger.key(IncomeLedger.dateOf(it), monthly) }
            .toSortedMap(compareByDescending { it })
        val list = groups.map { (date, rows) -> IncomeLedger.earning(date, rows) }
        okList(call.page(list))
    }

    // One date's (a day, or a month with dayType 1) activation earnings for goodsType / goodsIds.
    route("api/vipincome/findRevenueDetailDto") { call -> ok(IncomeLedger.detail(call)) }

    // One date's profit-sharing earnings (team type 2): only the profit is given.
    route("api/vipincome/findRevenueDetailList") { call ->
        val all = IncomeLedger.detail(call)
        ok(mapOf("date" to all["date"], "dayProfit" to all["dayProfit"]))
    }
}

/** Sums and dates over the data area's tables, shared with the home area's dashboard. */
internal object IncomeLedger {
    val zone: ZoneId = ZoneId.of("GMT+8")
    private val day: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    val ALL = listOf("accumulatedIncome", "yesterdayIncome", "lastMonthIncome", "thisMonthReward",
        "activateShop", "thisMonthActivateShop", "lastMonthActivateShop", "teamIncome", "thisMonthTeamIncome",
        "lastMonthTeamIncome", "teamActivateShopSevenDaysList", "teamActivateShopTwelvemonthList",
        "teamIncomeSevenDaysList", "teamIncomeTwelvemonthList")

    fun today(): LocalDate = LocalDate.now(zone)

    fun dateOf(row: Row): LocalDate = (row["date"] as? String)?.let { LocalDate.parse(it, day) }
        ?: today().minusDays(((row["daysAgo"] as? Number)?.toLong() ?: 0L))

    /** "yyyy-MM-dd", or "yyyy-MM" when [monthly]. */
    fun key(date: LocalDate, monthly: Boolean): String = if (monthly) date.toString().substring(0, 7) else date.toString()

    fun goodsOf(store: Store, cateId: Any?): List<Map<String, Any?>> =
        store.table("filtrateGoods").filter { it["categoryId"].toString() == cateId.toString() }
            .map { mapOf("categoryId" to it["categoryId"], "goodsName" to it["goodsName"], "goodsId" to it["goodsId"]) }

    /** The goods ids a category / goods choice covers; null means every goods. */
    fun goodsIds(store: Store, cateId: Int, goodsId: Int): Set<String>? = when {
        goodsId > 0 -> setOf(goodsId.toString())
        cateId > 0 -> goodsOf(store, cateId).map { it["goodsId"].toString() }.toSet()
        else -> null
    }

    /** [table]'s rows of [user]'s team, for [goods] (null: all). */
    fun rows(store: Store, table: String, user: Row?, goods: Set<String>?): List<Row> =
        if (user == null) listOf() else store.table(table).filter {
            it["userId"].toString() == user["userId"].toString() && (goods == null || it["goodsId"].toString() in goods)
        }

    fun num(row: Row, name: String): Double = (row[name] as? Number)?.toDouble() ?: row[name]?.toString()?.toDoubleOrNull() ?: 0.0

    fun sum(rows: List<Row>, name: String, test: (LocalDate) -> Boolean = { true }): Double =
        rows.filter { test(dateOf(it)) }.sumOf { num(it, name) }

    fun money(v: Double): String = String.format(java.util.Locale.US, "%.2f", v)

    fun sameMonth(a: LocalDate, b: LocalDate) = a.year == b.year && a.monthValue == b.monthValue

    /** A row's earnings: profit plus the three activation rewards. */
    fun income(row: Row): Double = num(row, "dayProfit") + num(row, "activateRewards") + num(row, "twoActivateA") + num(row, "twoActivateB")

    fun earning(date: String, rows: List<Row>): Row = mutableMapOf(
        "date" to date,
        "dayProfit" to money(rows.sumOf { num(it, "dayProfit") }),
        "activateRewards" to money(rows.sumOf { num(it, "activateRewards") }),
        "twoActivateA" to money(rows.sumOf { num(it, "twoActivateA") }),
        "twoActivateB" to money(rows.sumOf { num(it, "twoActivateB") }))

    fun detail(call: Call): Row {
        val user = call.user()
        val monthly = call.int("dayType") == 1
        val date = call.need("date")
        val goods = goodsIds(call.store, call.int("goodsType"), call.int("goodsIds"))
        return earning(date, rows(call.store, "earnings", user, goods).filter { key(dateOf(it), monthly) == date })
    }

    /** The data tab's figures named in [names], for the request's categoryId / goodsId. */
    fun figures(call: Call, names: List<String>): Map<String, Any?> {
        val user = call.user()
        val goods = goodsIds(call.store, call.int("categoryId"), call.int("goodsId"))
        val earns = rows(call.store, "earnings", user, goods)
        val acts = rows(call.store, "teamActivations", user, goods)
        val trades = rows(call.store, "teamTrades", user, goods)
        val today = today()
        val lastMonth = today.minusMonths(1)
        val all = HashMap<String, () -> Any?>()
        all["accumulatedIncome"] = { money(earns.sumOf { income(it) }) }
        all["yesterdayIncome"] = { money(earns.filter { dateOf(it) == today.minusDays(1) }.sumOf { income(it) }) }
        all["lastMonthIncome"] = { money(earns.filter { sameMonth(dateOf(it), lastMonth) }.sumOf { income(it) }) }
        all["thisMonthReward"] = { money(earns.filter { sameMonth(dateOf(it), today) }.sumOf { income(it) }) }
        all["activateShop"] = { sum(acts, "count").toInt().toString() }
        all["thisMonthActivateShop"] = { sum(acts, "count") { sameMonth(it, today) }.toInt().toString() }
        all["lastMonthActivateShop"] = { sum(acts, "count") { sameMonth(it, lastMonth) }.toInt().toString() }
        // 达标交易额: credit and other cards, not debit cards.
        all["teamIncome"] = { money(sum(trades.filter { num(it, "cardType").toInt() != 2 }, "amount")) }
        all["thisMonthTeamIncome"] = { money(sum(trades, "amount") { sameMonth(it, today) }) }
        all["lastMonthTeamIncome"] = { money(sum(trades, "amount") { sameMonth(it, lastMonth) }) }
        all["teamActivateShopSevenDaysList"] = { days(today).map { d -> point(d.toString().substring(5), "activateShop", sum(acts, "count") { it == d }.toInt().toString()) } }
        all["teamActivateShopTwelvemonthList"] = { months(today).map { m -> point("${m.monthValue}月", "activateShop", sum(acts, "count") { sameMonth(it, m) }.toInt().toString()) } }
        // Trade charts are in 万元.
        all["teamIncomeSevenDaysList"] = { days(today).map { d -> point(d.toString().substring(5), "transamt", money(sum(trades, "amount") { it == d } / 10000)) } }
        all["teamIncomeTwelvemonthList"] = { months(today).map { m -> point("${m.monthValue}月", "transamt", money(sum(trades, "amount") { sameMonth(it, m) } / 10000)) } }
        return names.associateWith { all.getValue(it)() }
    }

    /** The last 7 days, oldest first, today last. */
    private fun days(today: LocalDate) = (6 downTo 0).map { today.minusDays(it.toLong()) }

    /** The last 12 months, oldest first, this month last. */
    private fun months(today: LocalDate) = (11 downTo 0).map { today.minusMonths(it.toLong()) }

    private fun point(date: String, name: String, value: String) = mapOf("date" to date, name to value)
}
