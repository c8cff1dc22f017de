/*
 * Hosts three message tabs (system, mine and earnings), each a NotificationItemFragment paged in a
 * ViewPager2. initView builds the pager adapter over the fragments SparseArray and attaches a
 * TabLayoutMediator. initData resets the shared notification count, rebuilds the tabs and
 * fragments from the tabs array, and shows a progress dialog while the model's request flag is
 * true. The bar menu opens a customer-service web page in WebviewActivity.
 */
package com.jallerex.kelianmeng.notification

import android.os.Bundle
import android.util.SparseArray
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.YdActivity
import com.jallerex.kelianmeng.databinding.ActivityViewpager2Binding
import com.jallerex.yunlibrary.base.BaseView
import com.jallerex.yunlibrary.base.WebviewActivity
import com.jallerex.yunlibrary.permission.PermissionActivity
import com.jallerex.yunlibrary.route.ClassPath
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.utils.Constants
import com.jallerex.yunlibrary.view.SuccinctProgress
import androidx.viewpager2.adapter.FragmentStateAdapter

@ClassPath(path = "notification://list")
class NotificationListActivity : YdActivity<NotificationModel, ActivityViewpager2Binding>() {
    private var mediator: TabLayoutMediator? = null
    override fun get_binding(): ActivityViewpager2Binding {
        val binding = ActivityViewpager2Binding.inflate(layoutInflater)
        return binding
    }

    override fun back() {
        finish()
    }

    /**
     * A custom action view does not dispatch menu clicks by itself, so a TextView action view's
     * click is forwarded to onOptionsItemSelected with the first menu item.
     */
    override fun initMenu(menu: Menu) {
        super.initMenu(menu)
        val actionView: View? = menu?.getItem(0)?.actionView
        actionView?.let {
            if (it is TextView) {
                it.setOnClickListener {
                    menu?.let {
                        onOptionsItemSelected(it.getItem(0))
                    }
                }
            }
        }
    }

    override fun upBarMenuID(): Int {
        return R.menu.bar_service
    }

    /**
     * Only menu_service is handled here, opening WebviewActivity with a title and the service url;
     * every item is still passed on to the base implementation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.menu_service->{
                val bundle = Bundle()
                bundle.putString("title", "联系客服")
                SpUtils.getInstance().getString(Constants.USERID, "")
                SpUtils.getInstance().getString(Constants.NICKNAME, "")
                val url = StringBuffer()
                    .append("https://imh5.feige.cn/?id=")
                    .append("YOUR_FEIGE_ID")
                    .toString()
                bundle.putString("url", url)
                (this as PermissionActivity).toActivity(WebviewActivity::class.java, bundle)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initView() {
        binding.barRoot.title.text = "消息管理"
        // With swiping off, pages change only through tab selection via the mediator.
        binding.container?.setUserInputEnabled(false)
        // The pager keeps no saved state across recreation.
        binding.container?.isSaveEnabled = false
        binding.container?.adapter = object: FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                // Looks up the BaseView stored at this tab index; an index with no entry yields
                // null, and the cast then throws.
                return (fragments.get(position) as Fragment)
            }

            override fun getItemCount(): Int {
                return fragments.size()
            }
        }
        // The configure callback leaves each tab unchanged; the labels come from the addTab calls
        // in initData.
        mediator = TabLayoutMediator(binding.indicator, binding.container) { tab: TabLayout.Tab, position: Int ->
        }
        mediator?.attach()
    }

    override fun initData() {
        model.isRequest.observe(this) {
            if (it) { //请求true  显示加载进度
                if (!SuccinctProgress.isShowing()) {
                    SuccinctProgress.showSuccinctProgress(this, "");
                }
            } else { //请求false  隐藏加载进度
                SuccinctProgress.dismiss()
            }
        }
        // Clears the app-wide unread count held in Constants when the list opens; postValue also
        // works off the main thread.
        Constants.notificationNumber.postValue(0)
        fragments.clear()
        binding.indicator.removeAllTabs()
        // Tab i and fragment i share an index, and NotificationItemFragment.instance receives that
        // index, from 0 to 2.
        for(i in 0 until tabs.size) {
            binding.indicator.addTab(binding.indicator.newTab().setText(tabs[i]))
            fragments.put(i, NotificationItemFragment.instance(i))
        }
    }
    /**
     * Keyed by tab position; filled in initData and read by the pager adapter.
     */
    private val fragments = SparseArray<BaseView>()
    /**
     * Array order fixes each tab's position and the index passed to its fragment.
     */
    private val tabs = arrayOf("系统消息", "我的消息", "收益消息")
    override fun get_model(): Class<NotificationModel> {
        return NotificationModel::class.java
    }
}
