/*
 * Shows the results for one search term. The term is added to the saved search history, shown in
 * the search box and handed to a GoodsFragment, which does the loading. No presenter requests are
 * made here. Both the back icon and the search box close the screen.
 */
package com.jallerex.shoplibrary.ui.shop

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import com.jallerex.shoplibrary.R
import com.jallerex.yunlibrary.base.BaseActivity
import com.jallerex.yunlibrary.base.BasePresenter
import com.jallerex.yunlibrary.tools.SpUtils

/**
 * 搜索结果：把搜索词记入搜索历史（"shopHistory"，最新的在前，最多 10 个），下面是按搜索词查到的商品
 */
class GoodsSearchResultActivity : BaseActivity<GoodsSearchResultActivity, BasePresenter<GoodsSearchResultActivity>>() {

    private val searchKey by lazy { intent.getStringExtra("searchKey") ?: "" }

    override fun getLayout(): Int = R.layout.activity_goods_search_result

    override fun initPresenter(): BasePresenter<GoodsSearchResultActivity> {
        isDefault = false
        return BasePresenter()
    }

    override fun initView() {
        super.initView()
        saveHistory(searchKey)
        findViewById<TextView>(R.id.tvSearchKey).text = searchKey
        // On recreation the restored fragment is kept, rather than a second one added on top.
        if (supportFragmentManager.findFragmentById(R.id.flGoods) == null) {
            val bundle = Bundle()
            bundle.putString("searchKey", searchKey)
            addFragment(R.id.flGoods, GoodsFragment.getInstance(bundle))
        }
    }

    override fun onClick() {
        super.onClick()
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        // Tapping the search box goes back to the search screen to change the words.
        findViewById<TextView>(R.id.tvSearchKey).setOnClickListener { finish() }
    }

    /**
     * Moves the term to the front. Example: history [a, b, c] with key b becomes [b, a, c]. Adding
     * an 11th term drops the last, oldest entry. Blank keys are not saved.
     */
    private fun saveHistory(key: String) {
        if (key.isBlank()) return
        val history = SpUtils.getInstance().getHistory("shopHistory")
        history.remove(key)
        history.add(0, key)
        while (history.size > 10) history.removeAt(history.size - 1)
        // The whole list is written back as JSON under the same key that getHistory reads.
        SpUtils.getInstance().save("shopHistory", Gson().toJson(history))
    }
}
