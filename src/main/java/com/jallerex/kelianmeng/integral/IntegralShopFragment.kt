/*
 * Main page of the points mall: it shows the user's points, a banner and the goods list, all taken
 * from model.mallInfo, which loadMall refreshes on every resume. Navigation works by writing to
 * IntegralShopModel's LiveData (page, status, lastPage, currentGoodsId) rather than by starting
 * screens. getInstance keeps one cached instance, and openGoods is shared with
 * OrderShopItemFragment.
 */
package com.jallerex.kelianmeng.integral

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jallerex.kelianmeng.YdFragment
import com.jallerex.kelianmeng.adapter.BindRecyclerAdapter
import com.jallerex.kelianmeng.databinding.FragmentShopIntegralBinding
import com.jallerex.kelianmeng.databinding.ItemMachineGoods2Binding
import com.jallerex.kelianmeng.utils.DimenUtils
import com.jallerex.yunlibrary.tools.GlideUtils

/**
 * Page PAGE_MAIN of IntegralShopActivity: my points and the goods of the mall. llAll opens all the
 * goods by category (PAGE_LIST), a goods its detail (PAGE_DETAIL).
 */
class IntegralShopFragment : YdFragment<IntegralShopModel, FragmentShopIntegralBinding>() {

    companion object {
        private var fragment: IntegralShopFragment? = null
        fun getInstance(): IntegralShopFragment {
            // A cached fragment that is already added is not handed out again; a new one replaces
            // it in the cache.
            if (fragment == null || fragment!!.isAdded) fragment = IntegralShopFragment()
            return fragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The cache is cleared only when it holds this instance, so destroying an older instance
        // does not drop a newer one.
        if (fragment === this) fragment = null
    }

    private val adapter = GoodsAdapter()

    override fun get_model(): Class<IntegralShopModel> = IntegralShopModel::class.java

    override fun upViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentShopIntegralBinding.inflate(inflater, container, false)

    override fun back() {
        model.page.postValue(-1)
    }

    override fun initView() {
        // The screen is drawn under the transparent status bar.
        binding.barRoot.root.setPadding(0, DimenUtils.dp2px(24), 0, 0)
        binding.barRoot.title.text = "积分商城"
        binding.container.adapter = adapter
        adapter.setOnItemClickListener { _, _, data -> openGoods(model, data, IntegralShopActivity.PAGE_MAIN) }
    }

    override fun onClick() {
        binding.llAll.setOnClickListener {
            model.status.value = 0
            // status is set before page, so observers that react to the page change already see
            // status 0.
            model.page.value = IntegralShopActivity.PAGE_LIST
        }
    }

    override fun initData() {
        model.mallInfo.observe(viewLifecycleOwner) {
            binding.tvIntegral.text = it?.integral ?: "0"
            // The banner shows the first image of the first goods; img holds comma-separated
            // pictures, so "a.jpg,b.jpg" gives "a.jpg".
            GlideUtils.setValue(context, it?.goodsIntegralDtoList?.firstOrNull()?.img?.split(",")?.get(0), binding.banner)
            adapter.clearData()
            adapter.addDatas(it?.goodsIntegralDtoList)
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading on each resume fetches the points and goods again whenever this page comes back
        // to the foreground.
        model.loadMall()
    }

    /** A goods of the mall: picture, name and points. */
    class GoodsAdapter : BindRecyclerAdapter<IntegralShopEntity.DataBean, ItemMachineGoods2Binding>() {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup) =
            ItemMachineGoods2Binding.inflate(inflater, parent, false)

        override fun bindData(binding: ItemMachineGoods2Binding, position: Int, data: IntegralShopEntity.DataBean) {
            GlideUtils.setValue(binding.root.context, data.img?.split(",")?.get(0), binding.itemImg)
            binding.itemTitle.text = data.goodsName
            // The price unit is blanked so the row reads as points, with 积分 set after the number.
            binding.itemPriceUnit.text = ""
            binding.itemPrice.text = data.integral
            binding.itemIntegralUnit.text = "积分"
        }
    }
}

/** Opens the detail of [data] (PAGE_DETAIL); its back returns to [from]. */
internal fun openGoods(model: IntegralShopModel, data: IntegralShopEntity.DataBean, from: Int) {
    // lastPage and currentGoodsId are set before page, because page observers run at once on
    // setValue and must find them ready.
    model.lastPage.value = from
    model.currentGoodsId.value = data.goodsId
    model.page.value = IntegralShopActivity.PAGE_DETAIL
}
