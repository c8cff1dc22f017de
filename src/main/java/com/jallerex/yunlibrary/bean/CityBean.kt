/*
 * Holds a list of cities, each with a name, a sort letter and a flag for the first entry under its
 * letter.
 */
package com.jallerex.yunlibrary.bean

/**
 * 城市列表
 */
class CityBean {
    var cities: List<CitiesBean>? = null

    class CitiesBean {
        var name: String? = null

        /** 是否为该字母的第一项（显示字母标题） */
        var isLetter: Boolean? = null
        var sortLetters: String? = null
    }
}
