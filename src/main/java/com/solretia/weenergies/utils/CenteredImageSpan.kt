/*
 * Draws a drawable inside text, centred between the line's top and bottom instead of sitting on
 * the baseline. getSize reports the drawable's right bound as the width and grows the line metrics
 * around the text's centre when the image is taller than the text; draw then centres the image in
 * the line that results.
 */
package com.solretia.weenergies.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes

/**
 * An image span drawn at its own size, centred vertically on the line instead of on the baseline.
 */
class CenteredImageSpan(context: Context, @DrawableRes resourceId: Int) : ImageSpan(context, resourceId) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val bounds = drawable.bounds
        fm?.let {
            val font = paint.fontMetricsInt
            val center = font.ascent + (font.descent - font.ascent) / 2
            it.ascent = minOf(font.ascent, center - bounds.height() / 2)
            // A height of 11 splits as 5 above and 6 below the centre, so an odd height is not cut
            // short by a pixel.
            it.descent = maxOf(font.descent, center + bounds.height() - bounds.height() / 2)
            it.top = it.ascent
            it.bottom = it.descent
        }
        return bounds.right
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val image = drawable
        canvas.save()
        canvas.translate(x, (top + (bottom - top - image.bounds.height()) / 2).toFloat())
        image.draw(canvas)
        canvas.restore()
    }
}
