/*
 * Shows one message in detail. initData wires the observers and then sets the model's id from the
 * launching intent's messageId extra. Each onResume asks the model to load that id's record, and
 * the result fills the title, the HTML content and the date. A progress dialog follows the model's
 * request flag.
 */
package com.jallerex.kelianmeng.notification

import android.text.Html
import com.jallerex.kelianmeng.YdActivity
import com.jallerex.kelianmeng.databinding.ActivityMessageDetailBinding
import com.jallerex.yunlibrary.view.SuccinctProgress

class NotificationDetailActivity : YdActivity<NotificationModel, ActivityMessageDetailBinding>() {
    override fun get_binding(): ActivityMessageDetailBinding {
        return ActivityMessageDetailBinding.inflate(
            layoutInflater
        )
    }

    override fun initView() {
        binding.barRoot.title.text = "消息详情"

    }

    override fun onResume() {
        super.onResume()
        model.loadInfo()
    }

    override fun initData() {
        model.isRequest.observe(this) {
            if (it) { //请求true  显示加载进度
                // Checks first so that repeated true values don't stack progress dialogs.
                if (!SuccinctProgress.isShowing()) {
                    SuccinctProgress.showSuccinctProgress(this, "");
                }
            } else { //请求false  隐藏加载进度
                SuccinctProgress.dismiss()
            }
        }
        model.info.observe(this) {
            binding.tvTitle.text = it.noticeTitle
            binding.tvContent.text = Html.fromHtml(it.noticeContent)
            binding.tvDate.text = it.createTime
        }
        // If the extra is absent this stays null, and loadInfo then requests id "0".
        model.currentId.value = intent.getStringExtra("messageId")
    }

    override fun onClick() {
        
    }

    override fun get_model(): Class<NotificationModel> {
        return NotificationModel::class.java
    }
}
