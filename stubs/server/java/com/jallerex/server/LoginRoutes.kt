package com.jallerex.server

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The server replacement's endpoints for the login area. */
fun ApiServer.loginRoutes() {
    // SMS code: kept in sms_codes (what the SMS gateway would deliver), 6 digits, valid 5 minutes.
    // type: 1 code login, 2 register, 3 quick login, 4 reset/change password, 5 bind a mobile,
    // 6 confirm the current mobile, 7 the new mobile.
    route("api/gkuser/getAuthCode") { call ->
        val mobile = call.need("mobile")
        val type = call.int("type")
        if (call.str("areaCode", "86") == "86" && !Regex("^1[3-9]\\d{9}$").matches(mobile)) throw Reply(404, "请输入正确的手机号码")
        val user = call.store.find("users", "mobile", mobile)
        if ((type == 2 || type == 7) && user != null) throw Reply(404, "该手机号已注册")
        if ((type == 4 || type == 6) && user == null) throw Reply(404, "该手机号未注册")
        val codes = call.store.table("sms_codes")
        codes.removeIf { it["mobile"] == mobile }
        val code = (100000 + java.util.Random().nextInt(900000)).toString()
        codes.add(mutableMapOf("mobile" to mobile, "type" to type, "code" to code, "time" to System.currentTimeMillis()))
        ok("验证码已发送")
    }
    // Registration with an invite code and the SMS code.
    route("api/gkuser/userRegister") { call ->
        val mobile = call.need("mobile")
        if (call.store.find("users", "mobile", mobile) != null) throw Reply(404, "该手机号已注册")
        val inviter = inviter(call, call.need("yaoqingma"))
        checkCode(call, mobile)
        val user = newUser(call, mobile, call.str("areaCode", "86"))
        call.store.table("invitations").add(mutableMapOf("userId" to user["userId"], "inviterId" to inviter["userId"]))
        ok(loginData(call, user), "注册成功")
    }
    route("api/gkuser/authCodeLogin") { call ->
        val user = registered(call, call.need("mobile"))
        checkCode(call, call.need("mobile"))
        ok(loginData(call, user), "登录成功")
    }
    route("api/gkuser/authPasswordLogin") { call ->
        val user = registered(call, call.need("mobile"))
        if (user["isSetPassword"] != 1 || (user["password"] ?: "").toString().isEmpty()) throw Reply(404, "您尚未设置密码，请使用验证码登录")
        if (user["password"] != call.need("password")) throw Reply(404, "密码错误")
        ok(loginData(call, user), "登录成功")
    }
    route("api/gkuser/retrievePassword") { call ->
        val user = registered(call, call.need("mobile"))
        val password = call.need("password")
        if (password.length < 6) throw Reply(404, "请设置6-20位的密码")
        checkCode(call, call.need("mobile"))
        user["password"] = password
        user["isSetPassword"] = 1
        ok("密码设置成功")
    }
    // One-tap login: the operator's gateway turns the SDK's token into the phone's number; its
    // answers are kept in operator_tokens.
    route("api/gkuser/authMobileLogin") { call ->
        val row = call.store.table("operator_tokens").firstOrNull {
            it["token"] == call.need("token") && it["opToken"] == call.need("opToken") && it["operator"] == call.str("operator")
        } ?: throw Reply(404, "本机号码校验失败，请使用其他方式登录")
        ok(loginData(call, registered(call, row["mobile"].toString())), "登录成功")
    }
    route("api/gkuser/thirdPartyLogin") { call ->
        val bound = thirdAccount(call, call.int("type"), call.need("openid"))
        val user = bound?.let { call.store.find("users", "userId", it["userId"]) }
        if (user == null) ok(mapOf("isBinding" to 0), "请绑定手机号") else ok(loginData(call, user), "登录成功")
    }
    route("api/gkuser/thirdPartyLoginBinding") { call ->
        val type = call.int("type")
        val openid = call.need("openid")
        val user = registered(call, call.need("mobile"))
        if (thirdAccount(call, type, openid) != null) throw Reply(404, "该账号已绑定其他手机号")
        if (call.store.table("third_accounts").any { it["userId"] == user["userId"] && it["type"] == type }) throw Reply(404, "该手机号已绑定其他${platform(type)}账号")
        checkCode(call, call.need("mobile"))
        call.store.table("third_accounts").add(mutableMapOf("userId" to user["userId"], "type" to type, "openid" to openid,
            "nickname" to call.str("nickname"), "headPic" to call.str("headPic")))
        ok(loginData(call, user), "绑定成功")
    }
    route("api/gkuser/thirdPartyAccountManagement") { call ->
        val user = call.user()
        val types = call.store.table("third_accounts").filter { it["userId"] == user["userId"] }.map { it["type"] }
        ok(mapOf("wechat" to if (1 in types) 1 else 0, "qq" to if (2 in types) 1 else 0, "weibo" to if (3 in types) 1 else 0))
    }
    route("api/gkuser/thirdPartyBinding") { call ->
        val user = call.user()
        val type = call.int("type")
        val openid = call.need("openid")
        if (thirdAccount(call, type, openid) != null) throw Reply(404, "该${platform(type)}账号已绑定其他用户")
        if (call.store.table("third_accounts").any { it["userId"] == user["userId"] && it["type"] == type }) throw Reply(404, "已绑定${platform(type)}")
        call.store.table("third_accounts").add(mutableMapOf("userId" to user["userId"], "type" to type, "openid" to openid))
        ok("绑定成功")
    }
    route("api/gkuser/unboundUser") { call ->
        val user = call.user()
        val type = call.int("type")
        if (!call.store.table("third_accounts").removeIf { it["userId"] == user["userId"] && it["type"] == type }) throw Reply(404, "未绑定${platform(type)}")
        ok("解绑成功")
    }
    // Change of mobile: the current number first (codeCerification), then the new one.
    route("api/gkuser/codeCerification") { call ->
        val user = call.user()
        if (user["mobile"] != call.need("mobile")) throw Reply(404, "手机号与当前账号不一致")
        checkCode(call, call.need("mobile"))
        call.store.table("mobile_checks").removeIf { it["userId"] == user["userId"] }
        call.store.table("mobile_checks").add(mutableMapOf("userId" to user["userId"], "time" to System.currentTimeMillis()))
        ok("验证成功")
    }
    route("api/gkuser/updateMobile") { call ->
        val user = call.user()
        val mobile = call.need("mobile")
        val check = call.store.table("mobile_checks").firstOrNull { it["userId"] == user["userId"] }
        if (check == null || System.currentTimeMillis() - (check["time"] as Number).toLong() > 10 * 60_000) throw Reply(404, "请先验证原手机号")
        if (call.store.find("users", "mobile", mobile) != null) throw Reply(404, "该手机号已注册")
        checkCode(call, mobile)
        call.store.table("mobile_checks").remove(check)
        user["mobile"] = mobile
        user["areaCode"] = call.str("areaCode", "86")
        ok("更换成功")
    }
    // status is the identity check's state (1 verified, 2 rejected, 3 submitted), kept in ca_users.
    route("api/gkuser/getMyUser") { call ->
        val user = call.user()
        ok(userData(user).apply { call.store.find("ca_users", "userId", user["userId"])?.let { put("status", it["status"]) } })
    }
    // Nickname (query) and/or avatar (multipart "file").
    route("api/gkuser/editUser") { call ->
        val user = call.user()
        val nickname = call.str("nickname").trim()
        val hasFile = Regex("name=\"file\"; filename=\"([^\"]+)\"").find(call.body)
        if (nickname.isEmpty() && hasFile == null) throw Reply(404, "请选择头像或填写昵称")
        if (nickname.isNotEmpty()) user["nickname"] = nickname
        if (hasFile != null) user["headPic"] = "/upload/head/${user["userId"]}/${System.currentTimeMillis()}_${hasFile.groupValues[1]}"
        ok(userData(user), "修改成功")
    }
    route("api/gkuser/cancellationUser") { call ->
        val user = call.user()
        call.store.table("users").remove(user)
        call.store.table("tokens").removeIf { it["userId"] == user["userId"] }
        call.store.table("third_accounts").removeIf { it["userId"] == user["userId"] }
        ok("注销成功")
    }
    // Invite code for a user who logged in but is not registered yet (isRegister 2).
    route("api/gkuser/addInvitationCodeFill") { call ->
        val user = call.store.find("users", "userId", call.need("userId")) ?: throw Reply(404, "用户不存在")
        if (user["isRegister"] != 2) throw Reply(404, "该账号已完成注册")
        val inviter = inviter(call, call.need("invitationCode"))
        if (inviter["userId"] == user["userId"]) throw Reply(404, "不能填写自己的邀请码")
        user["isRegister"] = 1
        call.store.table("invitations").add(mutableMapOf("userId" to user["userId"], "inviterId" to inviter["userId"]))
        ok(loginData(call, user), "注册成功")
    }
    route("api/about/getAboutUs") { call ->
        ok(call.store.table("about").firstOrNull() ?: throw Reply(404, "暂无信息"))
    }
}

