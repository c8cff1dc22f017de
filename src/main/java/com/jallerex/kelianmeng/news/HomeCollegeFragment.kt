/*
 * Shows the business-school news feed as a paged list from NewsModel. loadData restarts at page 1,
 * load-more bumps page before asking for it, and the loadCacheOrderList observer uses that same
 * page to decide between replacing and appending. A tap picks the next screen by the item's type.
 */
package com.jallerex.kelianmeng.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.FragmentHomeCollegeBinding
import com.jallerex.kelianmeng.databinding.ItemHomeCollegeBinding
import com.jallerex.yunlibrary.tools.GlideUtils
import com.jallerex.yunlibrary.view.DefineLoadMoreView

/**
 * 首页 - 商学院：资讯列表，视频进入视频流，其他进入文章详情
 */
class HomeCollegeFragment : YdFragment<NewsModel, FragmentHomeCollegeBinding>() {

    private var adapter: MyAdapter? = null

    /**
     * 当前页，下拉刷新回到 1，加载更多加 1
     */
    private var page = 1

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeCollegeBinding {
        return FragmentHomeCollegeBinding.inflate(inflater, container, false)
    }

    override fun get_model(): Class<NewsModel> {
        return NewsModel::class.java
    }

    override fun initView() {
        binding.bar.title = "商学院"
        // Clears the toolbar's navigation icon, so this home tab shows no back arrow.
        mToolbar?.navigationIcon = null
        adapter = MyAdapter()
        val list = binding.listRoot.container
        list.layoutManager = LinearLayoutManager(context)
        val loadMoreView = DefineLoadMoreView(activity)
        list.addFooterView(loadMoreView)
        list.setLoadMoreView(loadMoreView)
        list.setLoadMoreListener {
            // page moves before the request, so by the time the answer arrives, page already names
            // the page it holds.
            page++
            model.loadList(page, model.pageSize)
        }
        list.adapter = adapter
        // The refresh layout handles only pull-to-refresh; paging belongs to the list footer.
        binding.listRoot.refresh.setEnableLoadMore(false)
        binding.listRoot.refresh.setOnRefreshListener {
            loadData()
        }
    }

    override fun initData() {
        model.loadCacheOrderList.observe(viewLifecycleOwner) { list: List<NewsEntity.InfoData>? ->
            // 第一页替换列表，之后的页追加；不足一页说明没有更多了
            if (page == 1) {
                adapter?.clearData()
            }
            adapter?.addDatas(list)
            binding.listRoot.refresh.finishRefresh(true)
            // Empty is reported only for an empty first page, and another page is expected only
            // when the answer filled model.pageSize.
            binding.listRoot.container.loadMoreFinish(page == 1 && list.isNullOrEmpty(), (list?.size ?: 0) >= model.pageSize)
        }
        // The first load happens here once; pull-to-refresh calls the same method.
        loadData()
    }

    override fun onClick() {
        adapter?.setOnItemClickListener { position, _, item ->
            val bundle = Bundle()
            // Both target screens receive the item's dideoId under "id".
            bundle.putInt("id", item.dideoId)
            if (item.type == 1) {
                // 视频流按位置一次载入到这一条，再定位到它
                bundle.putInt("position", position)
                toActivity(NewsVideoListActivity::class.java, bundle)
            } else {
                toActivity(NewsArticleActivity::class.java, bundle)
            }
        }
    }

    private fun loadData() {
        page = 1
        // Resets to the first page, so the observer clears the old rows when the answer arrives.
        model.loadList(page, model.pageSize)
    }

    inner class MyAdapter : BindRecyclerAdapter<NewsEntity.InfoData, ItemHomeCollegeBinding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemHomeCollegeBinding {
            return ItemHomeCollegeBinding.inflate(inflater, parent, false)
        }

        override fun bindData(binding: ItemHomeCollegeBinding, position: Int, data: NewsEntity.InfoData) {
            // 文章的 img 是逗号分隔的多张图，列表只用第一张
            GlideUtils.setValue(context, data.img?.split(",")?.firstOrNull(), binding.itemImg)
            binding.itemTitle.text = data.title
            binding.itemUser.text = data.nickName
            GlideUtils.setValue(context, data.headPic, binding.itemUserImg)
            binding.tvLikeNumber.text = data.likeNumber.toString()
        }
    }
}
