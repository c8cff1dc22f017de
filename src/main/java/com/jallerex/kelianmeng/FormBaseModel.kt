/*
 * Gives form screens observable form state on top of BaseModel and a per-field check. Both check
 * overloads end in the four-argument one, which shows the toast itself, so callers only need to
 * test the Boolean it returns.
 */
package com.jallerex.kelianmeng

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jallerex.kelianmeng.utils.FcUtils
import com.jallerex.yunlibrary.tools.StringUtils

/**
 * 分步表单页面的模型：当前页 page（负数表示关闭页面）、状态 status、上传结果 isUp，
 * 以及必填项检查。
 */
open class FormBaseModel(application: Application) : BaseModel(application) {

    val page = MutableLiveData<Int>()

    val status = MutableLiveData<Int>()

    // 上传是否成功
    val isUp = MutableLiveData<Boolean>()

    @JvmName("isUpLiveData")
    fun isUp() = isUp

    /**
     * 必填输入项：空白时提示“请输入…”并返回 false
     */
    fun checkEditParameter(label: String, value: String?): Boolean =
        checkEditParameter(label, value, false, true)

    /**
     * @param isChoose 选择/上传项，空时提示“请上传…”，否则提示“请输入…”
     * @param isTrim   只含空白的值也算空
     */
    fun checkEditParameter(label: String, value: String?, isChoose: Boolean, isTrim: Boolean): Boolean {
        // Without isTrim, a value of " " has length 1 and passes the check.
        val empty = if (isTrim) StringUtils.isSpace(value) else value.isNullOrEmpty()
        if (empty) {
            FcUtils.showToast(if (isChoose) "请上传$label" else "请输入$label")
            return false
        }
        return true
    }
}
