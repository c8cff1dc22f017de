/*
 * Shows the balance history inside AccountActivity as two lists, income and spending or
 * withdrawals, switched by a tab and filtered by month. The helpers below (initList, showPage,
 * chooseMonth and BillAdapter) are also used by the points page. Every load goes through loadList,
 * which records pageNumber before calling the model. The loadBillCache observer then uses that
 * number to replace or append rows. Navigation is done by posting a page constant on
 * AccountModel.page.
 */
package com.jallerex.kelianmeng.user.account

import android.app.DatePickerDialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.FragmentAccountDetailBinding
import com.jallerex.kelianmeng.databinding.ItemAccountLogBinding
import com.jallerex.transport.transporter.user.help.AccountEntity
import com.jallerex.yunlibrary.view.DefineLoadMoreView
import java.util.Calendar

/**
 * 余额明细：收支明细与提现记录两个列表，可按月份筛选；从这里去提现、充值
 */
class AccountDetailFragment : YdFragment<AccountModel, FragmentAccountDetailBinding>() {

    companion object {
        private var fragment: AccountDetailFragment? = null
        fun getInstance(): AccountDetailFragment {
            // Unlike the circulation ticket list, this hands back the cached fragment even while
            // it is already added.
            if (fragment == null) {
                fragment = AccountDetailFragment()
            }
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The cache is cleared only if it still holds this instance.
        if (fragment === this) fragment = null
    }

    private var adapter: BillAdapter? = null
    private var pageNumber = 1

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAccountDetailBinding {
        return FragmentAccountDetailBinding.inflate(inflater, container, false)
    }

    override fun get_model(): Class<AccountModel> {
        return AccountModel::class.java
    }

    override fun back() {
        model.page.postValue(AccountActivity.PAGE_MAIN)
    }

    override fun initView() {
        binding.barRoot.title.text = "余额明细"
        binding.tvTitle.text = "账户余额"
        binding.tvNumberUnit.text = "元"
        adapter = BillAdapter()
        // Load-more asks for the page after the one last requested.
        initList(binding, adapter!!) { loadList(pageNumber + 1) }
        binding.listRoot.refresh.setOnRefreshListener { loadList(1) }
    }

    override fun onClick() {
        binding.tvWithdraw.setOnClickListener {
            model.page.postValue(AccountActivity.PAGE_WITHDRAW)
        }
        binding.tvRecharge.setOnClickListener {
            model.page.postValue(AccountActivity.PAGE_RECHARGE)
        }
        // 收支明细 0，提现记录 1
        binding.tabhost2.setOnCheckedChangeListener { _, checkedId ->
            model.billType.value = if (checkedId == binding.tab02.id) 1 else 0
            loadList(1)
        }
        binding.time.setOnClickListener {
            chooseMonth(binding) { month ->
                model.dateFiltrate.value = month
                // A new month restarts the list at page 1, so rows from the old filter are
                // replaced.
                loadList(1)
            }
        }
        adapter?.setOnItemClickListener { _, _, bean ->
            model.currentBill.value = bean
            model.page.postValue(AccountActivity.PAGE_MONEY_DETAIL)
        }
    }

    override fun initData() {
        model.info.observe(viewLifecycleOwner) {
            binding.tvNumber.text = it.userMoney
        }
        model.loadBillCache.observe(viewLifecycleOwner) { list: List<AccountEntity.BillBean>? ->
            showPage(binding, adapter, pageNumber, list)
        }
    }

    /**
     * 每次翻到本页都从第一页重新加载
     */
    override fun onResume() {
        super.onResume()
        // 月份筛选两个明细页共用
        binding.time.text = model.dateFiltrate.value ?: "选择日期"
        loadList(1)
    }

    private fun loadList(page: Int) {
        pageNumber = page
        // Any value other than 1, including null before a tab change, loads the income and
        // spending list.
        if (model.billType.value == 1) {
            model.loadWithdrawBillList(page)
        } else {
            model.loadBillList(page)
        }
    }
}

/**
 * 余额、积分明细共用的列表设置：加载更多交给 SwipeRecyclerView
 */
internal fun initList(binding: FragmentAccountDetailBinding, adapter: BillAdapter, loadMore: () -> Unit) {
    // Registering DefineLoadMoreView as both footer and load-more view lets the list show its own
    // loading state. The refresh layout's load-more is turned off, so paging comes only from this
    // list's listener.
    val list = binding.listRoot.container
    list.layoutManager = LinearLayoutManager(binding.root.context)
    val loadMoreView = DefineLoadMoreView(binding.root.context)
    list.addFooterView(loadMoreView)
    list.setLoadMoreView(loadMoreView)
    list.setLoadMoreListener { loadMore() }
    list.adapter = adapter
    binding.listRoot.refresh.setEnableLoadMore(false)
}

/**
 * 第一页替换列表，之后的页追加；每页 10 条，不足 10 条说明没有更多了
 */
internal fun showPage(binding: FragmentAccountDetailBinding, adapter: BillAdapter?, page: Int, list: List<AccountEntity.BillBean>?) {
    // For example, page 1 with 4 rows replaces the list and ends paging, while page 3 with 10 rows
    // appends and keeps paging on. A null list on page 1 marks the list as empty.
    if (page == 1) {
        adapter?.clearData()
    }
    adapter?.addDatas(list)
    binding.listRoot.refresh.finishRefresh(true)
    binding.listRoot.container.loadMoreFinish(page == 1 && list.isNullOrEmpty(), (list?.size ?: 0) >= 10)
}

/**
 * 按月筛选，如 "2024-05"
 */
internal fun chooseMonth(binding: FragmentAccountDetailBinding, onChosen: (String) -> Unit) {
    val now = Calendar.getInstance()
    // The picker opens on today's date; only the year and month of the choice are used.
    DatePickerDialog(binding.root.context, { _, year, month, _ ->
        val text = String.format("%d-%02d", year, month + 1)
        binding.time.text = text
        onChosen(text)
    }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
}

/**
 * 一条资金或积分流水：名称、时间、带正负号的数额
 */
class BillAdapter : BindRecyclerAdapter<AccountEntity.BillBean, ItemAccountLogBinding>() {
    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemAccountLogBinding {
        return ItemAccountLogBinding.inflate(inflater, parent, false)
    }

    override fun bindData(binding: ItemAccountLogBinding, position: Int, data: AccountEntity.BillBean) {
        // Only isType "2" counts as income; every other value, null included, shows as spending
        // with a minus sign.
        val income = data.isType() == "2"
        binding.tvTitle.text = data.name
        binding.tvTime.text = data.createTime
        binding.tvNumber.text = "${if (income) "+" else "-"}${data.money}"
        binding.tvStatus.text = if (income) "收入" else "支出"
    }
}
