/*
 * Returns a Context whose configuration uses the saved language and country.
 */
package com.jallerex.yunlibrary.tools

import android.content.Context
import android.content.res.Configuration
import com.jallerex.yunlibrary.utils.Constants
import java.util.Locale

object MultiLanguageUtils {
    /**
     * 按保存的语言（SP_LANGUAGE / SP_COUNTRY）生成页面用的 Context；没有保存时跟随系统
     */
    @JvmStatic
    fun attachBaseContext(context: Context): Context {
        // Reads SpUtils' file directly from the given context, so BaseApplication.context does not
        // need to be set yet.
        val sp = context.getSharedPreferences(SpUtils.FILE_NAME, Context.MODE_PRIVATE)
        val language = sp.getString(Constants.SP_LANGUAGE, "") ?: ""
        if (language.isEmpty()) return context
        val country = sp.getString(Constants.SP_COUNTRY, "") ?: ""
        // The configuration is copied before setLocale, so the original resources are unchanged;
        // e.g. en and US give en_US, and an empty country gives a language-only locale.
        val config = Configuration(context.resources.configuration)
        config.setLocale(Locale(language, country))
        return context.createConfigurationContext(config)
    }
}
