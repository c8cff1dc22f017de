/*
 * Lists the user's merchants for one category tab, with an optional goods filter and a search text
 * shared through MerchantModel. Every load sends queryText, the tab's cateId, the chosen goodsId
 * and a page number to loadMerchantList. The rows come back in the LiveData that pageCacheMap
 * holds under that same cateId, so tabs sharing one model do not see each other's pages. The page
 * last asked for decides whether an answer replaces the list or extends it, and each fragment
 * keeps its own goods filter in goods.
 */
package com.jallerex.kelianmeng.merchant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.FragmentMerchantBinding
import com.jallerex.kelianmeng.databinding.ItemMerchantBinding
import com.jallerex.kelianmeng.databinding.ItemTab3Binding
import com.jallerex.kelianmeng.machine.MachineEntity
import com.jallerex.kelianmeng.utils.KlmUtils
import com.jallerex.yunlibrary.view.DefineLoadMoreView

/**
 * One tab of MyMerchantActivity: my merchants of a category (null: "全部", category 0), found by the
 * searched mobile, 10 a page. tvScreen narrows the list to one goods of the category. A row opens
 * MerchantDetailActivity with its merchant code.
 */
class MyMerchantItemFragment : YdFragment<MerchantModel, FragmentMerchantBinding>() {
    /**
     * Read from the arguments on each access; a missing value or one that is not a FiltrateCate
     * gives null, which is the 全部 tab.
     */
    private val mCate: MachineEntity.FiltrateCate?
        get() = arguments?.getSerializable("cate") as? MachineEntity.FiltrateCate
    /**
     * The chosen goods filter; null means all goods and sends goodsId 0.
     */
    private var goods: MachineEntity.FiltrateGoods? = null
    private var page = 1
    private var adapter: MerchantAdapter? = null
    private var goodsAdapter: GoodsAdapter? = null

    companion object {
        fun instance(cate: MachineEntity.FiltrateCate?): MyMerchantItemFragment {
            val fragment = MyMerchantItemFragment()
            fragment.arguments = Bundle().apply { putSerializable("cate", cate) }
            return fragment
        }
    }

    /**
     * The key for both the request and pageCacheMap; the 全部 tab uses 0.
     */
    private val cateId: Int
        get() = mCate?.cateId ?: 0

    override fun get_model(): Class<MerchantModel> = MerchantModel::class.java

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMerchantBinding.inflate(inflater, container, false)

    override fun back() {
        // Posts -1 to model.page for the host to handle.
        model.page.postValue(-1)
    }

    override fun initView() {
        adapter = MerchantAdapter()
        val loadMoreView = DefineLoadMoreView(activity)
        binding.listRoot.container.addFooterView(loadMoreView)
        binding.listRoot.container.setLoadMoreView(loadMoreView)
        binding.listRoot.container.adapter = adapter
        binding.listRoot.refresh.setEnableLoadMore(false)
        // The row's merchant code is the only value passed to the detail screen.
        adapter?.setOnItemClickListener { _, _, data ->
            val bundle = Bundle()
            bundle.putString("code", data.code)
            toActivity(MerchantDetailActivity::class.java, bundle)
        }
        goodsAdapter = GoodsAdapter()
        binding.listScreen.adapter = goodsAdapter
        // Picking an entry whose goodsId is 0 or less clears the filter and resets the label to
        // 全部机具; any pick closes the panel and reloads from page 1.
        goodsAdapter?.setOnItemClickListener { _, _, data ->
            goods = data.takeIf { it.goodsId > 0 }
            binding.tvScreen.text = goods?.goodsName ?: "全部机具"
            binding.screenRoot.visibility = View.GONE
            load(1)
        }
    }

