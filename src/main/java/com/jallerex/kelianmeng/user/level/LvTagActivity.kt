/*
 * Builds the tag screen from a ViewPager2 of three fragments linked to a three-tab TabLayout, plus
 * a header filled from the model's info LiveData. Each resume calls loadInfo, and the isRequest
 * flag shows or hides a progress dialog. Each info emission rewrites the name, avatar, level
 * texts, three expiry lines and the tab titles with counts. The adapter reads the fragments
 * SparseArray directly for its count and pages, so pages exist only once initData fills positions
 * 0 to 2. The menu's rule item opens a dialog that is built once and reused.
 */
package com.jallerex.kelianmeng.user.level

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.YdActivity
import com.jallerex.kelianmeng.databinding.ActivityLevelTagBinding
import com.jallerex.yunlibrary.base.BaseView
import com.jallerex.yunlibrary.view.DialogViews
import com.jallerex.yunlibrary.view.SuccinctProgress

class LvTagActivity : YdActivity<LvTagModel, ActivityLevelTagBinding>() {

    private var mediator: TabLayoutMediator? = null
    /**
     * Keyed by page position; the adapter casts each entry to Fragment, so every stored BaseView
     * must be a Fragment subclass.
     */
    private val fragments = SparseArray<BaseView>()


    /**
     * A single span instance colors the status part of all three expiry lines.
     */
    val timeColorSpan = ForegroundColorSpan(Color.parseColor("#F9CE9B"))
    /**
     * Created lazily by showRuleDialog and kept for reuse.
     */
    var mRuleDialog: AlertDialog? = null

    override fun get_binding(): ActivityLevelTagBinding {
        return ActivityLevelTagBinding.inflate(layoutInflater)
    }

    override fun get_model(): Class<LvTagModel> {
        return LvTagModel::class.java
    }

