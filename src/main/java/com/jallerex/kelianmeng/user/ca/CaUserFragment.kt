/*
 * Shows the user's authorization certificate and lets it be shared to two targets or saved as an
 * image. Each onResume asks the model to reload info, and the info observer writes the name with
 * its invite code, the content, and a dated inscription. The share and save handlers render the
 * certificate view to a bitmap at click time, so the image matches what is on screen.
 */
package com.jallerex.kelianmeng.user.ca

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.ViewGroup

import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.databinding.FragmentUserCaBinding
import com.jallerex.kelianmeng.utils.KlmUtils
import com.jallerex.loginlibrary.tools.MobUtils

import java.text.SimpleDateFormat

class CaUserFragment : YdFragment<CaUserModel,FragmentUserCaBinding>(){
    override fun get_model(): Class<CaUserModel> {
        return CaUserModel::class.java
    }
    companion object {
        /**
         * getInstance always creates a new fragment and overwrites this field, and onDestroy
         * clears it only while it still points at the fragment being destroyed.
         */
        private var fragment: CaUserFragment? = null
        @JvmStatic
        fun getInstance(): CaUserFragment {
            fragment = CaUserFragment()
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (fragment === this) fragment = null
    }
    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentUserCaBinding{
        return FragmentUserCaBinding.inflate(inflater,container,false)
    }
    override fun back() {
        // -1 makes the host activity finish, so back from this page leaves the flow rather than
        // returning to an earlier page.
        model.page.postValue(-1)
    }

    override fun initView() {
        binding.barRoot.title.text = "授权证书"
    }

    override fun onClick() {
        binding.shareWechat.setOnClickListener {
            MobUtils.share(0,shareBitmap)
        }
        binding.shareCircle.setOnClickListener {
            MobUtils.share(1,shareBitmap)
        }
        binding.shareSave.setOnClickListener {
            KlmUtils.saveMediaToStorage(context,shareBitmap)
        }
    }

    override fun onResume() {
        super.onResume()
        model.loadInfo()
    }

    override fun initData() {
        model.info.observe(this){
            binding.caUser.text = "${it.name}\r(${it.yaoqingma})"
            binding.caContent.text = it.content
            // The pattern yields a four-digit year with two-digit month and day, each followed by
            // its Chinese unit character.
            val sdf = SimpleDateFormat("yyyy年MM月dd日")
            binding.caInscribe.text = "示例机构\n"+sdf.format(it.nameTime)
        }
    }
    private val shareBitmap : Bitmap get(){
        // Sized to the view's laid-out width and height, so this must run after layout;
        // createBitmap rejects a zero width or height.
        val returnedBitmap =
            Bitmap.createBitmap(binding.ca.width, binding.ca.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        binding.ca.draw(canvas)
        return returnedBitmap
    }
}
