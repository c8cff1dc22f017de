package com.jallerex.server

import java.math.BigDecimal
import java.math.RoundingMode
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The server replacement's endpoints for the shop area (shoplibrary).
 *
 * Tables (seed/shop.json):
 * - shops, shopFollows (userId, shopId), shopCategories (per shop, parentId 0 = first level),
 *   goodsCategories (platform, three levels by parentId).
 * - goods: type 1 易货 (shopPrice cash + maxForCash 抵现金), 2 购物 (gives givingForCash/givingDreamAmount),
 *   3 集赞 (priced in integral 梦享额). A goods with filterSpec sells by specGoodsPrice rows (specItemKey is
 *   the spec item ids joined by "_"), each with its own price and stock.
 * - goodsCollects (userId, goodsId), goodsComments, hotWords, carts (carId, userId, goodsId,
 *   specGoodPriceId, goodsNumber, selected).
 * - addresses (also read by the machine area), shopWallets (userId, forCash 抵现金, dreamAmount 梦享额);
 *   the balance is the user's userMoney.
 * - shopOrders: one per shop of a purchase, orderStatus 0 待付款 1 待发货 2 待收货 3 待评价 4 已完成 5 已取消;
 *   expireAt (epoch seconds) ends the payment window; canInvoice 0 不可开票 1 可申请 2 开票中 3 已开票;
 *   courier {com, nu, state, data [{context, ftime}]}. shopOrderGoods: their goods (isReturn 1 after-sale).
 * - invoices (one per order), refunds: status 0 待商家处理 1 待寄回商品 2 待商家收货 3 退款成功 4 商家已拒绝
 *   5 平台介入中 6 已撤销.
 */
