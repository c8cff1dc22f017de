/*
 * Provides a base fragment for paged lists. onCreateView registers a fresh presenter against this
 * fragment and inflates a layout that holds a refresh layout and a SwipeRecyclerView.
 * onViewCreated then wires pull-to-refresh and load-more so each one resets or advances the page
 * counter p before calling the subclass's initData. The presenter reports back through
 * showLoading, onError and onCompleted, and the subclass passes each loaded page to Success.
 * Refresh and load-more gestures clear ispop so no blocking dialog appears, and a finished request
 * sets it back. Navigation uses a flag on the host PermissionActivity that drops repeat taps until
 * onResume clears it.
 */
package com.jallerex.yunlibrary.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.jallerex.yunlibrary.R
import com.jallerex.yunlibrary.permission.PermissionActivity
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.view.DefineLoadMoreView
import com.jallerex.yunlibrary.view.SuccinctProgress

abstract class BaseListFragment<V : BaseView, T : BasePresenter<V>> : Fragment(), BaseView {
    protected var mPresenter: T? = null
    /**
     * Page index starting at 1: refresh resets it to 1 and each load-more increments it, so
     * initData reads it to choose the page to request.
     */
    protected var p = 1//页数
    protected var ispop = true
    protected var mActivity: PermissionActivity? = null
    private var loadMoreView: DefineLoadMoreView? = null
    override fun showLoading() {
        if (!SuccinctProgress.isShowing()) {
            // mActivity is set in onCreateView. The dialog is skipped when the host is finishing
            // or when a refresh or load-more gesture has cleared ispop.
            if (!mActivity!!.isFinishing && ispop) {
                val mString = resources?.getString(R.string.loading)
                SuccinctProgress.showSuccinctProgress(mActivity!!, mString)
            }
        }
    }

    override fun onError() {
        ToastUtil.showToast(getString(R.string.net_error))
        SuccinctProgress.dismiss()
        // The safe calls cover a callback that arrives after the fragment's view is gone.
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh(false)
        ispop = true
    }

    override fun onCompleted() {
        SuccinctProgress.dismiss()
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh(true)
        ispop = true
    }

    override fun back() {

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // These lookups need the inflated recyclerview layout, which must contain both the
        // refreshLayout and recycler ids.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            ispop = false
            p = 1
            initData()
        }
        loadMoreView = DefineLoadMoreView(activity)
        requireView().findViewById<SwipeRecyclerView>(R.id.recycler).addFooterView(loadMoreView)
        requireView().findViewById<SwipeRecyclerView>(R.id.recycler).setLoadMoreView(loadMoreView)
        requireView().findViewById<SwipeRecyclerView>(R.id.recycler).setLoadMoreListener {
            ispop = false
            p++
            initData()
        }
        initData()
    }
    fun getrefreshLayout(): SmartRefreshLayout {
        return requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
    }
    fun setEnableRefresh(enabled: Boolean) {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(enabled)
    }
    fun getclContainer(): ConstraintLayout {
        return requireView().findViewById<ConstraintLayout>(R.id.clContainer)
    }
    fun getRecycler(): SwipeRecyclerView {
        return requireView().findViewById<SwipeRecyclerView>(R.id.recycler)
    }

    override fun getContext(): Context {
        return requireActivity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // onCreateView can run again for the same fragment when its view is recreated, so any
        // earlier presenter's subscriptions are cancelled before a new presenter is made.
        mPresenter?.unRegister()
        mPresenter = initPresenter()
        // The unchecked cast requires the concrete subclass to implement V.
        mPresenter?.register(this as V)
        mActivity = activity as PermissionActivity?
        return LayoutInflater.from(activity).inflate(R.layout.recyclerview, container, false)
    }

    override fun onDestroy() {
        mPresenter?.unRegister()
        super.onDestroy()
    }

    protected open fun initView() {}
    protected abstract fun initPresenter(): T
    protected open fun initData() {}
    fun Success(datas: List<Any>) {
        // An empty page passes (true, false), marking no data and no more to load. A non-empty
        // page passes (false, true), which keeps load-more active.
        view?.findViewById<SwipeRecyclerView>(R.id.recycler)?.loadMoreFinish(datas.isEmpty(), !datas.isEmpty())
        if (datas.isEmpty()) {
            // p == 1 is passed as the first flag, which separates an empty first page from running
            // out of data on a later page.
            loadMoreView?.onLoadFinish(if (p == 1) true else false, false)
        }
    }

    inline fun <reified Y : Activity> toActivity() {
        toActivity(Y::class.java, null)
    }

    inline fun <reified Y : Activity> toActivity(bundle: Bundle?) {
        toActivity(Y::class.java, bundle)
    }

    /**
     * isStartActivity is cleared only in onResume, so after one launch every further call returns
     * early until this fragment resumes.
     */
    @Synchronized
    fun toActivity(clazz: Class<out Activity?>, bundle: Bundle?) {
        //正在跳转时拦截重复的快速跳转
        if (mActivity!!.isStartActivity) {
            return
        }
        //标记为正在跳转
        mActivity!!.isStartActivity = true
        val intent = Intent(mActivity!!, clazz)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    /**
     * Registered in a property initializer so it happens while the fragment is constructed, before
     * it is created, as the Activity Result API requires.
     */
    private val startActivity: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        activityResult(it)
    }

    fun getStartActivity(): ActivityResultLauncher<Intent> {
        return startActivity
    }

    protected open fun activityResult(result: ActivityResult) {

    }

    inline fun <reified Y : Activity> toActivityResult() {
        toActivityResult(Y::class.java, null)
    }

    inline fun <reified Y : Activity> toActivityResult(bundle: Bundle?) {
        toActivityResult(Y::class.java, bundle)
    }

    fun toActivityResult(clazz: Class<out Activity?>, bundle: Bundle?) {
        //正在跳转时拦截重复的快速跳转
        if (mActivity!!.isStartActivity) {
            return
        }
        //标记为正在跳转
        mActivity!!.isStartActivity = true
        val intent = Intent(mActivity!!, clazz)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity.launch(intent)
    }

    /**
     * Returning to this screen re-enables navigation; this also runs on first display.
     */
    override fun onResume() {
        super.onResume()
        //回到页面后清除跳转标记
        mActivity!!.isStartActivity = false
    }
}
