/*
 * Base fragment that inflates its content through a view binding, shares an activity-scoped model
 * with the activity's other fragments, and wires an optional toolbar. The base class calls
 * initPresenter, which fetches and registers the model. onCreateView then creates the binding and
 * calls initActionBar, so subclasses supply the model class, the binding and, optionally, a menu
 * resource. The binding exists only between onCreateView and onDestroyView. showCheckView builds
 * confirmation dialogs from a DialogCheckBuilder.
 */
package com.jallerex.kelianmeng

import android.app.AlertDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import com.jallerex.kelianmeng.utils.DialogCheckBuilder
import com.jallerex.yunlibrary.base.BaseFragment
import com.jallerex.yunlibrary.base.BasePresenter
import com.jallerex.yunlibrary.base.BaseView

abstract class YdFragment<M: BaseModel, VB: ViewBinding> : BaseFragment<BaseView, BasePresenter<BaseView>>() {

    lateinit var model: M
        protected set
    protected var mToolbar: Toolbar? = null
    private var mMenu: Menu? = null
    private var _binding: VB? = null

    override fun initPresenter(): BasePresenter<BaseView> {
        // Scoping the provider to the activity means every fragment of that activity that asks for
        // the same class gets one shared model instance.
        model = ViewModelProvider(activity as ViewModelStoreOwner).get(get_model())
        model.register()
        return BasePresenter()
    }

    protected abstract fun get_model(): Class<M>

    protected abstract fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    val binding: VB
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = upViewBinding(inflater, container)
        initActionBar()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun initView() {
        super.initView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun back() {}

    protected open fun initActionBar() {
        // The toolbar is optional: a layout without a view with id bar skips all toolbar setup.
        mToolbar = binding.root.findViewById(R.id.bar)
        if (mToolbar != null) {
            // The default -1 means no menu is inflated.
            if (upBarMenuID() > 0) {
                mToolbar?.inflateMenu(upBarMenuID())
                mMenu = mToolbar?.menu
                initMenu(mMenu)
                for (i in 0 until mMenu?.size()!!) {
                    mMenu?.getItem(i)?.setOnMenuItemClickListener { onOptionsItemSelected(it!!) }
                }
            }
            mToolbar?.setNavigationOnClickListener {
                back()
            }
            mToolbar?.setOnMenuItemClickListener { onOptionsItemSelected(it!!) }
        }
    }

    protected open fun upBarMenuID(): Int {
        return -1
    }

    protected open fun initMenu(menu: Menu?) {}

    /**
     * Returns 0 because the content view comes from the binding, not from a layout resource.
     */
    override fun getLayout(): Int {
        return 0
    }

    fun showCheckView(builder: DialogCheckBuilder?) {
        if (builder == null) return
        val dialog = AlertDialog.Builder(activity!!)
            .setMessage(builder.explainText)
        // The title is set only when it is non-empty. The positive button always appears and falls
        // back to a fixed label, while the negative button appears only when there is a
        // cancelText.
        if (!TextUtils.isEmpty(builder.titleText)) {
            dialog.setTitle(builder.titleText)
        }
        if (!TextUtils.isEmpty(builder.confirmText)) {
            dialog.setPositiveButton(builder.confirmText
            ) { _, _ -> builder.confirm() }
        } else {
            dialog.setPositiveButton("确定") { _, _ -> builder.confirm() }
        }
        if (!TextUtils.isEmpty(builder.cancelText)) {
            dialog.setNegativeButton(builder.cancelText
            ) { _, _ -> builder.cancel() }
        }
        dialog.show()
    }

}
