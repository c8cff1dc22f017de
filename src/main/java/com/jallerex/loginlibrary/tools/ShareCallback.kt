/*
 * Click handler for a share panel; it picks a web share or a mini-program share by type.
 */
package com.jallerex.loginlibrary.tools

import android.graphics.Bitmap

/**
 * 分享面板的点击回调：type 为 1 时分享网页（0 微信好友，1 朋友圈），
 * 其他 type 只有微信好友一项，分享小程序页面 fx_link。
 */
class ShareCallback(
    private val type: Int,
    private val fx_link: String,
    private val textInfo: String,
    private val photo: String,
    private val photo1: Bitmap?,
    private val titleInfo: String
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        if (type == 1) {
            MobUtils.share(position, fx_link, textInfo, photo, photo1, titleInfo)
        } else {
            // position is ignored here, so every panel item shares the same way.
            MobUtils.miniShareUrl(fx_link, textInfo, photo, photo1, titleInfo)
        }
    }
}
