/*
 * Searches for partners and returns the tapped one to the caller. The query and the incoming type
 * are stored on UserChooseModel. load records the page number before asking the model, so the
 * userList observer knows whether to replace or append. Refresh and a new search restart at page
 * 1, and scrolling to the end requests page + 1.
 */
package com.jallerex.kelianmeng.user

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import com.jallerex.kelianmeng.YdActivity
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.ActivityListSearchBinding
import com.jallerex.kelianmeng.databinding.ItemTitle2Binding
import com.jallerex.loginlibrary.bean.UserBean
import com.jallerex.yunlibrary.view.DefineLoadMoreView

/**
 * Picks a partner: the users found by nickname or mobile (extra "type" goes with the search), 20 a
 * page. The chosen one is returned as RESULT_OK with the Serializable extra "user"
 * (UserBean.DataBean).
 */
class UserChooseActivity : YdActivity<UserChooseModel, ActivityListSearchBinding>() {
    /**
     * The page last requested; the observer reads it when the result arrives.
     */
    private var page = 1
    private val adapter = UserAdapter()

    override fun get_model(): Class<UserChooseModel> = UserChooseModel::class.java

    override fun get_binding(): ActivityListSearchBinding = ActivityListSearchBinding.inflate(layoutInflater)

    override fun initView() {
        binding.barRoot.title.text = "选择伙伴"
        binding.search.queryHint = "输入伙伴昵称或手机号"
        val loadMoreView = DefineLoadMoreView(this)
        binding.listRoot.container.addFooterView(loadMoreView)
        binding.listRoot.container.setLoadMoreView(loadMoreView)
        binding.listRoot.container.adapter = adapter
        // Loading more goes through the list's own footer, so the refresh layout's load-more is
        // off.
        binding.listRoot.refresh.setEnableLoadMore(false)
        adapter.setOnItemClickListener { _, _, user ->
            setResult(Activity.RESULT_OK, Intent().putExtra("user", user))
            finish()
        }
    }

    override fun onClick() {
        binding.listRoot.refresh.setOnRefreshListener { load(1) }
        binding.listRoot.container.setLoadMoreListener { load(page + 1) }
        binding.search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(text: String?): Boolean {
                // A null query is stored as empty text, and spaces at both ends are cut.
                model.searchUser.value = text?.trim() ?: ""
                binding.search.clearFocus()
                load(1)
                return true
            }

            // Returning false leaves typing alone; a search runs only on submit.
            override fun onQueryTextChange(text: String?): Boolean = false
        })
    }

    override fun initData() {
        // Set before the first load, so the first request already carries the type; a missing
        // extra gives 0.
        model.type.value = intent.getIntExtra("type", 0)
        model.userList.observe(this) { list ->
            binding.listRoot.refresh.finishRefresh(true)
            // Only page 1 clears, so later pages append below the rows already shown.
            if (page == 1) adapter.clearData()
            adapter.addDatas(list)
            adapter.notifyDataSetChanged()
            // The first argument marks an empty first page. The second keeps load-more on only
            // after a full page of 20: for example, 20 rows on page 2 allow another request, while
            // 7 rows end paging.
            binding.listRoot.container.loadMoreFinish(page == 1 && list.isNullOrEmpty(), (list?.size ?: 0) >= 20)
        }
        load(1)
    }

    private fun load(number: Int) {
        page = number
        model.loadUserList(number)
    }

    inner class UserAdapter : BindRecyclerAdapter<UserBean.DataBean, ItemTitle2Binding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemTitle2Binding =
            ItemTitle2Binding.inflate(inflater, parent, false)

        override fun bindData(binding: ItemTitle2Binding, position: Int, data: UserBean.DataBean) {
            binding.itemTitle.text = data.nickname
            binding.itemText.text = data.mobile
        }
    }
}
