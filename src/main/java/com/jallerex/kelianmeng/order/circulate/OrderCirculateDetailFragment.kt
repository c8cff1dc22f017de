/*
 * Shows one circulation or pickup order's details from the shared OrderCirculateModel and offers
 * cancel, delete and take actions on it. onResume asks the model to load the order, and initData
 * observes model.currentInfo, so each value it emits goes to onSucceedInfo. onSucceedInfo fills
 * the texts, uses orderState to pick which buttons and hints show, and refills two adapters with
 * the machine codes. The page shows at most three codes inline, and the "more" bottom dialog lists
 * them all through dialogAdapter. The action buttons pass the model's calls through confirmation
 * dialogs built by showCheckView.
 */
package com.jallerex.kelianmeng.order.circulate

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.ActivityOrderCirculateDetailBinding
import com.jallerex.kelianmeng.databinding.ItemMachineCheckBinding
import com.jallerex.kelianmeng.databinding.ItemTitle1Binding
import com.jallerex.kelianmeng.machine.MachineEntity
import com.jallerex.kelianmeng.utils.DialogCheckBuilder
import com.jallerex.kelianmeng.utils.DimenUtils
import com.jallerex.yunlibrary.base.WebviewActivity
import com.jallerex.yunlibrary.view.DialogViews

/**
 * @Description: 流通订单详情
 */
