/*
 * Builds the shop's bottom-sheet dialogs: picking a goods spec and quantity, showing service
 * guarantees, choosing a store category, picking a refund reason, entering an order remark,
 * calling a phone number and choosing an invoice type. Each function opens a dialog through
 * DialogViews.showDialog with its own layout, finds views on the dialog window and wires click
 * listeners. Most functions then hand the user's choice back through a caller-supplied lambda,
 * usually closing the dialog right after. Selection state lives in local variables captured by the
 * listener closures, so each open dialog keeps its own state. The `!!` on dialog.window requires
 * showDialog to return a dialog that already has a window.
 */
package com.jallerex.shoplibrary.tools

import android.app.Activity
import android.text.Editable
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jallerex.shoplibrary.R
import com.jallerex.shoplibrary.adapter.RefundReasonAdapter
import com.jallerex.shoplibrary.adapter.ShopTypeFirstAdapter
import com.jallerex.shoplibrary.adapter.ShopTypeSecondAdapter
import com.jallerex.shoplibrary.adapter.SpecFilterAdapter
import com.jallerex.shoplibrary.bean.CategoryBean
import com.jallerex.shoplibrary.bean.GoodsBean
import com.jallerex.yunlibrary.tools.GlideUtils
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.tools.ToolUtils
import com.jallerex.yunlibrary.tools.absValue
import com.jallerex.yunlibrary.tools.setBold
import com.jallerex.yunlibrary.tools.setEdit
import com.jallerex.yunlibrary.tools.setOnLoginClickListener
import com.jallerex.yunlibrary.tools.showPrice
import com.jallerex.yunlibrary.view.DialogViews

/**
 * Holds no fields; every call opens a fresh dialog and nothing is kept between calls.
 */
object ShopDialogViews {

