/*
 * Shows two leaderboards that share one screen: the RadioGroup tabhost picks which cached list
 * from RankModel is drawn. Both lists are requested at start and cached in LiveData, so switching
 * tabs only redraws from the cache through showList. showList puts the first three entries on the
 * podium views and the rest in the RecyclerView. Labels on both the podium and the rows follow the
 * same isActivate check.
 */
package com.jallerex.kelianmeng.home.rank

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallerex.kelianmeng.YdActivity
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.ActivityRankBinding
import com.jallerex.kelianmeng.databinding.ItemRankBinding
import com.jallerex.kelianmeng.databinding.LayoutRankPodiumBinding
import com.jallerex.kelianmeng.utils.KlmUtils
import com.jallerex.yunlibrary.tools.GlideUtils
import com.jallerex.yunlibrary.view.SuccinctProgress

/**
 * 排行榜：tab01 激活排行（activateListCache），tab02 邀请排行（inviteListCache）。
 * The first three of the chosen list stand on the podium (inN01 in the middle), the rest are rows.
 */
class RankListActivity : YdActivity<RankModel, ActivityRankBinding>() {
    private var adapter: RankAdapter? = null

    override fun get_binding(): ActivityRankBinding = ActivityRankBinding.inflate(layoutInflater)

    override fun get_model(): Class<RankModel> = RankModel::class.java

    /** true while the activation list is chosen, false for the invitation list. */
    private val isActivate: Boolean
        get() = binding.tabhost.checkedRadioButtonId != binding.tab02.id

    override fun initView() {
        binding.title.text = "排行榜"
        adapter = RankAdapter()
        binding.container.layoutManager = LinearLayoutManager(this)
        binding.container.adapter = adapter
    }

    override fun onClick() {
        // Switching tabs does not reload; it redraws from whichever cache isActivate now selects.
        binding.tabhost.setOnCheckedChangeListener { _, _ -> showList() }
    }

    override fun initData() {
        model.isRequest.observe(this) {
            if (it) {
                if (!SuccinctProgress.isShowing()) SuccinctProgress.showSuccinctProgress(this, "")
            } else {
                SuccinctProgress.dismiss()
            }
        }
        // Each cache observer redraws only when its list is the one showing, so a late reply for
        // the hidden tab does not replace the visible list.
        model.activateListCache.observe(this) { if (isActivate) showList() }
        model.inviteListCache.observe(this) { if (!isActivate) showList() }
        model.loadActiviteRankList()
        model.loadInviteRankList()
    }

    private fun showList() {
        // A list not loaded yet shows as empty: all three podium places hidden and no rows.
        val list = (if (isActivate) model.activateListCache.value else model.inviteListCache.value) ?: listOf()
        showPodium(binding.inN01, list.getOrNull(0), 1)
        showPodium(binding.inN02, list.getOrNull(1), 2)
        showPodium(binding.inN03, list.getOrNull(2), 3)
        adapter?.clearData()
        // Everything after the first three becomes rows; with five entries the podium gets ranks 1
        // to 3 and the rows show 4 and 5.
        adapter?.addDatas(list.drop(3))
        adapter?.notifyDataSetChanged()
    }

    private fun showPodium(podium: LayoutRankPodiumBinding, data: RankEntity.DataBean?, rank: Int) {
        // An empty place keeps its space so the podium does not shift.
        podium.root.visibility = if (data == null) View.INVISIBLE else View.VISIBLE
        // A hidden place keeps its old texts and image; they are replaced the next time it gets
        // data.
        if (data == null) return
        podium.tvRank.text = "NO.$rank"
        podium.tvUser.text = data.nickname
        GlideUtils.setValue(this, data.headPic, podium.ivUser)
        podium.tvNumberPre.text = if (isActivate) "激活" else "邀请"
        podium.tvNumber.text = data.number.toString()
        podium.tvNumberUnit.text = if (isActivate) "户" else "人"
    }

    inner class RankAdapter : BindRecyclerAdapter<RankEntity.DataBean, ItemRankBinding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemRankBinding =
            ItemRankBinding.inflate(inflater, parent, false)

        override fun bindData(binding: ItemRankBinding, position: Int, data: RankEntity.DataBean) {
            // Rows start after the podium's three places.
            binding.tvRank.text = (position + 4).toString()
            binding.tvUser.text = data.nickname
            binding.tvMobile.text = KlmUtils.getMaskMobile(data.mobile)
            GlideUtils.setValue(this@RankListActivity, data.headPic, binding.ivUser)
            // Labels follow the tab chosen when the row is bound; showList notifies all rows on
            // every switch, so they stay in step.
            binding.tvNumberPre.text = if (isActivate) "激活" else "邀请"
            binding.tvNumber.text = data.number.toString()
            binding.tvNumberUnit.text = if (isActivate) "户" else "人"
        }
    }
}
