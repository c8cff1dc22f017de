/*
 * Holds the state behind the account screens (balance, bill and score lists, bank cards,
 * withdrawal and recharge) as LiveData that fragments observe and fill in. Each load method builds
 * a parameter map and hands an API call to requestData with a Callback. On a success status it
 * posts the response data to its LiveData; any other status posts nothing from this code. The
 * withdraw and recharge actions read inputs the UI has written into LiveData (amount, code, chosen
 * recharge id, pay type) and check them with a toast before any request. cash() reads the cached
 * bank card list, so loadBankCardList must have succeeded before a withdrawal can pass its checks.
 */
package com.jallerex.kelianmeng.user.account

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.jallerex.kelianmeng.FormBaseModel
import com.jallerex.kelianmeng.net.ApiModel
import com.jallerex.kelianmeng.user.account.bank.BankCardEntity
import com.jallerex.kelianmeng.utils.FcUtils
import com.jallerex.loginlibrary.api.ApiLoginModel
import com.jallerex.loginlibrary.bean.PayBean
import com.jallerex.transport.transporter.user.help.AccountEntity
import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.tools.StringUtils
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.utils.Constants

class AccountModel(application: Application) : FormBaseModel(application) {


    //===================================================我的资产==========================================================

    val info = MutableLiveData<AccountEntity.DataBean>()
    /**
     * The account data is posted only when status equals Constants.SUCCESS, so on any other status
     * observers of info keep their previous value.
     */
    fun loadAccountInfo(){
        requestData(ApiModel.getInstance().API().getAccountInfo(), object : Callback<AccountEntity>() {
            override fun onSuceess(entity: AccountEntity) {
                if(entity.status == Constants.SUCCESS){
                    info.postValue(entity.data)
                }
            }
        })
    }
    //=====================================================账户明细==========================================================
    /**
     * 时间筛选
     */
    val dateFiltrate = MutableLiveData<String>()

    val loadBillCache = MutableLiveData<List<AccountEntity.BillBean>>()
    /**
     * Requests one page of 10 bills filtered by dateFiltrate, with a null filter sent as an empty
     * createTime. The posted page replaces the whole value of loadBillCache, so adding pages
     * together across calls is left to the observer.
     */
    fun loadBillList(page: Int){
        val param = HashMap<String, Any>()
        param["createTime"] = dateFiltrate.value ?: ""
        param["pageNumber"] = page
        param["pageSize"] = 10

        requestData(ApiModel.getInstance().API().getUserBillList(param), object : Callback<AccountEntity.BillEntity>() {
            override fun onSuceess(entity: AccountEntity.BillEntity) {
                if(entity.status == Constants.SUCCESS){
                    loadBillCache.postValue(entity.datas)
                }
            }
        })
    }

    /**
     * Writes into the same loadBillCache as loadBillList, so observers see whichever of the two
     * responses is posted last and cannot tell the two lists apart.
     */
    fun loadWithdrawBillList(page: Int){
        val param = HashMap<String, Any>()
        param["createTime"] = dateFiltrate.value ?: ""
        param["pageNumber"] = page
        param["pageSize"] = 10

        requestData(ApiModel.getInstance().API().getUserWithdrawBillList(param), object : Callback<AccountEntity.BillEntity>() {
            override fun onSuceess(entity: AccountEntity.BillEntity) {
                if(entity.status == Constants.SUCCESS){
                    loadBillCache.postValue(entity.datas)
                }
            }
        })
    }
    val loadScoreCache = MutableLiveData<List<AccountEntity.BillBean>>()

    /**
     * Score entries reuse the bill item type and go to their own loadScoreCache, with the same
     * date filter and page size of 10 as the bill lists.
     */
    fun loadUserScoreList(page: Int){
        val param = HashMap<String, Any>()
        param["createTime"] = dateFiltrate.value ?: ""
        param["pageNumber"] = page
        param["pageSize"] = 10

        requestData(ApiModel.getInstance().API().getUserScoreList(param), object : Callback<AccountEntity.BillEntity>() {
            override fun onSuceess(entity: AccountEntity.BillEntity) {
                if(entity.status == Constants.SUCCESS){
                    loadScoreCache.postValue(entity.datas)
                }
            }
        })
    }

    //=====================================================明显详情==========================================================

    val currentBill =MutableLiveData<AccountEntity.BillBean>()



    val billType = MutableLiveData(0)




    //====================================================立即提现===========================================================



    val loadBankCardCache = MutableLiveData<List<BankCardEntity.InfoData>>()

    /**
     * Bank cards are paged without any date filter, and cash() later takes the first entry of this
     * list as the withdrawal card.
     */
    fun loadBankCardList(page: Int) {
        val param = HashMap<String, Any>()
        param["pageNumber"] = page
        param["pageSize"] = 10
        requestData(ApiModel.getInstance().API().getBankCardList(param), object : Callback<BankCardEntity>() {
            override fun onSuceess(entity: BankCardEntity) {
                if (entity.status == Constants.SUCCESS) {
                    loadBankCardCache.postValue(entity.datas)
                }
            }
        })
    }


    //====================================================提现详情===========================================================


    val resultText = MutableLiveData<String>()

