/*
 * Runs a code button for 60 s in 1 s ticks: each tick disables the button, and onFinish enables it
 * again.
 */
package com.jallerex.loginlibrary.view

import android.os.CountDownTimer
import android.widget.TextView
import com.jallerex.loginlibrary.R

/**
 * 获取验证码按钮的 60 秒倒计时：倒计时中不可点并显示剩余秒数，结束后可重新获取。
 */
class CodeCountDown(private val tv: TextView) : CountDownTimer(60000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        tv.isEnabled = false
        // Integer division truncates; for example, 59,990 ms left shows 59.
        tv.text = tv.context.getString(R.string.loginStr23, (millisUntilFinished / 1000).toString())
    }

    override fun onFinish() {
        tv.isEnabled = true
        tv.text = "重新获取"
    }
}
