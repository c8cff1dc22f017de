/*
 * Wraps one SharedPreferences file behind a single instance. save chooses the editor method by the
 * value's runtime type, and the typed getters return their default for missing keys. getHistory
 * decodes a stored JSON string array with Gson. Every call requires BaseApplication.context to be
 * non-null.
 */
package com.jallerex.yunlibrary.tools

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jallerex.yunlibrary.base.BaseApplication

/**
 * 本地存储（SharedPreferences 文件 FILE_NAME）。
 */
class SpUtils private constructor() {

    // Looked up on each call, so it always belongs to the running application.
    private fun sp(): SharedPreferences =
        BaseApplication.context!!.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /**
     * A key must be read with the getter matching how save stored it; e.g. reading an Int with
     * getString throws ClassCastException.
     */
    fun getInt(key: String, defValue: Int): Int = sp().getInt(key, defValue)

    fun getString(key: String, defValue: String): String = sp().getString(key, defValue) ?: defValue

    fun getBoolean(key: String, defValue: Boolean): Boolean = sp().getBoolean(key, defValue)

    /**
     * 按值的类型保存；null 删除该项
     */
    fun save(key: String, value: Any?) {
        val editor = sp().edit()
        // Types other than Int, Boolean, Long and Float are stored as their toString, so a Double
        // 1.5 can only be read back as the string "1.5".
        when (value) {
            null -> editor.remove(key)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply updates memory immediately and writes to disk in the background.
        editor.apply()
    }

    fun remove(key: String) {
        sp().edit().remove(key).apply()
    }

    /**
     * 历史记录：该项保存的是字符串列表的 JSON 数组，没有时为空列表
     */
    fun getHistory(key: String): ArrayList<String> {
        val json = sp().getString(key, null)
        if (json.isNullOrEmpty()) return ArrayList()
        // A stored "null" makes Gson return null, which also gives an empty list.
        return Gson().fromJson(json, object : TypeToken<ArrayList<String>>() {}.type) ?: ArrayList()
    }

    companion object {
        /**
         * Shared with MultiLanguageUtils, which opens the same file directly.
         */
        const val FILE_NAME = "yun_sp"
        private val instance = SpUtils()

        @JvmStatic
        fun getInstance(): SpUtils = instance
    }
}
