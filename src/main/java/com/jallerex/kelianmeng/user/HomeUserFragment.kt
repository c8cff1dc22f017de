/*
 * Builds the 我的 tab: the user header, balance and points, and the entry buttons that open the
 * other screens. Login state is read from SpUtils each time. On resume a logged-in user triggers
 * loadUserInfo, whose result comes back through model.info, while a logged-out user gets the
 * placeholder header at once. Both paths end in showUser, the one place that fills or resets the
 * header. The more-services dialog is built on first use and kept for later taps.
 */
package com.jallerex.kelianmeng.user

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.FragmentHomeUserBinding
import com.jallerex.kelianmeng.databinding.ItemHomeUserBinding
import com.jallerex.kelianmeng.news.NewsVideoListActivity
import com.jallerex.kelianmeng.order.OrderActivity
import com.jallerex.kelianmeng.order.circulate.OrderCirculateActivity
import com.jallerex.kelianmeng.order.dispatch.OrderDispatchActivity
import com.jallerex.kelianmeng.order.integral.OrderIntegralActivity
import com.jallerex.kelianmeng.order.transfer.OrderTransferActivity
import com.jallerex.kelianmeng.user.account.AccountActivity
import com.jallerex.kelianmeng.user.ca.CaUserActivity
import com.jallerex.kelianmeng.user.help.FeedbackActivity
import com.jallerex.kelianmeng.user.help.HelpListActivity
import com.jallerex.kelianmeng.user.level.LvTagActivity
import com.jallerex.kelianmeng.user.setting.SettingSysActivity
import com.jallerex.kelianmeng.user.setting.UserInfoActivity
import com.jallerex.kelianmeng.user.setting.UserManageActivity
import com.jallerex.kelianmeng.user.share.FriendInviteActivity
import com.jallerex.kelianmeng.utils.KlmUtils
import com.jallerex.loginlibrary.api.ApiLoginModel
import com.jallerex.loginlibrary.bean.AboutBean
import com.jallerex.loginlibrary.bean.UserBean
import com.jallerex.shoplibrary.ui.addr.AddrActivity
import com.jallerex.yunlibrary.base.WebviewActivity
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.tools.GlideUtils
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.tools.intoLogin
import com.jallerex.yunlibrary.tools.setViewClick
import com.jallerex.yunlibrary.utils.Constants
import com.jallerex.yunlibrary.utils.ImgName
import com.jallerex.yunlibrary.view.DialogViews

/**
 * 首页 - 我的：用户信息、资产，以及各个功能入口
 */
class HomeUserFragment : YdFragment<UserModel, FragmentHomeUserBinding>() {

    /**
     * Built lazily by showMoreDialog and then reused, so its list and listeners are set up only
     * once.
     */
    private var mMoreDialog: AlertDialog? = null

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeUserBinding {
        return FragmentHomeUserBinding.inflate(inflater, container, false)
    }

    override fun get_model(): Class<UserModel> {
        return UserModel::class.java
    }

    /**
     * The user counts as logged in only when the stored flag is exactly 1; a missing flag reads as
     * 0.
     */
    private fun isLogin() = SpUtils.getInstance().getInt(Constants.ISLOGIN, 0) == 1

    /**
     * 每次回到本页都刷新；未登录时显示登录入口
     */
    override fun onResume() {
        super.onResume()
        if (isLogin()) {
            model.loadUserInfo()
        } else {
            showUser(null)
        }
    }

    override fun initData() {
        model.info.observe(viewLifecycleOwner) { info: UserBean.DataBean? ->
            showUser(if (isLogin()) info else null)
        }
    }