fun ApiServer.shopRoutes() {
    // Seeded unpaid orders were placed as the store is seeded: they may be paid for PAY_MINUTES.
    seeded { seed ->
        seed.table("shopOrders").filter { it["orderStatus"] == 0 && Shop.int(it["expireAt"]) == 0 }
            .forEach { it["expireAt"] = System.currentTimeMillis() / 1000 + Shop.PAY_MINUTES * 60 }
    }

    // ---------------------------------------------------------------- goods, shops, search

    route("api/category/platformGoodCategories") { call ->
        okList(Shop.categoryTree(call.store.table("goodsCategories"), 0, 3))
    }

    route("api/category/listOfGoods") { call ->
        val categoryId = call.str("categoryId")
        val ids = if (categoryId.isEmpty()) null else Shop.categoryAndBelow(call.store.table("goodsCategories"), categoryId)
        val type = call.int("type")
        val key = call.str("searchKey").trim()
        val rows = Shop.onSale(call).filter {
            (type <= 0 || it["type"] == type) && (ids == null || it["categoryId"].toString() in ids) &&
                (key.isEmpty() || it["goodsName"].toString().contains(key, true)) &&
                (call.str("givingForCash") != "true" || Shop.num(it["givingForCash"]) > 0) &&
                (call.str("givingDreamAmount") != "true" || Shop.num(it["givingDreamAmount"]) > 0)
        }
        okList(call.page(Shop.sorted(call, rows)).map { Shop.goodsRow(it) })
    }

    route("api/common/recommendList") { call ->
        okList(call.page(Shop.onSale(call).sortedByDescending { Shop.int(it["salesCount"]) }).map { Shop.goodsRow(it) })
    }

    route("api/common/hotSearchList") { call ->
        okList(call.store.table("hotWords").sortedBy { Shop.int(it["sort"]) }.map { it["word"] })
    }

    route("api/goods/detail") { call ->
        val goods = Shop.goods(call, call.str("goodsId"))
        val user = call.userOrNull()
        val shop = call.store.find("shops", "shopId", goods["shopId"])
        val comments = call.store.table("goodsComments").filter { same(it["goodsId"], goods["goodsId"]) }
        ok(Shop.goodsRow(goods) + mapOf(
            "bannerVideo" to goods["bannerVideo"], "bannerVideoImg" to goods["bannerVideoImg"],
            "goodsBanner" to goods["goodsBanner"], "goodsContent" to goods["goodsContent"],
            "filterSpec" to goods["filterSpec"], "specGoodsPrice" to goods["specGoodsPrice"],
            "shopDetail" to shop?.let {
                Shop.shopInfo(call, it) + ("goodList" to Shop.onSale(call)
                    .filter { g -> same(g["shopId"], it["shopId"]) && !same(g["goodsId"], goods["goodsId"]) }
                    .take(6).map { g -> Shop.goodsRow(g) })
            },
            "commentStatistics" to mapOf(
                "totalCommentCount" to comments.size,
                "favorableCommentCount" to comments.count { Shop.rankGroup(it) == 1 },
                "normalCommentCount" to comments.count { Shop.rankGroup(it) == 2 },
                "negativeCommentCount" to comments.count { Shop.rankGroup(it) == 3 }
            ),
            "commentList" to comments.sortedByDescending { Shop.int(it["commentId"]) }.take(2),
            "isCollect" to if (user != null && Shop.collect(call, user, goods) != null) 1 else 0,
            "cartCount" to if (user == null) 0 else Shop.cartCount(call, user)
        ))
    }

    route("api/goods/collectOrCancel") { call ->
        val user = call.user()
        val goods = Shop.goods(call, call.str("goodsId"))
        val collect = Shop.collect(call, user, goods)
        if (collect != null) {
            call.store.table("goodsCollects").remove(collect)
            ok("已取消收藏")
        } else {
            call.store.table("goodsCollects").add(mutableMapOf("userId" to user["userId"], "goodsId" to goods["goodsId"]))
            ok("收藏成功")
        }
    }

    // goodsRank 0 all, 1 好评 (4-5 stars), 2 一般 (3), 3 差评 (1-2); newest first.
    route("api/goods/listOfComment") { call ->
        val rank = call.int("goodsRank")
        okList(call.page(call.store.table("goodsComments")
            .filter { same(it["goodsId"], call.str("goodsId")) && (rank == 0 || Shop.rankGroup(it) == rank) }
            .sortedByDescending { Shop.int(it["commentId"]) }))
    }

    route("api/shop/baseInfo") { call ->
        val shop = call.store.find("shops", "shopId", call.str("shopId")) ?: throw Reply(404, "店铺不存在")
        ok(Shop.shopInfo(call, shop))
    }

    // type 1: the thing followed is a shop. Each call turns following on or off.
    route("cloud-shop/api/shop/focusOnOrCancel") { call ->
        val user = call.user()
        val shop = call.store.find("shops", "shopId", call.str("shopId")) ?: throw Reply(404, "店铺不存在")
        val follows = call.store.table("shopFollows")
        val follow = follows.firstOrNull { same(it["userId"], user["userId"]) && same(it["shopId"], shop["shopId"]) }
        if (follow != null) {
            follows.remove(follow)
            ok("已取消关注")
        } else {
            follows.add(mutableMapOf("userId" to user["userId"], "shopId" to shop["shopId"]))
            ok("关注成功")
        }
    }

    route("api/shop/listOfCategory") { call ->
        val shopId = call.str("shopId")
        okList(Shop.categoryTree(call.store.table("shopCategories").filter { same(it["shopId"], shopId) }, 0, 2))
    }

    route("api/shop/listOfGoods") { call ->
        val shopId = call.str("shopId")
        val categoryId = call.str("categoryId")
        val ids = if (categoryId.isEmpty()) null else Shop.categoryAndBelow(call.store.table("shopCategories"), categoryId)
        val rows = Shop.onSale(call).filter {
            same(it["shopId"], shopId) && (ids == null || it["shopCategoryId"].toString() in ids)
        }
        okList(call.page(Shop.sorted(call, rows)).map { Shop.goodsRow(it) })
    }

    // ---------------------------------------------------------------- cart

    route("api/cart/userCarList") { call ->
        val user = call.user()
        val rows = Shop.cart(call, user)
        okList(rows.groupBy { Shop.goods(call, it["goodsId"].toString())["shopId"].toString() }.map { (shopId, items) ->
            val shop = call.store.find("shops", "shopId", shopId)
            mapOf("shopId" to shopId, "shopName" to shop?.get("shopName"), "shopLogo" to shop?.get("shopLogo"),
                "goodList" to items.map { Shop.cartRow(call, it) })
        })
    }

    route("api/cart/create") { call ->
        val user = call.user()
        val goods = Shop.goods(call, call.str("goodsId"))
        if (Shop.int(goods["isOnSale"]) != 1) throw Reply(404, "商品已下架")
        val spec = Shop.spec(goods, call.str("specGoodPriceId"))
        val number = call.int("goodsNumber")
        if (number < 1) throw Reply(404, "请选择购买数量")
        val carts = call.store.table("carts")
        val existing = carts.firstOrNull {
            same(it["userId"], user["userId"]) && same(it["goodsId"], goods["goodsId"]) &&
                it["specGoodPriceId"].toString() == (spec?.get("specGoodPriceId")?.toString() ?: "")
        }
        val total = number + Shop.int(existing?.get("goodsNumber"))
        if (total > Shop.stock(goods, spec)) throw Reply(404, "库存不足")
        if (existing != null) {
            existing["goodsNumber"] = total
        } else {
            carts.add(mutableMapOf("carId" to call.store.nextId("carts", "carId"), "userId" to user["userId"],
                "goodsId" to goods["goodsId"], "specGoodPriceId" to (spec?.get("specGoodPriceId")?.toString() ?: ""),
                "goodsNumber" to number, "selected" to 1))
        }
        ok(mapOf("cartCount" to Shop.cartCount(call, user)), "加入购物车成功")
    }

    route("api/cart/changeNumber") { call ->
        val user = call.user()
        val row = Shop.cartItems(call, user, call.str("carId")).first()
        val goods = Shop.goods(call, row["goodsId"].toString())
        val number = call.int("goodsNumber")
        if (number < 1) throw Reply(404, "数量不能少于1件")
        if (number > Shop.stock(goods, Shop.spec(goods, row["specGoodPriceId"].toString()))) throw Reply(404, "库存不足")
        row["goodsNumber"] = number
        ok()
    }

    route("api/cart/changeSelected") { call ->
        val user = call.user()
        val selected = if (call.int("selected") == 1) 1 else 0
        Shop.cartItems(call, user, call.str("carIds")).forEach { it["selected"] = selected }
        ok()
    }

    route("api/cart/remove") { call ->
        val user = call.user()
        call.store.table("carts").removeAll(Shop.cartItems(call, user, call.str("carIds")))
        ok("删除成功")
    }

    // ---------------------------------------------------------------- confirm, submit, pay

    // action "buy_now": goodsId × goodsNumber (spec specGoodPriceId); otherwise the cart's selected goods.
    route("api/order/confirmPage") { call ->
        val user = call.user()
        val lines = Shop.lines(call, user)
        val address = Shop.address(call, user, call.str("addressId"))
        val exchange = Shop.isExchange(lines)
        ok(mapOf(
            "addressInfo" to address?.let { Shop.addressDto(it) },
            "orderInfo" to lines.groupBy { it.goods["shopId"].toString() }.map { (shopId, items) ->
                val shop = call.store.find("shops", "shopId", shopId)
                mapOf("shopId" to shopId, "shopName" to shop?.get("shopName"), "shopLogo" to shop?.get("shopLogo"),
                    "goodList" to items.map { Shop.lineRow(it) }, "courierFees" to Shop.freight(items, exchange))
            },
            "isExchange" to if (exchange) 1 else 0,
            "userForCash" to Shop.num(Shop.wallet(call, user)["forCash"]),
            "maxForCash" to Shop.round(lines.sumOf { Shop.num(it.goods["maxForCash"]) * it.number }),
            "integral" to Shop.round(lines.sumOf { Shop.num(it.goods["integral"]) * it.number }),
            "givingForCash" to Shop.round(lines.sumOf { Shop.num(it.goods["givingForCash"]) * it.number }),
            "givingDreamAmount" to Shop.round(lines.sumOf { Shop.num(it.goods["givingDreamAmount"]) * it.number })
        ))
    }

    route("api/order/submit") { call ->
        val user = call.user()
        val lines = Shop.lines(call, user)
        if (Shop.isExchange(lines)) throw Reply(404, "兑换商品请使用梦享额兑换")
        val address = Shop.address(call, user, call.str("addressId"), true)!!
        val forCash = lines.sumOf { Shop.num(it.goods["maxForCash"]) * it.number }
        if (Shop.num(Shop.wallet(call, user)["forCash"]) < forCash - 0.001) throw Reply(404, "抵现金不足")
        val orders = Shop.place(call, user, lines, address, false)
        ok(mapOf("orderIds" to orders.joinToString(",") { it["orderId"].toString() },
            "totalAmount" to Shop.round(orders.sumOf { Shop.num(it["totalAmount"]) }),
            "expireTime" to Shop.left(orders.first())), "下单成功")
    }

    // Exchange goods (type 3) are paid with the wallet's 梦享额 at once.
    route("api/order/exchangeGoods") { call ->
        val user = call.user()
        val lines = Shop.lines(call, user)
        if (!Shop.isExchange(lines)) throw Reply(404, "只有集赞商品可以兑换")
        val address = Shop.address(call, user, call.str("addressId"), true)!!
        val wallet = Shop.wallet(call, user)
        val integral = lines.sumOf { Shop.num(it.goods["integral"]) * it.number }
        if (Shop.num(wallet["dreamAmount"]) < integral - 0.001) throw Reply(404, "梦享额不足")
        wallet["dreamAmount"] = Shop.round(Shop.num(wallet["dreamAmount"]) - integral)
        val orders = Shop.place(call, user, lines, address, true)
        orders.forEach { it["orderStatus"] = 1; it["payTime"] = Shop.now() }
        ok(mapOf("orderIds" to orders.joinToString(",") { it["orderId"].toString() }, "totalAmount" to Shop.round(integral)), "兑换成功")
    }

    // orderId may name several orders (comma separated): their total, the time left and the balance.
    route("api/order/getOrderExpirePayTimeAndUserBalance") { call ->
        val user = call.user()
        val orders = Shop.payable(call, user, call.str("orderId"))
        ok(mapOf("orderIds" to orders.joinToString(",") { it["orderId"].toString() },
            "totalAmount" to Shop.round(orders.sumOf { Shop.num(it["totalAmount"]) }),
            "expireTime" to orders.minOf { Shop.left(it) },
            "userBalance" to Shop.money(user["userMoney"]).toDouble()))
    }

    // payType 1 Alipay, 2 WeChat: the request for the SDK, the orders stay unpaid until the platform
    // reports back. 3: paid from the balance (and the orders' 抵现金 from the wallet) at once.
    route("api/pay/paymentOfGoods") { call ->
        val user = call.user()
        val orders = Shop.payable(call, user, call.str("orderIds"))
        val total = orders.fold(BigDecimal.ZERO) { s, o -> s.add(Shop.money(o["totalAmount"])) }
        val sn = orders.first()["orderSn"].toString()
        when (call.int("payType")) {
            1 -> ok(Shop.alipay(call.store, sn, total))
            2 -> ok(Shop.wechat(call.store, sn, total))
            3 -> {
                val wallet = Shop.wallet(call, user)
                val forCash = orders.sumOf { Shop.num(it["forCash"]) }
                val balance = Shop.money(user["userMoney"])
                if (balance < total) throw Reply(404, "余额不足")
                if (Shop.num(wallet["forCash"]) < forCash - 0.001) throw Reply(404, "抵现金不足")
                user["userMoney"] = balance.subtract(total).toPlainString()
                wallet["forCash"] = Shop.round(Shop.num(wallet["forCash"]) - forCash)
                val givingForCash = orders.sumOf { Shop.num(it["givingForCash"]) }
                val givingDream = orders.sumOf { Shop.num(it["givingDreamAmount"]) }
                wallet["forCash"] = Shop.round(Shop.num(wallet["forCash"]) + givingForCash)
                wallet["dreamAmount"] = Shop.round(Shop.num(wallet["dreamAmount"]) + givingDream)
                orders.forEach {
                    it["orderStatus"] = 1
                    it["payTime"] = Shop.now()
                    it["transactionId"] = "YE" + SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date()) + it["orderId"]
                }
                ok(mapOf("givingForCash" to Shop.round(givingForCash), "givingDreamAmount" to Shop.round(givingDream)), "支付成功")
            }
            else -> throw Reply(404, "请选择支付方式")
        }
    }

    // ---------------------------------------------------------------- my orders

    // orderStatus "" is every order; newest first.
    route("api/order/userOrderList") { call ->
        val user = call.user()
        Shop.expire(call)
        val status = call.str("orderStatus")
        okList(call.page(call.store.table("shopOrders")
            .filter { same(it["userId"], user["userId"]) && it["deleted"] != 1 && (status.isEmpty() || same(it["orderStatus"], status)) }
            .sortedByDescending { Shop.int(it["orderId"]) })
            .map { order ->
                val shop = call.store.find("shops", "shopId", order["shopId"])
                val goods = Shop.orderGoods(call, order)
                mapOf("orderId" to order["orderId"].toString(), "orderSn" to order["orderSn"], "shopId" to order["shopId"],
                    "shopName" to shop?.get("shopName"), "shopLogo" to shop?.get("shopLogo"), "contactMobile" to shop?.get("contactMobile"),
                    "orderStatus" to order["orderStatus"], "goodsList" to goods, "isExchange" to order["isExchange"],
                    "shopNextGoodsNumber" to goods.sumOf { Shop.int(it["goodsNumber"]) }, "totalAmount" to order["totalAmount"])
            })
    }

    route("api/order/orderDetail") { call ->
        val user = call.user()
        Shop.expire(call)
        val order = Shop.order(call, user)
        val shop = call.store.find("shops", "shopId", order["shopId"])
        ok(mapOf(
            "orderId" to order["orderId"].toString(), "orderSn" to order["orderSn"], "orderStatus" to order["orderStatus"],
            "expireTime" to if (order["orderStatus"] == 0) Shop.left(order) else 0, "addressDto" to order["address"],
            "goodsInfo" to mapOf("shopId" to order["shopId"], "shopName" to shop?.get("shopName"), "shopLogo" to shop?.get("shopLogo"),
                "contactMobile" to shop?.get("contactMobile"), "goodsList" to Shop.orderGoods(call, order)),
            "userNote" to order["userNote"], "goodsPrice" to order["goodsPrice"], "shopCouponPrice" to order["shopCouponPrice"],
            "shippingPrice" to order["shippingPrice"], "totalAmount" to order["totalAmount"], "createTime" to order["createTime"],
            "transactionId" to order["transactionId"], "canInvoice" to order["canInvoice"], "isExchange" to order["isExchange"],
            "givingForCash" to order["givingForCash"], "givingDreamAmount" to order["givingDreamAmount"]
        ))
    }

    route("api/order/cancelOrder") { call ->
        val order = Shop.order(call, call.user())
        if (order["orderStatus"] != 0) throw Reply(404, "只有待付款的订单可以取消")
        Shop.cancel(call, order)
        ok("订单已取消")
    }

    route("api/order/removeOrder") { call ->
        val order = Shop.order(call, call.user())
        if (order["orderStatus"] != 4 && order["orderStatus"] != 5) throw Reply(404, "只有已完成或已取消的订单可以删除")
        order["deleted"] = 1
        ok("订单已删除")
    }

    route("api/order/confirmTheGoods") { call ->
        val order = Shop.order(call, call.user())
        if (order["orderStatus"] != 2) throw Reply(404, "只有待收货的订单可以确认收货")
        order["orderStatus"] = 3
        @Suppress("UNCHECKED_CAST")
        (order["courier"] as? MutableMap<String, Any?>)?.let { courier ->
            courier["state"] = "3"
            val data = (courier["data"] as? List<*>).orEmpty()
            courier["data"] = listOf(mapOf("context" to "您的快件已签收，感谢使用", "ftime" to Shop.now())) + data
        }
        ok("已确认收货")
    }

    route("api/order/courierInfo") { call ->
        val order = Shop.order(call, call.user())
        val courier = order["courier"] as? Map<*, *> ?: throw Reply(404, "暂无物流信息")
        ok(courier)
    }

    // dataArr [{goodsId, goodsRank, content}]; photos come as multipart parts named "imgs<goodsId>".
    route("api/order/orderToEvaluate") { call ->
        val user = call.user()
        val order = Shop.order(call, user)
        if (order["orderStatus"] != 3) throw Reply(404, "该订单不能评价")
        val items: List<Map<String, Any?>> = ApiServer.gson.fromJson(call.need("dataArr"),
            object : com.google.gson.reflect.TypeToken<List<Map<String, Any?>>>() {}.type)
        val goods = Shop.orderGoods(call, order)
        if (items.isEmpty()) throw Reply(404, "请评价商品")
        items.forEach { item ->
            if (goods.none { same(it["goodsId"], Shop.id(item["goodsId"])) }) throw Reply(404, "商品不在该订单中")
            if (Shop.int(item["goodsRank"]) !in 1..5) throw Reply(404, "请选择评价级别")
            if (item["content"]?.toString().isNullOrBlank()) throw Reply(404, "请填写评价内容")
        }
        val files = Shop.files(call.body)
        items.forEach { item ->
            val goodsId = Shop.id(item["goodsId"])
            val line = goods.first { same(it["goodsId"], goodsId) }
            call.store.table("goodsComments").add(mutableMapOf(
                "commentId" to call.store.nextId("goodsComments", "commentId"), "goodsId" to Shop.int(goodsId),
                "userId" to user["userId"], "nickname" to user["nickname"], "headPic" to user["headPic"],
                "goodsRank" to Shop.int(item["goodsRank"]), "content" to item["content"].toString().trim(),
                "specKeyName" to line["specKeyName"], "createTime" to Shop.now(),
                "imgs" to files.filter { it.first == "imgs$goodsId" }.take(4).map { "upload/comment/" + it.second }))
        }
        order["orderStatus"] = 4
        if (order["isExchange"] != 1 && Shop.int(order["canInvoice"]) == 0) order["canInvoice"] = 1
        ok("评价成功")
    }

    // ---------------------------------------------------------------- invoices

    // lookUpType 1 个人 2 单位; invoiceType 1 普通 2 增值税专用 (only for a company, with its bank details).
    route("api/invoice/applyInvoice") { call ->
        val user = call.user()
        val order = Shop.order(call, user)
        if (order["orderStatus"] != 4 || Shop.int(order["canInvoice"]) != 1) throw Reply(404, "该订单不能申请发票")
        val lookUpType = call.int("lookUpType")
        val invoiceType = call.int("invoiceType")
        if (lookUpType !in 1..2 || invoiceType !in 1..2) throw Reply(404, "请选择发票类型")
        if (call.str("invoiceLookUp").isBlank()) throw Reply(404, "请填写发票抬头")
        if (lookUpType == 2 && call.str("taxpayerIdentificationNumber").isBlank()) throw Reply(404, "请填写纳税人识别号")
        if (invoiceType == 2 && lookUpType != 2) throw Reply(404, "增值税专用发票只能开给单位")
        if (invoiceType == 2 && listOf("bankName", "bankAccount", "registeredAddress", "registeredPhone").any { call.str(it).isBlank() })
            throw Reply(404, "请填写完整的单位信息")
        if (!Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(call.str("email"))) throw Reply(404, "请填写正确的邮箱")
        call.store.table("invoices").add(mutableMapOf(
            "invoiceId" to call.store.nextId("invoices", "invoiceId"), "orderId" to order["orderId"], "userId" to user["userId"],
            "invoiceType" to invoiceType, "lookUpType" to lookUpType, "invoiceLookUp" to call.str("invoiceLookUp").trim(),
            "taxpayerIdentificationNumber" to if (lookUpType == 2) call.str("taxpayerIdentificationNumber") else "",
            "bankName" to call.str("bankName"), "bankAccount" to call.str("bankAccount"),
            "registeredAddress" to call.str("registeredAddress"), "registeredPhone" to call.str("registeredPhone"),
            "email" to call.str("email"), "createTime" to Shop.now()))
        order["canInvoice"] = 3
        ok("申请成功")
    }

    route("api/invoice/detailsInfo") { call ->
        val order = Shop.order(call, call.user())
        val invoice = call.store.find("invoices", "orderId", order["orderId"]) ?: throw Reply(404, "暂无发票信息")
        ok(LinkedHashMap(invoice) + mapOf("orderSn" to order["orderSn"], "orderTime" to order["createTime"],
            "totalAmount" to order["totalAmount"], "orderStatus" to order["orderStatus"]))
    }

    // ---------------------------------------------------------------- after-sale

    route("api/after/initiateRefund") { call ->
        val user = call.user()
        val line = call.store.find("shopOrderGoods", "orderGoodsId", call.str("orderGoodsId")) ?: throw Reply(404, "商品不存在")
        val order = call.store.find("shopOrders", "orderId", line["orderId"])?.takeIf { same(it["userId"], user["userId"]) }
            ?: throw Reply(404, "商品不存在")
        if (order["orderStatus"] !in listOf(1, 2, 3) || order["isExchange"] == 1) throw Reply(404, "该订单不能申请售后")
        if (Shop.int(line["isReturn"]) == 1) throw Reply(404, "该商品已申请售后")
        if (call.str("refundReason").isBlank()) throw Reply(404, "请选择退款原因")
        line["isReturn"] = 1
        call.store.table("refunds").add(mutableMapOf(
            "refundId" to call.store.nextId("refunds", "refundId"), "userId" to user["userId"], "orderId" to order["orderId"],
            "orderGoodsId" to line["orderGoodsId"], "status" to 0, "refundReason" to call.str("refundReason"),
            "refundDescribe" to call.str("refundDescribe"), "refundMoney" to line["realPayPrice"],
            "imgs" to Shop.files(call.body).filter { it.first == "files" }.take(3).map { "upload/refund/" + it.second },
            "shippingCode" to "", "createTime" to Shop.now()))
        ok("申请已提交，请等待商家处理")
    }

    route("api/after/afterSaleOrderList") { call ->
        val user = call.user()
        okList(call.page(call.store.table("refunds")
            .filter { same(it["userId"], user["userId"]) && it["deleted"] != 1 }
            .sortedByDescending { Shop.int(it["refundId"]) })
            .map { Shop.refundRow(call, it) })
    }

    route("api/after/detailsOfAfterSaleOrders") { call -> ok(Shop.refundRow(call, Shop.refund(call))) }

    route("api/after/cancelTheApplication") { call ->
        val refund = Shop.refund(call)
        if (refund["status"] !in listOf(0, 1, 4)) throw Reply(404, "当前状态不能撤销")
        refund["status"] = 6
        call.store.find("shopOrderGoods", "orderGoodsId", refund["orderGoodsId"])?.set("isReturn", 0)
        ok("已撤销申请")
    }

    route("api/after/platformInterventionApply") { call ->
        val refund = Shop.refund(call)
        if (refund["status"] != 4) throw Reply(404, "商家拒绝后才能申请平台介入")
        refund["status"] = 5
        ok("已申请平台介入")
    }

    route("api/after/removeAfterSaleOrders") { call ->
        val refund = Shop.refund(call)
        if (refund["status"] != 3 && refund["status"] != 6) throw Reply(404, "售后未结束，不能删除")
        refund["deleted"] = 1
        ok("删除成功")
    }

    route("api/after/submitCourierNumber") { call ->
        val refund = Shop.refund(call)
        if (refund["status"] != 1) throw Reply(404, "当前状态不能填写退货单号")
        val code = call.str("shippingCode").trim()
        if (!Regex("^[A-Za-z0-9]{6,30}$").matches(code)) throw Reply(404, "请输入正确的快递单号")
        refund["shippingCode"] = code
        refund["status"] = 2
        ok("提交成功")
    }

    // ---------------------------------------------------------------- addresses

    route("api/useraddress/selectUserAddressByUserId") { call ->
        val user = call.user()
        okList(Shop.addresses(call, user).sortedByDescending { Shop.int(it["isDefault"]) }.map { Shop.addressDto(it) })
    }

    route("api/useraddress/addUserAddress") { call ->
        val user = call.user()
        val row = mutableMapOf<String, Any?>("addressId" to call.store.nextId("addresses", "addressId"), "userId" to user["userId"])
        Shop.fillAddress(call, row)
        val first = Shop.addresses(call, user).isEmpty()
        call.store.table("addresses").add(row)
        if (first || call.int("isDefault") == 1) Shop.makeDefault(call, user, row)
        ok("添加成功")
    }

    route("api/useraddress/updateAddress") { call ->
        val user = call.user()
        val row = Shop.myAddress(call, user)
        Shop.fillAddress(call, row)
        if (call.int("isDefault") == 1) Shop.makeDefault(call, user, row)
        ok("修改成功")
    }

    route("api/useraddress/updateUserAddressDefault") { call ->
        val user = call.user()
        Shop.makeDefault(call, user, Shop.myAddress(call, user))
        ok("设置成功")
    }

    route("api/useraddress/deleteUserAddress") { call ->
        val user = call.user()
        val row = Shop.myAddress(call, user)
        call.store.table("addresses").remove(row)
        if (Shop.int(row["isDefault"]) == 1) Shop.addresses(call, user).firstOrNull()?.set("isDefault", 1)
        ok("删除成功")
    }
}

