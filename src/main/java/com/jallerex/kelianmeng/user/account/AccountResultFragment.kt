/*
 * Result screen for the account flow. It shows a status line, hides the second button and uses the
 * first as a return button, and both that button and back post page 0 to the model.
 */
package com.jallerex.kelianmeng.user.account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.databinding.FragmentSubmitResult01Binding

class AccountResultFragment : YdFragment<AccountModel, FragmentSubmitResult01Binding>() {
    companion object {
        private var fragment: AccountResultFragment? = null
        fun getInstance(): AccountResultFragment {
            if (fragment == null) {
                fragment = AccountResultFragment()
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
    ): FragmentSubmitResult01Binding {
        return FragmentSubmitResult01Binding.inflate(inflater, container, false)
    }

    override fun back() {
        model.page.postValue(0)
    }

    override fun initView() {
        binding.barRoot.title.text = ""

        // Default status text; the resultText observer below replaces it whenever the model has a
        // value, such as the success text posted after a recharge.
        binding.tvStatus.text = "提交成功"
        binding.tvExplain.text = ""

        binding.bt02.visibility = View.GONE
        binding.bt01.text = "返回"
        model.resultText.observe(this) {
            binding.tvStatus.text = it
        }
    }

    override fun onClick() {
        binding.bt01.setOnClickListener {
            back()
        }
    }

    override fun get_model(): Class<AccountModel> {
        return AccountModel::class.java
    }
}
