/*
 * Shows the points history inside AccountActivity with the same layout and helpers as the balance
 * page. The withdraw, recharge and tab controls are hidden, leaving one list that pages through
 * loadUserScoreList and the loadScoreCache observer. As on the balance page, loadList sets
 * pageNumber before the request, and the observer reads it when rows arrive.
 */
package com.jallerex.kelianmeng.user.account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.databinding.FragmentAccountDetailBinding
import com.jallerex.transport.transporter.user.help.AccountEntity

/**
 * 积分明细：当前积分与积分流水，可按月份筛选
 */
class AccountScoreFragment : YdFragment<AccountModel, FragmentAccountDetailBinding>() {

    companion object {
        private var fragment: AccountScoreFragment? = null
        fun getInstance(): AccountScoreFragment {
            // Returns the cached fragment while it lives; onDestroy drops it.
            if (fragment == null) {
                fragment = AccountScoreFragment()
            }
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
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
        binding.barRoot.title.text = "积分明细"
        binding.tvTitle.text = "当前积分"
        binding.tvNumberUnit.text = "分"
        // 积分只有一种流水，也不能提现、充值
        binding.tvWithdraw.visibility = View.GONE
        binding.tvRecharge.visibility = View.GONE
        // INVISIBLE keeps the tab row's space, so the shared layout keeps its spacing.
        binding.tabhost2.visibility = View.INVISIBLE
        adapter = BillAdapter()
        // Load-more asks for the page after the one last requested.
        initList(binding, adapter!!) { loadList(pageNumber + 1) }
        binding.listRoot.refresh.setOnRefreshListener { loadList(1) }
    }

    override fun onClick() {
        binding.time.setOnClickListener {
            chooseMonth(binding) { month ->
                model.dateFiltrate.value = month
                loadList(1)
            }
        }
        adapter?.setOnItemClickListener { _, _, bean ->
            model.currentScore.value = bean
            model.page.postValue(AccountActivity.PAGE_SCORE_DETAIL)
        }
    }

    override fun initData() {
        model.info.observe(viewLifecycleOwner) {
            // Shows the integral field of the shared user info.
            binding.tvNumber.text = it.integral
        }
        model.loadScoreCache.observe(viewLifecycleOwner) { list: List<AccountEntity.BillBean>? ->
            showPage(binding, adapter, pageNumber, list)
        }
    }

    override fun onResume() {
        super.onResume()
        // 月份筛选两个明细页共用
        binding.time.text = model.dateFiltrate.value ?: "选择日期"
        // Each resume restarts at page 1, so rows from an earlier visit or month are replaced.
        loadList(1)
    }

    private fun loadList(page: Int) {
        pageNumber = page
        model.loadUserScoreList(page)
    }
}
