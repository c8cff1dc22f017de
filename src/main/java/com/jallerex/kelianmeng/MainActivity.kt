/*
 * Hosts the main screen, a toolbar and bottom navigation bar tied to one navigation controller,
 * drawn edge to edge, with system bar icon colours switched per tab. A HomeViewModel is created in
 * onCreate, and its update info and monthly grading LiveData drive the update prompt and the level
 * dialog. onResume asks the model to reload both each time the screen returns. Login, logout and
 * notification messages arrive through EventBus between the register call in onCreate and the
 * unregister call in onDestroy.
 */
package com.jallerex.kelianmeng

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jallerex.jpushlibrary.JPushUtils
import com.jallerex.kelianmeng.databinding.ActivityMainBinding
import com.jallerex.kelianmeng.home.HomeEntity
import com.jallerex.kelianmeng.home.HomeViewModel
import com.jallerex.loginlibrary.tools.LoginToolUtils
import com.jallerex.loginlibrary.update.UpdateUtils
import com.jallerex.yunlibrary.permission.PermissionActivity
import com.jallerex.yunlibrary.route.ClassPath
import com.jallerex.yunlibrary.tools.LogUtil
import com.jallerex.yunlibrary.tools.MessageEvent
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.utils.Constants
import com.jallerex.yunlibrary.view.DialogViews
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@ClassPath(path = "base://main")
class MainActivity : PermissionActivity() {

    private var mModel: HomeViewModel? = null
    private var mGradingDialog: AlertDialog ?= null

    private lateinit var binding : ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with unregister in onDestroy, so onEvent receives
        // main-thread MessageEvents for the whole life of the activity.
        EventBus.getDefault().register(this)

        // Runs before setContentView so the window is already edge to edge when the layout is
        // first laid out.
        initWindowUI()

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.bar)

        // Default dark icons on light bars; the destination listener below overrides this every
        // time the tab changes.
        ViewCompat.getWindowInsetsController(binding.root)?.let {
            it.isAppearanceLightStatusBars = true
            it.isAppearanceLightNavigationBars = true
        }

        val navView: BottomNavigationView = binding.navView

        val navController = findNavController(R.id.nav_host_fragment_activity_main)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        val appBarConfiguration =
            AppBarConfiguration
                .Builder(
                    setOf(
                        R.id.navigation_home,
                        R.id.navigation_data,
                        R.id.navigation_college, R.id.navigation_user
                    )
                )
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener { false }
                .build()
        // Because the four tab ids are top-level destinations, no Up arrow appears on any of them.
        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)
        // Clearing the tint list lets the bottom bar icons keep their own drawable colours instead
        // of the selection tint.
        navView.itemIconTintList = null

        navController.addOnDestinationChangedListener { _, destination, _ ->
            LogUtil.e("切换了${destination.label}")
            // On navigation_data, condition is false, so the bar icons use the light-on-dark
            // appearance; any other destination switches them back to dark icons.
            val condition = destination.id != R.id.navigation_data
            ViewCompat.getWindowInsetsController(binding.root)?.let {
                it.isAppearanceLightStatusBars = condition
                it.isAppearanceLightNavigationBars = condition
            }
        }

        /*** 更新APP  ***/
        mModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        // Bound to this activity's lifecycle, so each new update info reaches UpdateUtils only
        // while the activity is started.
        mModel?.updateInfo?.observe(this) {
            UpdateUtils.update(this, it)
        }

        // Every emission builds and shows a new dialog.
        mModel?.monthGradingInfo?.observe(this) {
            showMonthGradingDialog(it)
        }
    }

    /**
     * 初始化window的ui颜色
     */
    private fun initWindowUI(){
        // With decor fitting turned off, content draws behind the system bars, which is why the
        // status bar is made transparent.
        WindowCompat.setDecorFitsSystemWindows(window,false)

        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.WHITE
        // navigationBarDividerColor exists only from API 28 (P) onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.navigationBarDividerColor = Color.TRANSPARENT
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first one, so both requests repeat whenever the user
        // comes back; their results arrive through the observers set up in onCreate.
        mModel?.updateApp()
        mModel?.loadMonthGrading()
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onPause() {
        super.onPause()

    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: MessageEvent) {
        // Messages are matched by exact string; any other message is ignored. On logout the push
        // alias is removed before the login state is cleared.
        if(messageEvent.message=="logout"){
            JPushUtils.deleteAlias(this)
            LoginToolUtils.logout()
        }
        else if(messageEvent.message=="login"){
            getUserSign()
            // On login the push alias is set.
            JPushUtils.setalias(this)
        }
        else if(messageEvent.message=="notification"){
            // postValue delivers the value 1 to Constants.notificationNumber observers on the main
            // thread.
            Constants.notificationNumber.postValue(1)
        }
    }

    private fun getUserSign(){
        SpUtils.getInstance().getInt(Constants.ISLOGIN,0)
    }

    /**
     * Example: with vip = 3 the title reads "您本月定级为Lv3级" and the level view reads "Lv3"; money and
     * percent are shown unchanged.
     */
    private fun showMonthGradingDialog(data: HomeEntity.GradingData){
        // The field keeps only the most recently shown dialog, which is the one the cancel view
        // and outside touches dismiss.
        mGradingDialog = DialogViews.showDialog(this, Gravity.CENTER ,R.style.styleCenter, R.layout.dialog_lv_up)
        val mTVTitle = mGradingDialog!!.window!!.findViewById<TextView>(R.id.tv_title)
        val mTVTurnover = mGradingDialog!!.window!!.findViewById<TextView>(R.id.tv_turnover)
        val mTVLevelNow = mGradingDialog!!.window!!.findViewById<TextView>(R.id.tv_level_now)
        val mTVInterestRate = mGradingDialog!!.window!!.findViewById<TextView>(R.id.tv_interest_rate)
        // The tv_cancel view serves as the close button.
        val mLLButtonArea = mGradingDialog!!.window!!.findViewById<TextView>(R.id.tv_cancel)

        mLLButtonArea.setOnClickListener { mGradingDialog?.dismiss() }
        // Back press and a touch outside the dialog also close it.
        mGradingDialog?.setCancelable(true)
        mGradingDialog?.setCanceledOnTouchOutside(true)
        mTVTitle.text = "您本月定级为Lv${data.vip}级"
        mTVTurnover.text = data.money
        mTVLevelNow.text = "Lv" + data.vip
        mTVInterestRate.text = data.percent
    }
}