private val TIME = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

private fun platform(type: Int) = when (type) {
    1 -> "微信"
    2 -> "QQ"
    else -> "微博"
}

/** The user's fields as the app reads them (UserBean.DataBean), without the password. */
internal fun userData(user: Row): MutableMap<String, Any?> = LinkedHashMap(user).apply { remove("password") }

/** Signs [user] in: their data with a new token. */
private fun loginData(call: Call, user: Row) = userData(user).apply { put("token", call.store.signIn(user)) }

private fun registered(call: Call, mobile: String): Row =
    call.store.find("users", "mobile", mobile) ?: throw Reply(404, "该手机号未注册")

private fun thirdAccount(call: Call, type: Int, openid: String): Row? =
    call.store.table("third_accounts").firstOrNull { it["type"] == type && it["openid"] == openid }

/** The user whose invite code was typed: the app sends "K" + the 8 characters typed, and the shown code begins with its own K. */
private fun inviter(call: Call, code: String): Row {
    val typed = code.trim().uppercase()
    return call.store.table("users").firstOrNull {
        val own = it["yaoqingma"]?.toString()?.uppercase() ?: ""
        own.isNotEmpty() && it["isRegister"] != 2 && (own == typed || "K$own" == typed)
    } ?: throw Reply(404, "邀请码不正确")
}

