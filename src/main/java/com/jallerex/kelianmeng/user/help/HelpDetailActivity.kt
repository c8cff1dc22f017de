/*
 * Shows one help article fetched by id and offers a button that opens a web page for contacting
 * support. initData registers observers on the model's loading flag and on info, then requests the
 * article. When the data arrives, onSuccess fills the hidden container and makes it visible.
 */
package com.jallerex.kelianmeng.user.help

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.lifecycle.Observer
import com.jallerex.kelianmeng.YdActivity
import com.jallerex.kelianmeng.databinding.ActivityHelpDetailBinding
import com.jallerex.transport.transporter.user.help.HelpEntity
import com.jallerex.yunlibrary.base.WebviewActivity
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.utils.Constants
import com.jallerex.yunlibrary.view.SuccinctProgress

class HelpDetailActivity : YdActivity<HelpModel, ActivityHelpDetailBinding>() {

    private var tel: String? = null

    override fun get_model(): Class<HelpModel> {
        return HelpModel::class.java
    }

    override fun get_binding(): ActivityHelpDetailBinding {
        return ActivityHelpDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.barRoot.title.setText("问题详情")
        // Kept hidden so that no empty title or body shows before onSuccess makes it visible.
        binding.container.visibility = View.GONE
    }

    override fun onClick() {
        binding.llContactService.setOnClickListener(View.OnClickListener {
            val bundle1 = Bundle()
            bundle1.putString("title", "联系客服")
            SpUtils.getInstance()
                .getString(Constants.USERID, "")
            SpUtils.getInstance()
                .getString(Constants.NICKNAME, "")
            bundle1.putString("url",
                StringBuffer().append("https://imh5.feige.cn/?id=").append("YOUR_FEIGE_ID").toString()
            )
            toActivity(WebviewActivity::class.java, bundle1)
        })
    }

    override fun initData() {
        model.isRequest.observe(this, Observer {
            if (it) {
                // The check avoids opening a second progress dialog when the flag is set true
                // again while one is already showing.
                if (!SuccinctProgress.isShowing()){
                    SuccinctProgress.showSuccinctProgress(this, "")
                }
            }else{
                SuccinctProgress.dismiss()
            }
        })

        model.info.observe(this, Observer {
            onSuccess(it)
        })
        tel = intent.getStringExtra("tel_kf")
        // A missing extra yields 0, which is still sent to getHelpDetail.
        val article_id: Int = intent.getIntExtra("article_id", 0)
        model.getHelpDetail(article_id)
    }

    fun onSuccess(data: HelpEntity.DataBean) {
        binding.container.visibility = View.VISIBLE
        binding.tvTitle.setText(data.title)
        // The content is treated as HTML markup and rendered as styled text rather than shown raw.
        binding.tvContent.setText(Html.fromHtml(data.content))
    }

}
