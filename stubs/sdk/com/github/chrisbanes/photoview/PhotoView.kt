// Stand-in for PhotoView (com.github.chrisbanes.photoview): an ImageView whose picture fits the view and can be pinch-zoomed, dragged and reset by a double tap.
package com.github.chrisbanes.photoview

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * Double tap and drag behave differently from PhotoView, and a new image keeps the current zoom;
 * see the comments below.
 */
class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val zoom = Matrix()
    private var scale = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val factor = (scale * detector.scaleFactor).coerceIn(1f, MAX_SCALE) / scale
            scale *= factor
            zoom.postScale(factor, factor, detector.focusX, detector.focusY)
            if (scale == 1f) zoom.reset()
            applyMatrix()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        // Drags are not kept within the picture's edges and there is no fling, unlike PhotoView.
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (scale == 1f) return false
            zoom.postTranslate(-distanceX, -distanceY)
            applyMatrix()
            return true
        }

        // Only resets to fit, unlike PhotoView, where a double tap steps up to the medium, then
        // maximum, scale before resetting.
        override fun onDoubleTap(e: MotionEvent): Boolean {
            scale = 1f
            zoom.reset()
            applyMatrix()
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    /**
     * Keeps the current zoom, unlike PhotoView, which resets it for a new image.
     */
    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        applyMatrix()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyMatrix()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // While zoomed in, a drag moves the picture instead of scrolling the list around it.
        parent?.requestDisallowInterceptTouchEvent(scale > 1f)
        return true
    }

    /** The fit-centre placement of the picture, then the user's zoom and drag on top. */
    private fun applyMatrix() {
        val picture = drawable ?: return
        if (width == 0 || height == 0 || picture.intrinsicWidth <= 0 || picture.intrinsicHeight <= 0) return
        imageMatrix = Matrix().apply {
            setRectToRect(
                RectF(0f, 0f, picture.intrinsicWidth.toFloat(), picture.intrinsicHeight.toFloat()),
                RectF(0f, 0f, width.toFloat(), height.toFloat()),
                Matrix.ScaleToFit.CENTER
            )
            postConcat(zoom)
        }
    }

    private companion object {
        const val MAX_SCALE = 3f
    }
}
