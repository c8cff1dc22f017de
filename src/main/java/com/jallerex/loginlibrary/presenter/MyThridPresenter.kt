/*
 * Drives the third-party account screen: it loads the current binding state into the view, and
 * binds or unbinds an account of a given type. Bind and unbind responses are handled by BdCallback
 * and UnBdCallback, which receive the type and this presenter.
 */
package com.jallerex.loginlibrary.presenter

import com.jallerex.loginlibrary.api.ApiLoginModel
import com.jallerex.loginlibrary.bean.ThridBean
import com.jallerex.loginlibrary.ui.MyThridActivity
import com.jallerex.yunlibrary.base.BasePresenter
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.utils.Constants

class MyThridPresenter : BasePresenter<MyThridActivity>() {

    fun bdShow(){
        mView?.showLoading()
        requestData(ApiLoginModel.getInstance().bdShow(), object : Callback<ThridBean>(){
            override fun onSuceess(data: ThridBean) {
                if (data.status == Constants.SUCCESS){
                    mView?.getBdShow(data.data!!)
                }
            }
        })
    }

    //第三方绑定账号
    fun bd(type : Int, openid: String){
        mView?.showLoading()
        requestData(ApiLoginModel.getInstance().bd(type,openid), BdCallback(type,this))
    }

    //第三方取消绑定
    fun unBd(type : Int){
        mView?.showLoading()
        requestData(ApiLoginModel.getInstance().unBd(type), UnBdCallback(type,this))
    }

}
