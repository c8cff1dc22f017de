/*
 * Data holders for account screens. AccountEntity wraps balance and points. BillEntity holds a
 * list of money or points records. RechargeEntity holds a list of top-up options. Each outer
 * wrapper extends BaseBean, so status and message come with it.
 */
package com.jallerex.transport.transporter.user.help

import com.jallerex.yunlibrary.base.BaseBean
import java.io.Serializable

/**
 * 账户：余额与积分（data），资金/积分流水（BillEntity），充值档位（RechargeEntity）
 */
class AccountEntity : BaseBean(), Serializable {
    var data: DataBean? = null

    class DataBean : Serializable {
        /**
         * Balance and points are held as strings, not numbers.
         */
        var userMoney: String? = null
        var integral: String? = null
    }

    class BillEntity : BaseBean(), Serializable {
        var datas: List<BillBean>? = null
    }

    class BillBean : Serializable {
        // 收支：2 收入，其他为支出
        private var isType: String? = null

        /**
         * The field has no setter, so code outside this class can only read it through this
         * method.
         */
        fun isType(): String? = isType

        var type = 0                          // 积分流水类型：1 获得 2 赠送 4 激活消耗
        var money: String? = null
        var name: String? = null
        var goodsName: String? = null
        var createTime: String? = null
        var shopname: String? = null
        var shiftGoodsName: String? = null
        var teamLowerUser: String? = null
        var orderSn: String? = null
        var nickname: String? = null
        var codeList: List<String>? = null
    }

    class RechargeEntity : BaseBean(), Serializable {
        var datas: List<RechargeBean>? = null
    }

    class RechargeBean : Serializable {
        /**
         * Each top-up option carries two ints and a price kept as a string.
         */
        var ids = 0
        var num = 0
        var price: String? = null
    }
}
