package com.jallerex.kelianmeng.user.level

import android.view.LayoutInflater
import android.view.ViewGroup

import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.InsetListBinding
import com.jallerex.kelianmeng.databinding.ItemLevelTagBinding
import com.jallerex.kelianmeng.utils.DialogCheckBuilder

/**
 * 礼包（加持）标签：未使用的加持标签，点"使用"确认后生效（useFbTag），之后重新加载标签信息。
 */
class FbTagFragment : YdFragment<LvTagModel, InsetListBinding>() {
    private val adapter = MyAdapter()

    override fun get_model(): Class<LvTagModel> {
        return LvTagModel::class.java
    }

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?): InsetListBinding {
        return InsetListBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.refresh.setEnableRefresh(false)
        binding.refresh.setEnableLoadMore(false)
        binding.container.adapter = adapter
    }

    override fun initData() {
        model.info.observe(this) {
            adapter.clearData()
            adapter.addDatas(it.blessingListDtoList)
        }
    }

    inner class MyAdapter : BindRecyclerAdapter<LevelTagEntity.FbBean, ItemLevelTagBinding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemLevelTagBinding {
            return ItemLevelTagBinding.inflate(inflater, parent, false)
        }

        override fun bindData(binding: ItemLevelTagBinding, position: Int, data: LevelTagEntity.FbBean) {
            binding.tvTitle.text = data.title
            binding.tvLevel.text = "礼包标签"
            binding.tvExplain.text = "有效期${data.time}天"
            binding.btUse.setOnClickListener {
                showCheckView(object : DialogCheckBuilder("提示", "确定使用${data.title ?: "该礼包标签"}？", "使用", "取消") {
                    override fun confirm() {
                        model.useFbTag(data.userBlessingId)
                    }
                })
            }
        }
    }
}
