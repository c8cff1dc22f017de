package com.jallerex.loginlibrary.pay

/**
 * 支付结果。resultStatus 为 "9000" 表示支付成功（微信结果也换算成这个值）。
 */
class PayResult(val resultStatus: String, val memo: String?) {
    var result: String? = null
        private set

    /**
     * 支付宝 PayTask.payV2 返回的键值：resultStatus、result、memo
     */
    constructor(rawResult: Map<String, String>) : this(
        rawResult["resultStatus"] ?: throw IllegalArgumentException("no resultStatus"),
        rawResult["memo"]
    ) {
        result = rawResult["result"]
    }

    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
