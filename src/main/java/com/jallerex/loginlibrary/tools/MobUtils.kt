/*
 * Wraps the Mob ShareSDK and SecVerify SDKs for third-party login, sharing and one-tap login.
 * granted initialises MobSDK with the app key and secret and records policy consent. Each other
 * function looks up a platform by name, configures it and attaches a listener, and most of those
 * listeners only log. Only login reports back, passing the caller a ThridBean built from the
 * platform's stored user data. Sharing either opens a chooser dialog whose ShareCallback performs
 * the share, or goes straight to a WeChat chat or Moments as a web page, image or mini program.
 */
package com.jallerex.loginlibrary.tools

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.mob.MobSDK
import com.mob.secverify.PreVerifyCallback
import com.mob.secverify.SecVerify
import com.mob.secverify.common.exception.VerifyException
import com.jallerex.loginlibrary.R
import com.jallerex.loginlibrary.bean.ThridBean
import com.jallerex.yunlibrary.change.AccountInfo
import com.jallerex.yunlibrary.tools.LogUtil
import com.jallerex.yunlibrary.tools.StringUtils
import com.jallerex.yunlibrary.utils.ImgName
import com.jallerex.yunlibrary.view.DialogViews
import java.util.ArrayList
import java.util.HashMap

/**
 *Mob第三方分享、登录集合
 */
object MobUtils {

    //Mob授权
    fun granted(context: Context){
        MobSDK.init(
            context,
            AccountInfo.getMob_AppKey(),
            AccountInfo.getMob_AppSecret()
        )
        // Passing true reports to MobSDK that the user accepted the privacy policy.
        MobSDK.submitPolicyGrantResult(true)
    }

    //Mob第三方登录
    fun login(type : Int,callSuccessBack: (ThridBean?) -> Unit){

        // type 1 selects WeChat and 2 selects QQ; any other value, e.g. 0 or 3, falls back to Sina
        // Weibo.
        val platform: Platform = when(type){
            1 -> ShareSDK.getPlatform(Wechat.NAME)
            2 -> ShareSDK.getPlatform(QQ.NAME)
            else -> ShareSDK.getPlatform(SinaWeibo.NAME)
        }
        // An existing valid authorisation is removed first, so each call goes through a fresh
        // authorisation rather than reusing a cached account.
        if (platform.isAuthValid) {
            platform.removeAccount(true)
        }

        platform.setPlatformActionListener(object : PlatformActionListener {
            override fun onComplete(
                actionPlatform: Platform,
                action: Int,
                hashMap: HashMap<String, Any>
            ) {
                //用户信息取自发起授权的平台
                LogUtil.e("第三方登录成功" + platform.name)
                // Only openid, nickname and headPic are filled. The callback is never given null
                // here, and because onError and onCancel only log, the caller receives no callback
                // at all in those cases.
                val bean = ThridBean()
                bean.openid = platform.db.userId
                bean.nickname = platform.db.userName
                bean.headPic = platform.db.userIcon
                callSuccessBack(bean)
            }

            override fun onError(platform: Platform, action: Int, throwable: Throwable) {
                LogUtil.e("微信登录失败" + platform.name + "," + action + "," + throwable.message)
                throwable.printStackTrace()
            }

            override fun onCancel(platform: Platform, action: Int) {
                LogUtil.e("微信登录取消" + platform.name + "," + action)
            }
        })
        platform.SSOSetting(false)
        // showUser(null) starts authorisation and the user-info request; the result arrives
        // through the listener set above.
        platform.showUser(null)
    }

    /**
     * 分享
     */
    fun share(
        activity: Activity,
        type : Int,
        fx_link: String,
        textInfo: String,
        photo: String,
        photo1: Bitmap?,
        titleInfo: String
    ){
        // The chooser always offers a WeChat-friends entry. The Moments entry is added only when
        // type is 1, so any other type gives a one-item dialog.
        val lists : ArrayList<ImgName> = ArrayList()
        lists.add(
            ImgName(
               R.drawable.wechat02,
                "微信好友"
            )
        )
        if (type == 1){
            //微信
            lists.add(
                ImgName(
                    R.drawable.wechatmoments,
                    "朋友圈"
                )
            )
        }
        // The item the user picks is handled by ShareCallback, which is given type and all share
        // arguments unchanged.
        DialogViews.showDialogFun(
            activity, "分享到", lists,
            ShareCallback(type, fx_link, textInfo, photo, photo1, titleInfo)
        )
    }