/** The SMS code sent to [mobile] must be the one typed and at most 5 minutes old; it is used up. */
private fun checkCode(call: Call, mobile: String) {
    val row = call.store.table("sms_codes").lastOrNull { it["mobile"] == mobile }
    if (row == null || row["code"] != call.need("authCode")) throw Reply(404, "验证码错误")
    if (System.currentTimeMillis() - (row["time"] as Number).toLong() > 5 * 60_000) throw Reply(404, "验证码已过期，请重新获取")
    call.store.table("sms_codes").remove(row)
}

private fun newUser(call: Call, mobile: String, areaCode: String): Row {
    val users = call.store.table("users")
    var code: String
    do {
        code = "K" + Integer.toHexString(0x1000000 + java.util.Random().nextInt(0xF000000)).uppercase().takeLast(7)
    } while (users.any { it["yaoqingma"] == code })
    val user: Row = mutableMapOf("userId" to call.store.nextId("users", "userId"), "mobile" to mobile, "password" to "",
        "nickname" to "用户" + mobile.takeLast(4), "name" to "", "headPic" to "", "areaCode" to areaCode, "yaoqingma" to code,
        "createTime" to TIME.format(Date()), "userMoney" to "0.00", "integral" to "0", "vip" to 0, "authority" to 0,
        "isSetPassword" to 0, "isBinding" to 1, "status" to 0, "isRegister" to 1, "blessingLevel" to "", "bannerImg" to "")
    users.add(user)
    return user
}
