/*
 * Shows the details of one points-exchange order and lets the user cancel, delete or confirm
 * receipt of it. Each resume asks the model to load the order. The model's currentInfo LiveData
 * then feeds onSucceedInfo, which fills the header and sets which buttons show for the order
 * state. It also loads the order's machine codes into two adapters: a short inline list and a full
 * list shown in a bottom dialog. The isRequest LiveData drives a shared progress indicator while a
 * request is running.
 */
package com.jallerex.kelianmeng.order.integral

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
import com.jallerex.kelianmeng.databinding.ActivityOrderDetailBinding
import com.jallerex.kelianmeng.databinding.ItemMachineCheckBinding
import com.jallerex.kelianmeng.databinding.ItemTitle1Binding
import com.jallerex.kelianmeng.machine.MachineEntity
import com.jallerex.kelianmeng.utils.DimenUtils
import com.jallerex.yunlibrary.base.WebviewActivity
import com.jallerex.yunlibrary.tools.GlideUtils
import com.jallerex.yunlibrary.view.DialogViews
import com.jallerex.yunlibrary.view.SuccinctProgress

class OrderIntegralDetailFragment : YdFragment<OrderIntegralModel, ActivityOrderDetailBinding>() {
    /**
     * Holds the most recently opened machine-list dialog so that its close button can dismiss it;
     * each call to showListDialog replaces it.
     */
    private var mListDialog: AlertDialog? = null

    companion object {
        /**
         * Backing field for getInstance; it lives in the companion, so it outlasts any single view
         * of the fragment.
         */
        private var fragment: OrderIntegralDetailFragment? = null
        /**
         * getInstance returns the same instance on every call, creating it on first use and
         * dropping it when it is destroyed.
         */
        fun getInstance(): OrderIntegralDetailFragment {
            if (fragment == null) fragment = OrderIntegralDetailFragment()
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check stops an older instance's destroy from clearing a newer instance that
        // getInstance has already handed out.
        if (fragment === this) fragment = null
    }

    private var adapter: MyAdapter? = null

    /**
     * The dialog adapter gets its rows in onSucceedInfo, whether or not the dialog has been
     * opened, so the dialog shows whatever the last loaded order held.
     */
    private var dialogAdapter: DialogAdapter? = null
    override fun get_model(): Class<OrderIntegralModel> = OrderIntegralModel::class.java

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?)
            : ActivityOrderDetailBinding = ActivityOrderDetailBinding.inflate(inflater, container, false)

    override fun back() {
        // Posting 0 to the model's page LiveData handles back navigation; the !! throws if page is
        // null.
        model.page!!.postValue(0)
    }

    override fun initView() {
        binding.tvService.setOnClickListener {
            val bd = Bundle()
            bd.putString("title", "联系客服")
            // The title and url keys in the bundle are read by WebviewActivity to show the
            // customer-service page.
            bd.putString("url", StringBuffer().append("https://imh5.feige.cn/?id=").append("YOUR_FEIGE_APP_ID").toString())
            toActivity(WebviewActivity::class.java, bd)
        }
        binding.barRoot.title.text = "订单详情"
        adapter = MyAdapter()
        binding.rvList.adapter = adapter
        binding.rvList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.tvUserTitle.text = "兑换伙伴"
        binding.tvPriceTitle.text = "消耗积分"
        // The price unit is cleared and the separate integral unit is shown, because this screen
        // prices goods in points rather than money.
        binding.goods.itemPriceUnit.text = ""
        binding.goods.itemIntegralUnit.visibility = View.VISIBLE
        binding.tvPayTimer.visibility = View.GONE
        dialogAdapter = DialogAdapter()

    }

