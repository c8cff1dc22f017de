/*
 * Shows one machine or gift-pack product and lets the user pick a quantity before an order is
 * confirmed, driven by a MachineApplyModel shared at activity scope. initView fetches the model
 * and sets up the adapters, and initData subscribes to its LiveData for the info, gift list, level
 * list and confirm result. Each onResume hides the content and calls loadDetail, and the content
 * shows again only when the info arrives. The quantity dialog's submit calls createOrderConfirm,
 * and the confirmInfo observer then posts page 3 and closes the dialog. Navigation happens only by
 * posting page numbers to the model's page LiveData.
 */
package com.jallerex.kelianmeng.machine.apply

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
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.YdFragment2
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.ActivityMachineApplyDetailBinding
import com.jallerex.kelianmeng.databinding.ItemTab1Binding
import com.jallerex.kelianmeng.databinding.ItemTitle1Binding
import com.jallerex.kelianmeng.user.UserLevelEntity
import com.jallerex.kelianmeng.utils.DimenUtils
import com.jallerex.yunlibrary.base.WebviewActivity
import com.jallerex.yunlibrary.tools.GlideUtils
import com.jallerex.yunlibrary.tools.setViewClick
import com.jallerex.yunlibrary.view.DialogViews

class MachineApplyDetailFragment : YdFragment2<ActivityMachineApplyDetailBinding>() {
    private var mModel: MachineApplyModel? = null

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityMachineApplyDetailBinding {
        return ActivityMachineApplyDetailBinding.inflate(inflater, container, false)
    }

    override fun back() {
        // Going back posts the page index stored in lastPage, or -1 when lastPage holds no value,
        // for whatever observes page to switch to. postValue delivers it on a later main-thread
        // pass, not at once.
        mModel?.page!!.postValue(mModel?.lastPage?.value ?: -1)
    }

    override fun initView() {
        // ViewModelProvider with the activity as owner returns the same instance for every caller
        // using that activity, so page, currentNumber and the order data are shared with the
        // activity's other screens.
        mModel = ViewModelProvider(mActivity!!).get(MachineApplyModel::class.java)

        // Lists the gift-pack goods. The gift-list observer fills it.
        adapter = MyAdapter()
        binding.container.rvGroup.adapter = adapter
        binding.container.rvGroup.layoutManager = LinearLayoutManager(
            context, RecyclerView.VERTICAL, false)
        binding.container.rvGroup.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        adapter?.setOnItemClickListener { _, _, _ ->
        }

        // Receives the level list in onSuccessSpecificationLsit.
        specAdapter = SpecAdapter()
    }

