/*
 * Loads the current user's profile and uploads a new head picture, each time showing the view's
 * loading state first. On a success status, any returned user data goes to the view's getSuccess.
 * When the upload response succeeds but carries no user data, the presenter calls myInfo to fetch
 * the profile again, so the view still receives the updated record.
 */
package com.jallerex.loginlibrary.presenter

import com.jallerex.loginlibrary.api.ApiLoginModel
import com.jallerex.loginlibrary.bean.UserBean
import com.jallerex.loginlibrary.ui.MyInfoActivity
import com.jallerex.yunlibrary.base.BasePresenter
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.utils.Constants
import java.io.File

class MyInfoPresenter : BasePresenter<MyInfoActivity>() {


    fun myInfo() {
        mView?.showLoading()
        requestData(ApiLoginModel.getInstance().myInfo(), object : Callback<UserBean>(){
            override fun onSuceess(data: UserBean) {
                if (data.status == Constants.SUCCESS){
                    data.data?.let {
                        mView?.getSuccess(it)
                    }
                }
            }
        })
    }

    fun myInfoXg(headPic : File?){
        mView?.showLoading()
        requestData(
            ApiLoginModel.getInstance().myInfoXg(headPic, ""),
            object : Callback<UserBean>() {
                override fun onSuceess(data: UserBean) {
                    if (data.status == Constants.SUCCESS) {
                        data.data?.let {
                            mView?.getSuccess(it)
                        }
                        // At most one of the two branches runs: the let above fires only for
                        // non-null data, and this check only for null.
                        if (data.data == null){
                            //请求用户信息
                            myInfo()
                        }
                    }
                }
            })
    }
}