    override fun onClick() {
        binding.tvLofistics.setOnClickListener {

        }
        binding.flMore.setOnClickListener {
            showListDialog()
        }
        binding.btCancel.setOnClickListener {
            showCheckView(OrderHelper.cancelCheckBuilder(this))
        }
        binding.btDelete.setOnClickListener {
            showCheckView(OrderHelper.deleteCheckBuilder(this))
        }
        binding.btTake.setOnClickListener {
            showCheckView(OrderHelper.takeCheckBuilder(this))
        }
        binding.tvOrderSnCopy.setOnClickListener {
            // The click copies whatever order number onSucceedInfo last put in tvOrderSn.
            val clip = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clip.text = binding.tvOrderSn.text
            Toast.makeText(activity, "已复制订单号到粘贴板", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // The order is reloaded on every resume, so returning from a cancel, delete or take action
        // shows the updated state through the currentInfo observer.
        model.loadOrderInfo()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun initData() {
        super.initData()
        model.currentInfo?.observe(this) { data ->
            onSucceedInfo(data)
        }
        model.isRequest?.observe(this) {
            if (it) {
                // The isShowing check stops a second progress view from being stacked over the
                // first when isRequest turns true again.
                if (!SuccinctProgress.isShowing()) SuccinctProgress.showSuccinctProgress(mActivity, "")
            } else SuccinctProgress.dismiss()
        }
    }

    private fun onSucceedInfo(data: OrderIntegralEntity.InfoData?) {
        // A null result leaves the screen as it was; the container only becomes visible once real
        // data arrives.
        data?.apply {
            binding.container.visibility = View.VISIBLE
            // img holds comma-separated image addresses and only the first is loaded; for
            // "a.jpg,b.jpg" only a.jpg is shown.
            GlideUtils.setValue(context, img?.split(",")?.get(0), binding.goods.itemImg)
            binding.goods.itemNumber.text = "x" + goodsNumber
            // The quantity badge only appears for more than one unit; goodsNumber 1 hides it.
            binding.goods.itemNumber.visibility = if (goodsNumber > 1) View.VISIBLE else View.GONE
            binding.goods.itemPrice.text = integral
            binding.goods.itemTitle.text = goodsName
            binding.goods.itemTitleSub.text = ""
            // terms 2 means mail delivery, and only that case shows the address block; any other
            // value counts as face-to-face.
            val pickUpType = if (terms == 2) "邮寄" else "当面"
            binding.llAddress.visibility = if (terms == 2) View.VISIBLE else View.GONE
            binding.tvOrderSn.text = orderSn//订单编号
            binding.tvOrderCreateDate.text = createTime//下单时间
            binding.tvAddress.text = "${addressInfoDto?.province}${addressInfoDto?.city}${addressInfoDto?.district}${addressInfoDto?.detailAddress}"
            binding.tvAddressSup.text = "${addressInfoDto?.consignee}\r\t${addressInfoDto?.mobile}"
            binding.listTitle.text = goodsName
            // The \r characters space out the parts; terms 2 with goodsNumber 3 gives 邮寄兑换, a bar,
            // then 3台.
            binding.listTabs.text = "${pickUpType}兑换\r|\r${goodsNumber}台"
            // The partner row only shows for payType 2, the partner-exchange case that tvFreight
            // also labels below.
            binding.llUser.visibility = if (payType == 2) View.VISIBLE else View.GONE
            binding.tvUser.text = "${nickname}\r(${mobile})"
            // The left customer-service link is hidden for states 2, 3, 5 and 6, so it shows for
            // state 4 and any unlisted state.
            binding.tvServiceLeft.visibility = if (orderState == 2 || orderState == 3 || orderState == 5 || orderState == 6) View.GONE else View.VISIBLE//联系客服
            binding.tvPrice.text = "${money}\r积分"
            binding.tvFreight.text = when (payType) {
                1 -> "${pickUpType}平台兑换"
                2 -> "${pickUpType}伙伴兑换"//伙伴兑换 2
                else -> ""
            }
            binding.tvStatus.text = when (orderState) {
                2 -> "等待伙伴确认"
                3 -> "等待收货"
                4 -> "订单已完成"
                5 -> "订单已取消"//已取消
                6 -> "拒绝兑换"
                else -> ""
            }
            binding.tvStatusExplain.text = when (orderState) {
                2 -> "您已提交兑换需求，等待伙伴确认"
                3 -> "平台已为您快递商品，请注意查收"
                4 -> "订单已完成 欢迎你再次兑换"
                5 -> "您的兑换已取消"//已取消
                6 -> "您的伙伴已经拒绝您的兑换申请"
                else -> ""
            }
            // The tracking line shows a placeholder when shippingCode is null or empty, and only
            // appears in state 3 (waiting for receipt) or 4 (completed).
            binding.tvLofistics.text = if (TextUtils.isEmpty(shippingCode)) "暂无物流信息" else "快递单号：${shippingCode}"
            binding.tvLofistics.visibility = if (orderState == 3 || orderState == 4) View.VISIBLE else View.GONE
            // Each action button matches one state: delete for cancelled (5), cancel for waiting
            // partner (2), take for shipped (3).
            binding.btDelete.visibility = if (orderState == 5) View.VISIBLE else View.GONE
            binding.btCancel.visibility = if (orderState == 2) View.VISIBLE else View.GONE
            binding.btTake.visibility = if (orderState == 3) View.VISIBLE else View.GONE
            // Elvis binds tighter than >, so a null goodsCode counts as size 0 and hides the list.
            binding.llList.visibility = if (goodsCode?.size ?: 0 > 0) View.VISIBLE else View.GONE
            // Both adapters are cleared before refilling, so reloading the same order does not
            // duplicate rows.
            adapter?.clearData()
            dialogAdapter?.clearData()
            goodsCode?.let {
                // the inline list shows at most three codes, the dialog shows all
                if (it.size > 3) {
                    // With five codes, the inline list gets the first three and the dialog adapter
                    // gets all five.
                    adapter?.addDatas(it.subList(0, 3))
                } else {
                    adapter?.addDatas(it)
                }
                dialogAdapter?.addDatas(it)
            }
        }
    }

    /**
     * 列表弹窗
     */
    private fun showListDialog() {
        // Each call builds a new dialog from dialog_list; the RecyclerView inside it is new too,
        // so adding the item decoration below does not pile up across openings.
        mListDialog = DialogViews.showDialog(mActivity!!, Gravity.BOTTOM, R.style.styleBottom, R.layout.dialog_list)
        val tvTitle = mListDialog?.window!!.findViewById<TextView>(R.id.tvTitle)
        val rvList = mListDialog?.window!!.findViewById<RecyclerView>(R.id.rlList)
        val ivClose = mListDialog?.window!!.findViewById<View>(R.id.ivClose)
        tvTitle.text = "全部机具"
        ivClose.setOnClickListener {
            mListDialog?.dismiss()
        }
        rvList.setBackgroundResource(R.color.app_bg)
        // The dialog reuses the fragment's dialogAdapter, so it shows the rows loaded by the last
        // onSucceedInfo call.
        rvList.adapter = dialogAdapter
        rvList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvList.addItemDecoration(ListItemDecoration())
        mListDialog?.setCancelable(true)
        mListDialog?.setCanceledOnTouchOutside(true)
    }


    inner class MyAdapter : BindRecyclerAdapter<MachineEntity.DataBean, ItemTitle1Binding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemTitle1Binding {
            val binding = ItemTitle1Binding.inflate(inflater, parent, false)
            // INVISIBLE rather than GONE keeps the number's space, so code rows line up with other
            // title rows.
            binding.itemNumber.visibility = View.INVISIBLE
            val dp15 = DimenUtils.dp2px(15)
            val dp05 = DimenUtils.dp2px(5)
            // Padding is 15dp on the sides and 5dp on top, with none at the bottom, so rows sit
            // tightly in the inline list.
            binding.root.setPadding(dp15, dp05, dp15, 0)
            return binding
        }

        override fun bindData(binding: ItemTitle1Binding, position: Int, data: MachineEntity.DataBean) {
            binding.itemTitle.text = data.code
        }
    }

    inner class DialogAdapter : BindRecyclerAdapter<MachineEntity.DataBean, ItemMachineCheckBinding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMachineCheckBinding {
            val binding = ItemMachineCheckBinding.inflate(inflater, parent, false)
            binding.tvExplain.visibility = View.VISIBLE
            // The checkbox is hidden because this list is read-only, and the explanation line is
            // shown for the goods name.
            binding.check.visibility = View.GONE
            return binding
        }

        override fun bindData(binding: ItemMachineCheckBinding, position: Int, data: MachineEntity.DataBean) {
            binding.tvTitle.text = data.code
            // The goods name is read from the model when each row binds, so every row shows the
            // current order's name rather than a value from the code entry.
            binding.tvExplain.text = model.currentInfo.value?.goodsName
        }
    }
}