    override fun onClick() {
        binding.listRoot.refresh.setOnRefreshListener { load(1) }
        binding.listRoot.container.setLoadMoreListener { load(page + 1) }
        binding.tvScreen.setOnClickListener {
            // The goods list is rebuilt each time the panel opens, so it follows the latest
            // model.cate.
            if (binding.screenRoot.visibility == View.VISIBLE) {
                binding.screenRoot.visibility = View.GONE
            } else {
                showGoods()
                binding.screenRoot.visibility = View.VISIBLE
            }
        }
        binding.screenRoot.setOnClickListener { binding.screenRoot.visibility = View.GONE }
    }

    override fun initData() {
        // getOrPut creates this tab's LiveData on first use, so the observer is in place before
        // the first answer arrives. Page 1 replaces the rows, later pages append, and a page of
        // fewer than 10 rows ends paging.
        model.pageCacheMap.getOrPut(cateId) { MutableLiveData() }.observe(viewLifecycleOwner) { list ->
            binding.listRoot.refresh.finishRefresh(true)
            if (page == 1) adapter?.clearData()
            adapter?.addDatas(list)
            adapter?.notifyDataSetChanged()
            binding.listRoot.container.loadMoreFinish(page == 1 && list.isNullOrEmpty(), (list?.size ?: 0) >= 10)
        }
        // A new search reloads the tab on screen; the others reload when they are shown.
        model.queryText.observe(viewLifecycleOwner) { if (isResumed) load(1) }
    }

    override fun onResume() {
        super.onResume()
        // Reloads page 1 with the current search and goods filter whenever the tab comes back on
        // screen.
        load(1)
    }

    private fun load(number: Int) {
        page = number
        // When goods is null this sends 0, the same value the head entry stands for.
        model.loadMerchantList(model.queryText.value, cateId, goods?.goodsId ?: 0, number)
    }

    /** The goods of this category (or of every category on the "全部" tab), after "全部机具". */
    private fun showGoods() {
        // The head entry keeps whatever goodsId a new FiltrateGoods starts with; the click handler
        // treats 0 or less as no filter.
        val all = MachineEntity.FiltrateGoods().apply { goodsName = "全部机具" }
        // The 全部 tab merges the goods lists of every category in model.cate and skips null lists;
        // a tab with a category uses only its own list.
        val list = if (mCate != null) mCate?.categoryNameDtoList
        else model.cate.value?.flatMap { it.categoryNameDtoList.orEmpty() }
        goodsAdapter?.clearData()
        goodsAdapter?.addData(all)
        goodsAdapter?.addDatas(list)
        goodsAdapter?.notifyDataSetChanged()
    }

    inner class MerchantAdapter : BindRecyclerAdapter<MerchantEntity.InfoData, ItemMerchantBinding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup) =
            ItemMerchantBinding.inflate(inflater, parent, false)

        override fun bindData(binding: ItemMerchantBinding, position: Int, data: MerchantEntity.InfoData) {
            binding.tvUserName.text = data.shopname
            // The mobile number is shown masked through KlmUtils.
            binding.tvMobile.text = KlmUtils.getMaskMobile(data.mobile)
            // Missing totals print as 0.00 rather than null.
            binding.tvNumber01.text = "累计交易\n${data.accumulatedTransactionAmount ?: "0.00"}"
            binding.tvNumber02.text = "本月交易\n${data.thisMonthTransactionVolume ?: "0.00"}"
            binding.tvNumber03.text = "上月交易\n${data.lastMonthTransactionVolume ?: "0.00"}"
            binding.tvDate.text = "激活时间：${data.activationTime ?: ""}"
        }
    }

    inner class GoodsAdapter : BindRecyclerAdapter<MachineEntity.FiltrateGoods, ItemTab3Binding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup) =
            ItemTab3Binding.inflate(inflater, parent, false)

        override fun bindData(binding: ItemTab3Binding, position: Int, data: MachineEntity.FiltrateGoods) {
            binding.tab.text = data.goodsName
            // With no filter the comparison uses 0, so an entry with goodsId 0 shows as selected.
            binding.tab.isSelected = (goods?.goodsId ?: 0) == data.goodsId
        }
    }
}
