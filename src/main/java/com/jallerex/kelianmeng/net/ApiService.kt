/*
 * Declares the app's HTTP endpoints for Retrofit, grouped by banner comments into App, User,
 * Merchant, News, Home, Integral, Ticket and Machine sections. Each method pairs a GET or POST
 * relative path with a response entity type, and returns an RxJava 1 Observable that carries the
 * parsed body. Most inputs go as @Query or @QueryMap values, so they travel in the URL query even
 * for POST requests. Only feedback() and submitCaUser() also send a RequestBody as the request
 * body. ApiModel supplies the live implementation through its mService.
 */
package com.jallerex.kelianmeng.net

import com.jallerex.kelianmeng.data.HomeDataEntity
import com.jallerex.kelianmeng.data.earn.EarnEntity
import com.jallerex.kelianmeng.home.HomeEntity
import com.jallerex.kelianmeng.home.policy.PolicyEntity
import com.jallerex.kelianmeng.home.rank.RankEntity
import com.jallerex.kelianmeng.integral.IntegralShopEntity
import com.jallerex.kelianmeng.machine.MachineConfirmEntity
import com.jallerex.kelianmeng.machine.MachineEntity
import com.jallerex.kelianmeng.machine.allocate.MachineAllocateConfirmEntity
import com.jallerex.kelianmeng.machine.allocate.log.MachineAllocateLogEntity
import com.jallerex.kelianmeng.machine.allocate.transfer.MachineTransferConfirmEntity
import com.jallerex.kelianmeng.machine.apply.MachineApplyEntity
import com.jallerex.kelianmeng.machine.circulate.MachineCirculateEntity
import com.jallerex.kelianmeng.merchant.MerchantEntity
import com.jallerex.kelianmeng.news.NewsCommentEntity
import com.jallerex.kelianmeng.news.NewsEntity
import com.jallerex.kelianmeng.notification.MessageEntity
import com.jallerex.kelianmeng.order.OrderConfirmEntity
import com.jallerex.kelianmeng.order.OrderEntity
import com.jallerex.kelianmeng.order.circulate.OrderCirculateEntity
import com.jallerex.kelianmeng.order.integral.OrderIntegralEntity
import com.jallerex.kelianmeng.order.pay.PayInfoEntity
import com.jallerex.kelianmeng.order.transfer.OrderTransferEntity
import com.jallerex.kelianmeng.team.TeamEntity
import com.jallerex.kelianmeng.ticket.TicketEntity
import com.jallerex.kelianmeng.ticket.TicketPayEntity
import com.jallerex.kelianmeng.user.account.bank.BankCardEntity
import com.jallerex.kelianmeng.user.level.HuBenEntity
import com.jallerex.kelianmeng.user.level.LevelTagEntity
import com.jallerex.kelianmeng.user.share.FriendInviteEntity
import com.jallerex.loginlibrary.bean.PayBean
import com.jallerex.loginlibrary.bean.UpdateBean
import com.jallerex.loginlibrary.bean.UserBean
import com.jallerex.transport.transporter.user.help.AccountEntity
import com.jallerex.transport.transporter.user.help.CaUserEntity
import com.jallerex.transport.transporter.user.help.HelpEntity
import com.jallerex.yunlibrary.base.BaseBean

import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

import rx.Observable

/**
 * The query key in each annotation is what goes on the wire, not the Kotlin parameter name. For
 * example, getHomeData() sends its deviceid argument as categoryId. Several video methods send
 * their id as dideoId. Some method pairs share one path, such as orderIntegralCancel() and
 * orderCirculationCancel(), which both post to api/coupons/cancelCirculation, so changing that
 * path changes both. submitCaUser() attaches CONNECT_TIMEOUT, READ_TIMEOUT and WRITE_TIMEOUT
 * headers, each with the value 600000.
 */
interface ApiService {

    /******************************************App******************************************/

    //    getAppVersion()
        @GET("system/app-version/page")
        fun getAppVersion(
            @Query(
                "code"
            ) code: Int
        ): Observable<UpdateBean>

    /******************************************User******************************************/

    //    register()
        @POST("api/gkuser/addInvitationCodeFill")
        fun register(
            @Query(
                "invitationCode"
            ) invitationCode: String, @Query("userId") userId: String
        ): Observable<UserBean>

