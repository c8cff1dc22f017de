/*
 * Area code picker: it builds one sorted list of areas and shows it with letter headers, a hot
 * list and a letter side bar, then returns the chosen code as the result.
 */
package com.jallerex.loginlibrary.ui

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallerex.loginlibrary.R
import com.jallerex.loginlibrary.adapter.CityAdapter
import com.jallerex.loginlibrary.adapter.CityHotAdapter
import com.jallerex.loginlibrary.view.WaveSideBar
import com.jallerex.yunlibrary.base.BaseActivity
import com.jallerex.yunlibrary.base.BasePresenter
import com.jallerex.yunlibrary.bean.CityBean

/**
 * 选择手机号的国家和地区，结果码 888，extra "code" 为区号（如 "852"）
 */
class LoginAreaCodeActivity : BaseActivity<LoginAreaCodeActivity, BasePresenter<LoginAreaCodeActivity>>() {

    /** 名称、首字母、区号 */
    private class Area(val name: String, val letter: String, val code: String)

    companion object {
        /**
         * Every hot entry uses the letter Z, so these entries sort to the end of the full list.
         */
        private val HOT = listOf(Area("中国大陆", "Z", "86"), Area("中国香港", "Z", "852"), Area("中国澳门", "Z", "853"), Area("中国台湾", "Z", "886"))
        /**
         * HOT is merged in, so its four areas appear in both the hot list and the full list;
         * sortedBy is stable, so areas with the same letter keep the order they are listed in.
         */
        private val AREAS = (HOT + listOf(
            Area("阿联酋", "A", "971"), Area("澳大利亚", "A", "61"), Area("巴西", "B", "55"), Area("德国", "D", "49"),
            Area("俄罗斯", "E", "7"), Area("法国", "F", "33"), Area("菲律宾", "F", "63"), Area("韩国", "H", "82"),
            Area("荷兰", "H", "31"), Area("加拿大", "J", "1"), Area("柬埔寨", "J", "855"), Area("老挝", "L", "856"),
            Area("马来西亚", "M", "60"), Area("美国", "M", "1"), Area("缅甸", "M", "95"), Area("日本", "R", "81"),
            Area("瑞士", "R", "41"), Area("瑞典", "R", "46"), Area("泰国", "T", "66"), Area("新加坡", "X", "65"),
            Area("新西兰", "X", "64"), Area("西班牙", "X", "34"), Area("意大利", "Y", "39"), Area("印度", "Y", "91"),
            Area("印度尼西亚", "Y", "62"), Area("英国", "Y", "44"), Area("越南", "Y", "84")
        )).sortedBy { it.letter }
    }

    override fun getLayout() = R.layout.activity_login_area_code

    override fun initPresenter() = BasePresenter<LoginAreaCodeActivity>()

    override fun initView() {
        super.initView()
        getheadLayout().setTitle("选择国家和地区")
        val cities = AREAS.mapIndexed { i, area ->
            CityBean.CitiesBean().apply {
                name = "${area.name}  +${area.code}"
                sortLetters = area.letter
                // Marks the first area of each letter group: index 0 is always a header, and 巴西
                // after 澳大利亚 gets true because B differs from A.
                isLetter = i == 0 || AREAS[i - 1].letter != area.letter
            }
        }
        val rvCity = findViewById<RecyclerView>(R.id.rvCity)
        rvCity.adapter = CityAdapter(this, cities).apply {
            // The position indexes AREAS directly, which works because cities is built one-to-one
            // from AREAS in the same order.
            setOnItemClickListener { _, position -> choose(AREAS[position].code) }
        }
        findViewById<RecyclerView>(R.id.rvHot).adapter = CityHotAdapter(this, HOT.map { it.name }).apply {
            setOnItemClickListener { _, position -> choose(HOT[position].code) }
        }
        findViewById<WaveSideBar>(R.id.sideBar).setOnSelectIndexItemListener { letter ->
            val position = AREAS.indexOfFirst { it.letter == letter }
            // indexOfFirst returns -1 for a letter with no area, such as C, and then the list
            // stays put; otherwise the first area of that letter scrolls to the top.
            if (position >= 0) (rvCity.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        }
        show()
    }

    private fun choose(code: String) {
        // Only the digits are returned, and "1" is shared by 加拿大 and 美国.
        setResult(888, Intent().putExtra("code", code))
        finish()
    }
}
