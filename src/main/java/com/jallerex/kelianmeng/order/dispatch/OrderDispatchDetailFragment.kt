/*
 * Shows the details of one circulation or pickup order and lets the user reject it or go on to
 * choose machines for it. onResume calls model.loadOrderInfo, and the currentInfo observer hands
 * each new value to onSucceedInfo, which redraws the labels, the visibilities and both machine
 * lists. Navigation goes through model.page: back and the logistics tap post 0, and a confirmed
 * machine choice posts 2 after writing currentMachine. The page list holds at most three machine
 * codes, while the bottom dialog lists all of them; both adapters are built once in initView and
 * refilled together.
 */
package com.jallerex.kelianmeng.order.dispatch

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.ActivityOrderCirculateDetailBinding
import com.jallerex.kelianmeng.databinding.ItemMachineCheckBinding
import com.jallerex.kelianmeng.databinding.ItemTitle1Binding
import com.jallerex.kelianmeng.machine.MachineChooseActivity
import com.jallerex.kelianmeng.machine.MachineEntity
import com.jallerex.kelianmeng.order.circulate.OrderCirculateEntity
import com.jallerex.kelianmeng.utils.DialogCheckBuilder
import com.jallerex.kelianmeng.utils.DimenUtils
import com.jallerex.yunlibrary.base.WebviewActivity
import com.jallerex.yunlibrary.view.DialogViews

