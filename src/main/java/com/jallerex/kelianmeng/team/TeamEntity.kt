/*
 * Holds mutable data classes for team statistics: wrapper classes extend BaseBean and carry a
 * single record in data and, except TeamNumEntity, a list in datas. The records cover team info,
 * daily trade figures, activation counts per goods and store counts per user. Every class here
 * implements Serializable, so a wrapper and its own nested records can be passed as one serialized
 * object. Most figures are nullable Strings, while IDs and the two TeamNum counts are Ints that
 * default to 0.
 */
package com.jallerex.kelianmeng.team

import com.jallerex.kelianmeng.merchant.MerchantEntity
import com.jallerex.yunlibrary.base.BaseBean
import java.io.Serializable

class TeamEntity: BaseBean(),Serializable{
    var data:InfoData?=null
    var datas:List<InfoData>?=null
    /**团队信息类*/
    class InfoData: Serializable{
        /**
         * Counts and amounts are kept as text, so callers must parse them before doing arithmetic
         * and must treat null as absent.
         */
        var activateShop:String?=null//	总激活门店数	算团队
        var bindingNotActiveMyGoods:String?=null//	与我绑定未激活商品数	
        var bindingNotActiveTreamGoods:String?=null//	与团队绑定未激活商品数
        var createTime:String?=null//	注册时间
        var headPic:String?=null//	头像	
        var lastMonthActivateShop:String?=null//	上月激活门店数	算团队
        var lastMonthTeamIncome:String?=null//	上月团队收益	算团队
        var mobile:String?=null//	手机号码	
        var nickname:String?=null//	昵称	
        /**
         * These chart series reuse MerchantEntity.MapData; a null list means the field was never
         * set, which differs from an empty list.
         */
        var teamActivateShopSevenDaysList:List<MerchantEntity.MapData>?=null//	团队7天激活商品门店数列表	
        var teamActivateShopTwelvemonthList:List<MerchantEntity.MapData>?=null//			团队12月激活商品门店数列表
        var teamIncome:String?=null// 团队总收益	算团队
        var teamIncomeSevenDaysList:List<MerchantEntity.MapData>?=null//	团队7日收益统计	
        var teamIncomeTwelvemonthList:List<MerchantEntity.MapData>?=null//			团队12月收益统计
        var thisMonthActivateShop:String?=null//	当月激活门店数	算团队
        var thisMonthTeamIncome:String?=null//	当月团队收益	算团队
        var treamCreditCardTransactionVolume:String?=null//	团队总信用卡交易额	算团队
        var treamDebitCardTransactionVolume:String?=null//	团队总借记卡交易额	算团队
        var treamOtherTransactionVolume:String?=null//	团队总其他交易额	算团队
        var treamTransactionsNumber:String?=null//	团队总交易笔数	算团队
        var unboundMyGoods:String?=null//	与我未绑定未激活商品数	
        var unboundTreamGoods:String?=null//	与团队未绑定未激活商品数
        /**
         * Defaults to 0, so an unset id can't be told apart from an id of 0.
         */
        var userId:Int=0//	用户id	
    }
    /**
     * Nested rather than inner, so it can be built without a TeamEntity; it follows the same data
     * and datas shape.
     */
    class TradeEntity: BaseBean(),Serializable {
        var data:TradeData?=null
        var datas:List<TradeData>?=null
    }
    class TradeData: Serializable {
        var addActivationShop:String?=null//	新增激活商户
        var creditCardTransactionAmount:String?=null//	信用卡交易额
        var date:String?=null//	日期
        var debitCardTransactionAmount:String?=null//	借记卡交易额
        var otherCardTransactionAmount:String?=null//	其他卡交易额
        var standardShop:String?=null//	达标商户
        var totalTransactionAmount:String?=null//	总交易额
        var totalTransactionsNumber:String?=null//	总交易笔数
    }
    class ActivateEntity: BaseBean(),Serializable {
        var data:ActivateData?=null
        var datas:List<ActivateData>?=null
    }
    class ActivateData: Serializable {
        var activationShop:String?=null//	激活门店数量	
        /**
         * Each entry pairs one goods item with its own activated store count for this date.
         */
        var activationShopDtoList:List<ActivateGoodsData>?=null//	激活商品及门店数列表
        var date:String?=null//	日期
    }
    class ActivateGoodsData: Serializable {
        var activationShop:String?=null//	激活门店数量	
        var goodsId:Int=0//	商品ID	
        var goodsName:String?=null//	商品名称	
    }
    class ActivateMerchantEntity: BaseBean(),Serializable {
        var data:ActivateMerchantData?=null
        var datas:List<ActivateMerchantData>?=null
    }
    class ActivateMerchantData: Serializable {
        var myActivatedShop:String?=null//	与我激活门店数	组建团队用户，则是我的门店数，未组队用户则是自己	
        var teamActivatedShop:String?=null//	团队激活门店数	
        var userId:Int=0//	用户ID	
    }
    /**
     * Only a single data record is carried here; there is no list form.
     */
    class TeamNumEntity: BaseBean(),Serializable {
        var data:TeamNum?=null
    }
    class TeamNum: Serializable {
        /**
         * Both counts default to 0 when no value has been assigned.
         */
        var authenticationNumber:Int=0
        var noAuthenticationNumber:Int=0
    }
}
