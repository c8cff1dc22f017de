/*
 * Maps one order's invoice record. DataBean holds the same values that
 * GoodsOrderInvoicePresenter.goodsOrderInvoice sends when applying: the type, the title type and
 * title, the tax number, the bank, the registered address and phone, and the email. It adds the
 * order's number, time, total and status.
 */
package com.jallerex.shoplibrary.bean

import com.jallerex.yunlibrary.base.BaseBean

/**
 * 订单发票
 */
class InvoiceBean : BaseBean() {
    var data: DataBean? = null

    class DataBean {
        /** 1 普通发票 2 增值税专用发票 */
        var invoiceType: Int? = null
        /** 抬头 1 个人 2 单位 */
        var lookUpType: Int? = null
        var invoiceLookUp: String? = null
        var taxpayerIdentificationNumber: String? = null
        var bankName: String? = null
        var bankAccount: String? = null
        var registeredAddress: String? = null
        var registeredPhone: String? = null
        var email: String? = null
        var createTime: String? = null
        var orderSn: String? = null
        var orderTime: String? = null
        var totalAmount: Double? = null
        var orderStatus: Int? = null
    }
}
