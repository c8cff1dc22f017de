/*
 * Shows the goods of one order as rating rows and submits their comments when the header's right
 * title is tapped. initView binds the adapter, then fills it with the goods list passed in the
 * intent. The publish handler reads each row's rank, text and picked images from that list. It
 * checks them and hands the JSON array and per-goods image files to the presenter.
 */
package com.jallerex.shoplibrary.ui.shop

import androidx.recyclerview.widget.RecyclerView

import com.luck.picture.lib.entity.LocalMedia
import com.jallerex.shoplibrary.R
import com.jallerex.shoplibrary.adapter.GoodsCommentAddAdapter
import com.jallerex.shoplibrary.bean.GoodsBean
import com.jallerex.shoplibrary.bean.GoodsOrderDetailBean
import com.jallerex.shoplibrary.presenter.shop.GoodsCommentAddPresenter
import com.jallerex.yunlibrary.base.BaseActivity
import com.jallerex.yunlibrary.tools.FileUtils
import com.jallerex.yunlibrary.tools.GlideUtils
import com.jallerex.yunlibrary.tools.StringUtils
import com.jallerex.yunlibrary.tools.ToastUtil

import java.io.File

import org.json.JSONArray
import org.json.JSONObject

/**
 * 订单评价界面
 */
class GoodsCommentAddActivity : BaseActivity<GoodsCommentAddActivity, GoodsCommentAddPresenter>() {

    /**
     * Falls back to an empty string when the extra is absent; it is passed unchanged to
     * goodsOrderComment.
     */
    private val orderId: String by lazy{intent.getStringExtra("orderId") ?: ""}
    private val goodsInfo: GoodsOrderDetailBean.ShopBean by lazy{intent.getSerializableExtra("goodsInfo") as GoodsOrderDetailBean.ShopBean}
    /**
     * Starts empty and is replaced in initView; the publish handler reads this field at tap time,
     * so it sees the replaced list.
     */
    private var listGoods: ArrayList<GoodsBean.DataBean> = arrayListOf()

    /**
     * Created on first access in initView while listGoods is still empty; the real rows arrive
     * later through setData.
     */
    private val adapterComment: GoodsCommentAddAdapter by lazy {
        GoodsCommentAddAdapter(this, listGoods)
    }

    override fun getLayout(): Int {
        return R.layout.activity_goods_comment_add
    }

    override fun initPresenter(): GoodsCommentAddPresenter {
        return GoodsCommentAddPresenter()
    }

    override fun initView() {
        super.initView()
        getheadLayout().apply {
            setTitle("订单评价")
            setRightTitle("发布")
            setBottomBackg()
            setOnRightTitleClickListener {
                // The handler does nothing while isRequest is true.
                if (!isRequest) {
                    val array = JSONArray()
                    val params: MutableMap<String, ArrayList<File>> = HashMap()
                    var noRank = false
                    var noContent = false
                    listGoods.indices.forEach { i3 ->
                        val item = JSONObject()
                        item.put("goodsId", listGoods[i3].goodsId)
                        item.put("goodsRank", listGoods[i3].goodsRank)
                        // A rank of 0f counts as not chosen.
                        if (listGoods[i3].goodsRank==0f){
                            noRank = true
                        }
                        // Blank or whitespace-only text is sent as "" and flagged.
                        if (!StringUtils.isSpace(listGoods[i3].content)) {
                            item.put("content", listGoods[i3].content)
                        } else {
                            item.put("content", "")
                            noContent = true
                        }
                        array.put(item)
                        val selectList: List<LocalMedia> = listGoods[i3].commentImg!!
                        val files: ArrayList<File> = arrayListOf()
                        for (i4 in selectList.indices) {
                            files.add(FileUtils.getFileByPath(GlideUtils.getpath(i4, selectList)))
                        }
                        // Files are keyed by goods id, e.g. goodsId 12 gives key "imgs12".
                        params["imgs" + listGoods[i3].goodsId] = files
                    }
                    // Checks run only after every row is built; rank is checked first, so with
                    // both missing only the rank message shows and nothing is sent.
                    if (noRank){
                        ToastUtil.showToast("您有商品未选择评价级别")
                        return@setOnRightTitleClickListener
                    }
                    if (noContent){
                        ToastUtil.showToast("您有商品未添加评价内容")
                        return@setOnRightTitleClickListener
                    }
                    mPresenter?.goodsOrderComment(orderId, array.toString(), params)
                }
            }
        }

        findViewById<RecyclerView>(R.id.recyclerGoods)!!.adapter = adapterComment
        adapterComment.setOnItemClickListener { _, _ -> }
        // Replaces the field after the adapter was built, so setData must hand the adapter this
        // list.
        listGoods = goodsInfo.goodsList as ArrayList<GoodsBean.DataBean>
        adapterComment.setData(listGoods, 0)
        show()
    }

}
