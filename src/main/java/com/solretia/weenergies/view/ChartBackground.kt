package com.solretia.weenergies.view

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/**
 * This class is responsible for drawing the horizontal background lines of a chart.
 *
 * The color of the line can be specified, as well as its width.
 * A line equal to the threshold is skipped, unless it is the chart's maximum.
 */
class ChartBackground(
  val lines: List<Float>,
  val threshold: Float?,
  val lineWidth: Float,
  @ColorInt val lineColor: Int
) : Drawable() {

  private val backgroundLinePaint: Paint = Paint().apply {
    isAntiAlias = true
    strokeWidth = lineWidth
    style = Paint.Style.STROKE
    color = lineColor
  }
  /**
   * With no lines the max defaults to 1, avoiding division by zero; nothing is drawn in that case.
   */
  private val chartMax: Float = lines.maxOrNull() ?: 1F

  override fun draw(canvas: Canvas) {
    drawBackgroundLines(canvas)
  }

  private fun drawBackgroundLines(canvas: Canvas) {
    val save: Int = canvas.save()
    // Shifts down half a stroke so the top line isn't clipped. Together with subtracting lineWidth
    // from the height, every stroke stays inside the canvas.
    canvas.translate(0f, lineWidth / 2)
    lines.forEach { line ->
      if ( (line != threshold) || (line == chartMax)) {
        val y = getDrawHeight(canvas, line)
        canvas.drawLine(0f, y, canvas.width.toFloat(), y, backgroundLinePaint)
      }
    }
    canvas.restoreToCount(save)
  }

  private fun getDrawHeight(canvas: Canvas, dataHeight: Float) =
    (canvas.height.toFloat() - lineWidth) * (1 - dataHeight / chartMax)

  /**
   * Throws, so callers must not apply alpha or a color filter to this drawable.
   */
  override fun setAlpha(alpha: Int) {
    throw NotImplementedError("Alpha is not implemented!")
  }

  override fun setColorFilter(colorFilter: ColorFilter?) {
    throw NotImplementedError("ColorFilter is not implemented!")
  }

  @Suppress("DEPRECATION")
  override fun getOpacity() = PixelFormat.TRANSLUCENT
}
