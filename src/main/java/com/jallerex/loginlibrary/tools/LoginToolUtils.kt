/*
 * Applies a login result or clears it. After login, the user either goes to the registration page
 * with only the user id, or has their fields stored through SpUtils. In the second case the login
 * flag is set, the user is signed into Umeng analytics and a "login" event is posted on EventBus.
 * logout overwrites the stored fields with empty strings, resets the login flag to 0 and signs the
 * profile off.
 */
package com.jallerex.loginlibrary.tools

import android.os.Bundle
import com.umeng.analytics.MobclickAgent
import com.jallerex.loginlibrary.bean.UserBean
import com.jallerex.yunlibrary.route.RouteManager
import com.jallerex.yunlibrary.tools.MessageEvent
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.utils.Constants
import org.greenrobot.eventbus.EventBus

/**
 *登录工具类
 */

object LoginToolUtils {

    /**
     * 登录成功后的数据保存
     */
    fun loginSuccessSave(data: UserBean.DataBean) {
        // When isRegister is 2, nothing is saved and no event is posted, so ISLOGIN keeps whatever
        // value it had before.
        if (data.isRegister == 2){
            //注册
            val bundle = Bundle()
            bundle.putString(Constants.USERID,data.userId)
            RouteManager.getInstance()
                .builder()
                .setRoute("base://user_register")
                .setParms(bundle)
                .start()
        }else{
            SpUtils.getInstance().save(Constants.USERID, data.userId)
            SpUtils.getInstance().save(Constants.MOBILE, data.mobile)
            SpUtils.getInstance().save(Constants.NICKNAME, data.nickname)
            SpUtils.getInstance().save(Constants.HEADPIC, data.headPic)
            SpUtils.getInstance().save(Constants.Token, data.token)
            SpUtils.getInstance().save(Constants.AREACODE, data.areaCode)
            SpUtils.getInstance().save(Constants.SHARECODE, data.yaoqingma)
            SpUtils.getInstance().save(Constants.ISLOGIN, 1)
            // Analytics sign-in and the EventBus post come after all values are saved, so
            // subscribers reacting to "login" can read them.
            MobclickAgent.onProfileSignIn(data.userId)
            EventBus.getDefault().post(MessageEvent("login"))
        }
    }

    /**
     * 退出登录
     */
    fun logout (){
        SpUtils.getInstance().save(Constants.USERID, "")
        SpUtils.getInstance().save(Constants.NICKNAME, "")
        SpUtils.getInstance().save(Constants.HEADPIC, "")
        SpUtils.getInstance().save(Constants.Token, "")
        SpUtils.getInstance().save(Constants.AREACODE, "")
        SpUtils.getInstance().save(Constants.SHARECODE, "")
        SpUtils.getInstance().save(Constants.ISLOGIN, 0)
        MobclickAgent.onProfileSignOff()
    }
}