    private fun showUser(info: UserBean.DataBean?) {
        // Null resets every field: it hides the level, VIP, blessing and tag labels and zeroes
        // balance and points, so nothing from an earlier user stays visible.
        if (info == null) {
            binding.ivUser.setImageDrawable(null)
            binding.tvUser.text = "登录/注册"
            binding.tvMobile.text = "登录后查看更多信息"
            binding.tvLevel.visibility = View.GONE
            binding.tvVip.visibility = View.GONE
            binding.tvFb.visibility = View.GONE
            binding.tvLevelTag.visibility = View.GONE
            binding.tvBalance.text = "0.00"
            binding.tvIntegral.text = "0"
            return
        }
        GlideUtils.setValue(context, info.headPic, binding.ivUser)
        binding.tvUser.text = info.nickname
        binding.tvMobile.text = KlmUtils.getMaskMobile(info.mobile)
        binding.tvLevel.visibility = View.VISIBLE
        // A null vip shows as Lv0.
        binding.tvLevel.text = "Lv${info.vip ?: 0}"
        // The VIP label appears only for authority 1.
        binding.tvVip.visibility = if (info.authority == 1) View.VISIBLE else View.GONE
        binding.tvVip.text = "VIP"
        // Hidden when blessingLevel is null or empty, so the 级 text is seen only with a value.
        binding.tvFb.visibility = if (TextUtils.isEmpty(info.blessingLevel)) View.GONE else View.VISIBLE
        binding.tvFb.text = "${info.blessingLevel}级"
        binding.tvLevelTag.visibility = View.VISIBLE
        KlmUtils.showPrice(binding.tvBalance, info.userMoney, false)
        // Empty or null integral shows as 0, the same as the logged-out header.
        binding.tvIntegral.text = if (TextUtils.isEmpty(info.integral)) "0" else info.integral
    }

    override fun onClick() {
        // 未登录点头像去登录，已登录进个人资料
        binding.llUser.setOnClickListener {
            if (intoLogin()) {
                toActivity(UserInfoActivity::class.java, null)
            }
        }
        // The settings icon and the settings text row share one action.
        setViewClick({
            toActivity(SettingSysActivity::class.java, null)
        }, false, binding.ivSetting, binding.tvSystemSetting)
        setViewClick({
            toActivity(UserManageActivity::class.java, null)
        }, true, binding.tvUserSafe)
        setViewClick({
            // Balance, points and the account row all open the same account screen.
            toActivity(AccountActivity::class.java, null)
        }, true, binding.tvBalance, binding.tvIntegral, binding.tvAccountAll)

        // 进货订单：全部及各个状态
        setViewClick({ openOrder(0) }, true, binding.tvOrederAll)
        // The array order gives the status that is passed on: the first view opens status 0 and
        // the fifth opens status 4. The 全部 entry above also passes 0, so it opens the same list as
        // the first status button.
        val orderViews = arrayOf(binding.tvOreder0, binding.tvOreder1, binding.tvOreder2, binding.tvOreder3, binding.tvOreder4)
        orderViews.forEachIndexed { status, view ->
            setViewClick({ openOrder(status) }, true, view)
        }
        setViewClick({
            toActivity(OrderCirculateActivity::class.java, null)
        }, true, binding.tvOrderCirculate)
        setViewClick({
            toActivity(OrderDispatchActivity::class.java, null)
        }, true, binding.tvOrderDispatch)
        setViewClick({
            toActivity(OrderIntegralActivity::class.java, null)
        }, true, binding.tvOrderIntegral)
        setViewClick({
            toActivity(OrderTransferActivity::class.java, null)
        }, true, binding.tvOrderTransfer)

        setViewClick({
            // 实名状态：1 已认证看证书，2 看审核结果，其他去填写
            val bundle = Bundle()
            // Sends 0 when the user info has not loaded yet.
            bundle.putInt("status", model.info.value?.status ?: 0)
            toActivity(CaUserActivity::class.java, bundle)
        }, true, binding.tvIdentityCheck)
        setViewClick({
            toActivity(LvTagActivity::class.java, null)
        }, true, binding.tvLevelTag)
        setViewClick({
            toActivity(FriendInviteActivity::class.java, null)
        }, true, binding.ivFriendInvite)
        setViewClick({
            toActivity(AddrActivity::class.java, null)
        }, true, binding.tvAddressManage)
        setViewClick({
            val bundle = Bundle()
            // This entry differs from the other screen openings only by the isCollectType flag it
            // sends.
            bundle.putBoolean("isCollectType", true)
            toActivity(NewsVideoListActivity::class.java, bundle)
        }, true, binding.tvMyCollect)
        binding.tvServicetel.setOnClickListener {
            callService()
        }
        binding.tvMore.setOnClickListener {
            showMoreDialog()
        }
    }

