/*
 * Detail screen for one score record held in model.currentScore. Nothing is loaded here, and the
 * content only fills in when that LiveData has a value. The record's type decides which rows show
 * and how the creation date is labelled, and back posts page 3.
 */
package com.jallerex.kelianmeng.user.account

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.databinding.FragmentAccountScoreDetailBinding

class AccountScoreDetailFragment : YdFragment<AccountModel, FragmentAccountScoreDetailBinding>() {

    companion object {
        private var fragment: AccountScoreDetailFragment? = null
        fun getInstance(): AccountScoreDetailFragment {
            if (fragment == null) {
                fragment = AccountScoreDetailFragment()
            }
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (fragment === this) fragment = null
    }

    override fun upViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAccountScoreDetailBinding {
        return FragmentAccountScoreDetailBinding.inflate(inflater, container, false)
    }

    override fun back() {
        model.page.postValue(3)
    }

    override fun initView() {
        binding.barRoot.title.text = "积分详情"
    }

    override fun onClick() {
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initData() {
        model.currentScore.observe(this) {
            // The content block is made visible only when a record arrives; before that, the
            // layout's own visibility holds.
            binding.llContent.visibility = View.VISIBLE

            // Row rules by type: types 1 and 2 show the use date, the order number and the codes,
            // and type 2 also shows the giver. Type 4 shows only the codes of these rows, and the
            // machine name row depends only on goodsName being non-empty.
            binding.llDateUse.visibility = if (it.type == 1 || it.type == 2) View.VISIBLE else View.GONE  // 使用或过期时间
            binding.llGetUser.visibility = if (it.type == 2) View.VISIBLE else View.GONE    // 赠送人
            binding.llGetOn.visibility = if (it.type == 1 || it.type == 2) View.VISIBLE else View.GONE  // 获得单号
            binding.llMachineOn.visibility = if (it.type == 1 || it.type == 2 || it.type == 4) View.VISIBLE else View.GONE   // 消耗机器码
            binding.llMachineName.visibility = if (TextUtils.isEmpty(it.goodsName)) View.GONE else View.VISIBLE

            // Type 4 only relabels the creation date: the value below is createTime either way,
            // and the use-date row shows that same createTime.
            binding.tvDateCreateTitle.text = if (it.type == 4) "激活时间" else "创建时间"

            // The sign comes from isType(), not from type: "2" gives a plus and anything else a
            // minus, followed by a carriage return and the amount. For example, money 10 with
            // isType() "2" shows +, then a carriage return, then 10.
            binding.tvNumber.text = "${if (it.isType() == "2") "+" else "-"}\r${it.money}"
            binding.tvExplain.text = it.name
            binding.tvMachineName.text = it.goodsName
            binding.tvDateCreate.text = it.createTime
            binding.tvDateUse.text = it.createTime
            binding.tvGetUser.text = it.nickname
            binding.tvGetOn.text = it.orderSn

            val buffer = StringBuffer()
            // Each code is followed by a newline, so three codes give three lines plus a trailing
            // break; a null codeList leaves the text empty.
            it.codeList?.forEach {
                buffer.append(it).append("\n")
            }
            binding.tvMachineOn.text = buffer
        }
    }

    override fun get_model(): Class<AccountModel> {
        return AccountModel::class.java
    }
}