/** True when two stored values are the same number or text (seed ids are Int, request ids are text). */
private fun same(a: Any?, b: Any?): Boolean = a != null && a.toString() == b?.toString()

private object Shop {
    private val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    /** Minutes an order may wait for payment. */
    const val PAY_MINUTES = 30

    /** A shop's order ships free from this amount; below it the freight is FREIGHT. */
    const val FREE_FROM = 99.0
    const val FREIGHT = 8.0

    fun now(): String = time.format(Date())
    fun num(v: Any?): Double = v?.toString()?.toDoubleOrNull() ?: 0.0
    fun int(v: Any?): Int = v?.toString()?.toDoubleOrNull()?.toInt() ?: 0
    fun round(v: Double): Double = BigDecimal(v).setScale(2, RoundingMode.HALF_UP).toDouble()
    fun money(v: Any?): BigDecimal = v?.toString()?.toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_UP) ?: BigDecimal.ZERO.setScale(2)

    /** An id sent as a JSON number arrives as 12.0: as text without the fraction. */
    fun id(v: Any?): String = (v as? Number)?.toLong()?.toString() ?: v.toString()

    // -------- goods

    fun onSale(call: Call): List<Row> = call.store.table("goods").filter { int(it["isOnSale"]) == 1 }

    fun goods(call: Call, goodsId: String): Row = call.store.find("goods", "goodsId", goodsId) ?: throw Reply(404, "商品不存在")

    /** The fields of a goods that the lists show. */
    fun goodsRow(g: Row): Map<String, Any?> = listOf(
        "goodsId", "goodsName", "originalImg", "type", "shopPrice", "marketPrice", "maxForCash", "integral",
        "givingForCash", "givingDreamAmount", "salesCount", "inventoryCount", "isOnSale"
    ).associateWith { if (it == "goodsId") g[it].toString() else g[it] }

    /** defaultSort: by sort then id; salesSort 1 most sold first; priceSort 1 low to high, 2 high to low. */
    fun sorted(call: Call, rows: List<Row>): List<Row> = when {
        call.int("priceSort", -1) == 1 -> rows.sortedBy { price(it) }
        call.int("priceSort", -1) == 2 -> rows.sortedByDescending { price(it) }
        call.int("salesSort", -1) == 1 -> rows.sortedByDescending { int(it["salesCount"]) }
        call.int("salesSort", -1) == 2 -> rows.sortedBy { int(it["salesCount"]) }
        else -> rows.sortedWith(compareBy({ int(it["sort"]) }, { int(it["goodsId"]) }))
    }

    private fun price(g: Row): Double = if (int(g["type"]) == 3) num(g["integral"]) else num(g["shopPrice"]) + num(g["maxForCash"])

    /** The spec row specGoodPriceId of [goods]; a goods with specs needs one, one without takes none. */
    @Suppress("UNCHECKED_CAST")
    fun spec(goods: Row, specGoodPriceId: String): MutableMap<String, Any?>? {
        val specs = (goods["specGoodsPrice"] as? List<MutableMap<String, Any?>>).orEmpty()
        if (specs.isEmpty()) return null
        if (specGoodPriceId.isEmpty()) throw Reply(404, "请选择规格")
        return specs.firstOrNull { same(it["specGoodPriceId"], specGoodPriceId) } ?: throw Reply(404, "规格不存在")
    }

    fun stock(goods: Row, spec: Map<String, Any?>?): Int = int((spec ?: goods)["inventoryCount"])

    /** Takes [n] from the stock (negative gives it back); the goods' stock is the sum of its specs'. */
    @Suppress("UNCHECKED_CAST")
    fun takeStock(goods: Row, spec: MutableMap<String, Any?>?, n: Int) {
        spec?.let { it["inventoryCount"] = int(it["inventoryCount"]) - n }
        goods["inventoryCount"] = int(goods["inventoryCount"]) - n
        goods["salesCount"] = int(goods["salesCount"]) + n
    }

    fun collect(call: Call, user: Row, goods: Row): Row? =
        call.store.table("goodsCollects").firstOrNull { same(it["userId"], user["userId"]) && same(it["goodsId"], goods["goodsId"]) }

    /** 1 好评 (4-5), 2 一般 (3), 3 差评 (1-2). */
    fun rankGroup(comment: Row): Int = when (int(comment["goodsRank"])) {
        in 4..5 -> 1
        3 -> 2
        else -> 3
    }

    fun shopInfo(call: Call, shop: Row): Map<String, Any?> {
        val follows = call.store.table("shopFollows").filter { same(it["shopId"], shop["shopId"]) }
        val user = call.userOrNull()
        return mapOf(
            "shopId" to shop["shopId"].toString(), "shopName" to shop["shopName"], "shopLogo" to shop["shopLogo"],
            "shopRank" to shop["shopRank"]?.toString(), "contactMobile" to shop["contactMobile"], "shopDesc" to shop["shopDesc"],
            "goodsCount" to onSale(call).count { same(it["shopId"], shop["shopId"]) },
            "fansCount" to int(shop["fansCount"]) + follows.size,
            "isFocus" to if (user != null && follows.any { same(it["userId"], user["userId"]) }) 1 else 0
        )
    }

    /** Categories under [parent] (0: the first level), [levels] deep; children is always a list. */
    fun categoryTree(rows: List<Row>, parent: Int, levels: Int): List<Map<String, Any?>> =
        rows.filter { int(it["parentId"]) == parent }.sortedBy { int(it["categoryId"]) }.map {
            mapOf("categoryId" to it["categoryId"], "categoryName" to it["categoryName"], "categoryImg" to it["categoryImg"],
                "children" to if (levels > 1) categoryTree(rows, int(it["categoryId"]), levels - 1) else emptyList())
        }

    /** The id [categoryId] and every category below it. */
    fun categoryAndBelow(rows: List<Row>, categoryId: String): Set<String> {
        val ids = mutableSetOf(categoryId)
        var grew = true
        while (grew) {
            grew = rows.filter { it["parentId"].toString() in ids }.map { it["categoryId"].toString() }.let { ids.addAll(it) }
        }
        return ids
    }

    // -------- cart

    fun cart(call: Call, user: Row): List<Row> =
        call.store.table("carts").filter { same(it["userId"], user["userId"]) }.sortedByDescending { int(it["carId"]) }

    fun cartCount(call: Call, user: Row): Int = cart(call, user).sumOf { int(it["goodsNumber"]) }

    /** The user's cart rows named in [ids] (comma separated); any other id is refused. */
    fun cartItems(call: Call, user: Row, ids: String): List<Row> {
        val list = ids.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        if (list.isEmpty()) throw Reply(404, "请选择商品")
        return list.map { id -> cart(call, user).firstOrNull { same(it["carId"], id) } ?: throw Reply(404, "购物车商品不存在") }
    }

    fun cartRow(call: Call, row: Row): Map<String, Any?> {
        val goods = goods(call, row["goodsId"].toString())
        val spec = spec(goods, row["specGoodPriceId"].toString())
        return goodsRow(goods) + mapOf(
            "carId" to row["carId"].toString(), "goodsNumber" to row["goodsNumber"], "selected" to row["selected"],
            "goodsPrice" to num((spec ?: goods)["shopPrice"]), "specKeyName" to spec?.get("keyName"),
            "inventoryCount" to stock(goods, spec), "originalImg" to (spec?.get("specImg") ?: goods["originalImg"])
        )
    }

    // -------- confirm and place orders

    /** One line of a purchase: a goods (and spec) and how many. */
    class Line(val goods: Row, val spec: MutableMap<String, Any?>?, val number: Int, val cart: Row?)

    /** The lines of the request: buy now (action "buy_now") or the cart's selected goods. */
    fun lines(call: Call, user: Row): List<Line> {
        val lines = if (call.str("action") == "buy_now" || call.str("goodsId").isNotEmpty()) {
            val goods = goods(call, call.str("goodsId"))
            listOf(Line(goods, spec(goods, call.str("specGoodPriceId")), call.int("goodsNumber"), null))
        } else {
            cart(call, user).filter { int(it["selected"]) == 1 }.map {
                val goods = goods(call, it["goodsId"].toString())
                Line(goods, spec(goods, it["specGoodPriceId"].toString()), int(it["goodsNumber"]), it)
            }
        }
        if (lines.isEmpty()) throw Reply(404, "请选择要结算的商品")
        lines.forEach {
            if (int(it.goods["isOnSale"]) != 1) throw Reply(404, "${it.goods["goodsName"]}已下架")
            if (it.number < 1) throw Reply(404, "请选择购买数量")
            if (it.number > stock(it.goods, it.spec)) throw Reply(404, "${it.goods["goodsName"]}库存不足")
        }
        return lines
    }

    /** All lines are 集赞 goods: the purchase is an exchange paid with 梦享额. */
    fun isExchange(lines: List<Line>): Boolean = lines.all { int(it.goods["type"]) == 3 }

    fun unitPrice(line: Line): Double = num((line.spec ?: line.goods)["shopPrice"])

    fun lineRow(line: Line): Map<String, Any?> = goodsRow(line.goods) + mapOf(
        "goodsNumber" to line.number, "goodsPrice" to unitPrice(line), "specKeyName" to line.spec?.get("keyName"),
        "originalImg" to (line.spec?.get("specImg") ?: line.goods["originalImg"])
    )

    fun freight(lines: List<Line>, exchange: Boolean): Double =
        if (exchange || lines.sumOf { unitPrice(it) * it.number } >= FREE_FROM) 0.0 else FREIGHT

    /** One order per shop of [lines]; takes the stock and the cart rows. Notes come from info [{shopId, message}]. */
    fun place(call: Call, user: Row, lines: List<Line>, address: Row, exchange: Boolean): List<Row> {
        val notes: List<Map<String, Any?>> = call.str("info").takeIf { it.startsWith("[") }?.let {
            ApiServer.gson.fromJson(it, object : com.google.gson.reflect.TypeToken<List<Map<String, Any?>>>() {}.type)
        } ?: emptyList()
        return lines.groupBy { it.goods["shopId"].toString() }.map { (shopId, items) ->
            val orderId = call.store.nextId("shopOrders", "orderId")
            val goodsPrice = items.sumOf { unitPrice(it) * it.number }
            val integral = items.sumOf { num(it.goods["integral"]) * it.number }
            val freight = freight(items, exchange)
            val order = mutableMapOf<String, Any?>(
                "orderId" to orderId, "orderSn" to "SP" + SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date()) + orderId,
                "userId" to user["userId"], "shopId" to int(shopId), "orderStatus" to 0, "isExchange" to if (exchange) 1 else 0,
                "goodsPrice" to round(if (exchange) integral else goodsPrice), "shopCouponPrice" to 0.0, "shippingPrice" to freight,
                "totalAmount" to round(if (exchange) integral else goodsPrice + freight),
                "forCash" to round(items.sumOf { num(it.goods["maxForCash"]) * it.number }),
                "givingForCash" to round(items.sumOf { num(it.goods["givingForCash"]) * it.number }),
                "givingDreamAmount" to round(items.sumOf { num(it.goods["givingDreamAmount"]) * it.number }),
                "userNote" to (notes.firstOrNull { same(it["shopId"], shopId) }?.get("message")?.toString()?.takeIf { it != "null" } ?: ""),
                "createTime" to now(), "expireAt" to System.currentTimeMillis() / 1000 + PAY_MINUTES * 60,
                "transactionId" to null, "address" to addressDto(address), "canInvoice" to 0, "courier" to null
            )
            call.store.table("shopOrders").add(order)
            items.forEach {
                call.store.table("shopOrderGoods").add(mutableMapOf(
                    "orderGoodsId" to call.store.nextId("shopOrderGoods", "orderGoodsId"), "orderId" to orderId,
                    "goodsId" to it.goods["goodsId"], "goodsName" to it.goods["goodsName"],
                    "originalImg" to (it.spec?.get("specImg") ?: it.goods["originalImg"]), "specKeyName" to it.spec?.get("keyName"),
                    "specGoodPriceId" to it.spec?.get("specGoodPriceId"), "type" to it.goods["type"], "goodsNumber" to it.number,
                    "goodsPrice" to unitPrice(it), "marketPrice" to it.goods["marketPrice"], "integral" to it.goods["integral"],
                    "realPayPrice" to round(if (exchange) num(it.goods["integral"]) * it.number else unitPrice(it) * it.number),
                    "isReturn" to 0))
                takeStock(it.goods, it.spec, it.number)
                it.cart?.let { row -> call.store.table("carts").remove(row) }
            }
            order
        }
    }

    /** Seconds left to pay [order]. */
    fun left(order: Row): Long = (num(order["expireAt"]).toLong() - System.currentTimeMillis() / 1000).coerceAtLeast(0)

    /** Unpaid orders whose time ran out are cancelled. */
    fun expire(call: Call) {
        val now = System.currentTimeMillis() / 1000
        call.store.table("shopOrders").filter { it["orderStatus"] == 0 && num(it["expireAt"]).toLong() in 1 until now }
            .forEach { cancel(call, it) }
    }

    /** Cancels an unpaid order and gives its goods back to the stock. */
    fun cancel(call: Call, order: Row) {
        order["orderStatus"] = 5
        call.store.table("shopOrderGoods").filter { same(it["orderId"], order["orderId"]) }.forEach { line ->
            call.store.find("goods", "goodsId", line["goodsId"])?.let { goods ->
                takeStock(goods, line["specGoodPriceId"]?.toString()?.takeIf { it.isNotEmpty() }?.let { spec(goods, it) },
                    -int(line["goodsNumber"]))
            }
        }
    }

    fun order(call: Call, user: Row): Row =
        call.store.find("shopOrders", "orderId", call.str("orderId"))
            ?.takeIf { same(it["userId"], user["userId"]) && it["deleted"] != 1 } ?: throw Reply(404, "订单不存在")

    fun orderGoods(call: Call, order: Row): List<Map<String, Any?>> =
        call.store.table("shopOrderGoods").filter { same(it["orderId"], order["orderId"]) }.map { row ->
            LinkedHashMap(row).apply {
                put("orderGoodsId", row["orderGoodsId"].toString())
                put("goodsId", row["goodsId"].toString())
            }
        }

    /** The user's orders [ids] (comma separated), all still waiting for payment. */
    fun payable(call: Call, user: Row, ids: String): List<Row> {
        expire(call)
        val list = ids.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        if (list.isEmpty()) throw Reply(404, "订单不存在")
        return list.map { id ->
            val order = call.store.find("shopOrders", "orderId", id)?.takeIf { same(it["userId"], user["userId"]) }
                ?: throw Reply(404, "订单不存在")
            if (order["orderStatus"] == 5) throw Reply(404, "订单已超时取消，请重新下单")
            if (order["orderStatus"] != 0) throw Reply(404, "该订单无需支付")
            order
        }
    }

    fun alipay(store: Store, sn: String, price: BigDecimal): Map<String, Any?> {
        val config = store.table("payConfig").firstOrNull().orEmpty()
        val content = "app_id=${config["aliAppId"]}&biz_content={\"out_trade_no\":\"$sn\",\"total_amount\":\"${price.toPlainString()}\"," +
            "\"subject\":\"商城订单\",\"product_code\":\"QUICK_MSECURITY_PAY\"}&charset=utf-8&method=alipay.trade.app.pay" +
            "&sign_type=RSA2&timestamp=${now()}&version=1.0"
        // The sign is a hex SHA-256 of the content with aliKey appended. Alipay defines sign_type
        // RSA2 as an RSA signature with SHA-256, made with the merchant's private key and Base64
        // encoded.
        return mapOf("data" to content + "&sign=" + hash("SHA-256", content + config["aliKey"]))
    }

    fun wechat(store: Store, sn: String, price: BigDecimal): Map<String, Any?> {
        val config = store.table("payConfig").firstOrNull().orEmpty()
        // The prepayid is made here from a hash of the order number, the price and the clock. In
        // WeChat Pay, the prepayid comes back from WeChat's own order-creation request.
        val params = sortedMapOf(
            "appid" to config["wxAppId"].toString(), "partnerid" to config["wxPartnerId"].toString(),
            "prepayid" to "wx" + hash("SHA-256", sn + price.toPlainString() + System.nanoTime()).take(30),
            "package" to "Sign=WXPay", "noncestr" to hash("SHA-256", System.nanoTime().toString()).take(32),
            "timestamp" to (System.currentTimeMillis() / 1000).toString()
        )
        val sign = hash("MD5", params.entries.joinToString("&") { "${it.key}=${it.value}" } + "&key=" + config["wxKey"]).uppercase()
        return mapOf("appid" to params["appid"], "partnerid" to params["partnerid"], "prepayid" to params["prepayid"],
            "packagestr" to params["package"], "noncestr" to params["noncestr"], "timestamp" to params["timestamp"], "sign" to sign)
    }

    private fun hash(alg: String, text: String) =
        MessageDigest.getInstance(alg).digest(text.toByteArray()).joinToString("") { String.format("%02x", it) }

    /** The (name, filename) of each file part of a multipart body. */
    fun files(body: String): List<Pair<String, String>> =
        Regex("Content-Disposition: form-data; name=\"([^\"]*)\"; filename=\"([^\"]*)\"").findAll(body)
            .map { it.groupValues[1] to it.groupValues[2] }.toList()

    // -------- wallet, addresses, refunds

    /** The user's 抵现金 and 梦享额; a user without a row has none. */
    fun wallet(call: Call, user: Row): Row =
        call.store.table("shopWallets").firstOrNull { same(it["userId"], user["userId"]) }
            ?: mutableMapOf<String, Any?>("userId" to user["userId"], "forCash" to 0.0, "dreamAmount" to 0.0)
                .also { call.store.table("shopWallets").add(it) }

    fun addresses(call: Call, user: Row): List<Row> =
        call.store.table("addresses").filter { same(it["userId"], user["userId"]) }

    fun myAddress(call: Call, user: Row): Row =
        addresses(call, user).firstOrNull { same(it["addressId"], call.str("addressId")) } ?: throw Reply(404, "地址不存在")

    /** The address [id], else the default (or first) one; [need]: refuse when there is none. */
    fun address(call: Call, user: Row, id: String, need: Boolean = false): Row? {
        val mine = addresses(call, user)
        val row = if (id.isNotEmpty()) mine.firstOrNull { same(it["addressId"], id) }
        else mine.firstOrNull { int(it["isDefault"]) == 1 } ?: mine.firstOrNull()
        if (row == null && need) throw Reply(404, "请选择收货地址")
        return row
    }

    fun addressDto(row: Row): Map<String, Any?> = listOf(
        "addressId", "consignee", "mobile", "province", "city", "district", "adCode", "longitude", "latitude",
        "detailAddress", "isDefault"
    ).associateWith { if (it == "addressId") row[it]?.toString() else row[it] }

    /** The request's address fields into [row], checked first. */
    fun fillAddress(call: Call, row: Row) {
        if (call.str("consignee").isBlank()) throw Reply(404, "请输入收货人姓名")
        if (!Regex("^1[3-9]\\d{9}$").matches(call.str("mobile"))) throw Reply(404, "请输入正确的手机号")
        if (listOf("province", "city", "district").any { call.str(it).isBlank() }) throw Reply(404, "请填写所在地区")
        if (call.str("detailAddress").isBlank()) throw Reply(404, "请输入详细地址")
        listOf("consignee", "mobile", "province", "city", "district", "adCode", "longitude", "latitude", "detailAddress")
            .forEach { row[it] = call.str(it).trim() }
        if (row["isDefault"] == null) row["isDefault"] = 0
    }

    fun makeDefault(call: Call, user: Row, row: Row) {
        addresses(call, user).forEach { it["isDefault"] = 0 }
        row["isDefault"] = 1
    }

    fun refund(call: Call): Row {
        val user = call.user()
        return call.store.find("refunds", "refundId", call.str("refundId"))
            ?.takeIf { same(it["userId"], user["userId"]) && it["deleted"] != 1 } ?: throw Reply(404, "售后单不存在")
    }

    fun refundRow(call: Call, refund: Row): Map<String, Any?> {
        val line = call.store.find("shopOrderGoods", "orderGoodsId", refund["orderGoodsId"]).orEmpty()
        val order = call.store.find("shopOrders", "orderId", refund["orderId"]).orEmpty()
        val shop = call.store.find("shops", "shopId", order["shopId"]).orEmpty()
        return mapOf(
            "refundId" to refund["refundId"].toString(), "orderId" to refund["orderId"]?.toString(),
            "orderGoodsId" to refund["orderGoodsId"]?.toString(), "status" to refund["status"],
            "shopName" to shop["shopName"], "shopLogo" to shop["shopLogo"], "contactMobile" to shop["contactMobile"],
            "goodsName" to line["goodsName"], "originalImg" to line["originalImg"], "specKeyName" to line["specKeyName"],
            "goodsNumber" to line["goodsNumber"], "totalPrice" to line["realPayPrice"], "refundMoney" to refund["refundMoney"],
            "refundReason" to refund["refundReason"], "refundDescribe" to refund["refundDescribe"], "imgs" to refund["imgs"],
            "shippingCode" to refund["shippingCode"], "createTime" to refund["createTime"]
        )
    }
}