    /** 商品规格 */
    fun goodsSpec(
        activity: Activity,
        isCart: Int,
        spec: GoodsBean.SpecGoodsPriceBean?,
        goods: GoodsBean.DataBean,
        function: ((type: String, specGoods: GoodsBean.SpecGoodsPriceBean?, num: Int) -> Unit)
    ) {
        // num, inventoryCount and selectedSpec are captured by every listener below, so the
        // stepper and buy buttons always read the spec most recently picked in the adapter.
        val dialog = DialogViews.showDialog(activity, Gravity.BOTTOM, R.style.styleBottom, R.layout.dialog_goods_select)
        val window = dialog.window!!
        var num = 1
        // Stock comes from the passed spec, or else from the goods itself, so goods.inventoryCount
        // must be non-null whenever spec is null.
        var inventoryCount = spec?.inventoryCount ?: goods.inventoryCount!!
        var selectedSpec = spec

        // Both lists must be non-null. An empty filterSpec means the goods has no spec groups,
        // which turns off every "choose a spec" check below.
        val filterSpec = goods.filterSpec!!
        val specGoodsPrice = goods.specGoodsPrice!!

        window.findViewById<ImageView>(R.id.ivCancel).setOnClickListener { dialog.dismiss() }

        val ivPhoto = window.findViewById<ImageView>(R.id.ivPhoto)
        val tvOver = window.findViewById<TextView>(R.id.tvOver)
        val tvUnit = window.findViewById<TextView>(R.id.tvUnit)
        val tvPrice = window.findViewById<TextView>(R.id.tvPrice)
        val ivDream = window.findViewById<ImageView>(R.id.ivDream)
        val tvSelect = window.findViewById<TextView>(R.id.tvSelect)

        // Goods of type 3 show ivDream instead of the unit, and every price shown in this dialog
        // uses goods.integral instead of a shop price.
        tvUnit.visibility = if (goods.type == 3) View.GONE else View.VISIBLE
        ivDream.visibility = if (goods.type == 3) View.VISIBLE else View.GONE

        val adapter = SpecFilterAdapter(activity, filterSpec)
        window.findViewById<RecyclerView>(R.id.recyclerSpec).adapter = adapter
        // The click payload's string form must start with "spec" and carry the group index after
        // the first comma, while i is the item index within that group. For example, "spec,2" with
        // i = 1 selects the second value of the third group.
        adapter.setOnItemClickListener { any, i ->
            val string = any.toString()
            if (string.startsWith("spec")) {
                val string1 = string.split(",")[1]
                val pos = string1.toInt()

                val specList = filterSpec[pos].specList
                if (specList != null) {
                    // Selection works like radio buttons within one group: only item i stays
                    // selected, and only that group's row is redrawn.
                    for ((j, specBean) in specList.withIndex()) {
                        specBean.isSelect = i == j
                    }
                    adapter.notifyItemChanged(pos)
                }

                var specitemid = ""
                var specitemname = ""

                // Joins the selected item ids with "_" and their names with ";" in group order.
                // For example, ids 12 and 34 give "12_34", which must equal a price row's
                // specItemKey exactly. Every group needs a non-null specList, and every item a
                // non-null isSelect.
                for (specTypeItem in filterSpec) {
                    for (specItem in specTypeItem.specList!!) {
                        if (specItem.isSelect!!) {
                            specitemid += if (specitemid.isEmpty()) "" else "_"
                            specitemid += specItem.specItemId
                            specitemname += if (specitemname.isEmpty()) "" else ";"
                            specitemname += specItem.specItemName
                        }
                    }
                }

                // Cleared first so that a combination with no price row does not keep the previous
                // match.
                selectedSpec = null

                // A matching row updates the image, stock, sold-out label, price and chosen text,
                // then reports "select". The loop does not break, so if rows share a key, each one
                // fires the callback and the last one wins.
                for (price in specGoodsPrice) {
                    if (price.specItemKey == specitemid) {
                        selectedSpec = price
                        GlideUtils.setValue(activity, price.specImg, ivPhoto)
                        inventoryCount = price.inventoryCount!!
                        tvOver.visibility = if (price.inventoryCount!! > 0) View.INVISIBLE else View.VISIBLE
                        tvPrice.text = showPrice(if (goods.type == 3) goods.integral else price.shopPrice)
                        tvSelect.text = specitemname

                        selectedSpec!!.keyName = specitemname
                        function("select", selectedSpec!!, num)
                    }
                }

                if (selectedSpec == null) {
                    selectedSpec = GoodsBean.SpecGoodsPriceBean()
                    selectedSpec!!.specGoodPriceId = ""
                    inventoryCount = 0
                    selectedSpec!!.inventoryCount = 0
                    selectedSpec!!.specImg = goods.originalImg
                    selectedSpec!!.shopPrice = goods.shopPrice
                    selectedSpec!!.keyName = specitemname

                    GlideUtils.setValue(activity, goods.originalImg, ivPhoto)

                    tvPrice.text = showPrice(if (goods.type == 3) goods.integral else goods.shopPrice)
                    tvOver.visibility = View.VISIBLE
                    tvSelect.text = specitemname

                    function("select", selectedSpec!!, num)
                }
            }
        }

        // The first render uses the spec passed in. Without one, tvOver keeps its layout default.
        if (selectedSpec == null) {
            GlideUtils.setValue(activity, goods.originalImg, ivPhoto)
            tvPrice.text = showPrice(if (goods.type == 3) goods.integral else goods.shopPrice)
            tvSelect.text = ""
        } else {
            GlideUtils.setValue(activity, selectedSpec!!.specImg, ivPhoto)
            tvOver.visibility = if (selectedSpec!!.inventoryCount!! > 0) View.INVISIBLE else View.VISIBLE
            tvPrice.text = showPrice(if (goods.type == 3) goods.integral else selectedSpec!!.shopPrice)
            tvSelect.text = selectedSpec!!.keyName
        }

        val tvNumber = window.findViewById<TextView>(R.id.tvNumber)
        window.findViewById<TextView>(R.id.tvCut).setOnClickListener {
            // Only goods with spec groups need a choice. After any spec tap selectedSpec is
            // non-null, so this toast cannot return.
            if (filterSpec.isNotEmpty() && selectedSpec == null) {
                ToastUtil.showToast("请选择规格")
                return@setOnClickListener
            }
            // The quantity never goes below 1.
            if (num > 1) {
                tvNumber.text = (--num).toString()
            }
        }

        window.findViewById<TextView>(R.id.tvAdd).setOnClickListener {
            if (filterSpec.isNotEmpty() && selectedSpec == null) {
                ToastUtil.showToast("请选择规格")
                return@setOnClickListener
            }

            // The quantity stops at stock: with stock 3, taps from 1 give 2, then 3, then nothing.
            // num is not reduced when a spec with less stock is picked later.
            if (num < inventoryCount) {
                tvNumber.text = (++num).toString()
            }
        }

        // Adding to cart reports an empty type string. The buy buttons report "buy_now".
        window.findViewById<TextView>(R.id.tvCartAdd)
            .setOnLoginClickListener {
                if (filterSpec.isNotEmpty() && selectedSpec == null) {
                    ToastUtil.showToast("请选择规格")
                    return@setOnLoginClickListener
                }

                // Returns silently when num exceeds stock, for example num 5 after switching to a
                // spec with stock 2.
                if (num > inventoryCount) {
                    return@setOnLoginClickListener
                }

                function("", selectedSpec, num)
                dialog.dismiss()
            }

        window.findViewById<TextView>(R.id.tvBuy)
            .setOnLoginClickListener {
                if (filterSpec.isNotEmpty() && selectedSpec == null) {
                    ToastUtil.showToast("请选择规格")
                    return@setOnLoginClickListener
                }

                if (num > inventoryCount) {
                    return@setOnLoginClickListener
                }

                function("buy_now", selectedSpec, num)
                dialog.dismiss()
            }

        // Shown when isCart is 0 or the goods is type 3. Otherwise it keeps its layout visibility.
        // It sends the same "buy_now" as tvBuy.
        val tvSeckillBuy = window.findViewById<TextView>(R.id.tvSeckillBuy)
        if (isCart == 0) {
            tvSeckillBuy.visibility = View.VISIBLE
        } else {
            if (goods.type == 3) {
                tvSeckillBuy.visibility = View.VISIBLE
            }
        }

        tvSeckillBuy.setOnLoginClickListener {
            if (filterSpec.isNotEmpty() && selectedSpec == null) {
                ToastUtil.showToast("请选择规格")
                return@setOnLoginClickListener
            }

            if (num > inventoryCount) {
                return@setOnLoginClickListener
            }

            function("buy_now", selectedSpec, num)
            dialog.dismiss()
        }
    }