    private fun openOrder(status: Int) {
        val bundle = Bundle()
        bundle.putInt("status", status)
        toActivity(OrderActivity::class.java, bundle)
    }

    /**
     * 客服电话取自“关于我们”
     */
    private fun callService() {
        // The number is fetched on every tap rather than kept, and only a reply with status
        // SUCCESS opens the call dialog.
        model.requestData(ApiLoginModel.instance.myAbout(), object : Callback<AboutBean>() {
            override fun onSuceess(bean: AboutBean) {
                if (bean.status == Constants.SUCCESS) {
                    val tel = bean.data?.telephone
                    // The same telephone value goes into the message and is passed as the number
                    // to dial.
                    KlmUtils.showCallDialog(mActivity!!, "客服电话", "是否立即呼叫：$tel", tel)
                }
            }
        })
    }

    private fun showMoreDialog() {
        // Later taps only show the kept dialog again; the setup below runs once.
        if (mMoreDialog != null) {
            mMoreDialog?.show()
            return
        }
        val dialog = DialogViews.showDialog(mActivity!!, Gravity.BOTTOM, R.style.styleBottom, R.layout.dialog_list)
        mMoreDialog = dialog
        // Back and a touch outside both close it, as does the close icon wired below.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        // The dialog_list layout is generic, so its title and close button are set here.
        dialog.window!!.findViewById<TextView>(R.id.tvTitle).text = "更多服务"
        dialog.window!!.findViewById<View>(R.id.ivClose).setOnClickListener { dialog.dismiss() }
        val adapter = MoreAdapter()
        adapter.addDatas(
            listOf(
                ImgName(android.R.drawable.ic_menu_edit, "意见反馈"),
                ImgName(android.R.drawable.sym_action_chat, "在线客服"),
                ImgName(android.R.drawable.ic_menu_help, "帮助中心")
            )
        )
        // Positions follow the list above: 0 opens feedback, 2 opens help, and any other position,
        // here 1 for online service, opens the web page titled 联系客服.
        adapter.setOnItemClickListener { position, _, _ ->
            dialog.dismiss()
            if (position == 0) {
                toActivity(FeedbackActivity::class.java, null)
            } else if (position == 2) {
                toActivity(HelpListActivity::class.java, null)
            } else {
                val bundle = Bundle()
                bundle.putString("title", "联系客服")
                bundle.putString("url", "https://imh5.feige.cn/?id=YOUR_FEIGE_ID")
                toActivity(WebviewActivity::class.java, bundle)
            }
        }
        val list = dialog.window!!.findViewById<RecyclerView>(R.id.rlList)
        // Four columns, so the three entries sit on one row.
        list.layoutManager = GridLayoutManager(context, 4)
        list.adapter = adapter
    }

    inner class MoreAdapter : BindRecyclerAdapter<ImgName, ItemHomeUserBinding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemHomeUserBinding {
            return ItemHomeUserBinding.inflate(inflater, parent, false)
        }

        override fun bindData(binding: ItemHomeUserBinding, position: Int, data: ImgName) {
            // img is a drawable resource id; these entries use built-in Android icons.
            binding.itemImg.setImageResource(data.img)
            binding.itemTitle.text = data.name
        }
    }
}
