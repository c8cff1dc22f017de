/*
 * A form page where the user picks the front and back photos of an ID card and submits them
 * through CaUserModel. Tapping either image opens a single-image gallery picker, and the picker
 * posts the chosen path into that side's LiveData. An observer then loads that path into the
 * matching view with Glide. Submit runs checkUpload and then upLoad unless a request is already
 * marked in progress. When isUp turns true the page posts 2 to model.page, and back posts 0.
 */
package com.jallerex.kelianmeng.user.ca

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.databinding.FragmentFormCaCardBinding
import com.jallerex.kelianmeng.utils.FcUtils
import com.jallerex.yunlibrary.tools.GlideEngine
import com.jallerex.yunlibrary.tools.GlideUtils
import com.jallerex.yunlibrary.tools.LogUtil

class CaUserUpLoadFragment : YdFragment<CaUserModel, FragmentFormCaCardBinding>() {

    /**
     * A new page for each host activity (FragmentStateAdapter needs fresh fragments); the last one is kept.
     */
    companion object {
        private var fragment: CaUserUpLoadFragment? = null


        //获取 CaUserUpLoadFragment
        fun getInstance(): CaUserUpLoadFragment {
            run {
                fragment = CaUserUpLoadFragment()
            }
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (fragment === this) fragment = null
    }

    @SuppressWarnings("all")
    override fun get_model(): Class<CaUserModel> {
        return CaUserModel::class.java
    }

    override fun upViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFormCaCardBinding {
        return FragmentFormCaCardBinding.inflate(inflater, container, false)
    }


    override fun back() {
        model.page.postValue(0)
    }

    override fun initView() {

        binding.barRoot.title.text = ""
    }

    override fun onClick() {

        binding.ivFile01.setOnClickListener {
            // Each image view passes its own LiveData, so the shared picker callback writes the
            // path to the correct side.
            openFileChooser(this, model.id_card_front_file)
        }
        binding.ivFile02.setOnClickListener {
            openFileChooser(this, model.id_card_back_file)
        }
        //提交
        binding.tvSubmit.setOnClickListener {
            // The isRequest flag blocks a second submission while one is in flight; null counts as
            // not in progress.
            if (model.isRequest.value == true) FcUtils.showToast("正在提交中")
            else {
                val b = model.checkUpload()
                // upLoad runs only when checkUpload returns true.
                if (b) model.upLoad()
            }
        }

    }

    override fun initData() {
        model.isUp.observe(this) {
            // Only a true value moves on to the result page; false is ignored.
            if (it)//上传成功-进入结果页
                model.page.postValue(2)
        }
        //人像面(正面)的图片
        model.id_card_front_file.observe(this) {
            // Disk caching is off, and RGB_565 stores 2 bytes per pixel instead of 4, so a
            // 3000x4000 photo decodes to about 24 MB rather than 48 MB. Disallowing the hardware
            // config keeps the bitmap in ordinary memory.
            Glide.with(this)
                .load(it)
                .diskCacheStrategy(DiskCacheStrategy.NONE) //不做磁盘缓存
                .format(DecodeFormat.PREFER_RGB_565)
                .disallowHardwareConfig()
                .dontAnimate()
                .into(binding.ivFile01)
        }

        // The back side uses the same loading settings as the front side.
        model.id_card_back_file.observe(this) {
            Glide.with(this)
                .load(it)
                .diskCacheStrategy(DiskCacheStrategy.NONE) //不做磁盘缓存
                .format(DecodeFormat.PREFER_RGB_565)
                .disallowHardwareConfig()
                .dontAnimate()
                .into(binding.ivFile02)
        }

    }

    /**
     * 开启文件资源选择器
     */
    private fun openFileChooser(context: Fragment, fileVal: MutableLiveData<String>) {
        // The picker is set up to return exactly one image, with the camera option shown. Images
        // of 100 KB and larger are compressed synchronously. Cropping is disabled, so the aspect
        // ratio setting does not come into play.
        PictureSelector.create(context)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())  //传递GlideEngine引擎
            .maxSelectNum(1)// 最大图片选择数量
            .minSelectNum(1)// 最小选择数量
            .imageSpanCount(4)// 每行显示个数
            .selectionMode(1)// 多选 or 单选
            .isSingleDirectReturn(true)//单选的时候，是否立即返回
            .isPreviewImage(true)// 是否可预览图片
            .isCamera(true)// 是否显示拍照按钮
            .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
            .isEnableCrop(false)// 是否裁剪
            .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙盒的操作，只针对compress(false); && enableCrop(false);有效,默认处理
            .isCompress(true)// 是否压缩
            .minimumCompressSize(100)// 小于100kb的图片不压缩
            .synOrAsy(true)//同步true或异步false 压缩 默认同步
            .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
            .selectionData(emptyList())// 当前已选中的图片
            .forResult(555, object : OnResultCallbackListener<LocalMedia?> {
                // The path of the first selected item is posted, so the observer in initData
                // redraws the image view on the main thread.
                override fun onResult(result: MutableList<LocalMedia?>?) {
                    LogUtil.e("图片：" + GlideUtils.getpath(0, result!!))
                    fileVal.postValue(GlideUtils.getpath(0, result))
                }

                // Cancelling leaves the LiveData untouched, so any previously chosen image stays
                // shown.
                override fun onCancel() {
                }
            })
    }
}
