package com.jallerex.server

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * The server replacement's endpoints for the home area: the dashboard (settlement statistics with
 * banners and notices), the activation and invitation rankings, the policies by goods and the
 * message center. Tables of seed/home.json: banners, notices, gradeLevels (vip, minAmount of a
 * month's standard trades), policies, invitations (shared with the login area), messages (userId
 * 0: every user; type 3 system, 1 mine, 2 earnings) and messageReads; the figures come from the
 * data area's tables (IncomeLedger).
 */
fun ApiServer.homeRoutes() {

    // The home dashboard. A visitor gets the banners and notices with zero figures.
    route("api/vipincome/getSettlementStatistics") { call ->
        val user = call.userOrNull()
        val store = call.store
        val trades = IncomeLedger.rows(store, "teamTrades", user, null)
        val standard = trades.filter { IncomeLedger.num(it, "cardType").toInt() != 2 }
        val earns = IncomeLedger.rows(store, "earnings", user, null)
        val today = IncomeLedger.today()
        val yesterday = today.minusDays(1)
        fun std(test: (LocalDate) -> Boolean) = IncomeLedger.sum(standard, "amount", test)
        fun monthStd(month: LocalDate, until: LocalDate? = null) =
            std { IncomeLedger.sameMonth(it, month) && (until == null || !it.isAfter(until)) }
        // A month's grade starts at the level of last month's total and only rises with this
        // month's total so far (只升不降).
        fun grade(month: LocalDate, until: LocalDate? = null): String = if (user == null) "0" else
            maxOf(HomeGrades.level(store, monthStd(month.minusMonths(1))), HomeGrades.level(store, monthStd(month, until))).toString()
        ok(mapOf(
            "dayStandardTransaction" to IncomeLedger.money(std { it == today }),
            "yesterdaySettlement" to IncomeLedger.money(earns.filter { IncomeLedger.dateOf(it) == yesterday }.sumOf { IncomeLedger.income(it) }),
            "yesterdayGrading" to grade(yesterday, yesterday),
            "dayProfit" to IncomeLedger.money(IncomeLedger.sum(earns, "dayProfit") { it == today }),
            "standardTransaction" to IncomeLedger.money(IncomeLedger.sum(trades, "amount") { IncomeLedger.sameMonth(it, today) }),
            "teamStandardTransaction" to IncomeLedger.money(monthStd(today)),
            "activationShop" to IncomeLedger.sum(IncomeLedger.rows(store, "teamActivations", user, null), "count").toInt().toString(),
            "thisMonthGrading" to grade(today),
            "lastMonthGrading" to grade(today.minusMonths(1)),
            "bannerImg" to "",
            "indexBannerDtoList" to store.table("banners").sortedBy { IncomeLedger.num(it, "sort") }.map {
                mapOf("bannerUrl" to it["bannerUrl"], "bannerImg" to it["bannerImg"], "bannerType" to it["bannerType"])
            },
            "systemNotificationDtoList" to store.table("notices").sortedBy { IncomeLedger.dateOf(it) }.reversed()
                .map { mapOf("content" to it["content"]) }
        ))
    }

    // This month's team activations by user, most first.
    route("api/userRank/findUserJiHuoRankList") { call ->
        val today = IncomeLedger.today()
        okList(HomeGrades.rank(call.store, call.store.table("teamActivations")
            .filter { IncomeLedger.sameMonth(IncomeLedger.dateOf(it), today) }, "zuojihuo") { IncomeLedger.num(it, "count").toInt() })
    }

    // This month's invited users (invitations: userId invited by inviterId; no date: today) by
    // inviter, most first.
    route("api/userRank/findUserXiaJiRankList") { call ->
        val today = IncomeLedger.today()
        okList(HomeGrades.rank(call.store, call.store.table("invitations")
            .filter { IncomeLedger.sameMonth(IncomeLedger.dateOf(it), today) }, "zuoxiaji", "inviterId") { 1 })
    }

    // The goods that have policies.
    route("api/policy/getGkGoods") { call ->
        val withPolicy = call.store.table("policies").map { it["goodsId"].toString() }.toSet()
        okList(call.store.table("filtrateGoods").filter { it["goodsId"].toString() in withPolicy }
            .map { mapOf("categoryId" to it["categoryId"], "goodsName" to it["goodsName"], "goodsId" to it["goodsId"]) })
    }

    // The policies of goodsId (0: all).
    route("api/policy/getPolicyList") { call ->
        val goodsId = call.int("goodsId")
        okList(call.store.table("policies").filter { goodsId == 0 || it["goodsId"].toString() == goodsId.toString() }
            .map { mapOf("title" to it["title"], "content" to it["content"], "img" to it["img"]) })
    }

    // The signed-in user's messages of one type, newest first, paged.
    route("api/userMessage/findUserMessageList") { call ->
        val user = call.user()
        val type = call.int("type")
        val rows = call.store.table("messages")
            .filter { it["type"].toString() == type.toString() && HomeGrades.forUser(it, user) }
            .sortedByDescending { IncomeLedger.dateOf(it) }
        okList(call.page(rows).map { HomeGrades.message(call.store, it, user) })
    }

    // One message; reading it marks it read for the user.
    route("api/text/userMessageDetail") { call ->
        val user = call.user()
        val row = call.store.find("messages", "messageId", call.need("messageId"))
            ?.takeIf { HomeGrades.forUser(it, user) } ?: throw Reply(404, "消息不存在")
        val reads = call.store.table("messageReads")
        if (reads.none { it["messageId"] == row["messageId"] && it["userId"].toString() == user["userId"].toString() }) {
            reads.add(mutableMapOf("messageId" to row["messageId"], "userId" to user["userId"]))
        }
        ok(HomeGrades.message(call.store, row, user))
    }
}

internal object HomeGrades {
    private val time: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    /** The highest vip whose minAmount [amount] reaches (1 at least). */
    fun level(store: Store, amount: Double): Int =
        store.table("gradeLevels").filter { amount >= IncomeLedger.num(it, "minAmount") }
            .maxOfOrNull { IncomeLedger.num(it, "vip").toInt() } ?: 1

    /** [rows] summed by [by] (a user id) with [score], most first, with each user's name, avatar and mobile. */
    fun rank(store: Store, rows: List<Row>, numberName: String, by: String = "userId", score: (Row) -> Int): List<Map<String, Any?>> =
        rows.groupBy { it[by].toString() }.mapValues { (_, r) -> r.sumOf(score) }
            .entries.sortedByDescending { it.value }.map { (userId, number) ->
                val user = store.find("users", "userId", userId)
                mapOf(numberName to number, "userId" to userId.toInt(),
                    "nickname" to (user?.get("nickname") ?: "用户${userId.takeLast(4)}"),
                    "headPic" to (user?.get("headPic") ?: ""), "mobile" to (user?.get("mobile") ?: ""),
                    "yaoqingma" to (user?.get("yaoqingma") ?: ""))
            }

    fun forUser(message: Row, user: Row): Boolean =
        message["userId"].toString() == "0" || message["userId"].toString() == user["userId"].toString()

    fun message(store: Store, row: Row, user: Row): Map<String, Any?> = mapOf(
        "messageId" to row["messageId"], "type" to row["type"], "messageType" to row["messageType"],
        "noticeId" to row["noticeId"], "url" to row["url"], "noticeTitle" to row["noticeTitle"],
        "noticeContent" to row["noticeContent"], "createTime" to IncomeLedger.dateOf(row).format(time),
        "isRead" to if (store.table("messageReads").any {
                it["messageId"] == row["messageId"] && it["userId"].toString() == user["userId"].toString()
            }) 1 else 0)
}
