/*
 * Shows a merchant's transactions inside MerchantDetailActivity and lets the user narrow them by
 * card type and by month. The filter choices live in MerchantModel LiveData (transactionType,
 * transactionYear, transactionMonth, transactionDate). Each load passes only a page number to
 * loadMerchantTransactionList, and the rows arrive through transactionCacheList, which this
 * fragment observes. The fragment remembers the page it last asked for, so the observer knows
 * whether an answer replaces the list or extends it. A card type applies at once, but year and
 * month picks take effect only when the date panel is submitted.
 */
package com.jallerex.kelianmeng.merchant

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.ActivityMerchantTransactionBinding
import com.jallerex.kelianmeng.databinding.ItemMerchantTransactionBinding
import com.jallerex.kelianmeng.databinding.ItemTab3Binding
import com.jallerex.yunlibrary.view.DefineLoadMoreView
import java.util.Calendar

/**
 * Page PAGE_TRANSACTION of MerchantDetailActivity: the merchant's transactions, newest first, 10 a
 * page, narrowed by card type (0 all, 1 贷记卡, 2 借记卡, 3 其他) and by month (year + month, "yyyy-MM").
 */
class MerchantTransactionFragment : YdFragment<MerchantModel, ActivityMerchantTransactionBinding>() {

    companion object {
        private var fragment: MerchantTransactionFragment? = null
        val CARD_TYPES = arrayOf("全部卡类型", "贷记卡", "借记卡", "其他")

        fun getInstance(): MerchantTransactionFragment {
            // A cached instance is handed out again only while it is not attached; once it has
            // been added, the next call builds a fresh one, so one instance is never added twice.
            if (fragment == null || fragment!!.isAdded) fragment = MerchantTransactionFragment()
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the cache only if it still points at this instance, so destroying an older copy
        // does not drop a newer one.
        if (fragment === this) fragment = null
    }

    /**
     * The page last requested; load sets it before the request, so the observer reads the page
     * that its rows belong to.
     */
    private var page = 1
    private var adapter: TransactionAdapter? = null
    /**
     * Each tab adapter reads the chosen value from the model at bind time, so changing the
     * LiveData and then calling notifyDataSetChanged is enough to move the highlight.
     */
    private val cateAdapter = TabAdapter { model.transactionType.value ?: 0 }
    private val yearAdapter = TabAdapter { model.transactionYear.value ?: 0 }
    private val monthAdapter = TabAdapter { model.transactionMonth.value ?: 0 }

    override fun get_model(): Class<MerchantModel> = MerchantModel::class.java

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ActivityMerchantTransactionBinding.inflate(inflater, container, false)

    override fun back() {
        model.page.postValue(MerchantDetailActivity.PAGE_DETAIL)
    }

    override fun initView() {
        binding.barRoot.title.text = "交易明细"
        // Index 0 of CARD_TYPES is also card type 0, so the header label and the default filter
        // agree.
        binding.tvCateScreen.text = CARD_TYPES[0]
        adapter = TransactionAdapter()
        val loadMoreView = DefineLoadMoreView(activity)
        binding.listRoot.container.addFooterView(loadMoreView)
        binding.listRoot.container.setLoadMoreView(loadMoreView)
        binding.listRoot.container.adapter = adapter
        // The refresh layout handles only pull-to-refresh from page 1; further pages come from the
        // list's own load-more footer.
        binding.listRoot.refresh.setEnableLoadMore(false)

        binding.listCateScreen.adapter = cateAdapter
        // Each pair is (index, label), and the index is the card type value stored in
        // transactionType.
        CARD_TYPES.forEachIndexed { i, name -> cateAdapter.addData(i to name) }
        // The last three years, this one first, and the twelve months.
        val year = Calendar.getInstance().get(Calendar.YEAR)
        binding.listDateScreen01.adapter = yearAdapter
        for (y in year downTo year - 2) yearAdapter.addData(y to "${y}年")
        binding.listDateScreen02.adapter = monthAdapter
        for (m in 1..12) monthAdapter.addData(m to "${m}月")
        // Preselects the current year and month; Calendar.MONTH counts from 0, hence the +1 (2
        // becomes 3). transactionDate is not set here, only on submit.
        model.transactionYear.value = year
        model.transactionMonth.value = Calendar.getInstance().get(Calendar.MONTH) + 1
    }

    override fun onClick() {
        binding.listRoot.refresh.setOnRefreshListener { load(1) }
        binding.listRoot.container.setLoadMoreListener { load(page + 1) }
        binding.tvCateScreen.setOnClickListener {
            // Only one panel is open at a time: opening the card panel closes the date panel, and
            // a second tap on the same header closes the card panel again.
            binding.llDateScreen.visibility = View.GONE
            binding.screenRoot.visibility = if (binding.screenRoot.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.tvDateScreen.setOnClickListener {
            binding.screenRoot.visibility = View.GONE
            binding.llDateScreen.visibility = if (binding.llDateScreen.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        // Tapping the backdrop closes the card panel.
        binding.screenRoot.setOnClickListener { binding.screenRoot.visibility = View.GONE }
        cateAdapter.setOnItemClickListener { _, _, tab ->
            model.transactionType.value = tab.first
            // A card type applies at once: the highlight moves, the header label changes and the
            // list reloads from page 1.
            cateAdapter.notifyDataSetChanged()
            binding.tvCateScreen.text = tab.second
            binding.screenRoot.visibility = View.GONE
            load(1)
        }
        yearAdapter.setOnItemClickListener { _, _, tab ->
            model.transactionYear.value = tab.first
            // Year and month picks only move the highlight; nothing reloads until tvDateSubmit is
            // tapped.
            yearAdapter.notifyDataSetChanged()
        }
        monthAdapter.setOnItemClickListener { _, _, tab ->
            model.transactionMonth.value = tab.first
            monthAdapter.notifyDataSetChanged()
        }
        binding.tvDateSubmit.setOnClickListener {
            val year = model.transactionYear.value ?: 0
            val month = model.transactionMonth.value ?: 1
            // Builds the yyyy-MM filter with the month zero-padded, so month 3 becomes "03"; a
            // missing year falls back to 0 and a missing month to 1.
            model.transactionDate.value = String.format("%d-%02d", year, month)
            binding.tvDateScreen.text = "${year}年${month}月"
            binding.llDateScreen.visibility = View.GONE
            load(1)
        }
    }

    override fun initData() {
        model.transactionCacheList.observe(viewLifecycleOwner) { list ->
            binding.listRoot.refresh.finishRefresh(true)
            // Page 1 replaces the rows, and later pages append to them.
            if (page == 1) adapter?.clearData()
            adapter?.addDatas(list)
            adapter?.notifyDataSetChanged()
            // The footer is told the list is empty only for an empty first page, and that more may
            // follow only when a full page of 10 arrived; a page of 9 rows ends paging.
            binding.listRoot.container.loadMoreFinish(page == 1 && list.isNullOrEmpty(), (list?.size ?: 0) >= 10)
        }
    }

    override fun onResume() {
        super.onResume()
        // Every return to this page reloads from page 1 with the current filters.
        load(1)
    }

    private fun load(number: Int) {
        page = number
        model.loadMerchantTransactionList(number)
    }

    inner class TransactionAdapter : BindRecyclerAdapter<MerchantEntity.TransactionInfo, ItemMerchantTransactionBinding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup) =
            ItemMerchantTransactionBinding.inflate(inflater, parent, false)

        override fun bindData(binding: ItemMerchantTransactionBinding, position: Int, data: MerchantEntity.TransactionInfo) {
            binding.tvCode.text = data.code
            binding.tvTime.text = data.transtime
            // Card types 1 and 2 take their CARD_TYPES label, and 0, 3 or any other value reads
            // 其他; for example, cardtype 2 gives 借记卡交易金额.
            binding.tvTransamtTitle.text = "${if (data.cardtype in 1..2) CARD_TYPES[data.cardtype] else "其他"}交易金额"
            binding.tvTransamt.text = data.transamt
            binding.tvFeeamt.text = data.feeamt
        }
    }

    /** A row of one of the screens: its value and its label; the chosen one is shown selected. */
    class TabAdapter(private val chosen: () -> Int) : BindRecyclerAdapter<Pair<Int, String>, ItemTab3Binding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup) =
            ItemTab3Binding.inflate(inflater, parent, false)

        override fun bindData(binding: ItemTab3Binding, position: Int, data: Pair<Int, String>) {
            binding.tab.text = data.second
            // The row is selected when its value equals the one chosen() reads from the model;
            // month 3 is lit while transactionMonth is 3.
            binding.tab.isSelected = chosen() == data.first
        }
    }
}