    /** 服务保障 */
    fun guarantee(activity: Activity) {
        // Information only: both cancel and confirm just dismiss, and there is no callback.
        val dialog = DialogViews.showDialog(activity, Gravity.BOTTOM, R.style.styleBottom, R.layout.dialog_guarantee)
        val window = dialog.window!!
        window.findViewById<ImageView>(R.id.ivCancel).setOnClickListener { dialog.dismiss() }
        window.findViewById<TextView>(R.id.tvSure).setOnClickListener { dialog.dismiss() }
    }

    /** 店内分类 */
    fun shopType(activity: Activity, pos: Int, pos1: Int, categoryList: List<CategoryBean.DataBean>, function: ((type1: Int, type2: Int) -> Unit)) {
        val dialog = DialogViews.showDialog(activity, Gravity.BOTTOM, R.style.styleBottom, R.layout.dialog_shop_type)
        val window = dialog.window!!
        window.findViewById<ImageView>(R.id.ivCancel).setOnClickListener { dialog.dismiss() }

        val recyclerFirst = window.findViewById<RecyclerView>(R.id.recyclerFirst)
        val tvAll = window.findViewById<TextView>(R.id.tvAll)
        val recyclerSecond = window.findViewById<RecyclerView>(R.id.recyclerSecond)

        // adapter.pos marks the highlighted top-level category. adapter1.pos marks the
        // sub-category, where -1 means "All".
        val adapter = ShopTypeFirstAdapter(activity, categoryList.toMutableList())
        adapter.pos = pos
        recyclerFirst.adapter = adapter

        // The second list starts from the chosen category, or the first one when pos is out of
        // range, so categoryList must not be empty. children must be an ArrayList at runtime or
        // the cast throws.
        var children = categoryList.getOrElse(pos) { categoryList[0] }.children as ArrayList<CategoryBean.DataBean.ChildrenBean>
        val adapter1 = ShopTypeSecondAdapter(activity, children)
        adapter1.pos = pos1
        recyclerSecond.adapter = adapter1
        // Switching the top-level category reloads the second list with index 0 selected. It does
        // not call function or close the dialog, and the same ArrayList cast requirement applies.
        adapter.setOnItemClickListener { any, i ->
            adapter.pos = i
            adapter.notifyDataSetChanged()
            children = categoryList[i].children as ArrayList<CategoryBean.DataBean.ChildrenBean>
            adapter1.setData(children, 0)
        }

        // "All" starts black and bold only when pos1 is -1.
        tvAll?.setTextColor(ContextCompat.getColor(activity, if (pos1 == -1) R.color.black else R.color.font2))
        tvAll?.setBold(pos1 == -1)
        // Choosing "All" reports the current top-level index with -1, then closes.
        tvAll?.setOnClickListener {
            tvAll.setTextColor(ContextCompat.getColor(activity, R.color.black))
            adapter1.pos = -1
            adapter1.notifyDataSetChanged()
            function.invoke(adapter.pos, adapter1.pos)
            dialog.dismiss()
        }

        // Choosing a sub-category un-highlights "All", then reports both indices and closes.
        adapter1.setOnItemClickListener { any, i ->
            tvAll?.setTextColor(ContextCompat.getColor(activity, R.color.font2))
            tvAll?.setBold(false)
            adapter1.pos = i
            adapter1.notifyDataSetChanged()
            function.invoke(adapter.pos, adapter1.pos)
            dialog.dismiss()
        }
    }

