/*
 * Confirm step of the machine circulation order: it shows the goods, the partner, the quantity and
 * the delivery address held in MachineCirculateModel LiveData, and writes the user's edits back
 * into it. initData subscribes views to those values. onClick wires the buttons: quantity changes,
 * posting page 2 for partner choice, an address picker whose result activityResult stores in
 * address, and submit, which hands off to submitCirculation. back resets the confirm values and
 * posts page 0.
 */
package com.jallerex.kelianmeng.machine.circulate

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.databinding.FragmentMachineCirculateConfirmBinding
import com.jallerex.shoplibrary.bean.AddrBean
import com.jallerex.shoplibrary.ui.addr.AddrActivity

class MachineCirculateConfirmFragment :
    YdFragment<MachineCirculateModel, FragmentMachineCirculateConfirmBinding>() {
    /**
     * Every call returns the one instance made on first use, so the same fragment object is reused
     * for each order; a new one is made once the screen holding the old one is finishing, and
     * onDestroy drops a destroyed one.
     */
    companion object {
        private var fragment: MachineCirculateConfirmFragment? = null
        fun getInstance(): MachineCirculateConfirmFragment {
            // While the instance is detached, activity is null, so the check is null rather than
            // true and the detached instance is still returned.
            if (fragment == null || fragment!!.activity?.isFinishing == true) {
                fragment = MachineCirculateConfirmFragment()
            }
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A newer instance may already be in the field, so only the instance being destroyed
        // clears it.
        if (fragment === this) {
            fragment = null
        }
    }

    override fun get_model(): Class<MachineCirculateModel> {
        return MachineCirculateModel::class.java
    }

    override fun upViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMachineCirculateConfirmBinding {
        return FragmentMachineCirculateConfirmBinding.inflate(inflater, container, false)
    }

    override fun back(){
        // Fresh empty beans are posted rather than null, so the address observer stays on its
        // non-null branch and the next order starts from blank values.
        model.confirmInfo.postValue(MachineCirculateEntity.InfoData())
        model.address.postValue(AddrBean.DataBean())
        // Page 0 is also what the result screen's back posts, so both screens leave the flow the
        // same way.
        model.page.postValue(0)
    }

    /**
     * ticketType 1 gives 提货; 0, null or any other value gives 流通. It is read each time the page
     * shows, since this one instance serves every order.
     */
    override fun onResume() {
        super.onResume()
        var name:String =
            if(model.ticketType.value==1)
                "提货"
             else
                "流通"
        binding.barRoot.title.text = "${name}订单"
        binding.tvTeamTitle.text = "${name}伙伴"
        binding.tvNumberTitle.text = "${name}机具数量"
        binding.tvSubmit.text = "确认${name}"
    }

    override fun onClick() {
        binding.llAddress.setOnClickListener {
            val bundle = Bundle()
            // AddrActivity gets type 1, and its reply arrives in activityResult below, which fills
            // address.
            bundle.putInt("type",1)
            toActivityResult(
                AddrActivity::class.java,
                bundle
            )
        }
        // Partner choice is not made on this screen; posting 2 to page hands it off, and this
        // screen only shows currentUser through its observer.
        binding.search.setOnClickListener {
            //选择对象
            model.page.postValue(2)
        }
        binding.tvNumberMinus.setOnClickListener{
            // Null counts as 1 and the count never drops below 1: 3 becomes 2, while 1 stays 1. It
            // assigns value directly rather than posting, so a quick second tap already reads the
            // new count.
            var tNumber = model.currentNumber.value?:1
            if (tNumber > 1) {
                tNumber--
                model.currentNumber.value = tNumber
            }
        }
        binding.tvNumberPlus.setOnClickListener{

            // There is no upper bound here; from null the first tap gives 2.
            var tNumber = model.currentNumber.value?:1
            tNumber++
            model.currentNumber.value = tNumber
        }
        binding.tvSubmit.setOnClickListener{
            // All checks (partner chosen, address when delivering) happen in the model, which
            // shows a toast and sends nothing if one fails.
            model.submitCirculation()
        }
    }

    override fun initData() {
        // Resets the quantity to 1 each time initData runs; the posted value reaches the observer
        // below once it runs on the main thread.
        model.currentNumber.postValue(1)
        model.currentNumber.observe(this){
            binding.tvNumber.text = "$it"
        }
        model.confirmInfo.observe(this){
            binding.tvNote.text = it?.goodsName
        }
        model.address.observe(this){
            if(it!=null){
                // A null or empty addressId shows the select prompt, yet the address lines below
                // are still filled from the same bean.
                binding.tvAddressSelect.visibility = if(TextUtils.isEmpty(it.addressId)) View.VISIBLE else View.GONE
                binding.tvAddress.text = "${it.province}${it.city}${it.district}${it.detailAddress}"
                binding.tvAddressSup.text = "${it.consignee}\t${it.mobile}"
            }else{
                // Null arrives when the picker's result carries no usable addr extra, or when the
                // confirm response had no addressInfoDto.
                binding.tvAddressSelect.visibility = View.VISIBLE
            }
        }
        model.currentUser.observe(this){
            binding.search.text = "${it?.nickname}\r(${it?.mobile})"
        }
        model.dispatchType.observe(this){
            //配送模式时才显示配送地址
            binding.llAddress.visibility = if(it==2) View.VISIBLE else View.GONE
        }
    }

    override fun activityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            if(intent!=null){
                // as? turns a missing or differently typed extra into null, which sends the
                // address observer to its else branch; a picked address also resets the quantity
                // to 1.
                val data = intent.getSerializableExtra("addr") as? AddrBean.DataBean
                model.address.postValue(data)
                model.currentNumber.postValue(1)
            }
        }
    }



}
