/*
 * Collects a refund request for one ordered item and sends it through the presenter. The item id
 * and the displayed price come from the intent extras. The user picks a reason from a dialog,
 * writes a description with a live character count, and attaches images through ImgAddAdapter,
 * which reports its current list back into listImg. On submit, each chosen LocalMedia is turned
 * into a File, and the id, reason, text and files go to goodsOrderRefundApply.
 */
package com.jallerex.shoplibrary.ui.shop

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.entity.LocalMedia
import com.jallerex.shoplibrary.R
import com.jallerex.shoplibrary.presenter.shop.GoodsRefundApplyPresenter
import com.jallerex.shoplibrary.tools.ShopDialogViews
import com.jallerex.yunlibrary.adapter.ImgAddAdapter
import com.jallerex.yunlibrary.base.BaseActivity
import com.jallerex.yunlibrary.tools.FileUtils
import com.jallerex.yunlibrary.tools.GlideUtils
import com.jallerex.yunlibrary.tools.absValue
import com.jallerex.yunlibrary.tools.setEdit
import com.jallerex.yunlibrary.tools.setViewClick
import java.io.File

class GoodsRefundApplyActivity : BaseActivity<GoodsRefundApplyActivity, GoodsRefundApplyPresenter>() {

    /**
     * If the extra is missing, this falls back to an empty string, and that empty id is still sent
     * on submit.
     */
    private val orderGoodsId by lazy { intent.getStringExtra("orderGoodsId")?:"" }
    private val price by lazy { intent.getStringExtra("price")?:"" }
    private var listImg = ArrayList<LocalMedia>()
    /**
     * This stays empty until the reason dialog returns a choice. Submit does not check it, so an
     * empty reason can be sent.
     */
    var reason=""

    override fun getLayout(): Int {
        return R.layout.activity_goods_refund_apply
    }

    override fun initPresenter(): GoodsRefundApplyPresenter {
        return GoodsRefundApplyPresenter()
    }

    override fun initView() {
        super.initView()
        getheadLayout().setTitle("退款售后")
        // The price extra is shown as the raw string, with no formatting.
        findViewById<TextView>(R.id.tvPrice)?.text=price
        findViewById<EditText>(R.id.etContent)?.setEdit(){
            // Only the counter text is updated here, for example "hello" shows "5/200". Nothing in
            // this method enforces the 200 limit.
            findViewById<TextView>(R.id.tvNum)?.text="${it.toString().length}/200"
        }
        val adapter=ImgAddAdapter(this,3,listImg)
        findViewById<RecyclerView>(R.id.recyclerImg)?.adapter=adapter
        adapter.setOnItemClickListener { any, _ ->
            listImg= any as ArrayList<LocalMedia>
        }
        show()
    }

    override fun onClick() {
        super.onClick()
        setViewClick({ it: View ->
            when(it){
                findViewById<TextView>(R.id.tvReason)->{
                    // The current reason is passed into the dialog, and the callback both stores
                    // the new choice and shows it.
                    ShopDialogViews.refundReason(this,reason){
                        reason=it
                        findViewById<TextView>(R.id.tvReason)?.text=reason
                    }
                }
                findViewById<TextView>(R.id.tvSure)->{
                    // Submit is skipped while isRequest is true, which keeps a second tap from
                    // sending a duplicate request.
                    if (!isRequest) {
                        val list=ArrayList<File>()
                        if (listImg.isNotEmpty()) {
                            for (i in listImg){
                                // Each media item is resolved to a path by GlideUtils and then to
                                // a File, so the files keep the order in which they were selected.
                                list.add(FileUtils.getFileByPath(GlideUtils.getpath(i)))
                            }
                        }
                        mPresenter?.goodsOrderRefundApply(orderGoodsId,reason, findViewById<EditText>(R.id.etContent)!!.absValue(),list)
                    }
                }
            }
        },true,findViewById<TextView>(R.id.tvReason)!!, findViewById<TextView>(R.id.tvSure)!!)
    }
}
