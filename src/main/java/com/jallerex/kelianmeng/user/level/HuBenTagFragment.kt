/*
 * Shows one tappable image for the third tag tab and lets the user start a challenge from it. The
 * image is chosen from the info data's hubenStatus and huBenNumber. The info observer copies the
 * status into hubenStatus, which the click handler then checks. A challenge reply always shows its
 * message as a toast, and on status 200 it reloads info, which runs the info observer again and
 * refreshes the image.
 */
package com.jallerex.kelianmeng.user.level

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.databinding.HubenTagBinding
import com.jallerex.yunlibrary.tools.ToastUtil

class HuBenTagFragment : YdFragment<LvTagModel, HubenTagBinding>() {

    /**
     * Last observed status, starting at 0; a tap sends a challenge only while it is 0.
     */
    private var hubenStatus = 0

    override fun upViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): HubenTagBinding {
        return HubenTagBinding.inflate(inflater, container, false)
    }

    override fun onClick() {
        super.onClick()
        binding.ivHuben.setOnClickListener {
            if (hubenStatus == 0) model!!.startChallenge()
        }
    }

    override fun initData() {
        super.initData()
        model.info.observe(this) {
            hubenStatus = it.hubenStatus
            // Visibility is reset first because status 0 with a zero count hides the image, and a
            // later emission must show it again.
            binding.ivHuben.visibility = View.VISIBLE
            when (it.hubenStatus) {
                0 -> {
                    if (it.huBenNumber == 0) {
                        binding.ivHuben.visibility = View.GONE
                    } else {
                        binding.ivHuben.setImageResource(R.drawable.huben0)
                    }
                }
                1 -> binding.ivHuben.setImageResource(R.drawable.huben1)
                2 -> binding.ivHuben.setImageResource(R.drawable.huben2)
            }
        }
        // Statuses other than 200 still show the message but do not reload.
        model.challenge.observe(this) {
            if (it.status == 200) {
                model!!.loadInfo()
            }
            ToastUtil.showToast(it.data.message)
        }
    }

    override fun get_model(): Class<LvTagModel> {
        return LvTagModel::class.java
    }
}
