package com.solretia.weenergies.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Shows a drawable in place of the spanned text, scaled to the height of the text so it sits in
 * the line like a glyph.
 */
class InlineImageSpan(context: Context, @DrawableRes resourceId: Int) : ReplacementSpan() {

    private val drawable: Drawable = ContextCompat.getDrawable(context, resourceId)!!

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val textHeight = paint.fontMetricsInt.run { descent - ascent }
        val width = drawable.intrinsicWidth * textHeight / drawable.intrinsicHeight.coerceAtLeast(1)
        drawable.setBounds(0, 0, width, textHeight)
        fm?.let { paint.getFontMetricsInt(it) }
        return width
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        canvas.save()
        canvas.translate(x, (y + paint.fontMetricsInt.ascent).toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
