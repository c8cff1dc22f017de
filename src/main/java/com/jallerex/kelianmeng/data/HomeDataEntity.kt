/*
 * Holds the response of the home statistics requests: the outer object carries the base response
 * fields, including the status the model checks, and wraps one DataBean that the request's caller
 * reads from.
 */
package com.jallerex.kelianmeng.data

import com.jallerex.kelianmeng.merchant.MerchantEntity
import com.jallerex.yunlibrary.base.BaseBean

import java.io.Serializable

/**
 * Both classes implement Serializable, so any field added to them has to be serializable too for
 * instances to be written out.
 */
class HomeDataEntity : BaseBean(), Serializable {
    var data:DataBean? = null

    class DataBean :Serializable {
        /**
         * Totals and counts come as nullable strings, so callers must handle null and parse them
         * before doing arithmetic.
         */
        var accumulatedIncome:String? = null
        var activateShop:String? = null
        var thisMonthActivateShop:String? = null
        var lastMonthActivateShop:String? = null
        /**
         * The four lists pair a twelve-month series with a seven-day series, for team shop
         * activations and for team income.
         */
        var teamActivateShopTwelvemonthList:List<MerchantEntity.MapData>? = null
        var teamActivateShopSevenDaysList:List<MerchantEntity.MapData>? = null
        var teamIncomeTwelvemonthList:List<MerchantEntity.MapData>? = null
        var teamIncomeSevenDaysList:List<MerchantEntity.MapData>? = null
        var yesterdayIncome:String? = null //昨日收益
        var lastMonthIncome:String? = null
        var teamIncome:String? = null //团队总收益
        var lastMonthTeamIncome:String? = null //团队上月收益
        var thisMonthTeamIncome:String? = null //团队本月收益

        var thisMonthReward: String? = null
    }
}