    fun sendCode(){
        // The number comes from SpUtils storage under Constants.MOBILE, not from any input field,
        // and a blank or whitespace-only value stops here before any request is made.
        val mobile = SpUtils.getInstance().getString(Constants.MOBILE, "")
        if (StringUtils.isSpace(mobile)) {
            ToastUtil.showToast("手机号码不能为空!")
            return
        }
        // A success only shows a toast and changes no LiveData.
        requestData(ApiLoginModel.getInstance().sendCode(3, "86", mobile), object : Callback<BaseBean>() {
            override fun onSuceess(bean: BaseBean) {
                if (bean.status == Constants.SUCCESS) {
                    FcUtils.showToast("验证码已发送")
                }
            }
        })
    }


    //====================================================提现===========================================================
    val currentCashMoney = MutableLiveData<String>()
    val currentCashCode = MutableLiveData<String>()

    /**
     * Checks run in this order, and each failure shows a toast and returns: empty amount, no cards
     * loaded, first card's bankId missing or 0, then empty verification code. The withdrawal is
     * submitted only when all of them pass.
     */
    fun cash() {

        val money = currentCashMoney.value ?: ""

        if (TextUtils.isEmpty(money)) {
            FcUtils.showToast("请输入提现金额")
            return
        }
        if (loadBankCardCache.value == null || loadBankCardCache.value!!.size == 0) {
            FcUtils.showToast("请选择的提现银行卡")
            return
        }
        // The card at index 0 is the one used, and a null bankId falls back to 0 and is rejected
        // below.
        val bankId = loadBankCardCache.value?.get(0)?.bankId ?: 0
        if (bankId == 0) {
            FcUtils.showToast("请选择的提现银行卡")
            return
        }
        val param = HashMap<String, Any>()
        val authCode = currentCashCode.value ?: ""
        if (TextUtils.isEmpty(authCode)) {
            FcUtils.showToast("请输入验证码")
            return
        }
        param["authCode"] = authCode
        param["bankId"] = bankId
        // The amount goes out as the string held in currentCashMoney, with no conversion to a
        // number.
        param["money"] = money
        requestData(ApiModel.getInstance().API().submitWithdraw(param),
            object : Callback<BaseBean>() {
                override fun onSuceess(bean: BaseBean) {
                    if (bean.status == Constants.SUCCESS) {
                        // On success resultText is posted first and then the inherited page
                        // LiveData is set to 7.
                        resultText.postValue("提现成功")
                        page.postValue(7)
                    }
                }
            })
    }


    /**
     * 用户积分流水
     */
    val currentScore = MutableLiveData<AccountEntity.BillBean>()

    /**
     * Sends the same request as loadUserScoreList and posts to the same loadScoreCache, so either
     * call refreshes the same observers.
     */
    fun loadUserScoreDetail(page: Int) {
        val param = HashMap<String, Any>()
        param["createTime"] = dateFiltrate.value ?: ""
        param["pageNumber"] = page
        param["pageSize"] = 10
        requestData(ApiModel.getInstance().API().getUserScoreList(param), object : Callback<AccountEntity.BillEntity>() {
            override fun onSuceess(entity: AccountEntity.BillEntity) {
                if (entity.status == Constants.SUCCESS) {
                    loadScoreCache.postValue(entity.datas)
                }
            }
        })
    }

    //=========================================================充值===================================================
    val payType = MutableLiveData(0)
    var payRequest = MutableLiveData<PayBean.DataBean>()

    val rechargeListCache = MutableLiveData<List<AccountEntity.RechargeBean>>()

    /**
     * Takes no page number, so on success the whole option list replaces rechargeListCache.
     */
    fun loadRechargeList() {
        requestData(ApiModel.getInstance().API().getRechargeList(2), object : Callback<AccountEntity.RechargeEntity>() {
            override fun onSuceess(entity: AccountEntity.RechargeEntity) {
                if (entity.status == Constants.SUCCESS) {
                    rechargeListCache.postValue(entity.datas)
                }
            }
        })
    }

    val currentRechargeId = MutableLiveData(0)

    /**
     * Both the chosen option id and the pay type must be non-zero, and a null counts as 0 and is
     * rejected with a toast. For example, ids 5 with payCode 1 sends {ids: 5, payCode: 1}.
     */
    fun rechargePay() {
        val ids = currentRechargeId.value ?: 0
        if (ids <= 0) {
            FcUtils.showToast("请选择充值金额")
            return
        }
        val payCode = payType.value ?: 0
        if (payCode == 0) {
            FcUtils.showToast("请选择支付方式")
            return
        }
        val param = HashMap<String, Any>()
        param["ids"] = ids
        param["payCode"] = payCode
        requestData(ApiModel.getInstance().API().submitRechargePay(param), object : Callback<PayBean>() {
            override fun onSuceess(entity: PayBean) {
                if (entity.status == Constants.SUCCESS) {
                    // Pay codes 1 and 2 both post the returned payment data. Any other non-zero
                    // code passes validation and the request is still sent, but a success then
                    // posts nothing.
                    when (payCode) {
                        1 -> {
                            payRequest.postValue(entity.data)
                        }
                        2 -> {
                            payRequest.postValue(entity.data)
                        }
                    }
                }
            }
        })
    }



}