class OrderDispatchDetailFragment :
    YdFragment<OrderDispatchModel, ActivityOrderCirculateDetailBinding>() {
    companion object {
        /**
         * Once created, the same instance is returned to every caller until it is destroyed, so the
         * adapters and dialog fields carry over between uses.
         */
        private var fragment: OrderDispatchDetailFragment? = null
        /**
         * Returns the stored instance and creates one only when none is held; onDestroy clears it,
         * so the next call after a destroy builds a fresh fragment.
         */
        fun getInstance(): OrderDispatchDetailFragment {
            if (fragment == null) {
                fragment = OrderDispatchDetailFragment()
            }
            return fragment!!
        }
    }

    private var adapter: MyAdapter? = null
    private var dialogAdapter: DialogAdapter? = null
    private var mListDialog: AlertDialog? = null

    override fun upViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ActivityOrderCirculateDetailBinding {
        return ActivityOrderCirculateDetailBinding.inflate(inflater, container, false)
    }

    /**
     * Going back posts page 0 on the model instead of finishing anything here, the same value the
     * logistics tap posts.
     */
    override fun back() {
        model.page!!.postValue(0)
    }

    /**
     * dialogAdapter is created here rather than in showListDialog, so onSucceedInfo can fill it
     * before the dialog is first opened, and every dialog reuses the same rows.
     */
    override fun initView() {
        binding.barRoot.title.text = "订单详情"
        adapter = MyAdapter()
        binding.rvList.adapter = adapter
        binding.rvList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.btTake.text = "选择机具"

        dialogAdapter = DialogAdapter()
    }

    override fun onClick() {
        binding.tvService.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", "联系客服")
            bundle.putString("url", StringBuffer()
                .append("https://imh5.feige.cn/?id=")
                .append("YOUR_FEIGE_CHAT_ID")
                .toString())
            toActivity(WebviewActivity::class.java, bundle)
        }

        binding.tvLofistics.setOnClickListener {
            model.page.postValue(0)
        }
        binding.flMore.setOnClickListener {
            showListDialog()
        }
        //页面展示隐藏
        binding.tvLofistics.visibility = View.GONE
        //功能按钮
        binding.btCancel.setOnClickListener {
            showCheckView(object : DialogCheckBuilder("提示",
                "是否拒绝伙伴的申请？",
                "拒绝申请",
                "再想想") {
                override fun confirm() {
                    model.cancelOrder()
                }
            })
        }
        // Does nothing until currentInfo holds a value; the chooser gets the goods id and the
        // ordered count, and its result comes back through activityResult.
        binding.btTake.setOnClickListener {
            model.currentInfo.value?.let {
                val bundle = Bundle()
                bundle.putInt("id", it.goodsId)
                bundle.putInt("number", it.goodsNumber)
                toActivityResult(MachineChooseActivity::class.java, bundle)
            }
        }
        //订单号复制
        binding.tvOrderSnCopy.setOnClickListener {
            // The context!! assertion throws if the fragment is no longer attached when the tap
            // arrives.
            val cm = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cm.setText(binding.tvOrderSn.text)
            Toast.makeText(activity, "已复制订单号到粘贴板", Toast.LENGTH_SHORT).show()
        }
    }

    //刷新
    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes currentInfo, including after returning from
        // MachineChooseActivity or the web page.
        model.loadOrderInfo()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The static reference is cleared only when it points at this instance, so destroying an
        // older fragment cannot drop a newer one held by getInstance.
        if (fragment === this) {
            fragment = null
        }
    }

    /**
     * 数据更新
     */
    override fun initData() {
        super.initData()
        // Observing with the fragment as lifecycle owner delivers values only while it is started,
        // and the observer is removed on destroy.
        model.currentInfo?.observe(this) { data -> onSucceedInfo(data) }
    }

    /**
     * 选择后显示不同效果
     */
    override fun activityResult(result: ActivityResult) {
        // Only RESULT_OK with a non-null "machine" extra moves on; currentMachine is posted before
        // page, so it is queued ahead of the switch to page 2.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getStringExtra("machine")?.let {
                model.currentMachine.postValue(it)
                model.page.postValue(2)
            }
        }
    }

    private fun onSucceedInfo(data: OrderCirculateEntity.InfoData?) {
        data?.let {
            binding.container.visibility = View.VISIBLE
            // Example: payType 4 with terms 2 gives the pickup wording and the mail wording, so
            // the cancel button reads 拒绝提货 and the tabs read 邮寄提货, then the machine count; any
            // other payType uses the circulation wording and any other terms uses face-to-face.
            val isPickup = it.payType == 4
            val teams = if (isPickup) "提货" else "流通"
            val payType = if (it.terms == 2) "邮寄" else "当面"

            //功能按钮
            binding.btCancel.text = "拒绝${teams}"
            //信息区域
            binding.tvUserTitle.text = "${teams}伙伴"

            //流通地址
            binding.llAddress.visibility = if (it.terms == 2) View.VISIBLE else View.GONE
            binding.tvOrderSn.text = it.orderSn
            binding.tvOrderCreateDate.text = it.createTime

            // The address line joins province, city, district and detail with no separator, and
            // the contact line puts the consignee before the mobile number.
            binding.tvAddress.text =
                "${it.addressInfoDto?.province}${it.addressInfoDto?.city}${it.addressInfoDto?.district}${it.addressInfoDto?.detailAddress}"
            binding.tvAddressSup.text = "${it.addressInfoDto?.consignee}\r\t${it.addressInfoDto?.mobile}"
            //产品
            binding.itemTitle.text = it.goodsName
            binding.itemTabs.text = "${payType}${teams}\r|\r${it.goodsNumber}台"
            binding.tvUser.text = "${it.nickname}\r(${it.mobile})"
            binding.tvServiceLeft.visibility =
                if (it.orderState != 2) View.VISIBLE else View.GONE
            binding.tvPriceTitle.text = "收到${teams}券"
            binding.tvMachineTypeTitle.text = "${teams}机具类型"
            binding.tvMachineType.text =
                when (it.categoryId) {
                    1 -> "电签0.6%"
                    2 -> "大机0.6%"
                    else -> ""
                }
            // The coupon count equals goodsNumber only once the order is completed (state 4);
            // every other state shows a dash pair.
            binding.tvPrice.text =
                if (it.orderState == 4)
                    "${it.goodsNumber}张"
                else "-\r-"
            binding.tvFreight.text =
                when (it.shippingPrice) {
                    1 -> "到付"
                    2 -> "包邮"
                    else -> "到付/包邮"
                }
            // Known states are 2 waiting for confirmation, 3 waiting for receipt, 4 completed and
            // 6 rejected; any other value leaves the status and explanation blank.
            binding.tvStatus.text =
                when (it.orderState) {
                    2 -> "等待确认"
                    3 -> "等待收货"
                    4 -> "${teams}已完成"
                    6 -> "${teams}已拒绝"
                    else -> ""
                }
            binding.tvStatusExplain.text =
                when (it.orderState) {
                    2 -> "伙伴向你提交${teams}申请"
                    3 -> "机具已发出，等待伙伴收货"
                    4 -> "${teams}已完成"
                    6 -> "${teams}已拒绝"
                    else -> ""
                }
            binding.tvPriceExplain.visibility =
                if (it.orderState == 4 && it.payType == 4)
                    View.VISIBLE
                else View.GONE
            // Reject and choose-machine are offered only while the order waits for confirmation
            // (state 2), which matches the status text for that state.
            binding.btCancel.visibility =
                if (it.orderState == 2)
                    View.VISIBLE
                else View.GONE
            binding.btTake.visibility =
                if (it.orderState == 2)
                    View.VISIBLE
                else View.GONE
            // The "more" entry is shown only when there is at least one machine code, since it
            // opens the full list.
            binding.flMore.visibility =
                if ((it.goodsCode?.size ?: 0) > 0)
                    View.VISIBLE
                else View.GONE
            // Both lists are cleared first because the observer fires again after each onResume
            // reload, and adding without clearing would duplicate rows.
            adapter?.clearData()
            dialogAdapter?.clearData()

            // Example: five codes put codes 0 to 2 on the page through subList(0, 3) and all five
            // in the dialog; a null goodsCode leaves both lists empty.
            it.goodsCode?.let { list ->
                if (list.size > 3) {
                    adapter?.addDatas(list.subList(0, 3))
                } else {
                    adapter?.addDatas(list)
                }
                dialogAdapter?.addDatas(list)
            }
        }
    }

    //展示初始化
    private fun showListDialog() {
        // Each call inflates a new dialog and overwrites mListDialog; its RecyclerView is new as
        // well, so adding one item decoration per call adds it only once per list.
        mListDialog = DialogViews.showDialog(
            mActivity!!,
            Gravity.BOTTOM,
            R.style.styleBottom,
            R.layout.dialog_list
        )
        val title = mListDialog?.window!!.findViewById<TextView>(R.id.tvTitle)
        val rvList = mListDialog?.window!!.findViewById<RecyclerView>(R.id.rlList)
        val ivClose = mListDialog?.window!!.findViewById<View>(R.id.ivClose)
        title.text = "全部机具"
        ivClose.setOnClickListener {
            mListDialog?.dismiss()
        }
        rvList.setBackgroundResource(R.color.app_bg)
        rvList.adapter = dialogAdapter
        rvList.layoutManager =
            LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
        // The 1dp bottom offset lets the app_bg background set on the list show through as a thin
        // divider between rows.
        rvList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.bottom = DimenUtils.dp2px(1)
            }
        })

        mListDialog?.setCancelable(true)
        mListDialog?.setCanceledOnTouchOutside(true)
    }


    /**
     * Page list of machine codes, filled with at most three entries by onSucceedInfo.
     */
    inner class MyAdapter :
        BindRecyclerAdapter<MachineEntity.DataBean, ItemTitle1Binding>() {

        override fun getViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
        ): ItemTitle1Binding {
            val binding = ItemTitle1Binding.inflate(inflater, parent,
                false)
            // INVISIBLE keeps the number view's space in the row layout, unlike GONE.
            binding.itemNumber.visibility = View.INVISIBLE
            val top = DimenUtils.dp2px(15)
            val side = DimenUtils.dp2px(15)
            binding.root.setPadding(side, top, side, 0)
            return binding
        }

        override fun bindData(
            binding: ItemTitle1Binding,
            position: Int,
            data: MachineEntity.DataBean,
        ) {
            binding.itemTitle.text = data.code
        }
    }

    /**
     * Rows for the full-list dialog: the check box is hidden and the explanation line shows the
     * order's goods name under each code.
     */
    inner class DialogAdapter :
        BindRecyclerAdapter<MachineEntity.DataBean, ItemMachineCheckBinding>() {

        override fun getViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
        ): ItemMachineCheckBinding {
            val binding = ItemMachineCheckBinding.inflate(inflater, parent,
                false)
            binding.tvExplain.visibility = View.VISIBLE
            binding.check.visibility = View.GONE
            return binding
        }

        override fun bindData(
            binding: ItemMachineCheckBinding,
            position: Int,
            data: MachineEntity.DataBean,
        ) {
            binding.tvTitle.text = data.code
            // The goods name is read from currentInfo at bind time, so rows bound after a reload
            // show the newest value, and the text is null if no info has arrived.
            binding.tvExplain.text = model.currentInfo.value?.goodsName
        }
    }

    override fun get_model(): Class<OrderDispatchModel> =
        OrderDispatchModel::class.java
}
