package com.jallerex.server

import java.util.Calendar
import java.util.TimeZone

/** The server replacement's endpoints for the app area: version check, monthly grading, agreement pages. */
fun ApiServer.appRoutes() {

    // The user agreement and the privacy policy (Constants.USER_AGREEMENT, PLATFORM_AGREEMENT), as
    // plain HTML pages made from the texts table: the title, then one paragraph per line.
    for (name in listOf("userAgreement", "privacyAgreement")) {
        htmlRoute("api/text/$name") { store ->
            val text = store.find("texts", "name", name) ?: throw IllegalStateException("no text $name")
            val escape = { s: Any? -> s.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") }
            "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>${escape(text["title"])}</title></head><body>" +
                "<h3>${escape(text["title"])}</h3>" +
                text["content"].toString().lines().joinToString("") { "<p>${escape(it)}</p>" } + "</body></html>"
        }
    }

    // The newest version (highest code) of app_versions. isNow=1 when the app's code is already
    // that one or newer, so it shows no update dialog.
    route("system/app-version/page") { call ->
        val code = call.int("code")
        val newest = call.store.table("app_versions").maxByOrNull { it["code"] as Int }
            ?: throw Reply(404, "暂无版本信息")
        val row = HashMap(newest)
        row["isNow"] = if (code >= newest["code"] as Int) 1 else 0
        ok(row)
    }

    // The signed-in user's grading for this month (vip level, last month's turnover, rate), with
    // the server time and this month's settlement time (settlement day and hour, GMT+8). The app
    // shows it once a month, after settlement. A visitor has no grading: no data.
    route("api/vipincome/getThisMonthGrading") { call ->
        val user = call.userOrNull() ?: return@route ok(null)
        val grading = call.store.find("gradings", "userId", user["userId"])
            ?: throw Reply(404, "暂无定级信息")
        val settlement = call.store.table("settlement").firstOrNull() ?: mapOf("day" to 1, "hour" to 0)
        val now = System.currentTimeMillis()
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"))
        calendar.timeInMillis = now
        calendar.set(Calendar.DAY_OF_MONTH, settlement["day"] as Int)
        calendar.set(Calendar.HOUR_OF_DAY, settlement["hour"] as Int)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        ok(mapOf(
            "vip" to grading["vip"],
            "money" to grading["money"],
            "percent" to grading["percent"],
            "nowDate" to now,
            "settlementDate" to calendar.timeInMillis
        ))
    }
}
