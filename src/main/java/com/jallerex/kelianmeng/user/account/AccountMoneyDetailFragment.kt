/*
 * Shows the details of one bill. It observes currentBill on AccountModel and, each time a bill is
 * posted, rebuilds the label/value rows that follow the first three children of llContent. A
 * companion keeps one reusable instance, and back() leaves the screen by posting to the model's
 * page.
 */
package com.jallerex.kelianmeng.user.account

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.databinding.FragmentAccountMoneyDetailBinding

/**
 * 账户资金明显详情页面
 */

class AccountMoneyDetailFragment : YdFragment<AccountModel, FragmentAccountMoneyDetailBinding>() {

    /**
     * The cached instance is dropped in onDestroy, so the next getInstance call after that creates
     * a new fragment.
     */
    companion object {
        private var fragment: AccountMoneyDetailFragment? = null
        /**
         * After the first call, the same instance is returned until it is destroyed.
         */
        fun getInstance(): AccountMoneyDetailFragment {
            if (fragment == null) {
                fragment = AccountMoneyDetailFragment()
            }
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check stops the destruction of an older instance from clearing a newer one
        // that is already cached.
        if (fragment === this) fragment = null
    }
    override fun upViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAccountMoneyDetailBinding  = FragmentAccountMoneyDetailBinding.inflate(inflater, container, false)

    override fun get_model() = AccountModel::class.java

    override fun back() {
        model.page.postValue(1)
    }
    override fun onClick() {
    }

    override fun initView() {
        binding.barRoot.title.text = "账单详情"
    }

    override fun initData() {
        // Runs for every posted bill. Each bill makes the content visible and replaces the rows
        // left by the previous bill.
        model.currentBill.observe(this) {
            binding.llContent.visibility = View.VISIBLE
            // isType() equal to "2" gives a plus sign and any other value a minus, so money 50
            // with type "2" shows "+", then a carriage return, then 50.
            binding.tvNumber.text = "${if (it.isType() == "2") "+" else "-"}\r${it.money}"
            binding.tvExplain.text = it.name
            clearItems()
            addItems("机具名称", it.goodsName)
            addItems("创建时间", it.createTime)
            addItems("商户名称", it.shopname)
            addItems("转移后机具", it.shiftGoodsName)
            addItems("团队下级用户", it.teamLowerUser)
            addItems("交易编号", it.orderSn)
            // Each code is followed by a newline, so codes A and B give "A\nB\n", trailing newline
            // included. The row is added only when the list is non-empty.
            val buffer = StringBuffer()
            it.codeList?.forEach { code -> buffer.append(code).append("\n") }
            if (it.codeList?.size ?: 0 > 0) {
                addItems("机具编号", buffer)
            }
        }
    }

    // Removes every row after the first three fixed rows
    private fun clearItems() {
        // The range is fixed when the loop starts, so it runs childCount minus 3 times and each
        // pass removes the view now at index 3. With 6 children it removes three and leaves the
        // fixed rows.
        for (index in  3 until binding.llContent.childCount) {
            if (3 < binding.llContent.childCount) {
                binding.llContent.removeViewAt(3)
            }
        }
    }

    private fun addItems(title: CharSequence, value: CharSequence?) {
        // Null or empty values add no row, so fields the bill does not have are left out of the
        // list.
        if (TextUtils.isEmpty(value)) {
            return
        }
        val view = View.inflate(requireContext(), R.layout.item_title2, null)
        val tv_title = view.findViewById<TextView>(R.id.item_title)
        val tv_text = view.findViewById<TextView>(R.id.item_text)
        tv_title.text = title
        tv_text.text = value
        binding.llContent.addView(view)
    }
}
