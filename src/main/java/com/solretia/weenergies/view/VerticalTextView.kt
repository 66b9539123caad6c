/*
 * A text view that draws its text turned a quarter circle. In init, a direction read from the
 * VerticalTextView styleable chooses whether the canvas turns counterclockwise or clockwise.
 * Measuring swaps the width and height specs, and drawing rotates the canvas around a shifted
 * origin before it renders the text layout.
 */
package com.solretia.weenergies.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.solretia.weenergies.R

class VerticalTextView : AppCompatTextView {
    /**
     * False by default, so the text reads top-to-bottom unless the attribute is set to 0.
     */
    var isTopDirection: Boolean = false

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        init(attr, 0)
    }

    constructor(context: Context, attr: AttributeSet, defStyle: Int) : super(context, attr,
            defStyle) {
        init(attr, defStyle)
    }

    fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.VerticalTextView,
                defStyleAttr,
                0)
        // 0 draws the text bottom-to-top, 1 top-to-bottom; other values keep the current direction
        isTopDirection = when (attributes.getInt(0,
                Int.MAX_VALUE)) {
            0 -> true
            1 -> false
            else -> isTopDirection
        }
        attributes.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The text is drawn rotated, so width and height are swapped
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = currentTextColor
        // Translating first keeps the rotated text inside the view's bounds. For example, after a
        // -90 degree turn around the origin, the text would otherwise land above y=0.
        canvas.save()
        if (isTopDirection) {
            canvas.translate(0.toFloat(), height.toFloat())
            canvas.rotate(-90.0f)
        } else {
            canvas.translate(width.toFloat(), 0.toFloat())
            canvas.rotate(90.0f)
        }
        layout.draw(canvas)
        canvas.restore()
    }
}
