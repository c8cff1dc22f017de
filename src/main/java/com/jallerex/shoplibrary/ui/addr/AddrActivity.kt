/*
 * Lists the user's addresses and edits them in a bottom dialog. Every change goes through
 * AddrPresenter, which reloads the list afterwards and calls getSuccess again. Row taps arrive
 * from AddrAdapter with a tag. The tags edit, default and del start those actions, and any other
 * tag counts as picking the row. The isRequest flag is raised by the presenter before a change.
 * While it is set, row taps and the dialog's save button do nothing.
 */
package com.jallerex.shoplibrary.ui.addr

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallerex.shoplibrary.R
import com.jallerex.shoplibrary.adapter.AddrAdapter
import com.jallerex.shoplibrary.bean.AddrBean
import com.jallerex.shoplibrary.presenter.addr.AddrPresenter
import com.jallerex.yunlibrary.base.BaseActivity
import com.jallerex.yunlibrary.tools.RegexUtils
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.tools.absValue
import com.jallerex.yunlibrary.view.DialogViews

/**
 * 收货地址：列表、新增、修改、设为默认、删除。
 * 传入 type=1 时为选择地址：点一行返回 RESULT_OK，extra "addr" 为所选的 AddrBean.DataBean。
 */
class AddrActivity : BaseActivity<AddrActivity, AddrPresenter>() {

    /**
     * Any value other than 1 opens plain management, where tapping a row returns nothing; a
     * missing extra also reads as 0.
     */
    private val type by lazy { intent.getIntExtra("type", 0) }
    private var listAddr = ArrayList<AddrBean.DataBean>()
    private val adapter by lazy { AddrAdapter(this, listAddr) }
    private var editDialog: androidx.appcompat.app.AlertDialog? = null

    override fun getLayout(): Int = R.layout.activity_addr

    override fun initPresenter(): AddrPresenter = AddrPresenter()

    override fun initView() {
        super.initView()
        getheadLayout().setTitle(if (type == 1) "选择收货地址" else "收货地址")
        setEnableRefresh(true)
        findViewById<RecyclerView>(R.id.recyclerAddr).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerAddr).adapter = adapter
        adapter.setOnItemClickListener { any, position ->
            if (isRequest || position !in listAddr.indices) return@setOnItemClickListener
            val addr = listAddr[position]
            // Setting default is not sent for a row that is already default. Delete asks first and
            // sends the request only when the dialog callback returns 1.
            when (any) {
                "edit" -> edit(addr)
                "default" -> if (addr.isDefault != 1) mPresenter?.addrDefault(addr.addressId ?: "")
                "del" -> DialogViews.showDialogHint(this, "确定删除该收货地址？", "", "取消", "删除") {
                    if (it == 1) mPresenter?.addrDel(addr.addressId ?: "")
                }
                else -> if (type == 1) {
                    setResult(Activity.RESULT_OK, Intent().putExtra("addr", addr))
                    finish()
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        mPresenter?.addrLb()
    }

    override fun onClick() {
        super.onClick()
        findViewById<TextView>(R.id.tvAdd).setOnClickListener { edit(null) }
    }

    fun getSuccess(datas: List<AddrBean.DataBean>) {
        // getSuccess copies datas, so listAddr becomes a new object. The adapter was built with
        // the old list, which is why the next line must push the new one through setData.
        listAddr = ArrayList(datas)
        adapter.setData(listAddr, 0)
        // The empty view shows both on a first load with no addresses and after the last one is
        // deleted.
        findViewById<LinearLayout>(R.id.llNull).visibility = if (listAddr.isEmpty()) View.VISIBLE else View.GONE
        show()
    }

    /**
     * 保存成功：关闭编辑框
     */
    fun editSuccess() {
        editDialog?.dismiss()
    }

    /**
     * 新增（addr 为 null）或修改地址
     */
    private fun edit(addr: AddrBean.DataBean?) {
        // Each call opens a new dialog and points editDialog at it, so editSuccess only closes the
        // most recently opened one.
        val dialog = DialogViews.showDialog(this, true, Gravity.BOTTOM, R.style.styleBottom, R.layout.dialog_addr_edit)
        editDialog = dialog
        val window = dialog.window!!
        val etName = window.findViewById<EditText>(R.id.etName)
        val etMobile = window.findViewById<EditText>(R.id.etMobile)
        val etProvince = window.findViewById<EditText>(R.id.etProvince)
        val etCity = window.findViewById<EditText>(R.id.etCity)
        val etDistrict = window.findViewById<EditText>(R.id.etDistrict)
        val etDetail = window.findViewById<EditText>(R.id.etDetail)
        val ivDefault = window.findViewById<ImageView>(R.id.ivDefault)
        window.findViewById<TextView>(R.id.tvTitle).text = if (addr == null) "新增收货地址" else "编辑收货地址"
        addr?.let {
            etName.setText(it.consignee)
            etMobile.setText(it.mobile)
            etProvince.setText(it.province)
            etCity.setText(it.city)
            etDistrict.setText(it.district)
            etDetail.setText(it.detailAddress)
        }
        // The first address becomes the default on its own.
        ivDefault.isSelected = addr?.isDefault == 1 || listAddr.isEmpty()
        // The switch only flips the icon's selected state; the choice is sent as 1 or 0 when
        // saving.
        window.findViewById<View>(R.id.llDefault).setOnClickListener { ivDefault.isSelected = !ivDefault.isSelected }
        window.findViewById<ImageView>(R.id.ivCancel).setOnClickListener { dialog.dismiss() }
        window.findViewById<TextView>(R.id.tvSure).setOnClickListener {
            // The checks run in order and stop at the first failure, so only one toast shows.
            // Example: an empty name with a bad number reports only the name.
            when {
                etName.absValue().isEmpty() -> ToastUtil.showToast("请输入收货人姓名")
                !RegexUtils.isMobile(etMobile.absValue()) -> ToastUtil.showToast("请输入正确的手机号")
                etProvince.absValue().isEmpty() || etCity.absValue().isEmpty() || etDistrict.absValue().isEmpty() ->
                    ToastUtil.showToast("请填写所在地区")
                etDetail.absValue().isEmpty() -> ToastUtil.showToast("请输入详细地址")
                // This branch only runs when no other change is in flight, and in that case it
                // shows no toast. A new address sends an empty addressId, and so does an existing
                // one whose id is null.
                !isRequest -> mPresenter?.addrAdd(
                    addr?.addressId ?: "", etName.absValue(), etMobile.absValue(), etProvince.absValue(),
                    etCity.absValue(), etDistrict.absValue(), etDetail.absValue(), if (ivDefault.isSelected) 1 else 0
                )
            }
        }
    }
}
