/*
 * Reserves space above or below each RecyclerView item and paints a filled divider into it.
 * getItemOffsets converts dividerWidthDp to whole pixels once, and onDraw reuses that cached
 * value. The color resolves once from fixedDividerColor, or per child through getDividerColor.
 */
package com.solretia.weenergies.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.solretia.weenergies.R
import kotlin.math.roundToInt

/**
 * Draws a single line below (or above, depending on [gravity]) all views in a RecyclerView.
 * The thickness of the line is set by the [dividerWidthDp] parameter; [padding] (or [marginStart] and
 * [marginEnd], in pixels) shortens it at either end.
 */


open class HorizontalBorderLineItemDecoration(
    private val dividerWidthDp: Float = 1f,
    @ColorRes private val fixedDividerColor: Int = R.color.divider_gray,
    private val gravity: Int = Gravity.BOTTOM,
    padding: Int = 0,
    private val marginStart: Int = padding,
    private val marginEnd: Int = padding
) : RecyclerView.ItemDecoration() {

    /**
     * A negative value means the width is not yet converted; after that the cached pixels are
     * reused.
     */
    private var dividerHeight: Int = -1
    /**
     * This is null until the first onDraw. Afterwards 0 selects per-item colors, and any other
     * value is used for every child.
     */
    private var borderColorARGB: Int? = null
    private val dividerPaint: Paint = Paint().apply { style = Paint.Style.FILL_AND_STROKE }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // For example, 1 dp at density 1.5 gives 1.5, which roundToInt makes 2 px.
        if (dividerHeight < 0) {
            dividerHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dividerWidthDp,
                view.context.resources.displayMetrics
            ).roundToInt()
        }

        // Only the vertical bits are compared, so any gravity other than TOP puts the line below.
        if (gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.TOP)
            outRect.top = dividerHeight
        else
            outRect.bottom = dividerHeight
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (borderColorARGB == null)
            // A resource that resolves to an ARGB of exactly 0 also takes the per-item path.
            borderColorARGB = if (fixedDividerColor != ResourcesCompat.ID_NULL) {
                ResourcesCompat.getColor(parent.resources, fixedDividerColor, null)
            } else {
                0
            }

        // A width that rounds to 0 px draws nothing.
        if (dividerHeight <= 0) return

        val left = (parent.paddingLeft + marginStart).toFloat()
        val right = (parent.width - parent.paddingRight - marginEnd).toFloat()

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)

            // A stored color of 0 means the color is chosen per item
            var colorOfItem = borderColorARGB!!
            if (colorOfItem == 0) {
                colorOfItem = ResourcesCompat.getColor(
                    parent.resources,
                    getDividerColor(parent, child, state),
                    null
                )
            }
            dividerPaint.color = colorOfItem

            // The cast throws unless the child's params are MarginLayoutParams.
            val params = child.layoutParams as ViewGroup.MarginLayoutParams
            // For BOTTOM, with bottom 100, margin 8 and height 2, the line spans 108 to 110. For
            // TOP, with top 50 and margin 4, it spans 44 to 46.
            val dividerTop: Float = if (gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.TOP)
                (child.top - params.topMargin - dividerHeight).toFloat()
            else
                (child.bottom + params.bottomMargin).toFloat()
            val dividerBottom: Float = dividerTop + dividerHeight

            canvas.drawRect(left, dividerTop, right, dividerBottom, dividerPaint)

        }
    }

    /**
     * This is consulted only when no nonzero fixed color exists.
     */
    @ColorRes
    protected open fun getDividerColor(parent: RecyclerView, child: View, state: RecyclerView.State): Int {
        return R.color.divider_gray
    }
}