    override fun onClick() {
        // The current-spec row and the bottom submit button both open the same quantity dialog.
        binding.container.tvCurrentSpec.setOnClickListener {
            showSpecDialog()
        }
        binding.tvSubmit.setOnClickListener {
            showSpecDialog()
        }
        binding.tvService.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", "联系客服")
            val url = StringBuffer().append("https://imh5.feige.cn/?id=")
                .append("YOUR_FEIGE_ID")
            // The bundle passes the page title and the address under the keys title and url.
            bundle.putString("url", url.toString())
            toActivity(WebviewActivity::class.java, bundle)
        }
    }

    override fun initData() {
        // Each observer uses the fragment as lifecycle owner, so it gets updates only while the
        // fragment is started. These calls rely on mModel having been set in initView.
        mModel?.currentInfo?.observe(this) {
            onSuccessInfo(it)
        }
        mModel?.currentGiftList?.observe(this) {
            onSuccessGiftLsit(it)
        }
        mModel?.currentLevelList?.observe(this) {
            onSuccessSpecificationLsit(it)
        }
        // A non-null platformMoney counts as a confirmed order and moves to page 3. Null data or a
        // null platformMoney leaves the dialog open.
        mModel?.confirmInfo?.observe(this) { data ->
            if (data?.platformMoney != null) {
                mModel?.page!!.postValue(3)
                specDialog?.dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // INVISIBLE keeps the layout's space while hiding stale content until onSuccessInfo makes
        // it visible. The detail is reloaded on every resume.
        binding.containerRoot.visibility = View.INVISIBLE
        mModel?.loadDetail()
    }

    override fun onPause() {
        super.onPause()
        // Each new visit starts the quantity at 1. Clearing the references of dialogs that are not
        // showing makes the next show call build fresh dialogs.
        mModel?.currentNumber?.value = 1
        if (specDialog != null && specDialog?.isShowing != true) {
            specDialog = null
        }
        if (distributeDialog != null && distributeDialog?.isShowing != true) {
            distributeDialog = null
        }
    }

    private var adapter: MyAdapter? = null
    private var specAdapter: SpecAdapter? = null
    private fun onSuccessInfo(data: MachineApplyEntity.InfoData?) {
        // Null info returns early, so the content stays invisible.
        data ?: return
        binding.containerRoot.visibility = View.VISIBLE

        // originalImg holds comma-separated addresses and only the first one is used. For example,
        // "a.jpg,b.jpg" gives "a.jpg", and a null originalImg gives a null address.
        val bannerUrl = data.originalImg?.split(",")?.get(0)
        GlideUtils.setValue(context, bannerUrl, binding.banner)

        binding.container.tvPrice.text = data.shopPrice
        binding.container.tvTitle.text = data.title
        binding.container.tagGift.visibility = if (data.type == 3) View.VISIBLE else View.GONE//3=礼包 可见
        // Only type 1 gets the plain purchase rules. Every other type, including null, gets the
        // gift-pack title and text.
        binding.container.tvRuleTitle.text = if (data.type == 1) "购买规则" else "购买礼包规则"
        binding.container.tvRule.text = context!!.resources.getText(if (data.type == 1) R.string.shop_rule_only else R.string.shop_rule_gift)
        // giftType 1 to 4 selects the matching badge. Any other value, including null, gives a
        // transparent background.
        binding.container.tagGift.setBackgroundResource(when (data.giftType) {
            1 -> R.mipmap.ic_gift_01
            2 -> R.mipmap.ic_gift_02
            3 -> R.mipmap.ic_gift_03
            4 -> R.mipmap.ic_gift_04
            else -> R.color.transparent
        })
        binding.container.tagSingle.visibility = if (data.type == 1) View.VISIBLE else View.GONE//1=台 可见
    }
    private fun onSuccessGiftLsit(list: List<MachineApplyEntity.GoodsExplainData>?) {
        // A null or empty list hides the section title and the list and clears old rows.
        if (list?.isNotEmpty() == true) {
            binding.container.tvGroupTitle.visibility = View.VISIBLE
            binding.container.rvGroup.visibility = View.VISIBLE
            adapter?.clearData()
            adapter?.addDatas(list)
        } else {
            binding.container.tvGroupTitle.visibility = View.GONE
            binding.container.rvGroup.visibility = View.GONE
            adapter?.clearData()
        }
    }
    private fun onSuccessSpecificationLsit(list: List<UserLevelEntity.DataBean>?) {
        // Clearing first replaces the rows instead of appending them to the previous load.
        specAdapter?.clearData()
        specAdapter?.addDatas(list)
    }

    private var specDialog: AlertDialog? = null
    /**
     * The first call builds the dialog and wires it. Later calls reuse the built dialog and just
     * show it again, until onPause drops a dialog that is not showing.
     */
    private fun showSpecDialog() {
        if (specDialog == null) {
            specDialog = DialogViews.showDialog(mActivity!!, Gravity.BOTTOM,
                R.style.styleBottom, R.layout.dialog_shop_spec
            )
            specDialog?.window!!.findViewById<View>(R.id.ivCancel)
                .setOnClickListener { specDialog?.dismiss() }
            // Submitting only requests confirmation. The dialog closes later, in the confirmInfo
            // observer.
            setViewClick({
                mModel?.createOrderConfirm()
            }, true, specDialog?.window!!.findViewById(R.id.tvSubmit))
            specDialog?.setCancelable(true)
            specDialog?.setCanceledOnTouchOutside(true)

            (specDialog?.window!!.findViewById<View>(R.id.tvTitle) as TextView).text = "选择数量"
            (specDialog?.window!!.findViewById<View>(R.id.tvNumber) as TextView).apply {
                text = "1"
                // Tied to the fragment's lifecycle, so the count text follows currentNumber while
                // the fragment is started. The observer of an earlier dialog is removed first.
                mModel?.currentNumber?.removeObservers(this@MachineApplyDetailFragment)
                mModel?.currentNumber?.observe(this@MachineApplyDetailFragment) {
                    text = it.toString()
                }
            }
            // The count never drops below 1, and a null value is read as 1. For example, 3 becomes
            // 2, and 1 stays 1.
            specDialog?.window!!.findViewById<View>(R.id.tvNumberMinus).setOnClickListener {
                val value = mModel?.currentNumber?.value ?: 1
                if (value > 1) {
                    mModel?.currentNumber?.value = value - 1
                }
            }
            // The count has no upper limit. A null value is read as 1, so the first tap sets it to
            // 2.
            specDialog?.window!!.findViewById<View>(R.id.tvNumberPlus).setOnClickListener {
                val value = mModel?.currentNumber?.value ?: 1
                mModel?.currentNumber?.value = value + 1
            }

            // Hiding the spec group leaves the dialog choosing quantity alone.
            specDialog?.window!!.findViewById<View>(R.id.groupSpec)?.visibility = View.GONE
        } else {
            specDialog?.show()
        }
    }

    private var distributeDialog: AlertDialog? = null
    /**
     * Builds a bottom dialog offering two purchase methods. Its submit posts page 3 and dismisses
     * the dialog. It is reused the same way as the spec dialog.
     */
    private fun showdistributeDialog() {
        if (distributeDialog == null) {
            distributeDialog = DialogViews.showDialog(mActivity!!, Gravity.BOTTOM,
                R.style.styleBottom, R.layout.dialog_shop_buy
            )
            distributeDialog?.window!!.findViewById<View>(R.id.ivCancel)
                .setOnClickListener { distributeDialog?.dismiss() }
            distributeDialog?.window!!.findViewById<View>(R.id.tvSubmit).setOnClickListener {
                mModel?.page!!.postValue(3)
                distributeDialog?.dismiss()
            }
            distributeDialog?.setCancelable(true)
            distributeDialog?.setCanceledOnTouchOutside(true)

            (distributeDialog?.window!!.findViewById<View>(R.id.tvTitle) as TextView).text = "选择购买方式"
            (distributeDialog?.window!!.findViewById<View>(R.id.rb01) as TextView).apply {
                val span1 = AbsoluteSizeSpan(DimenUtils.sp2px(15))
                val span2 = ForegroundColorSpan(Color.BLACK)
                val ssb = SpannableStringBuilder("平台直购")
                // With SPAN_EXCLUSIVE_EXCLUSIVE, text appended at the span's end falls outside it.
                // So only the heading gets the 15sp black style, and the appended description
                // keeps the view's default style.
                ssb.setSpan(span1, 0, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ssb.setSpan(span2, 0, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ssb.append("\n向平台购买首台机具")
                text = ssb
            }
            (distributeDialog?.window!!.findViewById<View>(R.id.rb02) as TextView).apply {
                val span1 = AbsoluteSizeSpan(DimenUtils.sp2px(15))
                val span2 = ForegroundColorSpan(Color.BLACK)
                val ssb = SpannableStringBuilder("上级下拨")
                ssb.setSpan(span1, 0, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ssb.setSpan(span2, 0, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The tab-separated note and the second line are both appended after the spans
                // end, so they stay unstyled.
                ssb.append("\t需使用提货券")
                ssb.append("\n通过上级向你下拨机具，请提前联系上级用户")
                text = ssb
            }
        } else {
            distributeDialog?.show()
        }
    }

    /**
     * Each row shows a gift good's name and its count in gray. For example, number 2 is shown as
     * "2台".
     */
    inner class MyAdapter
        : BindRecyclerAdapter<MachineApplyEntity.GoodsExplainData, ItemTitle1Binding>() {

        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemTitle1Binding {
            return ItemTitle1Binding.inflate(inflater, parent, false).apply {
                itemTitle.setTextColor(Color.GRAY)
                itemNumber.setTextColor(Color.GRAY)
                // Passing nulls removes any compound drawables the row layout set on the count
                // text.
                itemNumber.setCompoundDrawables(null, null, null, null)

            }
        }

        override fun bindData(binding: ItemTitle1Binding, position: Int, data: MachineApplyEntity.GoodsExplainData) {
            binding.itemTitle.text = data.goodsName
            binding.itemNumber.text = "${data.number}台"
        }
    }
    /**
     * Each tab shows the level's levelId as its text.
     */
    inner class SpecAdapter
        : BindRecyclerAdapter<UserLevelEntity.DataBean, ItemTab1Binding>() {

        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemTab1Binding {
            return ItemTab1Binding.inflate(inflater, parent, false)
        }

        override fun bindData(binding: ItemTab1Binding, position: Int, data: UserLevelEntity.DataBean) {
            binding.tab.text = "${data.levelId}"
        }
    }

    companion object {
        /**
         * Holds the shared instance between getInstance calls until onDestroy clears it.
         */
        private var fragment: MachineApplyDetailFragment? = null
        /**
         * One instance is kept in the companion object. Every later call returns that same
         * fragment until it is destroyed.
         */
        fun getInstance(): MachineApplyDetailFragment {
            if (fragment == null) {
                fragment = MachineApplyDetailFragment()
            }
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check makes destroying some other instance leave the stored fragment in
        // place.
        if (fragment === this) fragment = null
    }
}
