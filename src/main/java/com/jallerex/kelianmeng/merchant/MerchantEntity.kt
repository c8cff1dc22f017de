/*
 * Gson models for the merchant screens' responses. MerchantEntity, TransactionEntity and
 * TransferEntity each extend BaseBean and carry either a single data object or a datas list.
 * InfoData holds the detail fields, with its two chart series stored as MapData lists.
 * @SerializedName alternates let one field accept more than one JSON key.
 */
package com.jallerex.kelianmeng.merchant

import com.google.gson.annotations.SerializedName
import com.jallerex.yunlibrary.base.BaseBean
import java.io.Serializable

class MerchantEntity : BaseBean(), Serializable {
    var data: InfoData? = null
    /**
     * datas is the list form of the same payload; which one is filled depends on the response.
     */
    var datas: List<InfoData>? = null

    class InfoData : Serializable {
        var accumulatedNumber: String? = null                        //	总笔数
        var code: String? = null                        //	商户号
        var shopname: String? = null                        //	商户名称
        var idno: String? = null                        //	商户身份证号
        /**
         * The alternate lets the misspelled key "moblie" also fill this field; if both keys
         * appear, Gson keeps the last one parsed.
         */
        @SerializedName(value = "mobile", alternate = ["moblie"])
        var mobile: String? = null                        //	商户手机号
        var activationTime: String? = null      //	商户激活时间
        /**
         * The detail page plots this list for its first tab and the twelve-month list for tab02.
         */
        var sevenDaysTransactionDtoList: List<MapData>? = null        //	近七天交易信息列表
        var twelvemonthTransactionDtoList: List<MapData>? = null        //	近十二个月交易信息列表
        /**
         * Amounts and volumes are kept as strings and shown as received, without number
         * formatting.
         */
        var accumulatedTransactionAmount: String? = null                        //	累计交易额度
        var thisMonthTransactionVolume: String? = null                        //	本月交易量
        var lastMonthTransactionVolume: String? = null              //	上个月交易量
        var creditCardTransactionAmount: String? = null                        //	贷记卡交易量
        var debitCardTransactionAmount: String? = null                        //	借记卡交易量
        var otherTransactionAmount: String? = null                        //	其它交易量
    }

    class MapData : Serializable {
        var date: String? = null                        //	日期
        @SerializedName(value = "transamt", alternate = ["activateShop"])
        var transamt: String? = null                        //	交易额度 / 激活商户数
    }

    class TransactionEntity : BaseBean(), Serializable {
        var data: TransactionInfo? = null
        var datas: List<TransactionInfo>? = null
    }

    class TransferEntity : BaseBean(), Serializable {
        var data: TransferInfo? = null
        var datas: List<TransferInfo>? = null
    }

    class TransferInfo : Serializable {
        var shopZhuanYiDto: TransferMerchant? = null
        var shopZhuanYiHuoBanDto: TransferMerchant? = null
        var code: String? = null
    }

    class TransferMerchant : Serializable {
        var mobile: String? = null
        var name: String? = null
        var userId: String? = null
        var shopName: String? = null
    }

    class TransactionInfo : Serializable {
        var code: String? = null                        //	交易流水号
        var transtime: String? = null                        //	交易时间
        /**
         * Being a non-null Int, this stays 0 when the key is absent.
         */
        var cardtype: Int = 0                       //	卡类型
        var feeamt: String? = null                        //  手续费
        var transamt: String? = null                        //	交易额度
    }
}