    /** 申请退款 */
    fun refundReason(activity: Activity, reason: String, function: ((reason: String) -> Unit)) {
        val dialog = DialogViews.showDialog(activity, Gravity.BOTTOM, R.style.styleBottom, R.layout.dialog_order_refund_reason)
        val window = dialog.window!!
        window.findViewById<ImageView>(R.id.ivCancel).setOnClickListener { dialog.dismiss() }

        // Tapping a reason only moves the highlight. Confirm returns adapter.reason, which is
        // still the passed-in reason if nothing was tapped.
        val orderRefundReason = ShopUtils.getOrderRefundReason()
        val recyclerReason = window.findViewById<RecyclerView>(R.id.recyclerReason)
        val adapter = RefundReasonAdapter(activity, orderRefundReason)
        adapter.reason = reason
        recyclerReason.adapter = adapter
        adapter.setOnItemClickListener { any, i ->
            adapter.reason = orderRefundReason[i]
            adapter.notifyDataSetChanged()
        }

        window.findViewById<TextView>(R.id.tvSure).setOnClickListener {
            function.invoke(adapter.reason)
            dialog.dismiss()
        }
    }

    /** 商品备注 */
    fun goodsRemark(activity: Activity, remark: String, function: ((remark: String) -> Unit)) {
        val dialog = DialogViews.showDialog(activity, true, Gravity.BOTTOM, R.style.styleBottom, R.layout.dialog_order_remark)
        val window = dialog.window!!
        window.findViewById<ImageView>(R.id.ivCancel).setOnClickListener { dialog.dismiss() }

        val etRemark = window.findViewById<EditText>(R.id.etRemark)
        // Pre-fills the previous remark. tvNum shows the character count of the text reported by
        // setEdit.
        etRemark.text = Editable.Factory.getInstance().newEditable(remark)
        val tvNum = window.findViewById<TextView>(R.id.tvNum)
        etRemark.setEdit { tvNum.text = it.toString().length.toString() }

        window.findViewById<TextView>(R.id.tvSure).setOnClickListener {
            // An empty result is rejected with a toast, and the dialog stays open.
            val reason = etRemark.absValue()
            if (reason.isEmpty()) {
                ToastUtil.showToast("请输入备注内容")
                return@setOnClickListener
            }

            function.invoke(reason)
            dialog.dismiss()
        }
    }

    /** 拨打电话 */
    fun tel(activity: Activity, title: String, tel: String) {
        val dialog = DialogViews.showDialog(activity, true, Gravity.BOTTOM, R.style.styleBottom, R.layout.dialog_tel)
        val window = dialog.window!!
        // Tapping the row passes the number to ToolUtils.call and closes. The label reads "呼叫 "
        // followed by the number.
        window.findViewById<LinearLayout>(R.id.llCall).setOnClickListener {
            ToolUtils.call(activity, tel)
            dialog.dismiss()
        }
        window.findViewById<TextView>(R.id.tvTitle).text = title
        window.findViewById<TextView>(R.id.tvTel).text = "呼叫 $tel"
        window.findViewById<TextView>(R.id.tvCancel).setOnClickListener { dialog.dismiss() }
    }

    /** 发票类型 */
    fun invoiceType(activity: Activity, type: Int, function: ((type: Int) -> Unit)) {
        val dialog = DialogViews.showDialog(activity, Gravity.BOTTOM, R.style.styleBottom, R.layout.dialog_invoice_type)
        val window = dialog.window!!
        window.findViewById<ImageView>(R.id.ivCancel).setOnClickListener { dialog.dismiss() }

        val ivSelect01 = window.findViewById<ImageView>(R.id.ivSelect01)
        val ivSelect02 = window.findViewById<ImageView>(R.id.ivSelect02)
        // Only 1 and 2 mark an option as selected. Any other value leaves both unmarked.
        ivSelect01.isSelected = type == 1
        ivSelect02.isSelected = type == 2

        // Each row marks itself, reports its fixed value (1 or 2) and closes the dialog.
        window.findViewById<ConstraintLayout>(R.id.clSelect01).setOnClickListener {
            ivSelect01.isSelected = true
            ivSelect02.isSelected = false
            function.invoke(1)
            dialog.dismiss()
        }

        window.findViewById<ConstraintLayout>(R.id.clSelect02).setOnClickListener {
            ivSelect01.isSelected = false
            ivSelect02.isSelected = true
            function.invoke(2)
            dialog.dismiss()
        }
    }
}
