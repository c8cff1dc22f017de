/*
 * File helpers: a recursive byte count, a formatter that picks KB, MB or GB, and a recursive
 * delete that empties a folder but keeps it.
 */
package com.jallerex.yunlibrary.tools

import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

object FileUtils {
    @JvmStatic
    fun getFileByPath(filePath: String): File = File(filePath)

    /**
     * 文件或文件夹（含子文件夹）的字节数
     */
    @JvmStatic
    fun getFolderSize(file: File): Long {
        if (!file.exists()) return 0
        if (file.isFile) return file.length()
        // listFiles returns null for a folder that cannot be read, and that folder then counts as
        // 0 bytes.
        return file.listFiles()?.sumOf { getFolderSize(it) } ?: 0
    }

    /**
     * 字节数显示为 KB/MB/GB，保留两位小数；不足 1KB 显示 0KB
     */
    @JvmStatic
    fun getFormatSize(size: Long): String {
        val kb = size / 1024.0
        // Anything under 1024 bytes, including negative sizes, gives 0KB.
        if (kb < 1) return "0KB"
        val mb = kb / 1024
        // The units are tried in order, e.g. 1536 bytes gives 1.50KB and 1572864 gives 1.50MB.
        if (mb < 1) return format(kb) + "KB"
        val gb = mb / 1024
        if (gb < 1) return format(mb) + "MB"
        return format(gb) + "GB"
    }

    /**
     * setScale(2) with toPlainString always shows two decimals, so 1024 bytes gives 1.00KB.
     */
    private fun format(value: Double): String =
        BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString()

    /**
     * 删除文件夹中的全部内容（文件夹本身保留）；是文件时删除该文件。全部删除成功返回 true
     */
    @JvmStatic
    fun deleteDir(file: File): Boolean {
        if (!file.exists()) return true
        if (file.isFile) return file.delete()
        var success = true
        file.listFiles()?.forEach {
            if (it.isDirectory) {
                // A subfolder is emptied and then removed; if emptying fails, its own delete is
                // not tried. One failure does not stop the remaining entries.
                if (!deleteDir(it) || !it.delete()) success = false
            } else if (!it.delete()) {
                success = false
            }
        }
        return success
    }
}
