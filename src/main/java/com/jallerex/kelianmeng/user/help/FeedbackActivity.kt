/*
 * Collects a feedback type, text and contact number from the screen, checks them, and hands them
 * with the picked images to HelpModel.feedback. The commit handler fills the three fields, and the
 * activity closes once the model's isSuccessFeedBack turns true.
 */
package com.jallerex.kelianmeng.user.help

import android.view.View
import androidx.lifecycle.Observer
import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.YdActivity
import com.jallerex.kelianmeng.databinding.ActivityFeedbackBinding
import com.jallerex.yunlibrary.adapter.ImgAddAdapter
import com.jallerex.yunlibrary.tools.ToastUtil

class FeedbackActivity : YdActivity<HelpModel, ActivityFeedbackBinding>() {

    var feedback_type: String = ""
    var feedback_content: String = ""
    var feedback_mobile: String = ""

    override fun get_model(): Class<HelpModel> {
        return HelpModel::class.java
    }

    override fun get_binding(): ActivityFeedbackBinding {
        return ActivityFeedbackBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        binding.barRoot.title.setText("问题反馈")
        val mAdapter = ImgAddAdapter(this, 6, ArrayList())
        mAdapter.setOnItemClickListener { any, i -> }
        binding.recycler.adapter = mAdapter
        binding.btnCommit.setOnClickListener(View.OnClickListener {
            // With no radio button checked, the else branch leaves feedback_type untouched, so it
            // keeps any value set by an earlier click.
            when (binding.radioGroup.getCheckedRadioButtonId()) {
                R.id.button1 -> feedback_type = "功能问题"
                R.id.button2 -> feedback_type = "体验问题"
                R.id.button3 -> feedback_type = "发布问题"
                R.id.button4 -> feedback_type = "其他问题"
                else -> {}
            }
            feedback_content =binding.tvContent.getText().toString()
            feedback_mobile = binding.tvPhone.getText().toString()
            // Checks run in the order type, content, mobile. The first empty one shows its toast
            // and stops the submit, so at most one message appears per click.
            if (feedback_type.isEmpty()) {
                ToastUtil.showToast("请选择问题类型")
                return@OnClickListener
            }
            if (feedback_content.isEmpty()) {
                ToastUtil.showToast("请输入反馈信息")
                return@OnClickListener
            }
            if (feedback_mobile.isEmpty()) {
                ToastUtil.showToast("请留下联系方式")
                return@OnClickListener
            }
            model.feedback(feedback_type, feedback_content, feedback_mobile, mAdapter.getImageList())
        })
    }

    override fun initData() {
        // isSuccessFeedBack starts as false in HelpModel, so only a true posted after a successful
        // request shows the toast and closes the screen.
        model.isSuccessFeedBack.observe(this, Observer { isSuccess ->
            if (isSuccess == true){
                ToastUtil.showToast("反馈成功")
                finish()
            }
        })
    }
}