    //    myInfo()
        @GET("api/gkuser/getMyUser")
        fun myInfo(): Observable<UserBean>

    //    submitCaUser()
        @Headers("CONNECT_TIMEOUT:600000", "READ_TIMEOUT:600000", "WRITE_TIMEOUT:600000")
        @POST("api/gkuser/idCardAuthentication")
        fun submitCaUser(
            @QueryMap map: HashMap<String, Any>,
            @Body body: RequestBody
        ): Observable<BaseBean>

    //    submitWithdraw()
        @POST("api/bill/confirmWithdrawalBalance")
        fun submitWithdraw(
            @QueryMap map: HashMap<String, Any>
        ): Observable<BaseBean>

    //    getRechargeList()
        @GET("api/userRecharge/paymentOfMoney")
        fun getRechargeList(
            @Query(
                "type"
            ) type: Int
        ): Observable<AccountEntity.RechargeEntity>

    //    submitRechargePay()
        @POST("api/userRecharge/payment")
        fun submitRechargePay(
            @QueryMap map: HashMap<String, Any>
        ): Observable<PayBean>

    //    getUserWithdrawBillList()
        @GET("api/bill/getUserMoneyBillWithdrawalDetails")
        fun getUserWithdrawBillList(
            @QueryMap map: HashMap<String, Any>
        ): Observable<AccountEntity.BillEntity>

    //    getUserCa()
        @GET("api/gkuser/getCertificateData")
        fun getUserCa(): Observable<CaUserEntity>

    //    getNewsCommentList()
        @GET("api/video/getCommentDtoList")
        fun getNewsCommentList(
            @Query("dideoId") id: Int
        ): Observable<NewsCommentEntity>

    //    getTeamNumber()
        @GET("api/myteam/getAuthenticationNumber")
        fun getTeamNumber(): Observable<TeamEntity.TeamNumEntity>

    //    addNewsComment()
        @POST("api/video/addComments")
        fun addNewsComment(
            @QueryMap
            map: HashMap<String, Any>
        ): Observable<BaseBean>

    //    challengeBtnShow()
        @POST("api/HbChallenge/challengeBtnShow")
        fun challengeBtnShow(): Observable<HuBenEntity>

    //    startChallenge()
        @POST("api/HbChallenge/startChallenge")
        fun startChallenge(): Observable<HuBenEntity>

    //    submitMerchantTransfer()
        @POST("api/shop/subSameNameShopTransfer")
        fun submitMerchantTransfer(
            @Query(
                "code"
            ) code: String, @Query("userId") userId: String
        ): Observable<BaseBean>

    //    getFriendsInviteInfo()
        @GET("api/article/getInviteFriendsShare")
        fun getFriendsInviteInfo(): Observable<FriendInviteEntity>

    //    unBindBankCard()
        @POST("api/bank/bankUnbound")
        fun unBindBankCard(
            @Query(
                "bankId"
            ) id: Int
        ): Observable<BaseBean>

    //    videoUnCollection()
        @POST("api/video/videoCanceCollection")
        fun videoUnCollection(
            @Query(
                "dideoId"
            ) id: Int
        ): Observable<BaseBean>

    //    deleteComment()
        @POST("api/video/deleteComment")
        fun deleteComment(
            @Query(
                "commentId"
            ) id: Int
        ): Observable<BaseBean>
    /******************************************Merchant******************************************/

    //    getMerchantList()
        @GET("api/shop/getShopList")
        fun getMerchantList(
            @QueryMap map: HashMap<String, Any>
        ): Observable<MerchantEntity>

    //    getMerchantDetail()
        @GET("api/shop/getShopDetails")
        fun getMerchantDetail(@Query("code") code: String): Observable<MerchantEntity>

    //    getMerchantTransfer()
        @GET("api/shop/getSameNameShopTransfer")
        fun getMerchantTransfer(@Query("code") code: String): Observable<MerchantEntity.TransferEntity>

    //    getMerchantTransactionList()
        @GET("api/shop/getShopTransactionDetailsList")
        fun getMerchantTransactionList(
            @QueryMap map: HashMap<String, Any>
        ): Observable<MerchantEntity.TransactionEntity>


    /******************************************News******************************************/

    //    getNewsList()
        @GET("api/video/getVideoList")
        fun getNewsList(
            @QueryMap map: HashMap<String, Any>
        ): Observable<NewsEntity>

