/*
 * Shows the allocation confirmation held in the shared MachineManageModel and lets the user send
 * it. Each allocateConfirm reply fills the code list, which stays folded to FOLD rows until the
 * more row is tapped. The same reply fills the tag list of gift and member levels. Both
 * currentUser and currentGift are observed, so choosing a partner through UserChooseActivity, or a
 * gift change, redraws the page without a new request. The submit button chooses the gift submit
 * or the machine submit by whether currentGift holds a value, and back() clears that value before
 * switching to the manage page.
 */
package com.jallerex.kelianmeng.machine.allocate

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.FragmentMachineAllocateSubmitBinding
import com.jallerex.kelianmeng.databinding.ItemTab3Binding
import com.jallerex.kelianmeng.machine.MachineCodeAdapter
import com.jallerex.kelianmeng.machine.MachineEntity
import com.jallerex.kelianmeng.user.UserChooseActivity
import com.jallerex.kelianmeng.user.UserLevelEntity
import com.jallerex.loginlibrary.bean.UserBean

/**
 * Allocate confirm (PAGE_ALLOCATE_CONFIRM): the chosen machines, the partner they go to and the
 * gift that comes with them. With a chosen gift the gift is allocated (allocateGift), otherwise
 * the machines (allocateMachine); both lead to the result page.
 */
class MachineAllocateConfirmFragment : YdFragment<MachineManageModel, FragmentMachineAllocateSubmitBinding>() {

    companion object {
        /** Codes shown before "查看全部". */
        private const val FOLD = 3
        /**
         * Kept between calls so the host gets the same fragment back while it is not attached.
         */
        private var fragment: MachineAllocateConfirmFragment? = null

        /** One instance, replaced when the kept one is still added to an earlier screen or destroyed. */
        fun getInstance(): MachineAllocateConfirmFragment {
            if (fragment == null || fragment!!.isAdded) fragment = MachineAllocateConfirmFragment()
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Compared by identity, so a newer instance made by getInstance is not dropped when an
        // older one is destroyed.
        if (fragment === this) fragment = null
    }

    private var codeAdapter: MachineCodeAdapter? = null
    private var tagAdapter: TagAdapter? = null
    /**
     * All codes of the latest confirmation reply; the adapter shows only the first part of the
     * list, as chosen by showCodes.
     */
    private var codes: List<MachineEntity.DataBean> = emptyList()

    override fun get_model(): Class<MachineManageModel> {
        return MachineManageModel::class.java
    }

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMachineAllocateSubmitBinding {
        return FragmentMachineAllocateSubmitBinding.inflate(inflater, container, false)
    }

    override fun back() {
        model.currentGift.value = null
        model.page.postValue(MachineManageActivity.PAGE_MANAGE)
    }

    override fun initView() {
        binding.barRoot.title.text = "机具下拨"
        codeAdapter = MachineCodeAdapter()
        binding.rlList.adapter = codeAdapter
        tagAdapter = TagAdapter()
        binding.rvTag.adapter = tagAdapter
    }

    override fun onClick() {
        binding.search.setOnClickListener {
            val bundle = Bundle()
            // The user chooser gets "type" 1, and its reply comes back in activityResult as the
            // "user" extra.
            bundle.putInt("type", 1)
            toActivityResult(UserChooseActivity::class.java, bundle)
        }
        binding.flMore.setOnClickListener {
            // Shows every code: with 7 codes and FOLD 3 the list grows from 3 rows to 7, and the
            // more row hides because 7 > 7 is false.
            showCodes(codes.size)
        }
        binding.tvSubmit.setOnClickListener {
            if (model.currentGift.value != null) model.submitGiftAllocate() else model.submitMachineAllocate()
        }
    }

    override fun initData() {
        model.currentUser.observe(this) { user ->
            binding.search.text = if (user == null) "" else "${user.nickname ?: ""}（${user.mobile ?: ""}）"
            binding.search.hint = "请选择下拨伙伴"
        }
        model.allocateConfirm.observe(this) { data ->
            codes = data?.myGoodsCodeDtoList ?: emptyList()
            binding.tvNumber.text = "共${codes.size}台"
            // Every new reply folds the list again, even after it was expanded.
            showCodes(FOLD)
            showGift(data?.giftVipList)
        }
        // Levels come from the last confirm reply, so a gift change redraws the tags without a new
        // request.
        model.currentGift.observe(this) { showGift(model.allocateConfirm.value?.giftVipList) }
    }

    private fun showCodes(count: Int) {
        binding.tvTitle.text = model.allocateConfirm.value?.goodsName ?: ""
        codeAdapter?.clearData()
        // take(count) on a shorter list returns all of it: 2 codes with count 3 show both rows and
        // hide the more row.
        codeAdapter?.addDatas(codes.take(count))
        codeAdapter?.notifyDataSetChanged()
        binding.flMore.visibility = if (codes.size > count) View.VISIBLE else View.GONE
    }

    /** The gift block shows the chosen gift pack and the member levels that come with the machines. */
    private fun showGift(levels: List<UserLevelEntity.DataBean>?) {
        val gift = model.currentGift.value
        tagAdapter?.clearData()
        // The gift title falls back to title, then to an empty string.
        if (gift != null) tagAdapter?.addData("礼包：${gift.giftTitle ?: gift.title ?: ""}")
        // Each level becomes one tag: levelId 2 with number 5 shows "V2 × 5".
        levels?.forEach { tagAdapter?.addData("V${it.levelId} × ${it.number}") }
        tagAdapter?.notifyDataSetChanged()
        // The block is hidden only when there is no gift and no level.
        binding.llGift.visibility = if (gift != null || !levels.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    override fun activityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // A reply without a user of this type leaves the current partner as it was.
            val user = result.data?.getSerializableExtra("user") as? UserBean.DataBean
            if (user != null) model.currentUser.value = user
        }
    }


    inner class TagAdapter : BindRecyclerAdapter<String, ItemTab3Binding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemTab3Binding {
            return ItemTab3Binding.inflate(inflater, parent, false)
        }

        override fun bindData(binding: ItemTab3Binding, position: Int, data: String) {
            binding.tab.text = data
        }
    }
}
