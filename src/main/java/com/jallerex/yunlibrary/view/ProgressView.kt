/*
 * Custom-drawn bar. update clamps and stores the percentage, then only calls invalidate, since a
 * new value needs no new layout. onDraw paints a full rounded background inside the padding, then
 * a rounded foreground whose width follows the stored percentage.
 */
package com.jallerex.yunlibrary.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.jallerex.yunlibrary.R

/**
 * 水平进度条：圆角底条上按百分比（0-100）画出已完成部分。
 */
class ProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var progress = 0
    private val rect = RectF()
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.yun_progress_bg)
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.yun_progress_fg)
    }

    /** 更新进度，超出 0-100 的值按边界处理 */
    fun update(progress: Int) {
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = (width - paddingLeft - paddingRight).toFloat()
        val h = (height - paddingTop - paddingBottom).toFloat()
        // Nothing is drawn before the view has a size, or when padding takes all the space.
        if (w <= 0f || h <= 0f) return
        // A radius of half the height makes each end a full semicircle.
        val radius = h / 2
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        rect.set(left, top, left + w, top + h)
        canvas.drawRoundRect(rect, radius, radius, bgPaint)
        if (progress > 0) {
            // Never narrower than the bar is high, so a small value still shows as a round dot.
            val pw = maxOf(w * progress / 100f, h)
            // For example, w=200, h=10 and progress 3 give 6, which is raised to 10. minOf keeps
            // the foreground within w when h is wider than w.
            rect.set(left, top, left + minOf(pw, w), top + h)
            canvas.drawRoundRect(rect, radius, radius, progressPaint)
        }
    }
}
