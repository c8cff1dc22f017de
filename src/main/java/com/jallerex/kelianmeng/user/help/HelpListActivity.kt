package com.jallerex.kelianmeng.user.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jallerex.kelianmeng.YdActivity
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.ActivityListBinding
import com.jallerex.kelianmeng.databinding.ItemTitle1Binding
import com.jallerex.transport.transporter.user.help.HelpEntity

/**
 * 帮助中心: the help articles, ten a page, by title; a tap opens HelpDetailActivity on the article.
 */
class HelpListActivity : YdActivity<HelpModel, ActivityListBinding>() {
    private val adapter = HelpAdapter()
    private var pageNumber = 1

    override fun get_model(): Class<HelpModel> {
        return HelpModel::class.java
    }

    override fun get_binding(): ActivityListBinding {
        return ActivityListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.barRoot.title.text = "帮助中心"
        binding.listRoot.container.adapter = adapter
    }

    override fun onClick() {
        binding.listRoot.refresh.setOnRefreshListener { load(1) }
        binding.listRoot.refresh.setOnLoadMoreListener { load(pageNumber + 1) }
        adapter.setOnItemClickListener { _, _, data ->
            val bundle = Bundle()
            bundle.putInt("article_id", data.articleId)
            toActivity(HelpDetailActivity::class.java, bundle)
        }
    }

    override fun initData() {
        // listCache holds the page asked for last (pageNumber).
        model.listCache.observe(this) {
            binding.listRoot.refresh.finishRefresh()
            binding.listRoot.refresh.finishLoadMore()
            if (pageNumber == 1) adapter.clearData()
            adapter.addDatas(it)
            adapter.notifyDataSetChanged()
            binding.listRoot.refresh.setEnableLoadMore((it?.size ?: 0) >= 10)
        }
        load(1)
    }

    private fun load(number: Int) {
        pageNumber = number
        model.loadHelpList(number)
    }

    inner class HelpAdapter : BindRecyclerAdapter<HelpEntity.DataBean, ItemTitle1Binding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemTitle1Binding {
            return ItemTitle1Binding.inflate(inflater, parent, false)
        }

        override fun bindData(binding: ItemTitle1Binding, position: Int, data: HelpEntity.DataBean) {
            binding.itemTitle.text = data.title
        }
    }
}