class OrderCirculateDetailFragment :
    YdFragment<OrderCirculateModel, ActivityOrderCirculateDetailBinding>() {
    /**
     * Until the cached fragment is destroyed, every call returns the same instance, so its
     * adapters and dialog field carry over between uses.
     */
    companion object {
        private var fragment: OrderCirculateDetailFragment? = null
        fun getInstance(): OrderCirculateDetailFragment {
            if (fragment == null)
                fragment = OrderCirculateDetailFragment()
            return fragment!!
        }
    }

    /**
     * Inline list of machine codes, trimmed to the first three by onSucceedInfo.
     */
    private var adapter: MyAdapter? = null
    /**
     * Holds every machine code, and is created in initView before any dialog exists, so
     * onSucceedInfo can fill it even if the list dialog is never opened.
     */
    private var dialogAdapter: DialogAdapter? = null
    /**
     * The most recent list dialog; each showListDialog call replaces it.
     */
    private var mListDialog: AlertDialog? = null

    override fun upViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityOrderCirculateDetailBinding {
        return ActivityOrderCirculateDetailBinding.inflate(inflater, container, false)
    }

    /**
     * Back does not finish anything; it posts 0 into the model's page value, and whatever observes
     * page decides what 0 means.
     */
    override fun back() {
        model.page!!.postValue(0)
    }

    override fun get_model() = OrderCirculateModel::class.java

    /**
     * dialogAdapter is only attached to a RecyclerView later, inside showListDialog.
     */
    override fun initView() {
        binding.barRoot.title.text = "订单详情"
        adapter = MyAdapter()
        binding.rvList.adapter = adapter
        binding.rvList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        dialogAdapter = DialogAdapter()
    }

    override fun onClick() {
        //联系客服
        binding.tvService.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", "联系客服")
            bundle.putString(
                "url",
                StringBuffer().append("https://imh5.feige.cn/?id=").append("YOUR_FEIGE_CHANNEL_ID").toString()
            )
            toActivity(WebviewActivity::class.java, bundle)
        }
        binding.tvLofistics.setOnClickListener {
        }
        binding.flMore.setOnClickListener {
            //更多
            showListDialog()
        }
        binding.btCancel.setOnClickListener {
            //取消订单
            showCheckView(object : DialogCheckBuilder("提示", "您确定要取消该订单？", "立即取消", "再想想") {
                override fun confirm() {
                    model.cancelOrder()
                }
            })
        }
        binding.btDelete.setOnClickListener {
            //删除订单
            showCheckView(DeleteOrderCheckBuilder(this))
        }
        binding.btTake.setOnClickListener {
            showCheckView(TakeOrderCheckBuilder(this))
        }
        binding.tvOrderSnCopy.setOnClickListener {
            //复制订单号
            val clipboard: ClipboardManager = context!!.getSystemService(
                Context.CLIPBOARD_SERVICE
            ) as ClipboardManager
            clipboard.setText(binding.tvOrderSn.text)
            Toast.makeText(activity, "已复制订单号到粘贴板", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume keeps the status and buttons current after returning from
        // another screen.
        model.loadOrderInfo()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the cache only when it still points at this instance, so a newer instance that
        // getInstance has already made is kept.
        if (fragment === this) fragment = null
    }

    override fun initData() {
        super.initData()
        // The fragment is the lifecycle owner, so updates stop being delivered while it is
        // stopped.
        model.currentInfo?.observe(this) { data ->
            onSucceedInfo(data)
        }
    }

    private fun onSucceedInfo(data: OrderCirculateEntity.InfoData?) {
        data?.let {
            // payType 4 reads as pickup; any other value, or null, reads as circulation. terms 2
            // means by post, which also shows the address block below.
            val payType = if (data.payType == 4) "提货" else "流通"
            val terms = if (data.terms == 2) "邮寄" else "当面"
            binding.container.visibility = View.VISIBLE
            binding.tvUserTitle.text = "${payType}伙伴"
            binding.llAddress.visibility = if (data?.terms == 2) View.VISIBLE else View.GONE
            binding.tvOrderSn.text = data.orderSn
            binding.tvOrderCreateDate.text = data.createTime
            binding.tvAddress.text = "${data.addressInfoDto?.province}${data.addressInfoDto?.city}${data.addressInfoDto?.district}${data.addressInfoDto?.detailAddress}"
            binding.tvAddressSup.text = "${data.addressInfoDto?.consignee}\r\t${data.addressInfoDto?.mobile}"
            binding.itemTitle.text = data.goodsName
            // With terms 2, payType 4 and goodsNumber 3, this gives "邮寄提货\r|\r3台\r|\r提货订单".
            binding.itemTabs.text = "${terms}${payType}\r|\r${data.goodsNumber}台\r|\r${payType}订单"
            binding.tvUser.text = "${data.nickname}\r(${data.mobile})"
            //客服显隐
            binding.tvServiceLeft.visibility =
                if (data.orderState == 2 || data.orderState == 3 || data.orderState == 5 || data?.orderState == 6) View.GONE else View.VISIBLE
            binding.tvMachineTypeTitle.text = "${payType}机具类型"
            binding.tvPriceTitle.text = "消耗${payType}券"
            // Category ids other than 1 and 2 leave the machine type blank.
            binding.tvMachineType.text = when (data.categoryId) {
                1 -> "电签0.6%"
                2 -> "大机0.6%"
                else -> ""
            }
            binding.tvPrice.text = "${data.goodsNumber}张"
            binding.tvFreight.text = when (data.shippingPrice) {
                1 -> "到付"
                2 -> "包邮"
                else -> "到付/包邮"
            }
            // The state codes are 2 waiting for the partner, 3 waiting for receipt, 4 done, 5
            // cancelled and 6 refused; any other code clears the status text.
            binding.tvStatus.text = when (data.orderState) {
                2 -> "等待伙伴确认"
                3 -> "等待收货"
                4 -> "订单已完成"
                5 -> "订单已取消"
                6 -> "拒绝${payType}"
                else -> ""
            }
            binding.tvStatusExplain.text = when (data.orderState) {
                2 -> "您已提交${payType}需求，等待伙伴确认"
                3 -> "还剩4天3小时后自动确认收货"
                4 -> "订单已完成 您可以查看购物记录再次购买哦"
                5 -> "您的${payType}请求已经取消"
                6 -> "您的伙伴已经拒绝您的${payType}申请"
                else -> ""
            }
            binding.tvLofistics.text =
                if (TextUtils.isEmpty(data?.shippingCode)) "暂无物流信息" else "快递单号：${data?.shippingCode}"
            // The action controls follow orderState: 2 shows cancel, 3 shows take and logistics, 4
            // shows logistics only, and 5 or 6 shows delete.
            binding.tvLofistics.visibility = if (data?.orderState == 3 || data?.orderState == 4) View.VISIBLE else View.GONE
            //删除显隐
            binding.btDelete.visibility = if (data?.orderState == 5 || data?.orderState == 6) View.VISIBLE else View.GONE
            //取消显隐
            binding.btCancel.visibility = if (data?.orderState == 2) View.VISIBLE else View.GONE
            binding.btTake.visibility = if (data?.orderState == 3) View.VISIBLE else View.GONE

            // The more button appears only when at least one machine code exists; a null list
            // counts as zero.
            binding.flMore.visibility = if ((data?.goodsCode?.size ?: 0) > 0) View.VISIBLE else View.GONE
            // Both lists are cleared first because this runs on every emission, including each
            // resume reload, and would otherwise append duplicates.
            adapter?.clearData()
            dialogAdapter?.clearData()
            data?.goodsCode?.let {
                // With five codes, the inline list gets items 0 to 2 as a subList view and the
                // dialog gets all five.
                if (it.size > 3)
                    adapter?.addDatas(it.subList(0, 3))
                else adapter?.addDatas(it)
                dialogAdapter?.addDatas(it)
            }
        }
    }

    private fun showListDialog() {
        // A new dialog is built on each tap, but it reuses dialogAdapter, so it lists whatever the
        // last onSucceedInfo loaded.
        mListDialog = DialogViews.showDialog(
            mActivity!!, Gravity.BOTTOM,
            R.style.styleBottom, R.layout.dialog_list
        )
        val dialogWindow = mListDialog?.window
        val tvTitle = dialogWindow!!.findViewById<TextView>(R.id.tvTitle)
        val rlList = mListDialog?.window!!.findViewById<RecyclerView>(R.id.rlList)
        val ivClose = mListDialog?.window!!.findViewById<View>(R.id.ivClose)
        tvTitle.text = "全部机具"
        // Closing only dismisses the dialog; mListDialog keeps the reference until the next tap.
        ivClose.setOnClickListener { v: View? -> mListDialog?.dismiss() }
        rlList.setBackgroundResource(R.color.app_bg)
        rlList!!.adapter = dialogAdapter
        rlList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rlList.addItemDecoration(DetailItemDecoration())
        mListDialog?.setCancelable(true)
        mListDialog?.setCanceledOnTouchOutside(true)
    }

    /**
     * Inline preview row that shows only the machine code and hides the row number.
     */
    inner class MyAdapter : BindRecyclerAdapter<MachineEntity.DataBean, ItemTitle1Binding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemTitle1Binding {
            val binding = ItemTitle1Binding.inflate(inflater, parent, false)
            binding.itemNumber.visibility = View.INVISIBLE
            // Top and side padding of 15dp, converted to pixels, with none at the bottom.
            binding.root.setPadding(DimenUtils.dp2px(15), DimenUtils.dp2px(15), DimenUtils.dp2px(15), 0)
            return binding
        }

        override fun bindData(binding: ItemTitle1Binding, position: Int, data: MachineEntity.DataBean) {
            binding.itemTitle.text = data.code
        }
    }

    /**
     * Row for the full dialog list; it hides the check box and shows an explanation line.
     */
    inner class DialogAdapter : BindRecyclerAdapter<MachineEntity.DataBean, ItemMachineCheckBinding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMachineCheckBinding {
            val binding = ItemMachineCheckBinding.inflate(inflater, parent, false)
            binding.tvExplain.visibility = View.VISIBLE
            binding.check.visibility = View.GONE
            return binding
        }

        override fun bindData(binding: ItemMachineCheckBinding, position: Int, data: MachineEntity.DataBean) {
            binding.tvTitle.text = data.code
            // The explanation is the order's goods name from the model, not from the row, so every
            // row shows the same text; currentInfo!! throws if the model has no currentInfo.
            binding.tvExplain.text = model.currentInfo!!.value?.goodsName
        }
    }

}
