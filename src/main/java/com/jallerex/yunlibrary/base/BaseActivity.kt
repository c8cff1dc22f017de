/*
 * Base activity that ties a presenter to the screen, builds the content view and routes request
 * callbacks to the loading popup and refresh layout. onCreate creates the presenter through
 * initPresenter and registers this activity with it. When isDefault is true, it wraps the subclass
 * layout inside the SmartRefreshLayout from R.layout.smartrefreshlayout. It then calls initView,
 * initData and onClick in that order, and onDestroy unregisters the presenter. onError and
 * onCompleted close the progress popup, end any refresh or load-more and restore ispop, so the
 * next showLoading may show again. addFragment swaps fragments in one container and keeps the
 * visible one in mFragment.
 */
package com.jallerex.yunlibrary.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.jallerex.yunlibrary.R
import com.jallerex.yunlibrary.permission.PermissionActivity
import com.jallerex.yunlibrary.tools.MultiLanguageUtils
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.tools.show
import com.jallerex.yunlibrary.view.HeadLayout
import com.jallerex.yunlibrary.view.SuccinctProgress

abstract class BaseActivity<V : BaseView, T : BasePresenter<V>> : PermissionActivity(), BaseView {
    /**
     * Assigned in onCreate from initPresenter; it may be null, so every use here is null-safe.
     */
    @JvmField
    var mPresenter //管理类
            : T? = null
    /**
     * Read in onCreate right after super.onCreate, so a subclass must change it before calling
     * super.onCreate; when true the refresh layout exists and onError and onCompleted finish it.
     */
    @JvmField
    protected var isDefault = true

    /**
     * False suppresses the popup in showLoading; pull-to-refresh sets it false, and onError and
     * onCompleted set it back to true.
     */
    @JvmField
    protected var ispop = true
    /**
     * Cleared in onError and onCompleted; nothing in this class sets it to true.
     */
    @JvmField
    var isRequest = false
    /**
     * The fragment last shown by addFragment, which the next addFragment call hides.
     */
    private var mFragment: Fragment? = null

    protected abstract fun getLayout(): Int //获取布局文件
    protected abstract fun initPresenter(): T? //初始化

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter = initPresenter()
        // V is erased at runtime, so this cast holds only when the concrete subclass really
        // implements V.
        mPresenter?.register(this as V)
        // A layout id of 0 skips setContentView entirely, leaving the subclass to set its own
        // content.
        if (getLayout() != 0) {
            if (isDefault) {
                // The wrapper must contain R.id.refreshLayout; refresh and load-more start
                // disabled, so a subclass turns them on after super.onCreate.
                setContentView(R.layout.smartrefreshlayout)
                setEnableRefresh(false)
                setEnableLoadMore(false)
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMoreWhenContentNotFull(false)
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableFooterFollowWhenNoMoreData(true)
                // Inflated without a parent, so layout params on the root element of the subclass
                // layout are not applied by this inflate call.
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).setRefreshContent(
                    LayoutInflater.from(this)
                        .inflate(getLayout(), null, false)
                )
                // Pull-to-refresh reruns initData with ispop false, so showLoading does not open
                // the popup over the refresh header.
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
                    ispop = false
                    initData()
                }
            } else {
                setContentView(getLayout())
            }
        }
        // Runs after the content is set, so findViewById works inside initView.
        initView()
        initData()
        onClick()

    }

    protected open fun initView() {}
    protected open fun initData() {}
    protected open fun onClick() {}


    override fun onDestroy() {
        // Unregisters before super.onDestroy so the presenter drops this view while the activity
        // is still valid.
        mPresenter?.unRegister()
        super.onDestroy()
    }


    override fun attachBaseContext(base: Context) {
        // Every resource lookup in this activity goes through the context returned by
        // MultiLanguageUtils.attachBaseContext.
        super.attachBaseContext(MultiLanguageUtils.attachBaseContext(base))
    }

    fun setMFragment(mFragment: Fragment?) {
        this.mFragment = mFragment
    }

    /**
     * fragment跳转 隐藏指定界面
     */
    protected open fun addFragment(frameLayoutId: Int, f: Fragment) {
        // Example: with A showing, addFragment(id, B) for a new B hides A and adds B; a later
        // addFragment(id, A) finds A already added, so it hides B and shows A.
        val transaction = supportFragmentManager.beginTransaction()
        val curFragment: Fragment? = getMFragment()
        if (f.isAdded) {
            if (curFragment != null) {
                transaction.hide(curFragment).show(f)
            } else {
                transaction.show(f)
            }
        } else {
            if (curFragment != null) {
                transaction.hide(curFragment).add(
                    frameLayoutId,
                    f
                )
            } else {
                transaction.add(frameLayoutId, f)
            }
        }
        // Updated before commit, and commit runs asynchronously, so getMFragment reports f even
        // before the transaction executes.
        mFragment = f
        transaction.commit()
    }

    /**
     * 获取
     */
    fun getMFragment(): Fragment? {
        return mFragment
    }

    override fun onError() {
        ToastUtil.showToast(getString(R.string.net_error))
        SuccinctProgress.dismiss()
        // The refresh layout exists only when isDefault wrapped the content, hence the guard.
        if (isDefault) {
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(false)
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(false)
        }
        ispop = true
        isRequest = false
    }


    override fun onCompleted() {
        SuccinctProgress.dismiss()
        if (isDefault) {
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(true)
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(true)
        }
        ispop = true
        isRequest = false
    }


    override fun showLoading() {
        // Shows nothing if a popup is already up, the activity is finishing, or a pull-to-refresh
        // cleared ispop.
        if (!SuccinctProgress.isShowing() && !isFinishing && ispop) {
            SuccinctProgress.showSuccinctProgress(this, resources?.getString(R.string.loading))
        }
    }


    override fun getContext(): Activity {
        return this
    }

    override fun back() {
    }

    fun getheadLayout(): HeadLayout {
        // R.id.headLayout must be in the current content, because the non-null return type rejects
        // a missing view; the same holds for the getters below.
        return findViewById(R.id.headLayout)
    }

    fun getContainer(): ConstraintLayout {
        return findViewById(R.id.clLayout)
    }

    fun show() {
        findViewById<ConstraintLayout>(R.id.clLayout).show()
    }

    fun getrefreshLayout(): SmartRefreshLayout {
        return findViewById(R.id.refreshLayout)
    }

    /**
     * 设置是否可以刷新
     */
    fun setEnableRefresh(bol: Boolean) {
        // Needs the wrapper layout, so it is valid only when isDefault was true in onCreate.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(bol)
    }


    /**
     * 设置是否可以加载更多
     */
    fun setEnableLoadMore(bol: Boolean) {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(bol)
    }

}
