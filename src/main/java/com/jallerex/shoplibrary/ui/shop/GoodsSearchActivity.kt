/*
 * Runs the goods search entry screen. Saved history comes from SpUtils under the "shopHistory"
 * key, and hot keywords are requested from the presenter in initData and delivered to getSuccess.
 * Both lists are shown in flow layouts. Tapping a history or hot entry, or pressing the keyboard
 * search action with text entered, calls intoResult, which opens GoodsSearchResultActivity with
 * the keyword under "searchKey". History is read again on every onResume, so any changes to the
 * stored history appear when the user comes back to this screen.
 */
package com.jallerex.shoplibrary.ui.shop

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import com.jallerex.shoplibrary.R
import com.jallerex.shoplibrary.adapter.SearchHistoryAdapter
import com.jallerex.shoplibrary.adapter.SearchHotAdapter
import com.jallerex.shoplibrary.presenter.shop.GoodsSearchPresenter
import com.jallerex.yunlibrary.base.BaseActivity
import com.jallerex.yunlibrary.tools.KeyboardUtils
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.tools.setEdit
import com.jallerex.yunlibrary.utils.FlowLayoutManager

class GoodsSearchActivity : BaseActivity<GoodsSearchActivity, GoodsSearchPresenter>() {

    /**
     * This mirrors the edit text through the setEdit callback, and the search action reads it.
     */
    private var keywords=""
    private var listHistory= ArrayList<String>()
    /**
     * The adapter is built around the first listHistory, and later lists reach it only through
     * setData, because getHistory replaces the field.
     */
    private val adapterHistory:SearchHistoryAdapter by lazy { SearchHistoryAdapter(this,listHistory) }
    private var listHot= ArrayList<String>()
    private val adapterHot:SearchHotAdapter by lazy { SearchHotAdapter(this,listHot) }

    override fun getLayout(): Int {
        return R.layout.activity_goods_search
    }

    override fun initPresenter(): GoodsSearchPresenter {
        isDefault=false
        return GoodsSearchPresenter()
    }

    override fun initData() {
        super.initData()
        mPresenter?.goodsHot()
    }

    override fun initView() {
        super.initView()
        findViewById<RecyclerView>(R.id.recyclerHistory)?.layoutManager=FlowLayoutManager(true)
        findViewById<RecyclerView>(R.id.recyclerHistory)?.adapter=adapterHistory
        adapterHistory.setOnItemClickListener { any, i ->
            intoResult(listHistory[i])
        }
        findViewById<RecyclerView>(R.id.recyclerHot)?.layoutManager=FlowLayoutManager(true)
        findViewById<RecyclerView>(R.id.recyclerHot)?.adapter=adapterHot
        adapterHot.setOnItemClickListener { any, i ->
            intoResult(listHot[i])
        }
        findViewById<EditText>(R.id.etKeywords)?.setEdit(){
            keywords=it.toString()
            // INVISIBLE keeps the icon's layout space, so the field does not shift as it toggles.
            // For example, "" hides it and "a" shows it.
            findViewById<ImageFilterView>(R.id.ivClean)?.visibility=if (keywords.isNotEmpty()) View.VISIBLE else View.INVISIBLE
        }
        findViewById<EditText>(R.id.etKeywords)?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A search action with empty text does nothing, so the keyboard stays open.
                if (keywords.isNotEmpty()) {
                    intoResult(keywords)
                    KeyboardUtils.hide(this)
                }
            }
            // Returning false marks the action as not consumed, so the platform's default handling
            // still runs.
            false
        }
        findViewById<EditText>(R.id.etKeywords)?.requestFocus()
    }


    override fun onResume() {
        super.onResume()
        // Reloading here rather than once in initView picks up history changes made while another
        // screen was on top.
        getHistory()
    }
    override fun onClick() {
        super.onClick()
        findViewById<ImageFilterView>(R.id.ivClean)?.setOnClickListener {
            findViewById<EditText>(R.id.etKeywords)?.text=null
        }
        findViewById<TextView>(R.id.tvCancel)?.setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.ivHistoryDel)?.setOnClickListener {
            // After the key is removed, getHistory reads the store again so the list and the
            // visibility of the llHistory section are refreshed together.
            SpUtils.getInstance().remove("shopHistory")
            getHistory()
        }
    }

    fun intoResult(keyWords:String){
        val bundle=Bundle()
        // The result screen gets the raw keyword. Nothing here trims it or records it in history.
        bundle.putString("searchKey",keyWords)
        toActivity(GoodsSearchResultActivity::class.java,bundle)
    }

    fun getHistory(){
        listHistory=SpUtils.getInstance().getHistory("shopHistory")
        // The whole section is removed with GONE when there is no history, so it takes no space.
        findViewById<LinearLayout>(R.id.llHistory)?.visibility=if (listHistory.isNotEmpty()) View.VISIBLE else View.GONE
        adapterHistory.setData(listHistory,0)
    }

    fun getSuccess(datas :List<String>){
        // The cast requires the presenter to pass an ArrayList. The new list then replaces
        // listHot, so later taps on hot entries index the fresh data.
        listHot= datas as ArrayList<String>
        adapterHot.setData(listHot,0)
    }
}
