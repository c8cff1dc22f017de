/*
 * Shows a horizontal strip of goods tags above a list of policy texts for the selected goods.
 * model.currentId is the hub: a tag tap or the first loaded category sets it, and its observer
 * re-checks the tags and calls loadPolicy, whose callback replaces the policy rows.
 * model.isRequest drives a progress dialog while requests run. Both adapters are inner classes
 * because they read model.currentId and this activity while binding.
 */
package com.jallerex.kelianmeng.home.policy

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallerex.kelianmeng.YdActivity
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.ActivityPolicyBinding
import com.jallerex.kelianmeng.databinding.ItemPolicyBinding
import com.jallerex.kelianmeng.databinding.ItemTab1Binding
import com.jallerex.kelianmeng.machine.MachineEntity
import com.jallerex.yunlibrary.tools.ClipboardUtils
import com.jallerex.yunlibrary.view.SuccinctProgress

/**
 * 政策中心：上方是机具（getPolicyCate）的横向标签，下方是所选机具的政策列表（getPolicyList）。
 */
class PolicyActivity : YdActivity<PolicyModel, ActivityPolicyBinding>() {
    private var goodsAdapter: GoodsAdapter? = null
    private var policyAdapter: PolicyAdapter? = null

    override fun get_binding(): ActivityPolicyBinding = ActivityPolicyBinding.inflate(layoutInflater)

    override fun get_model(): Class<PolicyModel> = PolicyModel::class.java

    override fun initView() {
        binding.barRoot.title.text = "政策中心"
        goodsAdapter = GoodsAdapter()
        binding.tabhost.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.tabhost.adapter = goodsAdapter
        policyAdapter = PolicyAdapter()
        binding.container.layoutManager = LinearLayoutManager(this)
        binding.container.adapter = policyAdapter
        // A tapped goods becomes the current one; its observer redraws the tags and reloads.
        goodsAdapter?.setOnItemClickListener { _, _, goods ->
            model.currentId.value = goods.goodsId
        }
    }

    override fun initData() {
        // The isShowing check keeps a second dialog from opening when isRequest turns true again
        // before the first is dismissed.
        model.isRequest.observe(this) {
            if (it) {
                if (!SuccinctProgress.isShowing()) SuccinctProgress.showSuccinctProgress(this, "")
            } else {
                SuccinctProgress.dismiss()
            }
        }
        model.currentId.observe(this) {
            // Redraws every tag so bindData re-evaluates which goodsId matches the new current id;
            // without it the old tag would stay checked.
            goodsAdapter?.notifyDataSetChanged()
            loadPolicy()
        }
        model.loadCateList { list ->
            goodsAdapter?.clearData()
            goodsAdapter?.addDatas(list)
            // The first goods is chosen when none is yet, so its policies show at once.
            if (model.currentId.value == null) {
                // An empty category list stores 0 rather than null, so currentId becomes non-null
                // and its observer still runs once and calls loadPolicy.
                model.currentId.value = list.firstOrNull()?.goodsId ?: 0
            } else {
                // With currentId already set, its value does not change here, so only the tags are
                // redrawn to mark the current goods within the new list.
                goodsAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun loadPolicy() {
        model.loadPolicyList { list ->
            policyAdapter?.clearData()
            policyAdapter?.addDatas(list)
            policyAdapter?.notifyDataSetChanged()
        }
    }

    inner class GoodsAdapter : BindRecyclerAdapter<MachineEntity.FiltrateGoods, ItemTab1Binding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemTab1Binding =
            ItemTab1Binding.inflate(inflater, parent, false)

        override fun bindData(binding: ItemTab1Binding, position: Int, data: MachineEntity.FiltrateGoods) {
            binding.tab.text = data.goodsName
            binding.tab.isChecked = data.goodsId == model.currentId.value
        }
    }

    inner class PolicyAdapter : BindRecyclerAdapter<PolicyEntity.DataBean, ItemPolicyBinding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemPolicyBinding =
            ItemPolicyBinding.inflate(inflater, parent, false)

        override fun bindData(binding: ItemPolicyBinding, position: Int, data: PolicyEntity.DataBean) {
            binding.tvTitle.text = data.title
            // Null content is shown as empty text; the HTML is rendered into styled text, not
            // shown as raw markup.
            binding.tvText.text = Html.fromHtml(data.content ?: "")
            // Rows are recycled, so the fold state and the label are reset on every bind;
            // otherwise a reused row could start unfolded under 收起.
            binding.tvText.maxLines = 3
            binding.tvMore.text = "查看全文"
            // "查看全文" unfolds the whole text, "收起" folds it back to three lines.
            binding.tvMore.setOnClickListener {
                // A folded row (maxLines exactly 3) has its limit lifted to Int.MAX_VALUE; on any
                // other value the row goes back to 3 lines.
                val open = binding.tvText.maxLines == 3
                binding.tvText.maxLines = if (open) Int.MAX_VALUE else 3
                binding.tvMore.text = if (open) "收起" else "查看全文"
            }
            binding.btCopy.visibility = View.VISIBLE
            binding.btCopy.setOnClickListener {
                // Copies the rendered text of tvText, so the HTML tags in content are not
                // included.
                ClipboardUtils.copyTextSuccess(this@PolicyActivity, binding.tvText.text.toString())
            }
        }
    }
}