    //网页分享
    fun share(
        type : Int,
        fx_link: String,
        textInfo: String,
        photo: String,
        photo1: Bitmap?,
        titleInfo: String
    ){

        // type 0 targets a WeChat chat and any other value targets Moments, so here 1 means
        // Moments, unlike the dialog variant above.
        val name: String = if (type == 0){
            Wechat.NAME
        }else{
            WechatMoments.NAME
        }
        val sp = Platform.ShareParams()
        sp.shareType = Platform.SHARE_WEBPAGE
        // imageUrl is set only when photo is not blank according to StringUtils.isSpace. A
        // non-null bitmap is set as imageData as well, so both can be sent together.
        if (!StringUtils.isSpace(photo)) {
            sp.imageUrl = photo
        }
        if (name == WechatMoments.NAME || name == Wechat.NAME) {
            sp.title = titleInfo
            sp.url = fx_link
            sp.text = textInfo
        }
        if (photo1 != null) {
            sp.imageData = photo1
        }
        val platform: Platform = ShareSDK.getPlatform(name)
        // The listener only logs, so callers learn nothing about success, failure or cancellation.
        platform.platformActionListener = object : PlatformActionListener {
            override fun onComplete(
                platform: Platform,
                action: Int,
                hashMap: HashMap<String, Any>
            ) {
                LogUtil.e("分享----------ok", "ok")
            }

            override fun onError(platform: Platform, action: Int, throwable: Throwable) {
                LogUtil.e("分享----------no", "no" + action + throwable.message)
            }

            override fun onCancel(platform: Platform, action: Int) {
                LogUtil.e("分享----------no", "no$action")
            }
        }
        platform.share(sp)
    }

    /**
     * 图片分享
     */
    fun share(
       type: Int,
        photo: Bitmap
    ) {
        // Same mapping as the web-page share: 0 is a WeChat chat, anything else is Moments.
        val name: String = if (type == 0) {
            Wechat.NAME
        } else {
            WechatMoments.NAME
        }
        val sp = Platform.ShareParams()
        sp.imageData = photo
        // Only the bitmap is sent, with no title, text or link.
        sp.shareType = Platform.SHARE_IMAGE
        val platform: Platform = ShareSDK.getPlatform(name)
        platform.platformActionListener = object : PlatformActionListener {
            override fun onComplete(
                platform: Platform,
                action: Int,
                hashMap: HashMap<String, Any>
            ) {
                LogUtil.e("分享----------ok", "ok")
            }

            override fun onError(platform: Platform, action: Int, throwable: Throwable) {
                LogUtil.e("分享----------no", "no" + action + throwable.message)
            }

            override fun onCancel(platform: Platform, action: Int) {
                LogUtil.e("分享----------no", "no$action")
            }
        }
        platform.share(sp)
    }

    /**
     * 小程序分享
     * @param miniShareUrl  小程序跳转的路由路径，具体到某个页面
     * @param textInfo 内容
     * @param photo 网络图片
     * @param photo1 本地图片
     * @param titleInfo 标题
     */
    fun miniShareUrl(
        miniShareUrl: String,
        textInfo: String,
        photo: String,
        photo1: Bitmap?,
        titleInfo: String
    ){
        val sp = Platform.ShareParams()
        // Mini-program cards go to a WeChat chat only; this function has no Moments option. photo
        // and photo1 follow the same rules as in the web-page share.
        sp.shareType = Platform.SHARE_WXMINIPROGRAM
        if (!StringUtils.isSpace(photo)) {
            sp.imageUrl = photo
        }
        if (photo1 != null) {
            sp.imageData = photo1
        }
        sp.title = titleInfo
        sp.text = textInfo
        sp.wxMiniProgramType = 2
        //此处填写默认跳转的小程序URL
        sp.url = "https://open.weixin.qq.com"
        // miniShareUrl becomes the page path opened inside the mini program, while sp.url is
        // fixed.
        sp.wxPath = miniShareUrl
        sp.wxUserName = "gh_xxxxxxxxxxxx" //小程序原始ID
        sp.setWxWithShareTicket(true)
        val platform: Platform = ShareSDK.getPlatform(Wechat.NAME)
        platform.platformActionListener = object : PlatformActionListener {
            override fun onComplete(
                platform: Platform,
                action: Int,
                hashMap: HashMap<String, Any>
            ) {
                //分享结果回调
                LogUtil.e("分享----------ok", "ok")
            }

            override fun onError(platform: Platform, action: Int, throwable: Throwable) {
                LogUtil.e("分享----------no", "no" + action + throwable.message)
            }

            override fun onCancel(platform: Platform, action: Int) {
                LogUtil.e("分享----------no", "no$action")
            }
        }
        platform.share(sp)
    }

    //一键登录之前预登录
    fun preVerify() {
        // Pre-verification runs ahead of one-tap login. Both outcomes only log, so callers cannot
        // tell whether it succeeded.
        SecVerify.preVerify(object : PreVerifyCallback() {
            override fun onComplete(data: Void?) {
                LogUtil.e("一键登录：预登录成功")
            }

            override fun onFailure(e: VerifyException) {
                val errCode = e.code
                // Failure details are the exception code, its message and the cause's message,
                // which is null when the exception has no cause.
                val errMsg: String = e.localizedMessage
                val cause = e.cause
                val detail = cause?.message
                LogUtil.e("一键登录：预登录失败")
                LogUtil.e("errCode=$errCode/errMsg=$errMsg/errDetail=$detail")
            }
        })
    }
}
