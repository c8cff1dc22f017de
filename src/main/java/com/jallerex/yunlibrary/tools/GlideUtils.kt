/*
 * Wraps Glide and PictureSelector for the app's images. setValue loads a URL into a view unless
 * its activity is gone. getPhoto and getCropPhoto open the gallery with Glide as the engine and
 * with compression and Android Q copies on, then hand the chosen items to a callback. getpath
 * turns each LocalMedia into the most processed local file path available. Cancelling the picker
 * calls nothing.
 */
package com.jallerex.yunlibrary.tools

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

/**
 * 图片显示（Glide）与相册选图（PictureSelector）
 */
object GlideUtils {

    /**
     * 显示网络或本地图片；页面已销毁时不加载
     */
    @JvmStatic
    fun setValue(context: Context?, url: String?, imageView: ImageView?) {
        if (context == null || imageView == null) return
        // Glide throws when asked to load for a destroyed activity, so pages that are finishing or
        // destroyed are skipped.
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * 选中图片的本地文件路径：压缩后的 > 裁剪后的 > Android Q 沙盒副本 > 真实路径 > 原路径
     */
    @JvmStatic
    fun getpath(media: LocalMedia?): String {
        if (media == null) return ""
        // A compressed or cropped path counts only when its flag is set and the path is non-empty;
        // e.g. a compressed item with an empty compressPath falls through to the next choice.
        return when {
            media.isCompressed && !TextUtils.isEmpty(media.compressPath) -> media.compressPath
            media.isCut && !TextUtils.isEmpty(media.cutPath) -> media.cutPath
            !TextUtils.isEmpty(media.androidQToPath) -> media.androidQToPath
            !TextUtils.isEmpty(media.realPath) -> media.realPath
            else -> media.path ?: ""
        }
    }

    @JvmStatic
    fun getpath(position: Int, list: List<LocalMedia?>): String = getpath(list.getOrNull(position))

    /**
     * 从相册选图（可拍照）
     * @param max                最多选几张
     * @param mode               PictureConfig.SINGLE / MULTIPLE
     * @param isclip             是否裁剪
     * @param originAlListPhoto  已选中的图片
     * @param override           请求码
     * @param photoSelectCallback 选好后的全部图片
     */
    @JvmStatic
    fun getPhoto(
        activity: Activity,
        max: Int,
        mode: Int,
        isCamera: Boolean,
        isclip: Boolean,
        originAlListPhoto: List<LocalMedia>,
        override: Int,
        photoSelectCallback: (List<LocalMedia>) -> Unit
    ) {
        // Compression and Android Q transform are always on, so getpath can prefer compressPath
        // and androidQToPath; selectionData pre-checks the items chosen earlier.
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .maxSelectNum(max)
            .selectionMode(mode)
            .isCamera(isCamera)
            .isEnableCrop(isclip)
            .isCompress(true)
            .isAndroidQTransform(true)
            .selectionData(originAlListPhoto)
            .forResult(override, resultListener(photoSelectCallback))
    }

    /**
     * 选一张图并按比例裁剪
     * @param aspectX / aspectY   裁剪比例
     * @param width / height      裁剪后的宽高
     */
    @JvmStatic
    fun getCropPhoto(
        activity: Activity,
        isCamera: Boolean,
        aspectX: Int,
        aspectY: Int,
        width: Int,
        height: Int,
        requestCode: Int,
        photoSelectCallback: (List<LocalMedia>) -> Unit
    ) {
        // Uses single selection with isSingleDirectReturn, and cropping is always on at the given
        // ratio and output size.
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .selectionMode(PictureConfig.SINGLE)
            .isSingleDirectReturn(true)
            .isCamera(isCamera)
            .isEnableCrop(true)
            .withAspectRatio(aspectX, aspectY)
            .cropImageWideHigh(width, height)
            .isCompress(true)
            .isAndroidQTransform(true)
            .forResult(requestCode, resultListener(photoSelectCallback))
    }

    private fun resultListener(callback: (List<LocalMedia>) -> Unit) =
        object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: MutableList<LocalMedia>?) {
                // A null result is passed on as an empty list.
                callback(result ?: emptyList())
            }

            // Cancelling never invokes the callback.
            override fun onCancel() {}
        }
}
