/*
 * Shows the outcome of an identity verification submission, driven by the status LiveData of the
 * shared CaUserModel. Status 1 shows success with a single home button, status 2 shows rejection
 * with retry and home buttons plus the explanation views, and any other value shows a submitted
 * state. Navigation happens only by posting page numbers to the model: -1 on back and 0 on retry.
 * The companion keeps the most recently created instance and drops it when that instance is
 * destroyed.
 */
package com.jallerex.kelianmeng.user.ca

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.databinding.FragmentSubmitResult03Binding

class CaUserResultFragment : YdFragment<CaUserModel, FragmentSubmitResult03Binding>() {

    /**
     * A new page for each host activity (FragmentStateAdapter needs fresh fragments); the last one is kept.
     */
    companion object {
        private var fragment: CaUserResultFragment? = null


        //获取 CaUserResultFragment
        fun getInstance(): CaUserResultFragment {
            run {
                fragment = CaUserResultFragment()
            }
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check stops an older page being destroyed from clearing the reference to a
        // newer instance that getInstance has since created.
        if (fragment === this) fragment = null
    }

    @SuppressWarnings("all")
    override fun get_model(): Class<CaUserModel> {
        return CaUserModel::class.java
    }

    override fun upViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSubmitResult03Binding {
        return FragmentSubmitResult03Binding.inflate(inflater, container, false)
    }

    override fun back() {
        // postValue hands -1 to whatever observes page on a later main-thread pass, so the switch
        // happens after this call returns.
        model.page.postValue(-1)
    }

    override fun initView() {
        binding.barRoot.title.text = ""
    }

    override fun onClick() {
        binding.bt01.setOnClickListener {
            // Only the rejected state (2) labels bt01 as re-verify and sends the flow back to page
            // 0; in states 1 and other values bt01 reads return home and simply goes back.
            if(model.status.value==2)
            model.page.postValue(0)
            else back()
        }

        // bt02 is only visible in the rejected state, where it serves as the return-home button.
        binding.bt02.setOnClickListener {

            back()
        }


    }

    override fun initData() {
        super.initData()
        // With the fragment as lifecycle owner, the view is refreshed on every status change while
        // the page is active, and the latest value is redelivered when it becomes active again.
        model.status.observe(this) {

            if (it == 1) {//成功
                binding.ivStatus.setImageResource(R.mipmap.ic_result_success)
                binding.tvStatus.text = "身份验证成功"
                binding.bt01.text = "返回首页"
                binding.bt02.visibility=View.GONE
                binding.tvExplainTitle.visibility=View.GONE
                binding.tvExplain.visibility=View.GONE
            }
            else if (it == 2) {//未通过
                binding.ivStatus.setImageResource(R.mipmap.ic_result_failed)
                binding.tvStatus.text = "审核未通过"
                binding.bt01.text = "重新认证"
                binding.bt02.text="返回首页"
                binding.bt02.visibility=View.VISIBLE
                binding.tvExplainTitle.visibility=View.VISIBLE
                binding.tvExplain.visibility=View.VISIBLE
            } else {//已提交
                binding.ivStatus.setImageResource(R.mipmap.ic_result_success)
                binding.tvStatus.text = "身份验证已提交"
                binding.bt01.text = "返回首页"
                binding.bt02.visibility=View.GONE
                binding.tvExplainTitle.visibility=View.GONE
                binding.tvExplain.visibility=View.GONE
            }

        }

    }
}
