/*
 * Embeds a View in text. getSize measures the view and lays it out at its natural size, reports
 * its width, and grows the line metrics so the view fits around the text's centre; draw then
 * paints the view centred in the line. draw relies on the measurement and layout that getSize
 * made.
 */
package com.solretia.weenergies.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import android.view.View

/**
 * Shows [view] in place of the spanned text: the span takes the view's measured width and the
 * view is drawn there, centred vertically on the line.
 */
class ViewSpan(private val view: View) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // UNSPECIFIED lets the view choose its own size, and the layout call gives it bounds at
        // the origin to draw in.
        view.measure(unspecified, unspecified)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        fm?.let {
            val font = paint.fontMetricsInt
            val center = font.ascent + (font.descent - font.ascent) / 2
            it.ascent = minOf(font.ascent, center - view.measuredHeight / 2)
            it.descent = maxOf(font.descent, center + view.measuredHeight - view.measuredHeight / 2)
            it.top = it.ascent
            it.bottom = it.descent
        }
        return view.measuredWidth
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        canvas.save()
        canvas.translate(x, (top + (bottom - top - view.measuredHeight) / 2).toFloat())
        view.draw(canvas)
        canvas.restore()
    }
}
