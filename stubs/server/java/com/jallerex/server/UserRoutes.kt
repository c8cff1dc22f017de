/*
 * Serves the user-area endpoints from rows of the shared Store, which they read and change in
 * place. Each handler finds the caller with call.user(), checks its parameters and throws
 * Reply(404, message) at the first failure, so rows are written only after every check passes.
 * Balances go through Accounts.money as two-decimal strings, and VIP, blessing and challenge end
 * dates are yyyy-MM-dd strings from day and extend, compared as strings against day(0). vipState
 * and huben add a user's row on first read, so later handlers change that same row.
 */
package com.jallerex.server

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The server replacement's endpoints for the user area. */
fun ApiServer.userRoutes() {

    // ---- account centre: balance and points, bills, withdrawal, top-up, bank cards ----
    // Tables of seed/user.json: moneyBills and scoreBills (billId, userId, isType "2" income / "1"
    // expense, type, money, name, createTime and the detail fields the app shows), rechargeOptions
    // (ids, type, num, price), rechargeOrders, bankCards (bankId, userId, name, userMobile, bankType
    // 1 debit / 2 credit, bankName, number). Balance and points are the users row's userMoney and
    // integral.

    route("api/bill/getUserBill") { call ->
        val user = call.user()
        ok(mapOf("userMoney" to Accounts.money(user["userMoney"]).toPlainString(), "integral" to (user["integral"] ?: "0").toString()))
    }
    route("api/bill/getUserMoneyBillDetails") { call -> okList(call.page(Accounts.bills(call, "moneyBills") { true })) }
    route("api/bill/getUserMoneyBillWithdrawalDetails") { call ->
        okList(call.page(Accounts.bills(call, "moneyBills") { it["type"] == Accounts.WITHDRAW }))
    }
    route("api/bill/getIntegralBillDetails") { call -> okList(call.page(Accounts.bills(call, "scoreBills") { true })) }

    // Withdrawal of part of the balance to one of the user's cards, with the SMS code sent to the
    // user's mobile: the balance goes down and the withdrawal is a bill.
    route("api/bill/confirmWithdrawalBalance") { call ->
        val user = call.user()
        val money = call.need("money").toBigDecimalOrNull()?.setScale(2, java.math.RoundingMode.HALF_UP)
        if (money == null || money.signum() <= 0) throw Reply(404, "请输入正确的提现金额")
        val card = Accounts.card(call, user)
        val balance = Accounts.money(user["userMoney"])
        if (money > balance) throw Reply(404, "余额不足")
        val code = call.store.table("sms_codes").lastOrNull { it["mobile"] == user["mobile"] }
        if (code == null || code["code"] != call.need("authCode")) throw Reply(404, "验证码错误")
        if (System.currentTimeMillis() - (code["time"] as Number).toLong() > 5 * 60_000) throw Reply(404, "验证码已过期，请重新获取")
        call.store.table("sms_codes").remove(code)
        user["userMoney"] = balance.subtract(money).toPlainString()
        val id = call.store.nextId("moneyBills", "billId")
        call.store.table("moneyBills").add(mutableMapOf("billId" to id, "userId" to user["userId"], "isType" to "1",
            "type" to Accounts.WITHDRAW, "money" to money.toPlainString(),
            "name" to "提现到${card["bankName"]}(尾号${card["number"].toString().takeLast(4)})",
            "createTime" to Accounts.now(), "orderSn" to Accounts.orderSn("TX", id)))
        ok("提现申请已提交")
    }

    // The top-up amounts of a kind (type), in their order.
    route("api/userRecharge/paymentOfMoney") { call ->
        okList(call.store.table("rechargeOptions").filter { it["type"] == call.int("type") }.sortedBy { it["ids"] as Int })
    }
    // A top-up order, unpaid until the payment provider reports it paid, and the request that
    // pays it: payCode 1 WeChat (signed app request), 2 Alipay (signed order string).
    route("api/userRecharge/payment") { call ->
        val user = call.user()
        val option = call.store.find("rechargeOptions", "ids", call.need("ids")) ?: throw Reply(404, "充值金额不存在")
        val payCode = call.int("payCode")
        if (payCode != 1 && payCode != 2) throw Reply(404, "请选择支付方式")
        val config = call.store.table("payConfig").firstOrNull() ?: throw Reply(404, "暂不支持在线支付")
        val id = call.store.nextId("rechargeOrders", "orderId")
        val orderSn = Accounts.orderSn("CZ", id)
        val price = Accounts.money(option["price"])
        call.store.table("rechargeOrders").add(mutableMapOf("orderId" to id, "orderSn" to orderSn, "userId" to user["userId"],
            "ids" to option["ids"], "num" to option["num"], "price" to price.toPlainString(), "payCode" to payCode,
            "status" to 0, "createTime" to Accounts.now()))
        ok(if (payCode == 1) Accounts.wechat(config, orderSn, price) else Accounts.alipay(config, orderSn, price, "账户充值"))
    }

    route("api/bank/getMyBankList") { call ->
        val user = call.user()
        okList(call.page(call.store.table("bankCards").filter { it["userId"] == user["userId"] }.sortedBy { it["bankId"] as Int }))
    }
    // A card in the user's own name; each card number once.
    route("api/bank/addBank") { call ->
        val user = call.user()
        val number = call.need("number").replace(" ", "")
        if (!Regex("^\\d{12,19}$").matches(number)) throw Reply(404, "请输入正确的银行卡号")
        val bankType = call.int("bankType")
        if (bankType != 1 && bankType != 2) throw Reply(404, "请选择银行卡类型")
        val bankName = call.need("bankName")
        val mobile = call.str("userMobile")
        if (mobile.isNotEmpty() && !Regex("^1[3-9]\\d{9}$").matches(mobile)) throw Reply(404, "请输入正确的预留手机号")
        if (call.store.table("bankCards").any { it["number"] == number }) throw Reply(404, "该银行卡已绑定")
        call.store.table("bankCards").add(mutableMapOf("bankId" to call.store.nextId("bankCards", "bankId"), "userId" to user["userId"],
            "name" to call.need("name"), "userMobile" to mobile, "bankType" to bankType, "bankName" to bankName, "number" to number))
        ok("绑定成功")
    }
    route("api/bank/bankUnbound") { call ->
        val user = call.user()
        call.store.table("bankCards").remove(Accounts.card(call, user))
        ok("解绑成功")
    }

    // ---- identity check and certificate, help and feedback, level tags, friend invite ----

    // The e-signature service's bank-card four-factor check (its address is the app's esign.server.url
    // setting, by default this server): name, ID number, mobile and card must match one person it knows.
    route("v2/identity/auth/api/individual/bankCard4Factors") { call ->
        val body: Map<String, Any?> = ApiServer.gson.fromJson(call.body.ifBlank { "{}" }, Map::class.java) as Map<String, Any?>
        val keys = listOf("name", "idNo", "mobileNo", "bankCardNo")
        if (keys.any { (body[it] ?: "").toString().isBlank() }) return@route mapOf("code" to 1435002, "message" to "参数错误")
        val match = call.store.table("esign_persons").any { p -> keys.all { p[it]?.toString().equals(body[it]?.toString(), true) } }
        if (match) mapOf("code" to 0, "message" to "成功") else mapOf("code" to 30504008, "message" to "姓名、身份证号、手机号与银行卡信息不一致")
    }
    // ID photos (front and back) for the identity check: submitted, awaiting review (status 3).
    route("api/gkuser/idCardAuthentication") { call ->
        val user = call.user()
        val files = Regex("name=\"files\"; filename=").findAll(call.body).count()
        if (files < 2) throw Reply(404, "请上传身份证人像面和国徽面照片")
        val rows = call.store.table("ca_users")
        rows.removeIf { it["userId"] == user["userId"] }
        rows.add(mutableMapOf("userId" to user["userId"], "name" to call.need("name"), "idCard" to call.need("id_card"),
            "status" to 3, "nameTime" to System.currentTimeMillis()))
        ok("提交成功，请等待审核")
    }
    route("api/gkuser/getCertificateData") { call ->
        val user = call.user()
        val ca = call.store.table("ca_users").firstOrNull { it["userId"] == user["userId"] && it["status"] == 1 }
            ?: throw Reply(404, "您尚未通过实名认证")
        ok(mapOf("userId" to user["userId"], "name" to ca["name"], "yaoqingma" to user["yaoqingma"], "nameTime" to ca["nameTime"],
            "content" to "兹授权 ${ca["name"]} 为本平台推广合作伙伴，可在授权范围内开展产品推广、客户服务等业务活动。特发此证。"))
    }
    route("api/article/getCustomerProblemList") { call ->
        okList(call.page(call.store.table("help_articles").filter { it["is_status"] == 1 }))
    }
    route("api/article/getCustomerProblemDetails") { call ->
        ok(call.store.find("help_articles", "articleId", call.int("articleId")) ?: throw Reply(404, "文章不存在"))
    }
    route("api/about/addFeedback") { call ->
        val content = call.need("feedbackContent")
        val rows = call.store.table("feedbacks")
        rows.add(mutableMapOf("id" to call.store.nextId("feedbacks"), "userId" to call.userOrNull()?.get("userId"),
            "feedbackType" to call.need("feedbackType"), "feedbackContent" to content, "feedbackMobile" to call.need("feedbackMobile"),
            "images" to Regex("name=\"feedbackImg\\[]\"; filename=").findAll(call.body).count(), "createTime" to now()))
        ok("反馈成功")
    }
    // Level tags (vip_labels), blessing tags (user_blessings) and the huben challenge (huben) of the user.
    route("api/vip/getMyVip") { call ->
        val user = call.user()
        val id = user["userId"]
        val state = vipState(call, user)
        val labels = call.store.table("vip_labels").filter { it["userId"] == id && it["used"] == 0 }
        val blessings = call.store.table("user_blessings").filter { it["userId"] == id && it["used"] == 0 }
        val huben = huben(call, user)
        val today = day(0)
        val vipTime = state["vipTime"]?.toString() ?: ""
        val blessingDate = state["blessingDate"]?.toString() ?: ""
        val hubenEnd = huben["hubenEndTime"]?.toString() ?: ""
        ok(mapOf("headPic" to user["headPic"], "nickname" to user["nickname"], "buyVip" to user["vip"],
            "vipTime" to vipTime, "isBuyVipExpire" to (vipTime.isNotEmpty() && vipTime < today),
            "vipListDtoList" to labels, "vipNumber" to labels.size,
            "blessingLevel" to user["blessingLevel"], "blessingDate" to blessingDate,
            "isBlessingExpire" to (blessingDate.isNotEmpty() && blessingDate < today),
            "blessingListDtoList" to blessings, "blessingNumber" to blessings.size,
            "huBenNumber" to huben["huBenNumber"], "hubenStatus" to huben["hubenStatus"], "hubenEndTime" to hubenEnd,
            "isHuBenExpire" to (huben["hubenStatus"] != 0 && hubenEnd.isNotEmpty() && hubenEnd < today)))
    }
    route("api/vip/uselabel") { call ->
        val user = call.user()
        val label = call.store.table("vip_labels").firstOrNull { it["vipId"] == call.int("vipId") && it["userId"] == user["userId"] }
            ?: throw Reply(404, "标签不存在")
        if (label["used"] != 0) throw Reply(404, "该标签已使用")
        val state = vipState(call, user)
        label["used"] = 1
        user["vip"] = label["level"]
        state["vipTime"] = extend(state["vipTime"], label["time"].toString().toInt())
        ok("使用成功")
    }
    route("api/vip/useBlessing") { call ->
        val user = call.user()
        val blessing = call.store.table("user_blessings")
            .firstOrNull { it["userBlessingId"] == call.int("userBlessingId") && it["userId"] == user["userId"] }
            ?: throw Reply(404, "标签不存在")
        if (blessing["used"] != 0) throw Reply(404, "该标签已使用")
        val state = vipState(call, user)
        blessing["used"] = 1
        user["blessingLevel"] = blessing["level"]
        state["blessingDate"] = extend(state["blessingDate"], blessing["time"] as Int)
        ok("使用成功")
    }
    route("api/HbChallenge/challengeBtnShow") { call ->
        val huben = huben(call, call.user())
        val can = huben["hubenStatus"] == 0 && (huben["huBenNumber"] as Int) > 0
        ok(mapOf("message" to if (can) "可发起挑战" else "暂无可发起的挑战"))
    }
    route("api/HbChallenge/startChallenge") { call ->
        val huben = huben(call, call.user())
        if (huben["hubenStatus"] != 0) throw Reply(404, "挑战进行中")
        if ((huben["huBenNumber"] as Int) <= 0) throw Reply(404, "暂无挑战次数")
        huben["huBenNumber"] = (huben["huBenNumber"] as Int) - 1
        huben["hubenStatus"] = 1
        huben["hubenEndTime"] = day(30)
        ok(mapOf("message" to "挑战已开始，请在${huben["hubenEndTime"]}前完成目标"))
    }
    // The invitation poster (QR image with the user's code) and the friends the user invited.
    route("api/article/getInviteFriendsShare") { call ->
        val user = call.user()
        val share = call.store.table("invite_share").firstOrNull() ?: throw Reply(404, "暂无邀请信息")
        val friends = call.store.table("invitations").filter { it["inviterId"] == user["userId"] }
            .mapNotNull { call.store.find("users", "userId", it["userId"]) }
            .sortedByDescending { it["createTime"].toString() }
            .map { userData(it) }
        ok(mapOf("image" to "${share["image"]}?code=${user["yaoqingma"]}", "introduce" to share["introduce"],
            "content" to share["content"], "inviteFriendsDtoList" to friends))
    }
}

