/*
 * Shows one points-shop item and runs a two-step exchange flow on the shared IntegralShopModel.
 * Each resume hides the page and calls loadInfo. The currentInfo observer then fills in the
 * banner, points price and title and shows the views. Submit first opens a dialog for platform or
 * partner exchange, which writes currentPayType 1 or 2. It then opens a dialog for quantity and
 * for in-person or mail delivery, which writes currentNumber and courierFreight 1 or 2 and calls
 * createOrderConfirm. A confirmation that carries goodsIntegralDto moves the flow on by posting 3
 * to model.page.
 */
package com.jallerex.kelianmeng.integral

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.databinding.ActivityMachineApplyDetailBinding
import com.jallerex.kelianmeng.utils.DimenUtils
import com.jallerex.kelianmeng.utils.FcUtils
import com.jallerex.yunlibrary.base.WebviewActivity
import com.jallerex.yunlibrary.tools.GlideUtils
import com.jallerex.yunlibrary.tools.setViewClick
import com.jallerex.yunlibrary.view.DialogViews

class IntegralShopDetailFragment :
    YdFragment<IntegralShopModel, ActivityMachineApplyDetailBinding>() {

    companion object {

        /**
         * Holds the one instance handed out by getInstance; onDestroy clears it.
         */
        private var fragment: IntegralShopDetailFragment? = null

        /**
         * Creates the instance on the first call. Every later call returns that same instance until it
         * is destroyed.
         */
        fun getInstance(): IntegralShopDetailFragment {
            if (fragment == null) {
                fragment = IntegralShopDetailFragment()
            }
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check keeps a destroyed old instance from clearing a newer one that
        // getInstance has already created.
        if (fragment === this) fragment = null
    }

    /**
     * Built again on every showSpecDialog call, unlike distributeDialog, which is reused while its
     * reference is non-null.
     */
    private var specDialog: AlertDialog? = null
    private var distributeDialog: AlertDialog? = null
    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ActivityMachineApplyDetailBinding.inflate(inflater, container, false)

    override fun get_model() = IntegralShopModel::class.java
    override fun back() {
        // Posts the page recorded in lastPage, or -1 when lastPage or its value is null; observers
        // of page decide what that number means.
        model.page!!.postValue(model.lastPage?.value ?: -1)
    }

    override fun initView() {
        // The price field holds a points amount (info.integral), so the currency unit is blanked
        // and the points label is shown instead.
        binding.container.tagGift.visibility = View.GONE
        binding.container.tvPriceUnit.text = ""
        binding.container.tvIntegralUnit.text = "积分"

        binding.container.tvRuleTitle.text = "兑换规则"
        binding.container.tvRule.text = "1.  使用积分兑换之后，不予退货"

        binding.tvSubmit.text = "立即兑换"
    }

    /**
     * Dropping the references of dialogs that are not showing makes the next submit rebuild
     * them, which resets the exchange mode to 0 instead of reusing the old dialog.
     */
    override fun onPause() {
        super.onPause()
        if (specDialog != null && specDialog?.isShowing != true) {
            specDialog = null
        }
        if (distributeDialog != null && distributeDialog?.isShowing != true) {
            distributeDialog = null
        }
    }

    override fun onClick() {
        binding.tvSubmit.setOnClickListener {
            // Submit always starts with the exchange-method dialog; the quantity dialog is reached
            // only through that dialog's confirm button.
            showdistributeDialog()
        }
        binding.tvService.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", "联系客服")
            // The customer-service address is a fixed prefix plus a fixed id, passed to
            // WebviewActivity together with the title.
            bundle.putString("url", StringBuffer().apply {
                append("https://imh5.feige.cn/?id=")
                append("YOUR_FEIGE_SERVICE_ID")
            }.toString())
            toActivity(WebviewActivity::class.java, bundle)
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading on every resume refreshes the item after returning from another page or app.
        loadData()
    }

    private fun loadData() {
        // INVISIBLE rather than GONE keeps the layout size while the content stays hidden until a
        // non-null currentInfo arrives.
        binding.llBottom.visibility = View.INVISIBLE
        binding.banner.visibility = View.INVISIBLE
        binding.container.root.visibility = View.INVISIBLE
        model.loadInfo()
    }

    override fun initData() {
        // Only a confirmation that contains goodsIntegralDto closes the quantity dialog and
        // advances; any other result leaves the dialog open.
        model.confirmInfo.observe(this, { info->
            if (info?.goodsIntegralDto != null) {
                specDialog?.dismiss()
                model.page.postValue(3)
            }
        })
        model.currentInfo.observe(this, { info ->
            if (info == null) return@observe
            binding.llBottom.visibility = View.VISIBLE
            binding.banner.visibility = View.VISIBLE
            binding.container.root.visibility = View.VISIBLE

            // img is a comma-separated list, and only the first entry is shown; for example
            // "a.jpg,b.jpg" loads "a.jpg". A null img passes null.
            GlideUtils.setValue(
                context,
                info.img?.split(",")?.get(0),
                binding.banner
            )
            binding.container.tvPrice.text = info.integral
            binding.container.tvTitle.text = info.goodsName
        })
    }

    private fun showSpecDialog() {
        // A new dialog is created on each call, so every listener and observer below is attached
        // to fresh views.
        specDialog = DialogViews.showDialog(
            mActivity!!,
            Gravity.BOTTOM, R.style.styleBottom, R.layout.dialog_shop_integral
        )
        specDialog!!.window!!.findViewById<View>(R.id.ivCancel).setOnClickListener {
            specDialog?.dismiss()
        }
        setViewClick(label@{
            val freight = model.courierFreight.value
            // 0 means no delivery method has been chosen yet; the reset further down puts it back
            // to 0 each time this dialog is built.
            if (freight == 0) {
                FcUtils.showToast("请选择兑换方式")
                return@label
            }
            model.createOrderConfirm()
        }, true, specDialog?.window!!.findViewById<View>(R.id.tvSubmit))
        specDialog?.setCancelable(true)
        specDialog?.setCanceledOnTouchOutside(true)
        specDialog!!.window!!.findViewById<TextView>(R.id.tvTitle).text = "选择数量"
        specDialog!!.window!!.findViewById<TextView>(R.id.tvNumber).apply {
            text = "1"
            // Removing this fragment's observers first stops earlier dialogs' observers from
            // piling up and writing to their old TextViews.
            model.currentNumber?.removeObservers(this@IntegralShopDetailFragment)
            model.currentNumber?.observe(this@IntegralShopDetailFragment, { v ->
                text = v.toString()
            })
        }
        specDialog!!.window!!.findViewById<View>(R.id.tvNumberMinus).setOnClickListener {
            val current = model.currentNumber?.value ?: 1
            // The count never goes below 1; for example, at 1 a tap on minus does nothing. Plus
            // has no upper limit.
            if (current > 1) {
                model.currentNumber?.value = current - 1
            }
        }
        specDialog!!.window!!.findViewById<View>(R.id.tvNumberPlus).setOnClickListener {
            val current = model.currentNumber?.value ?: 1
            model.currentNumber?.value = current + 1
        }
        val rb01: TextView =
            specDialog!!.window!!.findViewById<View>(R.id.rb01) as TextView
        val rb02: TextView =
            specDialog!!.window!!.findViewById<View>(R.id.rb02) as TextView
        val sizeSpan = AbsoluteSizeSpan(DimenUtils.sp2px(15))
        val foregroundColorSpan =
            ForegroundColorSpan(Color.BLACK)
        var builder1 =
            SpannableStringBuilder("当面兑换")
        // The spans cover only the heading. Text appended afterwards falls outside
        // EXCLUSIVE_EXCLUSIVE spans, so the description line keeps the default style.
        builder1.setSpan(sizeSpan, 0, builder1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder1.setSpan(foregroundColorSpan, 0, builder1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder1.append("\n当面兑换无需邮寄")
        rb01.text = builder1
        var builder2 =
            SpannableStringBuilder("邮寄兑换")
        builder2.setSpan(sizeSpan, 0, builder2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder2.setSpan(foregroundColorSpan, 0, builder2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder2.append("\n根据地址进行邮寄")
        rb02.text = builder2
        var tabhost =
            specDialog!!.window!!.findViewById<View>(R.id.tabhost) as RadioGroup?
        tabhost?.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb02) {
                // rb02 selects mail (2); any other checked id is treated as in-person (1).
                model.courierFreight.postValue(2) //邮寄
            } else {
                model.courierFreight.postValue(1)  //当面
            }
        })
        tabhost?.clearCheck()

        // These resets are posted after clearCheck, so the dialog opens with no delivery method
        // and a quantity of 1 until the user acts.
        model.courierFreight.postValue(0)  // 默认
        model.currentNumber?.postValue(1) // 默认
        // Platform exchange (pay type 1) forces mail delivery. The posted 2 replaces the pending
        // 0, and the choice row is hidden, so in-person exchange is offered only for partner
        // exchange.
        if (model.currentPayType?.value == 1) {
            model.courierFreight.postValue(2)
            tabhost!!.visibility = View.GONE
            specDialog?.window!!.findViewById<View>(R.id.tabhost_line)?.visibility = View.GONE
        }
    }

    private fun showdistributeDialog() {
        // The dialog is built only while the reference is null, which happens on first use or
        // after onPause dropped a dialog that was not showing.
        if (distributeDialog == null) {
            distributeDialog = DialogViews.showDialog(
                mActivity!!,
                Gravity.BOTTOM, R.style.styleBottom, R.layout.dialog_shop_buy
            )
            distributeDialog!!.window!!.findViewById<View>(R.id.ivCancel).setOnClickListener {
                distributeDialog?.dismiss()
            }
            distributeDialog!!.window!!.findViewById<View>(R.id.tvSubmit)
                .setOnClickListener {
                    //确定

                }
            setViewClick({
                val type = model.currentPayType?.value
                // 0 is the value posted when the dialog is built, before any choice, so confirming
                // without a selection only shows a toast.
                if (type == 0) {
                    FcUtils.showToast("请选择兑换方式")
                    return@setViewClick
                }
                // Dismissing first keeps only one bottom dialog on screen at a time.
                distributeDialog?.dismiss()
                showSpecDialog()
            }, true, distributeDialog?.window!!.findViewById<View>(R.id.tvSubmit))
            distributeDialog?.setCancelable(true)
            distributeDialog?.setCanceledOnTouchOutside(true)
            distributeDialog!!.window!!.findViewById<TextView>(R.id.tvSubmit)?.text = "确认"

            distributeDialog!!.window!!.findViewById<TextView>(R.id.tvTitle).text = "选择兑换方式"

            val rb01: TextView =
                distributeDialog!!.window!!.findViewById<View>(R.id.rb01) as TextView
            val rb02: TextView =
                distributeDialog!!.window!!.findViewById<View>(R.id.rb02) as TextView

            val sizeSpan = AbsoluteSizeSpan(DimenUtils.sp2px(15))
            val foregroundColorSpan =
                ForegroundColorSpan(Color.BLACK)

            var builder1 =
                SpannableStringBuilder("平台兑换")
            builder1.setSpan(sizeSpan, 0, builder1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder1.setSpan(
                foregroundColorSpan,
                0,
                builder1.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder1.append("\n使用积分向平台兑换机具")
            rb01.text = builder1
            var builder2 =
                SpannableStringBuilder("伙伴兑换")
            builder2.setSpan(sizeSpan, 0, builder2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder2.setSpan(
                foregroundColorSpan,
                0,
                builder2.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder2.append("\n使用积分向伙伴兑换机具，请提前与伙伴联系")
            rb02.text = builder2
            var tabhost =
                distributeDialog!!.window!!.findViewById<View>(R.id.tabhost) as RadioGroup?
            tabhost?.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                    if (checkedId == R.id.rb02) {
                        // rb02 selects partner exchange (2); any other checked id is treated as
                        // platform exchange (1).
                        model.currentPayType.postValue(2) //伙伴
                    } else {
                        model.currentPayType.postValue(1) //平台
                    }
                }
            })
            tabhost?.clearCheck()
            // Set only when the dialog is first built; reopening through show() keeps the earlier
            // radio selection and its pay type.
            model.currentPayType?.postValue(0)
        } else {
            distributeDialog?.show()
        }
    }
}
