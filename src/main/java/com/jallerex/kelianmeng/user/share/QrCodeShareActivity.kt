/*
 * Builds a shareable invite card from the stored nickname, avatar and invite code, together with
 * the QR image address passed in as "url". On a tap, the card is drawn into a bitmap. That bitmap
 * goes to MobUtils.share with target 0 or 1, or to KlmUtils for saving.
 */
package com.jallerex.kelianmeng.user.share

import android.graphics.Bitmap
import android.graphics.Canvas
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.YdActivity
import com.jallerex.kelianmeng.databinding.ActivityShareQrcodeBinding
import com.jallerex.kelianmeng.user.UserModel
import com.jallerex.kelianmeng.utils.KlmUtils
import com.jallerex.loginlibrary.tools.MobUtils
import com.jallerex.yunlibrary.tools.GlideUtils
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.utils.Constants

class QrCodeShareActivity: YdActivity<UserModel,ActivityShareQrcodeBinding>() {
    override fun get_binding(): ActivityShareQrcodeBinding {
        return ActivityShareQrcodeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.barRoot.title.text = "分享二维码"
    }

    override fun onClick() {
        binding.shareWechat.setOnClickListener {
            MobUtils.share(0, getShareBitmap()) }
        binding.shareCircle.setOnClickListener {
            MobUtils.share(1, getShareBitmap())
        }
        binding.shareSave.setOnClickListener { KlmUtils.saveMediaToStorage(this, getShareBitmap()) }
    }

    override fun initData() {
        // Read from SpUtils; a missing value falls back to an empty string.
        val nickname = SpUtils.getInstance().getString(Constants.NICKNAME, "")
        val headPic = SpUtils.getInstance().getString(Constants.HEADPIC, "")
        val shareCode = SpUtils.getInstance().getString(Constants.SHARECODE,"")
        // This can be null when the previous screen had no QR image.
        val url = intent.getStringExtra("url")
        binding.tvUser.text = nickname
        binding.tvShareCode.text = "邀请码："+shareCode

        // Because hardware bitmaps are not allowed, the avatar can be drawn onto the software
        // Canvas in getShareBitmap. With no disk cache, the avatar is fetched again on each load.
        Glide.with(applicationContext)
            .load(headPic)
            .circleCrop()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .format(DecodeFormat.PREFER_RGB_565)
            .disallowHardwareConfig()
            .placeholder(R.mipmap.ic_user_n)    //加载过程中的图
            .error(R.mipmap.ic_user_n)          //出错的图
            .into(binding.ivUser)

        GlideUtils.setValue(this,url,binding.ivQrCode)
        
    }
    /**
     * Each call draws the current shareLayout into a new ARGB_8888 bitmap of its laid-out size. If
     * the view has not been laid out yet, its width or height is 0 and createBitmap throws
     * IllegalArgumentException.
     */
    private fun getShareBitmap():Bitmap{
        val bitmap: Bitmap =
            Bitmap.createBitmap(binding.shareLayout.width, binding.shareLayout.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        binding.shareLayout.draw(canvas)
        return bitmap
    }

    override fun get_model(): Class<UserModel> {
        return UserModel::class.java
    }
}
