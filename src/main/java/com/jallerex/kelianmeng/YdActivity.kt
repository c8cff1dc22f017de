/*
 * Abstract base activity that builds its screen from a view binding instead of a layout id.
 * getLayout returns 0, and initPresenter inflates the binding, sets it as content, fetches the
 * ViewModel of type M, calls register on it, configures the toolbar and returns a plain
 * BasePresenter. Both binding and model are assigned only in initPresenter, and onDestroy calls
 * unRegister to match that register. The home arrow and the first back-key press both go through
 * back(), which finishes the activity by default.
 */
package com.jallerex.kelianmeng

import android.app.AlertDialog
import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.jallerex.kelianmeng.utils.DialogCheckBuilder
import com.jallerex.yunlibrary.base.BaseActivity
import com.jallerex.yunlibrary.base.BasePresenter
import com.jallerex.yunlibrary.base.BaseView

@Suppress("MemberVisibilityCanBePrivate")
abstract class YdActivity<M : BaseModel, VB: ViewBinding> : BaseActivity<BaseView, BasePresenter<BaseView>>() {
    /**
     * Readable from outside, but only subclasses can replace it.
     */
    lateinit var model: M
        protected set
    private var mToolbar: Toolbar? = null
    protected lateinit var binding: VB
    private var mMenu: Menu? = null

    /**
     * -1 means no menu resource; only positive ids are inflated.
     */
    protected open fun upBarMenuID() = -1

    protected open fun initMenu(menu: Menu) {}

    /**
     * Null until the options menu is first created.
     */
    open val menu: Menu?
        get() = mMenu

    override fun getLayout(): Int = 0

    override fun initPresenter(): BasePresenter<BaseView> {
        // The binding must be set as content before initToolBar, which looks up R.id.bar in this
        // content.
        binding = get_binding()
        setContentView(binding.root)

        // ViewModelProvider returns the same instance for this activity across configuration
        // changes.
        model = ViewModelProvider(this).get(get_model())
        model.register()

        initToolBar()
        return BasePresenter()
    }

    /**
     * Not called from this class; subclasses call it themselves if they want white bars with dark
     * icons.
     */
    open fun initWindowUI(){
        WindowCompat.setDecorFitsSystemWindows(window,true)

        window.statusBarColor = Color.WHITE
        window.navigationBarColor = Color.WHITE

        WindowCompat.getInsetsController(window, binding.root)?.let {
            it.isAppearanceLightStatusBars = true
            it.isAppearanceLightNavigationBars = true
        }
    }

    protected abstract fun get_model(): Class<M>

    protected abstract fun get_binding(): VB

    override fun back() {
        finish()
    }

    protected open fun initToolBar() {
        mToolbar = findViewById<Toolbar>(R.id.bar)
        // Layouts without R.id.bar get no action bar setup; supportActionBar is non-null right
        // after setSupportActionBar.
        if (mToolbar != null) {
            setSupportActionBar(mToolbar)
            val ab = supportActionBar!!
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setDisplayShowHomeEnabled(true)
            ab.setDisplayShowCustomEnabled(true)
            ab.setDisplayShowTitleEnabled(false)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        mMenu = menu
        val upBarMenuID = upBarMenuID()
        if (upBarMenuID > 0) menuInflater.inflate(upBarMenuID, menu)
        initMenu(menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow routes through back(), and the item is still passed on to super.
        if (item.itemId == android.R.id.home) back()
        return super.onOptionsItemSelected(item)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Checking repeatCount 0 keeps a held back key from calling back() repeatedly; other keys
        // return false without delegating to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            back()
            return true
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        model.unRegister()
    }

    /**
     * Example: a builder with only explainText shows that message with a single "确定" button that
     * calls confirm(). A title appears only for a non-empty titleText, and a negative button
     * calling cancel() only for a non-empty cancelText. A null builder shows nothing.
     */
    fun showCheckView(builder: DialogCheckBuilder?) {
        if (builder == null) return
        val dialogBuilder = AlertDialog.Builder(this).setMessage(builder.explainText)
        if (!TextUtils.isEmpty(builder.titleText)) dialogBuilder.setTitle(builder.titleText)
        val confirmText = if (!TextUtils.isEmpty(builder.confirmText)) builder.confirmText else "确定"
        dialogBuilder.setPositiveButton(confirmText) { _, _ -> builder.confirm() }
        if (!TextUtils.isEmpty(builder.cancelText)) {
            dialogBuilder.setNegativeButton(builder.cancelText) { _, _ -> builder.cancel() }
        }
        dialogBuilder.show()
    }

}
