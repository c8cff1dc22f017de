/*
 * Merchant list screen: a search box and a category tab bar over a ViewPager2 whose pages are
 * MyMerchantItemFragment instances. initData asks MerchantModel for categories. Each category list
 * rebuilds the pages as one "all" page at position 0 plus one page per category, clears
 * pageCacheMap, and refreshes the adapter. A search action posts the typed text to queryText,
 * selecting a tab posts an empty query, and the queryText observer writes the value back into the
 * search box.
 */
package com.jallerex.kelianmeng.merchant

import android.graphics.Color
import android.text.InputType
import android.util.SparseArray
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jallerex.kelianmeng.R
import com.jallerex.kelianmeng.YdActivity
import com.jallerex.kelianmeng.databinding.ActivityViewpagerSearchBinding
import com.jallerex.yunlibrary.base.BaseView
import androidx.viewpager2.adapter.FragmentStateAdapter

class MyMerchantActivity : YdActivity<MerchantModel, ActivityViewpagerSearchBinding>() {
    override fun get_model(): Class<MerchantModel> {
        return MerchantModel::class.java
    }

    override fun get_binding(): ActivityViewpagerSearchBinding {
        return ActivityViewpagerSearchBinding.inflate(layoutInflater)
    }

    private var mediator: TabLayoutMediator? = null
    private var searchEdit: EditText? = null
    /**
     * Keys are page positions from 0 upward, filled in order in initData, so size() equals the
     * page count.
     */
    private val fragments = SparseArray<BaseView>()

    override fun initView() {
        binding.barRoot.title.text = "我的商户"

        binding.search.queryHint = "请搜索商户手机号"
        searchEdit = binding.search.findViewById(R.id.search_src_text)
        searchEdit?.setHintTextColor(Color.GRAY)
        searchEdit?.textSize = 14f
        binding.search.inputType = InputType.TYPE_CLASS_NUMBER
        binding.search.onActionViewExpanded()
        binding.search.clearFocus()

        // Swiping is off, so pages change only through the tabs; state saving is off because the
        // pages are rebuilt from fragments on each category load.
        binding.container.isUserInputEnabled = false
        binding.container.isSaveEnabled = false
        binding.container.adapter =
            object : FragmentStateAdapter(supportFragmentManager, this.lifecycle) {
                override fun createFragment(position: Int): Fragment {
                    // Returns the stored BaseView cast to Fragment, so every stored entry must
                    // also be a Fragment.
                    return fragments.get(position) as Fragment
                }

                override fun getItemCount(): Int {
                    return fragments.size()
                }
            }
        mediator = TabLayoutMediator(
            binding.indicator,
            binding.container
        ) { tab, position ->
            if (position == 0) {
                tab.text = "全部"
            } else {
                // Position is shifted by one because page 0 is "all"; with categories [A, B, C],
                // tab 2 is labelled with B's name, and "分类" is used when the list or name is
                // missing.
                tab.text = model.cate.value?.get(position - 1)?.cateName ?: "分类"
            }
        }
        mediator?.attach()
    }

    override fun onClick() {
        super.onClick()
        binding.indicator.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Selecting any tab resets the shared query to empty.
                model.queryText.postValue("")
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // Only the search IME action is consumed; other actions return false and keep their
        // default handling.
        searchEdit?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                model.queryText.postValue(v.text.toString())
                v.clearFocus()
                true
            } else {
                false
            }
        }
        model.queryText.observe(this) {
            // Keeps the box in step with the model, so a reset from a tab change also clears the
            // visible text.
            searchEdit?.setText(it)
        }
    }

    override fun initData() {
        // For 3 categories this fills keys 0 to 3, with 0 holding instance(null) for "all", and
        // adds 4 tabs; notifyDataSetChanged then has the attached mediator rebuild the tabs and
        // rerun its labelling callback.
        model.cate.observe(this) { cate ->
            binding.indicator.removeAllTabs()
            fragments.clear()
            model.pageCacheMap.clear()

            fragments.put(fragments.size(), MyMerchantItemFragment.instance(null))
            binding.indicator.addTab(binding.indicator.newTab())
            cate?.forEach {
                fragments.put(fragments.size(), MyMerchantItemFragment.instance(it))
                binding.indicator.addTab(binding.indicator.newTab())
            }
            binding.container.adapter?.notifyDataSetChanged()
        }
        // Loading comes after the observer is registered, so the category list fills the tabs once
        // the request succeeds.
        model.loadAllCate()
    }
}