    override fun upBarMenuID(): Int {
        return R.menu.bar_rule_level
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_rule) {
            showRuleDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initView() {
        super.initView()
        binding.barRoot.title.text = "我的标签"
        binding.container.offscreenPageLimit = 1
        binding.container.isUserInputEnabled = true
        binding.container.adapter = object :
            FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                // Returns the stored instance instead of creating a new fragment per call.
                return fragments[position] as Fragment
            }

            override fun getItemCount(): Int {
                return fragments.size()
            }
        }
        TabLayoutMediator(
            binding.indicator,
            binding.container
        ) { tab: TabLayout.Tab, position: Int -> }.also { mediator = it }.attach()
    }


    override fun onClick() {
        super.onClick()
        model.isRequest.observe(this) {
            if (it) {
                // The isShowing check keeps a second progress dialog from stacking over a running
                // one.
                if(!SuccinctProgress.isShowing())SuccinctProgress.showSuccinctProgress(
                    this,
                    "")
            } else {
                SuccinctProgress.dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes counts and dates after returning from other screens.
        model!!.loadInfo()
    }

    override fun initData() {
        super.initData()
        model.info.observe(this) {
            // user
            binding.tvUser.text = it.nickname
            // tag
            val has01 = !TextUtils.isEmpty(it.vipTime)
            val sb01 = SpannableStringBuilder("等级标签 ")
            val start01 = sb01.length
            if (it.isBuyVipExpire) {
                sb01.append("已过期")
                sb01.setSpan(timeColorSpan, start01, sb01.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                sb01.append(if (has01) it.vipTime else "未使用")
                sb01.setSpan(timeColorSpan, start01, sb01.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (has01)sb01.append(" 到期")
            }
            binding.tvTag01Number.text = sb01

            // Same rule for the gift line, keyed on blessingDate and isBlessingExpire.
            val has02 = !TextUtils.isEmpty(it.blessingDate)
            val sb02 = SpannableStringBuilder("礼包标签 ")
            val start02 = sb02.length
            if (it.isBlessingExpire) {
                sb02.append("已过期")
                sb02.setSpan(timeColorSpan, start02, sb02.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                sb02.append(if (has02) it.blessingDate else "未使用")
                sb02.setSpan(timeColorSpan, start02, sb02.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (has02)sb02.append(" 到期")
            }
            binding.tvTag02Number.text = sb02

            // Status 0 gives "未挑战" whatever the expired flag says. Here setSpan runs after the
            // appends, so " 到期" is colored too.
            val hasHU = it.hubenStatus!=0
            val sbHu = SpannableStringBuilder("虎奔标签 ")
            val startHu = sbHu.length
            if (!hasHU) {
                sbHu.append("未挑战")
            } else if (it.isHuBenExpire) {
                sbHu.append("已过期")
            } else {
                sbHu.append(if (hasHU) it.hubenEndTime else "未使用")
                if (hasHU)sbHu.append(" 到期")
            }
            sbHu.setSpan(timeColorSpan, startHu, sbHu.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvTag03Number.text = sbHu

            // With no disk cache the avatar is fetched again on each emission; the user icon shows
            // while it loads and on failure.
            Glide.with(this)
                .load(it.headPic)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .format(DecodeFormat.PREFER_RGB_565)
                .disallowHardwareConfig()
                .placeholder(R.mipmap.ic_user_n)
                .error(R.mipmap.ic_user_n)
                .into(binding.ivUser)
            // For example, buyVip 3 gives "V3".
            binding.tvLevel.text = ("V" + it.buyVip)
            // The label ends up GONE whenever blessingLevel is null or empty; a level of "2" shows
            // "2级".
            binding.tvFb.text = (it.blessingLevel + "级")
            binding.tvFb.visibility = if (TextUtils.isEmpty(it.blessingLevel)) View.INVISIBLE else View.VISIBLE
            binding.tvFb.visibility = if (TextUtils.isEmpty(it.blessingLevel)) View.GONE else View.VISIBLE
            // Titles append counts, e.g. vipNumber 4 gives "等级标签 4"; a missing tab is skipped
            // through the safe call.
            binding.indicator.getTabAt(0)?.text = ("等级标签 " + it.vipNumber)
            binding.indicator.getTabAt(1)?.text = ("礼包标签 " + it.blessingNumber)
            binding.indicator.getTabAt(2)?.text = ("虎奔标签 " + it.huBenNumber)
        }

        // Clearing first keeps a repeated initData from piling up tabs or pages; fragment
        // positions must match tab order.
        fragments.clear()
        binding.indicator.removeAllTabs()
        binding.indicator.addTab(binding.indicator.newTab().setText("等级标签"))
        binding.indicator.addTab(binding.indicator.newTab().setText("礼包标签"))
        binding.indicator.addTab(binding.indicator.newTab().setText("虎奔标签"))
        fragments.put(0, LvTagFragment())
        fragments.put(1, FbTagFragment())
        fragments.put(2, HuBenTagFragment())
    }

    private fun showRuleDialog() {
        // Later calls only show the kept dialog, so views and listeners are set up only on the
        // first call.
        if (mRuleDialog != null) {
            mRuleDialog?.show()
            return
        }
        mRuleDialog = DialogViews.showDialog(
            this,
            Gravity.CENTER,
            R.style.styleCenter, R.layout.dialog_lv_rule
        )
        val tvTitle = mRuleDialog?.window!!.findViewById<TextView>(R.id.tv_title)
        val tvContent = mRuleDialog?.window!!.findViewById<TextView>(R.id.tv_content)
        val tvSubmit = mRuleDialog?.window!!.findViewById<TextView>(R.id.tv_submit)
        tvTitle.text = "采购等级规则"
        val content = "1、 分润定级奖励，核算定级周期内新增商户所产生的交易量，每个账户同时只能有一个定级标签。\n" +
                "2、 分润定级标签，使用后当日开始生效，并从定级当日开始顺延礼包对应的自然日。\n" +
                "3、 分润定级标签次数没有使用的，政策年全年有效。\n" +
                "4、 定级标签下发必须与对应礼包数量机具同时下发，不可单独下发。\n" +
                "5、采购相应礼包可获得礼包奖励。"
        tvContent.text = content
        tvSubmit.setOnClickListener {
            if (mRuleDialog != null) {
                // Dismissing rather than clearing keeps the instance for the next show.
                mRuleDialog?.dismiss()
            }
        }
        // Back presses and taps outside the dialog also close it.
        mRuleDialog?.setCancelable(true)
        mRuleDialog?.setCanceledOnTouchOutside(true)
    }

}
