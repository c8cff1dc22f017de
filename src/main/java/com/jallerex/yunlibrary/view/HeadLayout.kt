/*
 * Title bar built entirely in code. The init block adds a back button, a centered title, a right
 * image, a right text and a bottom line as children of this RelativeLayout. The public setters
 * then only change text, drawables, visibility and click handlers on those children. The right
 * image and the right text are both aligned to the parent's end, so they overlap if both are
 * visible. The back button reads onBackListener at tap time, so setOnBackListener can be called at
 * any point after construction.
 */
package com.jallerex.yunlibrary.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.jallerex.yunlibrary.R

/**
 * 标题栏：左侧返回按钮、居中标题、右侧文字或图片按钮、可选底部分割线。
 * The child views carry no ids, so they never shadow ids of the screen that holds the bar.
 * Without setOnBackListener the back button finishes the activity that hosts the bar.
 */
class HeadLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * These are set in init and never set to null in this class, so the ?. calls in the setters
     * reach a view unless a caller replaces the field.
     */
    var leftImg: ImageView? = null
    var rightImg: ImageView? = null
    var tvTitle: TextView? = null
    var tvRightTitle: TextView? = null
    private var bottomLine: View? = null
    /**
     * Read on each tap of the back button. When it is null, the hosting activity is finished
     * instead.
     */
    private var onBackListener: (() -> Unit)? = null

    init {
        // A background given in the layout (e.g. transparent over a banner) is kept.
        if (background == null) setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        // 48dp serves as both the bar's minimum height and the size of the square side buttons.
        val barHeight = dp(48f)
        minimumHeight = barHeight

        leftImg = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            val pad = dp(12f)
            setPadding(pad, pad, pad, pad)
            // mutate gives this view its own drawable state, so tinting it black does not tint the
            // same back icon used elsewhere in the app.
            AppCompatResources.getDrawable(context, androidx.appcompat.R.drawable.abc_ic_ab_back_material)
                ?.mutate()?.let {
                    DrawableCompat.setTint(it, ContextCompat.getColor(context, R.color.black))
                    setImageDrawable(it)
                }
            setOnClickListener {
                val listener = onBackListener
                // If no activity is found, for example when the bar was built with an application
                // context, the tap does nothing.
                if (listener != null) listener() else findActivity(context)?.finish()
            }
        }
        addView(leftImg, LayoutParams(barHeight, barHeight).apply {
            addRule(ALIGN_PARENT_START)
            addRule(CENTER_VERTICAL)
        })

        tvTitle = TextView(context).apply {
            setTextColor(ContextCompat.getColor(context, R.color.black))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            typeface = Typeface.DEFAULT_BOLD
            gravity = Gravity.CENTER
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
        addView(tvTitle, LayoutParams(LayoutParams.WRAP_CONTENT, barHeight).apply {
            addRule(CENTER_IN_PARENT)
            // The 56dp margins on each side keep a long title clear of the 48dp side buttons. The
            // END ellipsis cuts the title off instead of letting it run under them.
            marginStart = dp(56f)
            marginEnd = dp(56f)
        })

        rightImg = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            // Hidden until setOnRightImgClickListener is called. Its image is set through the
            // public rightImg field.
            visibility = View.GONE
        }
        addView(rightImg, LayoutParams(barHeight, barHeight).apply {
            addRule(ALIGN_PARENT_END)
            addRule(CENTER_VERTICAL)
        })

        tvRightTitle = TextView(context).apply {
            setTextColor(ContextCompat.getColor(context, R.color.main))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            gravity = Gravity.CENTER
            val pad = dp(15f)
            setPadding(pad, 0, pad, 0)
            // Only setRightTitle makes this visible. setOnRightTitleClickListener alone leaves it
            // hidden.
            visibility = View.GONE
        }
        addView(tvRightTitle, LayoutParams(LayoutParams.WRAP_CONTENT, barHeight).apply {
            addRule(ALIGN_PARENT_END)
            addRule(CENTER_VERTICAL)
        })

        bottomLine = View(context).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.yun_line))
            visibility = View.GONE
        }
        // The line height is 1 raw pixel, not 1dp.
        addView(bottomLine, LayoutParams(LayoutParams.MATCH_PARENT, 1).apply {
            addRule(ALIGN_PARENT_BOTTOM)
        })
    }

    fun setTitle(title: String) {
        tvTitle?.text = title
    }

    /** 替换左侧按钮图标（如关闭图标），点击行为不变 */
    fun setLeftImg(drawable: Drawable?) {
        // Replaces the tinted back icon. A null drawable leaves an empty but still clickable back
        // button.
        leftImg?.setImageDrawable(drawable)
    }

    fun setRightTitle(title: String) {
        tvRightTitle?.text = title
        tvRightTitle?.visibility = View.VISIBLE
    }

    /** 显示底部分割线 */
    fun setBottomBackg() {
        bottomLine?.visibility = View.VISIBLE
    }

    fun setOnBackListener(listener: () -> Unit) {
        onBackListener = listener
    }

    fun setOnRightTitleClickListener(listener: () -> Unit) {
        tvRightTitle?.setOnClickListener { listener() }
    }

    fun setOnRightImgClickListener(listener: () -> Unit) {
        // Unlike the right text, setting this listener is what makes the right image visible.
        rightImg?.visibility = View.VISIBLE
        rightImg?.setOnClickListener { listener() }
    }

    /**
     * The result is truncated, not rounded. At density 2.625, 12dp is 31.5px and becomes 31.
     */
    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    /**
     * Walks down the baseContext chain while the context is a ContextWrapper and returns the first
     * Activity it meets. Any other context ends the loop with null.
     */
    private fun findActivity(context: Context?): Activity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
