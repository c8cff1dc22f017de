/*
 * Lets the user search partners and pick one as the receiver, through the shared
 * MachineCirculateModel. A submitted query is stored in searchUser and page 1 is requested. The
 * userList observer then fills the rows. Picking a partner writes currentUser and leaves through
 * back, which returns to the confirm page only when a preview with a goods id is already loaded.
 */
package com.jallerex.kelianmeng.machine.circulate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.FragmentSearchUserBinding
import com.jallerex.kelianmeng.databinding.ItemTitle2Binding
import com.jallerex.loginlibrary.bean.UserBean

/**
 * Page PAGE_TEAM_CHOOSE: the partners the machines can go to, searched by name or mobile, twenty
 * a page. Picking one returns to the page that asked (the confirm page once a preview is loaded).
 */
class MachineTeamChooseFragment : YdFragment<MachineCirculateModel, FragmentSearchUserBinding>() {

    companion object {
        private var fragment: MachineTeamChooseFragment? = null

        /** One instance, replaced when the kept one is still added to an earlier screen or destroyed. */
        fun getInstance(): MachineTeamChooseFragment {
            if (fragment == null || fragment!!.isAdded) fragment = MachineTeamChooseFragment()
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (fragment === this) fragment = null
    }

    private var adapter: UserAdapter? = null
    private var pageNumber = 1

    override fun get_model(): Class<MachineCirculateModel> {
        return MachineCirculateModel::class.java
    }

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSearchUserBinding {
        return FragmentSearchUserBinding.inflate(inflater, container, false)
    }

    override fun back() {
        // A preview counts as loaded when its goodsId is above 0. A missing preview counts as 0
        // and leads to the main page.
        val previewed = (model.confirmInfo.value?.goodsId ?: 0) > 0
        model.page.postValue(if (previewed) MachineCirculateActivity.PAGE_ORDER_CONFIRM else MachineCirculateActivity.PAGE_MAIN)
    }

    override fun initView() {
        binding.barRoot.title.text = "选择伙伴"
        binding.search.queryHint = "输入伙伴昵称或手机号"
        adapter = UserAdapter()
        binding.listRoot.container.adapter = adapter
        adapter?.setOnItemClickListener { _, _, user ->
            model.currentUser.value = user
            // currentUser is set synchronously before the page change is posted, so the target
            // page finds the partner already set.
            back()
        }
    }

    override fun onClick() {
        binding.search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(text: String?): Boolean {
                // Submitting empty or null text stores an empty query and reloads page 1.
                model.searchUser.value = text?.trim() ?: ""
                load(1)
                return true
            }

            // Returning false leaves typing to the default behaviour, so only a submit searches.
            override fun onQueryTextChange(text: String?): Boolean = false
        })
        binding.listRoot.refresh.setOnRefreshListener { load(1) }
        binding.listRoot.refresh.setOnLoadMoreListener { load(pageNumber + 1) }
    }

    override fun initData() {
        model.userList.observe(this) { list ->
            binding.listRoot.refresh.finishRefresh()
            binding.listRoot.refresh.finishLoadMore()
            // Each reply holds one page: the first replaces the rows, later ones add to them.
            if (pageNumber == 1) adapter?.clearData()
            adapter?.addDatas(list)
            adapter?.notifyDataSetChanged()
            // Pages here hold twenty rows. Fewer, such as 13, turn load more off.
            binding.listRoot.refresh.setEnableLoadMore((list?.size ?: 0) >= 20)
        }
    }

    override fun onResume() {
        super.onResume()
        load(1)
    }

    private fun load(number: Int) {
        // pageNumber is stored before the request, so the observer can tell whether the reply is
        // page 1.
        pageNumber = number
        model.loadUserList(number)
    }

    inner class UserAdapter : BindRecyclerAdapter<UserBean.DataBean, ItemTitle2Binding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemTitle2Binding {
            return ItemTitle2Binding.inflate(inflater, parent, false)
        }

        override fun bindData(binding: ItemTitle2Binding, position: Int, data: UserBean.DataBean) {
            binding.itemTitle.text = data.nickname
            binding.itemText.text = data.mobile
        }
    }
}
