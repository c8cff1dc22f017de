/*
 * Base fragment with the same presenter and callback wiring as BaseActivity, but without a refresh
 * layout. onAttach registers an activity-result launcher, and onCreateView replaces and registers
 * the presenter and inflates getLayout. onViewCreated captures the host as a PermissionActivity
 * and runs initView, initData and onClick. toActivity and toActivityResult start screens guarded
 * by the host's isStartActivity flag. That flag blocks repeat launches until onResume clears it,
 * and since it lives on the host, every fragment of that host shares it.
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
import androidx.fragment.app.Fragment
import com.jallerex.yunlibrary.R
import com.jallerex.yunlibrary.permission.PermissionActivity
import com.jallerex.yunlibrary.tools.ToastUtil
import com.jallerex.yunlibrary.view.SuccinctProgress

abstract class BaseFragment<V : BaseView, T : BasePresenter<V>> : Fragment(), BaseView {
    @JvmField
    var mPresenter //管理类
            : T? = null
    @JvmField
    var isRequest = false
    var rootview: View? = null
    /**
     * Null until onViewCreated; the host must be a PermissionActivity, otherwise the cast there
     * throws.
     */
    @JvmField
    protected var mActivity: PermissionActivity? = null //基类有权限处理，所以用基类管理

    /**
     * Receives every result from the launcher that onAttach registers.
     */
    protected open fun activityResult(result: ActivityResult) {}

    //界面跳转
    private lateinit var startActivity: ActivityResultLauncher<Intent>

    protected abstract fun getLayout(): Int //获取布局文件
    protected abstract fun initPresenter(): T? //初始化

    /**
     * 返回按钮
     */
    override fun back() {}
    override fun onError() {
        ToastUtil.showToast(getString(R.string.net_error))
        SuccinctProgress.dismiss()
        isRequest = false
    }

    override fun onCompleted() {
        SuccinctProgress.dismiss()
        isRequest = false
    }

    override fun getContext(): Context {
        // requireActivity throws when the fragment is not attached, so this is valid only while
        // attached.
        return requireActivity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // onCreateView can run again on the same instance when the view is recreated, so the old
        // presenter is unregistered before a fresh one is created.
        mPresenter?.unRegister()
        mPresenter = initPresenter()
        mPresenter?.register(this as V)
        return if (getLayout() != 0) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            LayoutInflater.from(activity).inflate(getLayout(), container, false)
        } else super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun showLoading() {
        if (!SuccinctProgress.isShowing()) {
            // Assumes onViewCreated has already set mActivity.
            if (!mActivity!!.isFinishing)
                SuccinctProgress.showSuccinctProgress(mActivity, resources?.getString(R.string.loading))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity = activity as PermissionActivity?
        initView()
        initData()
        onClick()


    }

    protected open fun initView() {}
    protected open fun initData() {}
    protected open fun onClick() {}

    override fun onDestroy() {
        mPresenter?.unRegister()
        super.onDestroy()
    }

    /**
     * Reified overloads that pass the activity class to the Class-based toActivity.
     */
    inline fun <reified Y : Activity> toActivity() {
        toActivity(Y::class.java, null)
    }

    inline fun <reified Y : Activity> toActivity(bundle: Bundle?) {
        toActivity(Y::class.java, bundle)
    }

    /**
     * @param clazz           去的界面
     * @param bundle          携带参数
     */
    @Synchronized
    fun toActivity(clazz: Class<out Activity>, bundle: Bundle?) {
        //添加防抖
        if (mActivity!!.isStartActivity) {
            return
        }
        // The check and set run under @Synchronized on this fragment, so two calls on this
        // fragment cannot both pass the check.
        mActivity!!.isStartActivity = true
        val intent = Intent(mActivity!!, clazz)
        bundle?.apply {
            intent.putExtras(this)
        }
        // Resolves to the Fragment's own startActivity function, not the launcher property of the
        // same name, so no result comes back.
        startActivity(intent)
    }

    override fun onAttach(context: Context) {
        // Registration must happen before the fragment is created, and onAttach runs early enough
        // for that.
        startActivity =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                activityResult(it)
            }
        super.onAttach(context)
    }

    /**
     * 一堆对应的方法，结果返回的活动
     */
    inline fun <reified Y : Activity> toActivityResult() {
        toActivityResult(Y::class.java, null)
    }

    inline fun <reified Y : Activity> toActivityResult(bundle: Bundle?) {
        toActivityResult(Y::class.java, bundle)
    }

    /**
     * @param clazz           去的界面
     * @param bundle          携带参数
     */
    fun toActivityResult(clazz: Class<out Activity>, bundle: Bundle?) {
        //添加防抖
        if (mActivity!!.isStartActivity) {
            return
        }
        // Same guard as toActivity; a second tap before onResume returns without launching.
        mActivity!!.isStartActivity = true
        val intent = Intent(mActivity!!, clazz)
        bundle?.apply {
            intent.putExtras(this)
        }
        // The result is delivered to activityResult.
        startActivity.launch(intent)
    }
    override fun onResume() {
        super.onResume()
        // Returning to this fragment clears the host flag, so navigation works again.
        mActivity?.isStartActivity = false
    }
}
