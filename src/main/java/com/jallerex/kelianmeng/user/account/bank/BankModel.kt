/*
 * ViewModel behind the bank-card screens, building request maps and sending them through
 * requestData with callbacks. Loading a list page stores the returned cards in listCache. Binding
 * checks the form values and the chosen card type, then posts page 0 so the pager returns to the
 * list. Unbinding reloads list page 1 after a successful response. Responses whose status differs
 * from Constants.SUCCESS change no state.
 */
package com.jallerex.kelianmeng.user.account.bank

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.jallerex.kelianmeng.FormBaseModel
import com.jallerex.kelianmeng.net.ApiModel
import com.jallerex.kelianmeng.utils.FcUtils
import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.utils.Constants

class BankModel(application: Application) : FormBaseModel(application) {

    /**
     * Holds only the most recent successful page, replaced on each load rather than appended.
     */
    val listCache = MutableLiveData<List<BankCardEntity.InfoData?>?>()
    /**
     * 0 means no type chosen yet; putBankCard refuses to submit while it is 0.
     */
    val currentCardType = MutableLiveData(0)//添加银行卡类型

    /**
     * 加载银行卡列表
     */
    fun loadBankCardList(page: Int) {
        val param = HashMap<String, Any>()
        param["pageNumber"] = page
        param["pageSize"] = 10
        requestData(ApiModel.getInstance().API().getBankCardList(param), object : Callback<BankCardEntity>() {
            override fun onSuceess(entity: BankCardEntity) {
                if (entity.status == Constants.SUCCESS) {
                    listCache.postValue(entity.datas)
                }
            }
        })
    }

    /**
     * 绑定银行卡
     */
    fun putBankCard(userName: String, userMobile: String, bankName: String, bankNumber: String) {
        // Checks run in order: name, type, bank name, number. The first failure shows one toast
        // and stops. The mobile number is sent without any check.
        if (TextUtils.isEmpty(userName)) {
            FcUtils.showToast("请输入持卡人姓名")
            return
        }
        // A null value is treated like 0, so it also counts as unselected.
        val ct: Int = currentCardType.value ?: 0
        if (ct == 0) {
            FcUtils.showToast("请选择银行卡类型")
            return
        }
        if (TextUtils.isEmpty(bankName)) {
            FcUtils.showToast("请输入开户行")
            return
        }
        if (TextUtils.isEmpty(bankNumber)) {
            FcUtils.showToast("请输入银行卡号")
            return
        }
        val param = HashMap<String, Any>()
        param["name"] = userName
        param["userMobile"] = userMobile
        // bankType is 1 or 2, as posted by the form's dialog.
        param["bankType"] = ct
        param["bankName"] = bankName
        param["number"] = bankNumber
        requestData(ApiModel.getInstance().API().bindBankCard(param), object : Callback<BaseBean>() {
            override fun onSuceess(entity: BaseBean) {
                if (entity.status == Constants.SUCCESS) {
                    // Page 0 is the list page in BankActivity, so a successful bind leaves the
                    // form.
                    page.postValue(0)
                }
            }
        })
    }

    /**
     * 解绑银行卡
     */
    fun unBindBankCard(cardId: Int) {
        requestData(ApiModel.getInstance().API().unBindBankCard(cardId), object : Callback<BaseBean>() {
            override fun onSuceess(entity: BaseBean) {
                if (entity.status == Constants.SUCCESS) {
                    // Reloading from page 1 replaces listCache, so the removed card drops out of
                    // the shown list.
                    loadBankCardList(1)
                }
            }
        })
    }
}
