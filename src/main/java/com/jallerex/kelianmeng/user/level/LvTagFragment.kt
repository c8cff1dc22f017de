package com.jallerex.kelianmeng.user.level

import android.view.LayoutInflater
import android.view.ViewGroup

import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.InsetListBinding
import com.jallerex.kelianmeng.databinding.ItemLevelTagBinding
import com.jallerex.kelianmeng.utils.DialogCheckBuilder

/**
 * 等级标签：未使用的等级标签，点"使用"确认后生效（useLevelTag），之后重新加载标签信息。
 */
class LvTagFragment : YdFragment<LvTagModel, InsetListBinding>() {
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
            adapter.addDatas(it.vipListDtoList)
        }
    }

    inner class MyAdapter : BindRecyclerAdapter<LevelTagEntity.LevelBean, ItemLevelTagBinding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemLevelTagBinding {
            return ItemLevelTagBinding.inflate(inflater, parent, false)
        }

        override fun bindData(binding: ItemLevelTagBinding, position: Int, data: LevelTagEntity.LevelBean) {
            binding.tvTitle.text = "等级标签"
            binding.tvLevel.text = "V${data.level}"
            binding.tvExplain.text = "有效期${data.time}天  分润比例${data.percent ?: ""}"
            binding.btUse.setOnClickListener {
                showCheckView(object : DialogCheckBuilder("提示", "确定使用V${data.level}等级标签？", "使用", "取消") {
                    override fun confirm() {
                        model.useLevelTag(data.vipId)
                    }
                })
            }
        }
    }
}