private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())

/** The date [days] from today, yyyy-MM-dd. */
private fun day(days: Int): String {
    val c = Calendar.getInstance()
    c.add(Calendar.DAY_OF_MONTH, days)
    return SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.time)
}

/** A period of [days] more: from its current end if that is still ahead, else from today. */
private fun extend(end: Any?, days: Int): String {
    val from = end?.toString()?.takeIf { it >= day(0) } ?: day(0)
    val c = Calendar.getInstance()
    c.time = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(from)!!
    c.add(Calendar.DAY_OF_MONTH, days)
    return SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.time)
}

private fun vipState(call: Call, user: Row): Row = call.store.find("vip_state", "userId", user["userId"])
    ?: mutableMapOf<String, Any?>("userId" to user["userId"], "vipTime" to "", "blessingDate" to "").also { call.store.table("vip_state").add(it) }

private fun huben(call: Call, user: Row): Row = call.store.find("huben", "userId", user["userId"])
    ?: mutableMapOf<String, Any?>("userId" to user["userId"], "huBenNumber" to 0, "hubenStatus" to 0, "hubenEndTime" to "").also { call.store.table("huben").add(it) }

/** The account centre's tables: bills, bank cards and the top-up payment requests. */
private object Accounts {
    /** A moneyBills row of this type is a withdrawal. */
    const val WITHDRAW = 3

    fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())

    fun orderSn(prefix: String, id: Int): String = prefix + SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date()) + id

    fun money(value: Any?): java.math.BigDecimal =
        value?.toString()?.toBigDecimalOrNull()?.setScale(2, java.math.RoundingMode.HALF_UP) ?: java.math.BigDecimal.ZERO.setScale(2)

    /** The user's rows of [table] that pass [test], in the month createTime names ("yyyy-MM", if given), newest first. */
    fun bills(call: Call, table: String, test: (Row) -> Boolean): List<Row> {
        val user = call.user()
        val month = call.str("createTime").trim()
        return call.store.table(table)
            .filter { it["userId"] == user["userId"] && test(it) && it["createTime"].toString().startsWith(month) }
            .sortedWith(compareByDescending<Row> { it["createTime"].toString() }.thenByDescending { it["billId"] as Int })
    }

    /** The user's card bankId. */
    fun card(call: Call, user: Row): Row =
        call.store.table("bankCards").firstOrNull { it["bankId"].toString() == call.need("bankId") && it["userId"] == user["userId"] }
            ?: throw Reply(404, "银行卡不存在")

    fun wechat(config: Row, orderSn: String, price: java.math.BigDecimal): Map<String, Any?> {
        val params = sortedMapOf(
            "appid" to config["wxAppId"].toString(), "partnerid" to config["wxPartnerId"].toString(),
            "prepayid" to "wx" + hash("SHA-256", orderSn + price.toPlainString() + System.nanoTime()).take(30),
            "package" to "Sign=WXPay", "noncestr" to hash("SHA-256", System.nanoTime().toString()).take(32),
            "timestamp" to (System.currentTimeMillis() / 1000).toString()
        )
        val sign = hash("MD5", params.entries.joinToString("&") { "${it.key}=${it.value}" } + "&key=" + config["wxKey"]).uppercase()
        return mapOf("appid" to params["appid"], "partnerid" to params["partnerid"], "prepayid" to params["prepayid"],
            "packagestr" to params["package"], "noncestr" to params["noncestr"], "timestamp" to params["timestamp"], "sign" to sign)
    }

    fun alipay(config: Row, orderSn: String, price: java.math.BigDecimal, subject: String): Map<String, Any?> {
        val content = "app_id=${config["aliAppId"]}&biz_content={\"out_trade_no\":\"$orderSn\",\"total_amount\":\"${price.toPlainString()}\"," +
            "\"subject\":\"$subject\",\"product_code\":\"QUICK_MSECURITY_PAY\"}&charset=utf-8&method=alipay.trade.app.pay" +
            "&sign_type=RSA2&timestamp=${now()}&version=1.0"
        // Alipay's RSA2 sign is a Base64 RSA signature made with the merchant's private key, and
        // the order string carries URL-encoded values. In this stub the sign is a lowercase hex
        // SHA-256 of the content followed by aliKey, and the values are left unencoded.
        return mapOf("data" to content + "&sign=" + hash("SHA-256", content + config["aliKey"]))
    }

    private fun hash(algorithm: String, text: String) =
        java.security.MessageDigest.getInstance(algorithm).digest(text.toByteArray()).joinToString("") { String.format("%02x", it) }
}
