/*
 * Bean returned by bank-card requests: data holds one card and datas a list, each InfoData
 * carrying binding id, type, bank and number.
 */
package com.jallerex.kelianmeng.user.account.bank

import com.jallerex.yunlibrary.base.BaseBean

import java.io.Serializable

/**
 * 银行卡实体类
 */
class BankCardEntity : BaseBean(), Serializable {
    var data: InfoData? = null
    var datas: List<InfoData>? = null

    class InfoData : Serializable {
        var bankId = 0//绑定id
        var bankType = 0//银行卡类型 1:借记卡 2:信用卡
        var bankName: String? = null//开户行
        var number: String? = null//银行卡号
    }
}
