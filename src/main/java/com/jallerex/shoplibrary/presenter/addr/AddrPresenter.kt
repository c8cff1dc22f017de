/*
 * Loads and changes the user's addresses for AddrActivity. addrLb fetches the list and hands it to
 * getSuccess. The add, default and delete calls all go through action. action marks the view busy
 * and shows loading. On success it toasts the server's message, runs the call's own callback and
 * then reloads the list with addrLb. Only addrAdd passes a real callback, which closes the edit
 * dialog.
 */
package com.jallerex.shoplibrary.presenter.addr

import com.jallerex.shoplibrary.api.addr.ApiAddrModel
import com.jallerex.shoplibrary.bean.AddrBean
import com.jallerex.shoplibrary.ui.addr.AddrActivity
import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.base.BasePresenter
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.utils.Constants
import rx.Observable

class AddrPresenter : BasePresenter<AddrActivity>() {

    /**
     *  地址列表
     */
    fun addrLb() {
        mView?.showLoading()
        requestData(
            ApiAddrModel.instance.addrLb(),
            object : Callback<AddrBean>() {
                override fun onSuceess(data: AddrBean) {
                    // A null datas is passed on as an empty list, so AddrActivity shows its empty
                    // view instead of keeping the old rows.
                    if (data.status == Constants.SUCCESS) mView?.getSuccess(data.datas ?: ArrayList())
                }
            }
        )
    }

    /**
     *  新增或修改（addressId 不为空时修改）
     */
    fun addrAdd(
        addressId: String, consignee: String, mobile: String,
        province: String, city: String, district: String, detailAddress: String, isDefault: Int
    ) = action(
        ApiAddrModel.instance.addrAdd(
            addressId, consignee, mobile, province, city, district, "", "", "", detailAddress, isDefault
        )
    ) { mView?.editSuccess() }

    /**
     *  设为默认
     */
    fun addrDefault(addressId: String) = action(ApiAddrModel.instance.addrDefault(addressId)) {}

    /**
     *  删除
     */
    fun addrDel(addressId: String) = action(ApiAddrModel.instance.addrDel(addressId)) {}

    /**
     * 改动地址：成功后提示并重新加载列表
     */
    private fun action(observable: Observable<BaseBean>, onSuccess: () -> Unit) {
        mView?.isRequest = true
        mView?.showLoading()
        requestData(observable, object : Callback<BaseBean>() {
            override fun onSuceess(data: BaseBean) {
                if (data.status == Constants.SUCCESS) {
                    ToastUtil.showToast(data.message)
                    onSuccess()
                    // Reloading after each change shows the server's new state, such as a default
                    // flag that moved to another address, instead of patching the local list.
                    addrLb()
                }
            }
        })
    }
}
