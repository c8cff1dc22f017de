/*
 * Draws a vertical A to Z index bar on the left or right edge of the view and reports the letter
 * under the finger to a listener. onMeasure sizes one row from the paint's font metrics, centres
 * the bar vertically and records the rectangle where a touch may start. onTouchEvent maps each
 * touch y to a row through getSelectedIndex, which also stores the offset mCurrentY that
 * getItemScale reads. onDraw then enlarges, fades and pushes sideways the letters near the finger,
 * so a wave follows the touch. With lazy respond on, the listener fires once on release instead of
 * on every down and move.
 */
package com.jallerex.loginlibrary.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.jallerex.loginlibrary.R
import kotlin.math.abs

class WaveSideBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The letters are drawn top to bottom in this order, and row count, bar height and hit testing
     * all derive from its size.
     */
    private var list = arrayOf("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
        "S", "T", "U", "V", "W", "X", "Y", "Z")
    private var mDisplayMetrics = context.resources.displayMetrics
    private var mPaint: Paint? = null
    private var mTextSize = 0f
    private var mTextColor = 0
    /**
     * These dp defaults are converted with dp2px in init when the layout gives no attribute value.
     */
    private var DEFAULT_TEXT_SIZE = 14 // dp
    private var DEFAULT_MAX_OFFSET = 60 // dp
    /**
     * These are the integer values compared with the sidebar_position and sidebar_text_alignment
     * attributes.
     */
    private var POSITION_RIGHT = 0
    private var POSITION_LEFT = 1
    private var TEXT_ALIGN_CENTER = 0
    private var TEXT_ALIGN_LEFT = 1
    private var TEXT_ALIGN_RIGHT = 2

    // indicate the current touched item index. if none item was touched index = -1
    // this value is important when invalidate wave items
    private var mCurrentIndex = -1
    // indicate the y position of touch event
    private var mCurrentY = -1f
    /**
     * Width of the widest letter; because onMeasure takes the max with the previous value, it
     * never shrinks.
     */
    private var mBarWidth = 0f
    private var mBarHeight = 0f
    private var mIndexItemHeight = 0f
    // indicate the max bias to side of center
    private var mMaxOffset = 0f
    // the baseline Y of draw first item
    private var mFirstItemBaseLineY = 0f
    // bar position: right or left
    private var mSideBarPosition = 0
    // text align: center left right
    private var mTextAlignment = 0
    // indicate whether a touch event is happened or not
    private var mStartTouching = false
    // the method to call when item was selected
    private lateinit var OnSelectIndexItemListener:(String)->Unit

    /**
     * Rectangle in view coordinates where ACTION_DOWN must land for a gesture to begin; onMeasure
     * sets it.
     */
    private val mStartTouchingArea = RectF()
    /**
     * When true, the listener is called only on up or cancel, not on down or move.
     */
    private var mLazyRespond = false

    init {
        // Attributes are read before initPaint because the paint takes its size, colour and
        // alignment from them; recycle releases the TypedArray.
        val array = context.obtainStyledAttributes(attrs, R.styleable.WaveSideBar)
        mLazyRespond = array.getBoolean(R.styleable.WaveSideBar_sidebar_lazy_respond, false)
        mTextSize = array.getDimension(R.styleable.WaveSideBar_sidebar_text_size, dp2px(DEFAULT_TEXT_SIZE))
        mTextColor = array.getColor(R.styleable.WaveSideBar_sidebar_text_color, Color.GRAY)
        mMaxOffset = array.getDimension(R.styleable.WaveSideBar_sidebar_max_offset, dp2px(DEFAULT_MAX_OFFSET))
        mSideBarPosition = array.getInt(R.styleable.WaveSideBar_sidebar_position, POSITION_RIGHT)
        mTextAlignment = array.getInt(R.styleable.WaveSideBar_sidebar_text_alignment, TEXT_ALIGN_CENTER)
        array.recycle()
        initPaint()
    }

    private fun initPaint() {
        mPaint = Paint()
        mPaint ?.setAntiAlias(true)
        mPaint ?.setTextSize(mTextSize)
        mPaint ?.setColor(mTextColor)
        if (mTextAlignment == TEXT_ALIGN_CENTER) {
            mPaint ?.setTextAlign(Paint.Align.CENTER)
        } else if (mTextAlignment == TEXT_ALIGN_LEFT) {
            mPaint ?.setTextAlign(Paint.Align.LEFT)
        } else if (mTextAlignment == TEXT_ALIGN_RIGHT) {
            mPaint ?.setTextAlign(Paint.Align.RIGHT)
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val fontMetrics = mPaint!!.fontMetrics
        // A row is the full font box from top to bottom, so rows stacked at this spacing do not
        // overlap.
        mIndexItemHeight = (fontMetrics.bottom - fontMetrics.top)
        mBarHeight = mIndexItemHeight * list.size
        for (str in list) {
            mBarWidth = Math.max(mBarWidth, mPaint!!.measureText(str))
        }
        // The bar is centred vertically; for example, height 1000 with 30 px rows gives a 780 px
        // bar from 110 to 890.
        val top = (height - mBarHeight) / 2
        val bottom = top + mBarHeight
        // On the right the area runs from the widest letter's left edge to the view edge, covering
        // the right padding; on the left it runs from 0 across the left padding and the letters.
        val left = if (mSideBarPosition == POSITION_LEFT) 0f else (width - mBarWidth - paddingRight).toFloat()
        val right = if (mSideBarPosition == POSITION_LEFT) (mBarWidth + paddingLeft).toFloat() else width.toFloat()

        mStartTouchingArea[left, top, right] = bottom // touching area

        // Bar top plus the gap that centres the ascent-to-descent box inside a row, minus the
        // negative ascent, which moves from the box top down to the baseline.
        mFirstItemBaseLineY = ((height - mBarHeight + mIndexItemHeight
                - (fontMetrics.descent - fontMetrics.ascent)) / 2
                - fontMetrics.ascent)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (i in list.indices) {
            val scale = getItemScale(i)
            // The touched letter stays fully opaque while neighbours fade as they grow; scale 0.75
            // gives alpha 63, and scale 0 keeps 255.
            mPaint!!.alpha = if (i == mCurrentIndex) 255 else (255 * (1 - scale)).toInt() // scale alpha value
            // At scale 1 the text is drawn at twice the base size.
            mPaint!!.textSize = mTextSize + mTextSize * scale // scale font
            val baseLineX: Float
            // Value 1 is POSITION_LEFT, so letters are pushed right by mMaxOffset times scale; on
            // the right side they move left, and either way the wave bulges away from the edge.
            if (mSideBarPosition == 1) { // from left to right
                if (mTextAlignment == TEXT_ALIGN_CENTER) {
                    (paddingLeft + mBarWidth / 2 + mMaxOffset * scale).also { baseLineX = it }
                } else if (mTextAlignment == TEXT_ALIGN_LEFT) {
                    (paddingLeft + mMaxOffset * scale).also { baseLineX = it }
                } else if (mTextAlignment == TEXT_ALIGN_RIGHT) {
                    (paddingLeft + mBarWidth + mMaxOffset * scale).also { baseLineX = it }
                } else {
                    baseLineX = 0f
                }
            } else { // from right to left
                if (mTextAlignment == TEXT_ALIGN_CENTER) {
                    (width - paddingRight - mBarWidth / 2 - mMaxOffset * scale).also { baseLineX = it }
                } else if (mTextAlignment == TEXT_ALIGN_LEFT) {
                    (width - paddingRight - mBarWidth - mMaxOffset * scale).also { baseLineX = it }
                } else if (mTextAlignment == TEXT_ALIGN_RIGHT) {
                    (width - paddingRight - mMaxOffset * scale).also { baseLineX = it }
                } else {
                    baseLineX = 0f
                }
            }
            // Rows keep a fixed vertical spacing; only x, size and alpha change with scale.
            val baseLineY = mFirstItemBaseLineY + mIndexItemHeight * i
            canvas.drawText(list[i], baseLineX, baseLineY, mPaint!!)
        }
        // The paint is shared by every row and read again in onMeasure, so the base alpha and size
        // are restored.
        mPaint!!.alpha = 255 // reset
        mPaint!!.textSize = mTextSize // reset
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no letters there is no row to pick, so the event gets the default handling.
        if (list.size == 0) {
            return super.onTouchEvent(event)
        }
        val y = event.y
        val x = event.x
        // This runs before the action check on every event and also updates mCurrentY, which
        // onDraw uses to shape the wave.
        mCurrentIndex = getSelectedIndex(y)
        when (event.action) {
            // Returning false for a down outside the area declines the gesture, so its later
            // events are not delivered here and no wave appears.
            MotionEvent.ACTION_DOWN -> if (mStartTouchingArea.contains(x, y)) {
                mStartTouching = true
                if (!mLazyRespond) OnSelectIndexItemListener(list[mCurrentIndex]);
                postInvalidate()
            } else {
                mCurrentIndex = -1
                return false
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // In lazy mode the row under the finger at release is reported, then the index
                // returns to -1 so getItemScale yields 0 and the letters redraw flat.
                if (mLazyRespond) OnSelectIndexItemListener(list[mCurrentIndex])
                mCurrentIndex = -1
                mStartTouching = false
                postInvalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                // Move events report only after a down inside the touch area has set
                // mStartTouching.
                if (!mLazyRespond && mStartTouching) OnSelectIndexItemListener(list[mCurrentIndex]);
                postInvalidate()
            }
            else -> return super.onTouchEvent(event)
        }
        return true
    }

    fun getSelectedIndex(eventY: Float): Int {
        // This converts y to an offset from the bar top, using the same centring as onMeasure.
        mCurrentY = eventY - (height - mBarHeight) / 2
        // Touches above the bar clamp to the first row and below it to the last; with the bar top
        // at 110 and 30 px rows, y 200 gives 90/30, row 3 or "D", and y 950 gives row 28, clamped
        // to 25 or "Z".
        if (mCurrentY <= 0) {
            return 0
        }
        val index = (mCurrentY / mIndexItemHeight).toInt()
        return if (index >= list.size) list.size - 1 else index
    }

    /**
     * item selected listener interface
     */
    fun setOnSelectIndexItemListener(function: (String) -> Unit) {
        // This must be called before any touch reaches the bar, because onTouchEvent reads this
        // lateinit property.
        OnSelectIndexItemListener = function
    }

    fun getItemScale(index: Int): Float {
        val max = 1f
        val min = 0f
        if (mCurrentIndex != -1) {
            // Distance is counted in rows from the finger to this row's centre; scale = 1 - d²/16
            // gives 1 at d 0, 0.75 at d 2 and 0 from d 4, so the wave spans about four rows on
            // each side.
            val distance = abs(mCurrentY - (index * mIndexItemHeight + mIndexItemHeight / 2)) / mIndexItemHeight
            val scale = max - distance * distance / 16
            return Math.max(min, scale)
        }
        // With no active touch every row keeps its base size and full opacity.
        return min
    }

    private fun dp2px(dp: Int): Float {
        // Uses the display density captured when the view was constructed.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), mDisplayMetrics)
    }

    private fun sp2px(sp: Int): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), mDisplayMetrics)
    }
}
