/*
 * Base list screen with a fixed layout, R.layout.activity_recyclerview, holding a
 * SmartRefreshLayout and a SwipeRecyclerView, with the page number kept in p. onCreate registers
 * the presenter, sets the layout and calls initView. It then hooks pull-to-refresh (p back to 1)
 * and load-more (p plus 1) to initData and loads the first page. The subclass reports each page to
 * Success, which tells the recycler whether more data may follow, while onError and onCompleted
 * close the popup and end refresh states. Any touch-down closes the soft keyboard and calls
 * onTouch.
 */
package com.jallerex.yunlibrary.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.jallerex.yunlibrary.R
import com.jallerex.yunlibrary.permission.PermissionActivity
import com.jallerex.yunlibrary.tools.MultiLanguageUtils
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.tools.ToolUtils
import com.jallerex.yunlibrary.view.DefineLoadMoreView
import com.jallerex.yunlibrary.view.HeadLayout
import com.jallerex.yunlibrary.view.SuccinctProgress

abstract class BaseListActivity<V : BaseView, T : BasePresenter<V>> : PermissionActivity(), BaseView {
    /**
     * 1-based page number that initData reads to choose which page to request.
     */
    protected var p = 1
    @JvmField
    protected var mPresenter //管理类
            : T? = null

    @JvmField
    protected var ispop = true
    @JvmField
    var isRequest = false
    private var loadMoreView: DefineLoadMoreView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter = initPresenter()
        mPresenter?.register(this as V)
        // No getLayout here; every subclass gets this layout and customises it through the getters
        // below.
        setContentView(R.layout.activity_recyclerview)

        // Runs before the listeners are attached and before the first initData.
        initView()

        // Example: after two load-mores p is 3; pulling down resets p to 1 and reloads from the
        // first page.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            ispop = false
            p = 1
            initData()
        }
        // One view is both the footer and the load-more view, so the recycler drives its states.
        loadMoreView = DefineLoadMoreView(this)
        findViewById<SwipeRecyclerView>(R.id.recycler).addFooterView(loadMoreView)
        findViewById<SwipeRecyclerView>(R.id.recycler).setLoadMoreView(loadMoreView)
        findViewById<SwipeRecyclerView>(R.id.recycler).setLoadMoreListener {
            ispop = false
            // Incremented before initData, so initData requests the next page.
            p++
            initData()
        }
        initData()
    }
    protected abstract fun initPresenter(): T? //初始化

    protected open fun initView() {}
    protected open fun initData() {}
    protected open fun onTouch() {}

    override fun onDestroy() {
        mPresenter?.unRegister()
        super.onDestroy()
    }


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(MultiLanguageUtils.attachBaseContext(base))
    }


    override fun onError() {
        ToastUtil.showToast(getString(R.string.net_error))
        SuccinctProgress.dismiss()
        // Both are finished regardless of which one started the request.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(false)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(false)
        ispop = true
        isRequest = false
    }


    override fun onCompleted() {
        SuccinctProgress.dismiss()
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(true)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(true)
        ispop = true
        isRequest = false
    }


    override fun showLoading() {
        // Shows nothing if a popup is already up, the activity is finishing, or a refresh or
        // load-more cleared ispop.
        if (!SuccinctProgress.isShowing() && !isFinishing() && ispop) {
            SuccinctProgress.showSuccinctProgress(this, resources?.getString(R.string.loading))
        }
    }

    fun Success(datas: List<Any>) {
        // An empty list reports (dataEmpty true, hasMore false), which ends paging; any non-empty
        // list, even a short one, reports hasMore true, so the next scroll asks for another page.
        findViewById<SwipeRecyclerView>(R.id.recycler).loadMoreFinish(
            datas.isEmpty(),
            datas.isNotEmpty()
        )
        //没有数据的话显示加载完成
        if (datas.isEmpty()) {
            // Tells the footer whether the empty result was the first page, for example p 1 with
            // no rows, or a later page such as p 4 after earlier rows.
            loadMoreView?.onLoadFinish(p == 1, false)
        }

    }


    override fun getContext(): Activity {
        return this
    }

    override fun back() {
    }

    fun getheadLayout(): HeadLayout {
        return findViewById(R.id.headLayout)
    }


    /**
     * llTop 条件选择view
     */
    fun getclContainer(): ConstraintLayout {
        return findViewById(R.id.clContainer)
    }

    fun getllTop(): LinearLayout {
        return findViewById(R.id.llTop)
    }

    fun getrefreshLayout(): SmartRefreshLayout {
        return findViewById(R.id.refreshLayout)
    }

    fun getRecycler(): SwipeRecyclerView {
        return findViewById(R.id.recycler)
    }

    /**
     * 设置是否可以刷新
     */
    fun setEnableRefresh(bol: Boolean) {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(bol)
    }


    /**
     * 设置是否可以加载更多
     */
    fun setEnableLoadMore(bol: Boolean) {
        // This toggles the SmartRefreshLayout; paging here comes from the recycler's own load-more
        // listener.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(bol)
    }

    /**
     * 软键盘的效果
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Reaches here only for touches that no child view consumed.
        event?.apply {
            if (action == MotionEvent.ACTION_DOWN) {
                //关闭键盘
                ToolUtils.closeInputMethod(this@BaseListActivity)
            }
        }
        return super.onTouchEvent(event)
    }

    //点击输入框输入后点击空白处，隐藏输入框软键盘
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Dispatch sees every touch before any child, so each touch-down closes the keyboard and
        // then calls onTouch, including touches on an input field.
        ev?.apply {
            if (action == MotionEvent.ACTION_DOWN) {
                //关闭键盘
                ToolUtils.closeInputMethod(this@BaseListActivity)
                onTouch()
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
