/*
 * Turns string maps into JSON with one shared Gson instance.
 */
package com.jallerex.yunlibrary.tools

import com.google.gson.GsonBuilder

object JsonUtil {
    private val gson = GsonBuilder().disableHtmlEscaping().create()

    /**
     * Map 转 JSON 对象字符串，如 {"p":"1","type":"2"}
     */
    @JvmStatic
    fun parseMapToJson(map: Map<String, String>): String = gson.toJson(map)
}