    //    getNewsArticleDetail()
        @GET("api/video/getArticleDetails")
        fun getNewsArticleDetail(
            @Query("dideoId") id: Int
        ): Observable<NewsEntity>

    //    getNewsVideoDetail()
        @GET("api/video/getVideoDetails")
        fun getNewsVideoDetail(
            @Query("dideoId") id: Int
        ): Observable<NewsEntity>


    //    getMyLevelTag()
        @GET("api/vip/getMyVip")
        fun getMyLevelTag(): Observable<LevelTagEntity>

    //    getMyCollect()
        @GET("api/video/getMyCollection")
        fun getMyCollect(
            @QueryMap map: HashMap<String, Any>
        ): Observable<NewsEntity>

    //    videoLike()
        @POST("api/video/videoGiveLike")
        fun videoLike(
            @Query(
                "dideoId"
            ) id: Int
        ): Observable<BaseBean>

    //    videoUnLike()
        @POST("api/video/videoCancelike")
        fun videoUnLike(
            @Query(
                "dideoId"
            ) id: Int
        ): Observable<BaseBean>

    //    videoCollection()
        @POST("api/video/videoCollection")
        fun videoCollection(
            @Query(
                "dideoId"
            ) id: Int
        ): Observable<BaseBean>

    //    commentLike()
        @POST("api/video/commentGiveLike")
        fun commentLike(
            @Query(
                "commentId"
            ) id: Int
        ): Observable<BaseBean>

    //    commentUnLike()
        @POST("api/video/commentCancelike")
        fun commentUnLike(
            @Query(
                "commentId"
            ) id: Int
        ): Observable<BaseBean>



    /******************************************Home******************************************/

    //    homeInfo()
    @GET("api/vipincome/getSettlementStatistics")
    fun homeInfo(): Observable<HomeEntity>

    //    getActiviteRankList()
    @GET("api/userRank/findUserJiHuoRankList")
    fun getActiviteRankList(): Observable<RankEntity>

    //    getInviteRankList()
    @GET("api/userRank/findUserXiaJiRankList")
    fun getInviteRankList(): Observable<RankEntity>

    //    getMonthGrading()
    @GET("api/vipincome/getThisMonthGrading")
    fun getMonthGrading(): Observable<HomeEntity.GradingEntity>

    /******************************************Integral******************************************/

    //    getIntegralOrderList()
        @GET("api/orderintegral/getIntegralOrder")
        fun getIntegralOrderList(
            @QueryMap map: HashMap<String, Any>
        ): Observable<OrderIntegralEntity>

    //    getIntegralApplyOrderList()
        @GET("api/orderintegral/getIntegralExchangeApply")
        fun getIntegralApplyOrderList(
            @QueryMap map: HashMap<String, Any>
        ): Observable<OrderIntegralEntity>

    //    getOrderDispatchList()
        @GET("api/coupons/getMyOrderApply")
        fun getOrderDispatchList(
            @QueryMap map: HashMap<String, Any>
        ): Observable<OrderCirculateEntity>

    //    orderDispatchCancel()
        @POST("api/coupons/refuseDeliveryGoods")
        fun orderDispatchCancel(
            @Query(
                "orderIntegralId"
            ) id: Int
        ): Observable<BaseBean>

    //    getOrderDispatchDetail()
        @GET("api/coupons/getOrderApplyDetails")
        fun getOrderDispatchDetail(
            @Query(
                "orderIntegralId"
            ) id: Int
        ): Observable<OrderCirculateEntity>

    //    getOrderDetail()
        @GET("api/order/getOrderUserDetails")
        fun getOrderDetail(
            @Query(
                "orderId"
            ) id: Int
        ): Observable<OrderEntity>

    //    getOrderPayInfo()
        @GET("api/order/getPayDtoById")
        fun getOrderPayInfo(
            @Query(
                "orderId"
            ) id: Int
        ): Observable<PayInfoEntity>

    //    orderIntegralCancel()
        @POST("api/coupons/cancelCirculation")
        fun orderIntegralCancel(
            @Query(
                "orderIntegralId"
            ) id: Int
        ): Observable<BaseBean>

    //    orderIntegralDelete()
        @POST("api/coupons/deleteCirculationOrder")
        fun orderIntegralDelete(
            @Query(
                "orderIntegralId"
            ) id: Int
        ): Observable<BaseBean>

