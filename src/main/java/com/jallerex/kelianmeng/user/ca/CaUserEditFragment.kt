package com.jallerex.kelianmeng.user.ca

import android.view.LayoutInflater
import android.view.ViewGroup

import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.databinding.FragmentFormCaUserBinding
import com.jallerex.kelianmeng.utils.FcUtils

/**
 * 实名认证第一步：姓名、身份证号、预留手机号、银行卡号、开户行，校验后做银行卡四要素核验，
 * 通过后进入身份证照片上传页。
 */
class CaUserEditFragment : YdFragment<CaUserModel, FragmentFormCaUserBinding>() {

    companion object {
        //获取 CaUserEditFragment
        @JvmStatic
        fun getInstance(): CaUserEditFragment = CaUserEditFragment()
    }

    override fun get_model(): Class<CaUserModel> {
        return CaUserModel::class.java
    }

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFormCaUserBinding {
        return FragmentFormCaUserBinding.inflate(inflater, container, false)
    }

    override fun back() {
        model.page.postValue(-1)
    }

    override fun initView() {
        binding.barRoot.title.text = "实名认证"
        // Coming back from the upload page shows what was entered before.
        binding.etName.setText(model.name.value)
        binding.etIdCard.setText(model.id_card.value)
        binding.etMobile.setText(model.mobile.value)
        binding.etBankNumber.setText(model.bank_card_number.value)
        binding.etBankName.setText(model.bank_name.value)
    }

    override fun onClick() {
        binding.tvSubmit.setOnClickListener {
            if (model.isRequest.value == true) {
                FcUtils.showToast("正在提交中")
                return@setOnClickListener
            }
            model.name.value = binding.etName.text.toString().trim()
            model.id_card.value = binding.etIdCard.text.toString().trim()
            model.mobile.value = binding.etMobile.text.toString().trim()
            model.bank_card_number.value = binding.etBankNumber.text.toString().replace(" ", "")
            model.bank_name.value = binding.etBankName.text.toString().trim()
            if (model.checkParames()) model.postBankCard4Factors()
        }
    }
}
