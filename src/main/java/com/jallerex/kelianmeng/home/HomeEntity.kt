/*
 * Holds the response shapes for the home screen requests. HomeEntity wraps a DataBean with
 * transaction figures, grading flags, popup banner, banner list and notification list.
 * GradingEntity wraps GradingData for the monthly promotion popup. Fields default to null or zero.
 */
package com.jallerex.kelianmeng.home

import com.jallerex.yunlibrary.base.BaseBean
import java.io.Serializable

class HomeEntity : BaseBean(), Serializable {
    var data: DataBean? = null


    class DataBean : Serializable {
        var standardTransaction: String? = null//达标交易额
        var teamStandardTransaction: String? = null
        var dayStandardTransaction: String? = null//今日达标交易额
        var bannerImg: String? = null  //弹窗banner
        var dayProfit: String? = null //今日利润
        var yesterdayGrading: String? = null //昨日晋级
        var activationShop: String? = null //已激活商城
        var lastMonthGrading: String? = null //上一个月是否晋级
        var indexBannerDtoList: List<BannerData>? = null
        var systemNotificationDtoList: List<MesageData>? = null
        var thisMonthGrading: String? = null //这个月是否晋级
        var yesterdaySettlement: String? = null //昨日结算
    }

    /**
     * Item type that HomeTextAdapter scrolls through, showing only content.
     */
    class MesageData : Serializable {
        var content: String? = null
    }

    class BannerData : Serializable {
        var bannerUrl: String? = null
        var bannerImg: String? = null
        /**
         * Defaults to 0 when unset.
         */
        var bannerType: Int = 0
    }

    class GradingEntity : BaseBean(), Serializable {
        var data: GradingData? = null
    }

    class GradingData : Serializable {
        var money: String? = null
        var percent: String? = null
        var vip: Int = 0
        /**
         * Both values are passed to Date(long), so they are epoch milliseconds, compared in
         * loadMonthGrading.
         */
        var nowDate: Long = 0
        var settlementDate: Long = 0
    }
}