    //    orderIntegralConfirmTake()
        @POST("api/coupons/confirmCirculationReceipt")
        fun orderIntegralConfirmTake(
            @Query(
                "orderIntegralId"
            ) id: Int
        ): Observable<BaseBean>

    //    orderCirculationCancel()
        @POST("api/coupons/cancelCirculation")
        fun orderCirculationCancel(
            @Query(
                "orderIntegralId"
            ) id: Int
        ): Observable<BaseBean>

    //    orderCirculationDelete()
        @POST("api/coupons/deleteCirculationOrder")
        fun orderCirculationDelete(
            @Query(
                "orderIntegralId"
            ) id: Int
        ): Observable<BaseBean>

    //    orderCirculationConfirmTake()
        @POST("api/coupons/confirmCirculationReceipt")
        fun orderCirculationConfirmTake(
            @Query(
                "orderIntegralId"
            ) id: Int
        ): Observable<BaseBean>

    //    getIntegralMall()
        @GET("api/orderintegral/getIntegralGoods")
        fun getIntegralMall(): Observable<IntegralShopEntity.MallEntity>

    //    getIntegralShopDetail()
        @GET("api/orderintegral/getIntegralGoodsDetails")
        fun getIntegralShopDetail(
            @Query(
                "goodsId"
            ) id: Int
        ): Observable<IntegralShopEntity>


    //    getIntegralShopList()
        @GET("api/orderintegral/getGoodsCategoryIdDto")
        fun getIntegralShopList(
            @Query(
                "categoryId"
            ) id: Int
        ): Observable<IntegralShopEntity>

    //    getIntegralOrderDetail()
        @GET("api/orderintegral/getIntegralOrderDetails")
        fun getIntegralOrderDetail(
            @Query(
                "orderIntegralId"
            ) id: Int
        ): Observable<OrderIntegralEntity>

    //    createIntegralOrderConfirm()
        @POST("api/orderintegral/integralAdvanceOrder")
        fun createIntegralOrderConfirm(
            @QueryMap map: HashMap<String, Any>
        ): Observable<OrderConfirmEntity>

    //    integralOrderPay()
        @POST("api/orderintegral/submitIntegralOrder")
        fun integralOrderPay(
            @QueryMap map: HashMap<String, Any>
        ): Observable<BaseBean>

    //    orderMachineChoose()
        @POST("api/coupons/choiceGoods")
        fun orderMachineChoose(
            @Query(
                "goodsId"
            ) id: Int
        ): Observable<MachineEntity.Choose>

    //    allocateGift()
        @POST("api/goods/agreeAllocationPackage")
        fun allocateGift(
            @QueryMap map: HashMap<String, Any>
        ): Observable<BaseBean>

    //    getAllocateGift()
        @GET("api/goods/getGoodsAllocationGift")
        fun getAllocateGift(): Observable<MachineApplyEntity>

    //    getAllGiftList()
        @GET("api/gkcombination/queryCombinationGiftDto")
        fun getAllGiftList(
            @QueryMap map: HashMap<String, Any>
        ): Observable<MachineApplyEntity>

    //    createOrderConfirm()
        @POST("api/order/advanceOrder")
        fun createOrderConfirm(
            @QueryMap map: HashMap<String, Any>
        ): Observable<OrderConfirmEntity>

    //    createOrder()
        @POST("api/order/addOrder")
        fun createOrder(
            @QueryMap map: HashMap<String, Any>
        ): Observable<OrderEntity>

    //    orderPay()
        @POST("api/order/getDeliverGoods")
        fun orderPay(
            @QueryMap map: HashMap<String, Any>
        ): Observable<PayBean>

    //    getOrderList()
        @GET("api/order/getOrderList")
        fun getOrderList(
            @QueryMap map: HashMap<String, Any>
        ): Observable<OrderEntity>

    //    orderCancel()
        @POST("api/order/updateCancelOrder")
        fun orderCancel(
            @Query(
                "orderId"
            ) id: Int
        ): Observable<BaseBean>

    //    orderDelete()
        @POST("api/order/deletelOrder")
        fun orderDelete(
            @Query(
                "orderId"
            ) id: Int
        ): Observable<BaseBean>

    //    orderConfirmTake()
        @POST("api/order/confirmReceipt")
        fun orderConfirmTake(
            @Query(
                "orderId"
            ) id: Int
        ): Observable<BaseBean>

