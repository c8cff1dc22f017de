/*
 * Lists the user's bank cards inside BankActivity. An add row sits in the list footer, and tapping
 * a card unbinds it after a confirm dialog. Loading runs through loadList, which stores pageNumber
 * before calling loadBankCardList. The listCache observer uses that number to replace or append,
 * 10 cards a page. Adding and going back are done by posting page values on BankModel.page.
 */
package com.jallerex.kelianmeng.user.account.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.ActivityListBinding
import com.jallerex.kelianmeng.databinding.ItemAccountBankcardAddBinding
import com.jallerex.kelianmeng.databinding.ItemAccountBankcardBinding
import com.jallerex.kelianmeng.utils.DialogCheckBuilder
import com.jallerex.yunlibrary.view.DefineLoadMoreView

/**
 * 我的银行卡：列表，点卡片解绑，底部添加银行卡
 */
class BankListFragment : YdFragment<BankModel, ActivityListBinding>() {

    companion object {
        private var fragment: BankListFragment? = null
        fun getInstance(): BankListFragment {
            // Returns the cached fragment while it lives; onDestroy drops it.
            if (fragment == null) {
                fragment = BankListFragment()
            }
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (fragment === this) fragment = null
    }

    private var adapter: MyAdapter? = null
    private var pageNumber = 1

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityListBinding {
        return ActivityListBinding.inflate(inflater, container, false)
    }

    override fun get_model(): Class<BankModel> {
        return BankModel::class.java
    }

    /**
     * 列表页返回即关闭银行卡页面
     */
    override fun back() {
        model.page.postValue(-1)
    }

    override fun initView() {
        binding.barRoot.title.text = "我的银行卡"
        adapter = MyAdapter()
        val list = binding.listRoot.container
        list.layoutManager = LinearLayoutManager(context)
        val add = ItemAccountBankcardAddBinding.inflate(layoutInflater, list, false)
        // The add row opens the card form page.
        add.itemTitle.setOnClickListener { model.page.postValue(BankActivity.PAGE_FORM) }
        // Added before the load-more view, so the add row sits right below the cards and above the
        // loading state.
        list.addFooterView(add.root)
        val loadMoreView = DefineLoadMoreView(activity)
        list.addFooterView(loadMoreView)
        list.setLoadMoreView(loadMoreView)
        // Load-more asks for the page after the one last requested.
        list.setLoadMoreListener { loadList(pageNumber + 1) }
        list.adapter = adapter
        binding.listRoot.refresh.setEnableLoadMore(false)
        binding.listRoot.refresh.setOnRefreshListener { loadList(1) }
    }

    override fun onClick() {
        adapter?.setOnItemClickListener { _, _, card ->
            showCheckView(object : DialogCheckBuilder("提示", "是否解除绑定该银行卡？", "解除绑定", "取消") {
                override fun confirm() {
                    // 解绑成功后模型从第一页重新加载
                    pageNumber = 1
                    model.unBindBankCard(card.bankId)
                }
            })
        }
    }

    override fun initData() {
        model.listCache.observe(viewLifecycleOwner) { list: List<BankCardEntity.InfoData?>? ->
            if (pageNumber == 1) {
                adapter?.clearData()
            }
            adapter?.addDatas(list)
            binding.listRoot.refresh.finishRefresh(true)
            // A full page of 10 keeps load-more on and fewer rows end it; an empty first page is
            // shown as empty.
            binding.listRoot.container.loadMoreFinish(pageNumber == 1 && list.isNullOrEmpty(), (list?.size ?: 0) >= 10)
        }
    }

    /**
     * 每次回到列表（包括添加成功后）都从第一页重新加载
     */
    override fun onResume() {
        super.onResume()
        loadList(1)
    }

    private fun loadList(page: Int) {
        // Set before the request, because the observer reads it when the reply arrives.
        pageNumber = page
        model.loadBankCardList(page)
    }

    inner class MyAdapter : BindRecyclerAdapter<BankCardEntity.InfoData, ItemAccountBankcardBinding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemAccountBankcardBinding {
            return ItemAccountBankcardBinding.inflate(inflater, parent, false)
        }

        override fun bindData(binding: ItemAccountBankcardBinding, position: Int, data: BankCardEntity.InfoData) {
            binding.tvBankName.text = data.bankName
            // bankType 2 shows as a credit card; any other value shows as a debit card.
            binding.tvCardType.text = if (data.bankType == 2) "信用卡" else "借记卡"
            // 只显示卡号后四位
            binding.tvCardNumber.text = "**** **** **** ${(data.number ?: "").takeLast(4)}"
        }
    }
}
