/*
 * Reads the device's ANDROID_ID from secure settings; the result may be null.
 */
package com.jallerex.yunlibrary.tools

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

object SignUtil {
    /**
     * 设备标识（ANDROID_ID）
     */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