    //    getTicketBuyList()
        @POST("api/coupons/getPurchaseDeliveryVoucher")
        fun getTicketBuyList(
            @Query(
                "type"
            ) id: Int
        ): Observable<TicketEntity>


    /******************************************Ticket******************************************/

    //    getTicketList()
        @GET("api/coupons/getCouponsDtoList")
        fun getTicketList(
            @Query(
                "type"
            ) id: Int
        ): Observable<TicketEntity>

    //    getTicketPayInfo()
        @POST("api/coupons/payImmediately")
        fun getTicketPayInfo(
            @QueryMap map: HashMap<String, Any>
        ): Observable<TicketPayEntity>

    //    ticketPay()
        @POST("api/coupons/confirmPayCouponsOrder")
        fun ticketPay(
            @QueryMap map: HashMap<String, Any>
        ): Observable<BaseBean>

    //    ticketCash()
        @POST("api/coupons/confirmWithdrawal")
        fun ticketCash(
            @QueryMap map: HashMap<String, Any>
        ): Observable<BaseBean>

    /******************************************Machine******************************************/

    //    getListMachineApply()
        @GET("api/gkcombination/queryCombinationDto")
        fun getListMachineApply(
            @QueryMap map: HashMap<String, Any>
        ): Observable<MachineApplyEntity>

    //    getDetailMachineApply()
        @GET("api/gkcombination/queryGkCombinationByIdDto")
        fun getDetailMachineApply(
            @Query(
                "combinationId"
            ) id: Int
        ): Observable<MachineApplyEntity>


    //    getCirculateList()
        @GET("api/coupons/confirmReceipt")
        fun getCirculateList(): Observable<MachineCirculateEntity>

    //    getCirculateConfirm()
        @POST("api/coupons/advanceCirculationOrder")
        fun getCirculateConfirm(
            @QueryMap map: HashMap<String, Any>
        ): Observable<MachineCirculateEntity>

    //    createCirculationOrder()
        @POST("api/coupons/addCirculationOrder")
        fun createCirculationOrder(
            @QueryMap map: HashMap<String, Any>
        ): Observable<BaseBean>

    //    transferMachinePay()
        @POST("api/goods/payTurn")
        fun transferMachinePay(
            @QueryMap map: HashMap<String, Any>
        ): Observable<PayBean>

    //    transferMachineBuy()
        @POST("api/goods/submitGoodsTurn")
        fun transferMachineBuy(
            @QueryMap map: HashMap<String, Any>
        ): Observable<PayInfoEntity>

    //    getMachineTransferConfirm()
        @GET("api/goods/getTurnChangeData")
        fun getMachineTransferConfirm(
            @QueryMap map: HashMap<String, Any>
        ): Observable<MachineTransferConfirmEntity>

    //    getTransferOrderList()
        @GET("api/goods/getTurnChangeList")
        fun getTransferOrderList(
            @QueryMap map: HashMap<String, Any>
        ): Observable<OrderTransferEntity>

    //    getTransferOrderDetail()
        @GET("api/goods/getTurnChangeDetails")
        fun getTransferOrderDetail(
            @Query(
                "turnId"
            ) id: Int
        ): Observable<OrderTransferEntity>

    //    useLevelTag()
        @POST("api/vip/uselabel")
        fun useLevelTag(
            @Query(
                "vipId"
            ) id: Int
        ): Observable<BaseBean>

    //    useFbTag()
        @POST("api/vip/useBlessing")
        fun useFbTag(
            @Query(
                "userBlessingId"
            ) id: Int
        ): Observable<BaseBean>

    //    bindBankCard()
        @POST("api/bank/addBank")
        fun bindBankCard(
            @QueryMap map: HashMap<String, Any>
        ): Observable<BaseBean>

    //    getBankCardList()
        @GET("api/bank/getMyBankList")
        fun getBankCardList(
            @QueryMap map: HashMap<String, Any>
        ): Observable<BankCardEntity>

    //    getMachineCate()
     @GET("api/shop/getGoodsScreen")
    fun getMachineCate(): Observable<MachineEntity.Filtrate>

    //    getMachineAllocateConfirm()
    @GET("api/goods/getGoodsAllocateAdvanceOrder")
    fun getMachineAllocateConfirm(
        @QueryMap map: HashMap<String, Any>
    ): Observable<MachineAllocateConfirmEntity>

