/*
 * Converts pixel values to density-independent units and reads the default display's size, falling
 * back to DisplayMetrics when Display.getSize reports a zero dimension.
 */
package com.solretia.weenergies.utils

import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * Divides by the density scale dpi / 160, e.g. 300 px at 480 dpi is 300 / 3 = 100 dp. A dpi of 0
 * gives infinity, or NaN for zero pixels.
 */
fun Float.pixelsToDP(dpi: Int): Float = this / (dpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT.toFloat())

@JvmName("pixelsToDPOf") fun pixelsToDP(pixels: Float, dpi: Int) = pixels.pixelsToDP(dpi)

class DisplayMetricsUtils {
    companion object {

        const val WIDTH = 0
        const val HEIGHT = 1

        /**
         * Returns a two-element array indexed by WIDTH and HEIGHT.
         */
        fun getScreenSize(context: Context): IntArray {
            val widthHeight = IntArray(2)
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val size = Point()

            display.getSize(size)

            widthHeight[WIDTH] = size.x
            widthHeight[HEIGHT] = size.y

            // If either dimension is zero, both are replaced by the metrics values.
            if (!isScreenSizeRetrieved(widthHeight)) {
                val metrics = DisplayMetrics()
                display.getMetrics(metrics)
                widthHeight[WIDTH] = metrics.widthPixels
                widthHeight[HEIGHT] = metrics.heightPixels
            }

            return widthHeight
        }

        private fun isScreenSizeRetrieved(widthHeight: IntArray) = widthHeight[WIDTH] != 0 && widthHeight[HEIGHT] != 0

    }
}