    //    allocateMachine()
    @POST("api/goods/confirmGoodsAllocateOrder")
    fun allocateMachine(
        @QueryMap map: HashMap<String, Any>
    ): Observable<BaseBean>

    //    getAllocateGiftMachine()
    @POST("api/goods/allocationPackage")
    fun getAllocateGiftMachine(
        @Query(
            "giftId"
        ) id: String
    ): Observable<MachineEntity>

    //    getAllocateLogList()
    @GET("api/goods/getGoodsAllocateRecord")
    fun getAllocateLogList(
        @QueryMap map: HashMap<String, Any>
    ): Observable<MachineAllocateLogEntity>

    //    getAllocateLogDetail()
    @GET("api/goods/getGoodsAllocateDetails")
    fun getAllocateLogDetail(
        @Query(
            "orderIntegralId"
        ) id: Int
    ): Observable<MachineAllocateLogEntity>

    //    getMachineChooseConfirm()
    @POST("api/coupons/applyConfirmCirculationOrder")
    fun getMachineChooseConfirm(
        @QueryMap map: HashMap<String, Any>
    ): Observable<MachineConfirmEntity>

    //    submitMachineChoose()
    @POST("api/coupons/confirmApplyCirculationOrder")
    fun submitMachineChoose(
        @QueryMap map: HashMap<String, Any>
    ): Observable<BaseBean>

    //    searchUserList()
    @GET("api/coupons/getCirculationUser")
    fun searchUserList(
        @QueryMap map: HashMap<String, Any>
    ): Observable<UserBean>

    //    getMachineManageList()
    @GET("api/goods/getMyAllGoods")
    fun getMachineManageList(): Observable<MachineEntity.Manage>

    //    getOrderCirculationList()
    @GET("api/coupons/getOrderCirculation")
    fun getOrderCirculationList(
        @QueryMap map: HashMap<String, Any>
    ): Observable<OrderCirculateEntity>

    //    getOrderCirculationDetail()
    @GET("api/coupons/getOrderCirculationDetails")
    fun getOrderCirculationDetail(
        @Query(
            "orderIntegralId"
        ) id: Int
    ): Observable<OrderCirculateEntity>

    //    getPolicyCate()
    @GET("api/policy/getGkGoods")
    fun getPolicyCate(): Observable<MachineEntity.FiltrateGoodsEntity>

    //    getPolicyList()
    @GET("api/policy/getPolicyList")
    fun getPolicyList(
        @Query(
            "goodsId"
        ) id: Int
    ): Observable<PolicyEntity>

    //    getEarnList()
    @GET("api/vipincome/findRevenueList")
    fun getEarnList(
        @QueryMap map: HashMap<String, Any>
    ): Observable<EarnEntity>

    //    getEarnDetail()
    @GET("api/vipincome/findRevenueDetailDto")
    fun getEarnDetail(
        @QueryMap map: HashMap<String, Any>
    ): Observable<EarnEntity>

    //    getActivateMerchant()
    @GET("api/myteam/getActivationShopDetailsNew")
    fun getActivateMerchant(
        @QueryMap map: HashMap<String, Any>
    ): Observable<TeamEntity.ActivateEntity>

    //    getUserActivateMerchantList()
    @GET("api/myteam/getMyActivationStatisticsNew")
    fun getUserActivateMerchantList(
        @QueryMap map: HashMap<String, Any>
    ): Observable<TeamEntity.ActivateEntity>

    //    getTeamList()
    @GET("api/myteam/getMyTeamListNew")
    fun getTeamList(
        @QueryMap map: HashMap<String, Any>
    ): Observable<TeamEntity>

    //    getTeamTradeDetail()
    @GET("api/myteam/getTeamStatisticsDetailNew")
    fun getTeamTradeDetail(
        @QueryMap map: HashMap<String, Any>
    ): Observable<TeamEntity.TradeEntity>

    //    getTeamInfo()
    @GET("api/myteam/getTeamDetailsNew")
    fun getTeamInfo(
        @Query(
            "userId"
        ) userId: Int
    ): Observable<TeamEntity>

    //    getEarnDetail2()
    @GET("api/vipincome/findRevenueDetailList")
    fun getEarnDetail2(
        @QueryMap map: HashMap<String, Any>
    ): Observable<EarnEntity>

    //    getTeamActivateMerchant()
    @GET("api/myteam/getTeamActivationShopDetailsDateNew")
    fun getTeamActivateMerchant(
        @Query(
            "userId"
        ) userId: Int
    ): Observable<TeamEntity.ActivateMerchantEntity>

    //    getTeamActivateMerchantList()
    @GET("api/myteam/getTeamActivationStatisticsNew")
    fun getTeamActivateMerchantList(
        @QueryMap map: HashMap<String, Any>
    ): Observable<TeamEntity.ActivateEntity>

    //    getTeamTradeList()
    @GET("api/myteam/getTeamActivationDetailsStatisticsNew")
    fun getTeamTradeList(
        @QueryMap map: HashMap<String, Any>
    ): Observable<TeamEntity.TradeEntity>

    //    getHelpList()
    @GET("api/article/getCustomerProblemList")
    fun getHelpList(
        @QueryMap map: HashMap<String, Any>
    ): Observable<HelpEntity>

    //    getHelpDetail()
    @GET("api/article/getCustomerProblemDetails")
    fun getHelpDetail(
        @Query(
            "articleId"
        ) article_id: Int
    ): Observable<HelpEntity>

    //    feedback()
        @POST("api/about/addFeedback")
        fun feedback(
            @QueryMap map: HashMap<String, Any>,
            @Body body: RequestBody
        ): Observable<BaseBean>

    //    getMessageList()
    @GET("api/userMessage/findUserMessageList")
    fun getMessageList(
        @QueryMap map: HashMap<String, Any>
    ): Observable<MessageEntity>

    //    getMessageDetail()
    @GET("api/text/userMessageDetail")
    fun getMessageDetail(
        @Query(
            "messageId"
        ) id: String
    ): Observable<MessageEntity>

    //    getAccountInfo()
    @GET("api/bill/getUserBill")
    fun getAccountInfo(): Observable<AccountEntity>

    //    getUserBillList()
    @GET("api/bill/getUserMoneyBillDetails")
    fun getUserBillList(
        @QueryMap map: HashMap<String, Any>
    ): Observable<AccountEntity.BillEntity>

    //    getUserScoreList()
    @GET("api/bill/getIntegralBillDetails")
    fun getUserScoreList(
        @QueryMap map: HashMap<String, Any>
    ): Observable<AccountEntity.BillEntity>

    //    getHomeData()
    @GET("api/vipincome/getVipIncome")
    fun getHomeData(@Query("categoryId") deviceid: Int, @Query("goodsId") goodsId: Int): Observable<HomeDataEntity>

    //    getVipIncomeNewTop()
    @GET("api/vipincome/getVipIncomeNewTop")
    fun getVipIncomeNewTop(@Query("categoryId") deviceid: Int, @Query("goodsId") goodsId: Int): Observable<HomeDataEntity>

    //    getVipIncomeNewThisAndLast()
    @GET("api/vipincome/getVipIncomeNewThisAndLast")
    fun getVipIncomeNewThisAndLast(@Query("categoryId") deviceid: Int, @Query("goodsId") goodsId: Int): Observable<HomeDataEntity>

    //    getVipIncomeNewBottom()
    @GET("api/vipincome/getVipIncomeNewBottom")
    fun getVipIncomeNewBottom(@Query("categoryId") deviceid: Int, @Query("goodsId") goodsId: Int): Observable<HomeDataEntity>

    //    getVipIncomeNewTeamDb()
    @GET("api/vipincome/getVipIncomeNewTeamDb")
    fun getVipIncomeNewTeamDb(@Query("categoryId") deviceid: Int, @Query("goodsId") goodsId: Int): Observable<HomeDataEntity>

    //    getVipIncomeNewTeamActive()
    @GET("api/vipincome/getVipIncomeNewTeamActive")
    fun getVipIncomeNewTeamActive(@Query("categoryId") deviceid: Int, @Query("goodsId") goodsId: Int): Observable<HomeDataEntity>

    //    getVipIncomeNewTeamThisAndLastDb()
    @GET("api/vipincome/getVipIncomeNewTeamThisAndLastDb")
    fun getVipIncomeNewTeamThisAndLastDb(@Query("categoryId") deviceid: Int, @Query("goodsId") goodsId: Int): Observable<HomeDataEntity>
}
