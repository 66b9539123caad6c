/*
 * Draws a horizontal spending bar measured against a dollar threshold, with a colored label bubble
 * and a pointer triangle above the point where the fill ends. setProgress stores the consumption
 * and threshold, derives a SAFE, WARNING or EXCEED state and a clamped fill percentage, formats
 * the label and invalidates. onDraw then works in a fixed order: it sizes the bubble, places the
 * track below it, draws the exceed and normal fills, slides the bubble and triangle to the fill's
 * end, and draws an optional thumb. The rectangles filled while drawing are shared state that
 * later steps and onMeasure read, so the drawing order matters.
 */
package com.solretia.weenergies.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString

import kotlin.math.abs
import kotlin.math.floor

/**
 * All geometry is recomputed on each onDraw into these preallocated Paint, RectF, Path and PointF
 * members.
 */
class DollarLimitBarView : View {
    // region Members
    private var currentConsumption = DEFAULT_MIN_VALUE
    /**
     * Fill length as a percentage of the track, 0 to 100; in EXCEED it is the share of the total
     * consumption that lies within the threshold.
     */
    private var relativePercent = DEFAULT_MIN_VALUE

    // Bubble Members
    private val bubbleTextPaint = Paint()
    private val bubbleTextFontMetrics = Paint.FontMetrics()
    private val bubbleBackgroundRect = RectF()
    private val bubbleBoundsTextRect = Rect()

    /**
     * The bubble gets twice the horizontal padding in width and 1.5 times the vertical padding in
     * height.
     */
    private val bubbleHorizontalTextPadding = resources.getDimension(R.dimen.dollar_limit_bar_bubble_horizontal_text_padding)
    private val bubbleVerticalTextPadding = resources.getDimension(R.dimen.dollar_limit_bar_bubble_vertical_text_padding)

    // Triangle Center Members
    private val trianglePaint = Paint()
    private val trianglePath = Path()
    private val trianglePointLeft = PointF()
    private val trianglePointRight = PointF()
    private val trianglePointBottom = PointF()
    /**
     * Height of the pointer below the bubble and half the base of the centered triangle; also part
     * of the track's top offset.
     */
    private val triangleSize = resources.getDimension(R.dimen.dollar_limit_bar_center_triangle_size)

    // Background Progress Members
    private val backgroundSolidPaint = Paint()
    private val backgroundSolidRect = RectF()

    private val backgroundStrokePaint = Paint()
    private val backgroundStrokeRect = RectF()

    private val backgroundTopMargin = resources.getDimension(R.dimen.dollar_limit_bar_normal_top_margin)
    private val backgroundHeight = resources.getDimension(R.dimen.dollar_limit_bar_height)

    // Exceed Progress Paint and Members
    private val exceedProgressSolidPaint = Paint()
    private val exceedProgressSolidRect = RectF()

    // Normal Progress Paint and Members
    private val normalProgressSolidPaint = Paint()
    private val normalProgressSolidRect = RectF()

    // Active Thumb Members
    private val thumbSolidPaint = Paint()
    private val thumbSolidRect = RectF()

    // Path for rounded corners for progress bars
    private val progressRoundedPath = Path()
    /**
     * Half the bar height, so fully rounded corners give the track and fills semicircular ends.
     */
    private val progressRadiusCorner by lazy {
        backgroundHeight / 2
    }

    // General View Settings
    private val contentPadding = resources.getDimension(R.dimen.dollar_limit_bar_padding)
    /**
     * Read once while the view is constructed, from left and top as they are then, and not
     * refreshed on layout; relativeLeft is also the track's right-side inset.
     */
    private val relativeLeft = left + contentPadding
    private val relativeTop = top + contentPadding

    private var thresholdState: ThresholdState = ThresholdState.SAFE
    private var formattedDollarLabel = ""
    private var threshold = DEFAULT_THRESHOLD
    // endregion Members

    // region Constructors
    constructor(context: Context) : super(context) {
        // Runs with the initial fields, consumption 0 and threshold 100, so a new view starts at
        // 0% SAFE with a label for 0.
        setProgress()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setProgress()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) :
            super(context, attrs, defStyle) {
        setProgress()
    }
    // endregion Constructors

    // region Public Methods
    fun setProgress(currentConsumption: Float = this.currentConsumption,
                    threshold: Float = this.threshold) {
        this.currentConsumption = currentConsumption
        this.threshold = threshold

        // Percent of threshold used: 45 of 50 gives 90, 46 of 50 gives 92.
        val absolutePercent = this.currentConsumption * FACTOR_100 / threshold
        // Warning starts above 90%: 90 stays SAFE, while 90.01 and up is WARNING unless
        // consumption is over the threshold.
        val isWarning = absolutePercent >= DEFAULT_WARNING_VALUE

        // EXCEED is tested first, so a value over the threshold is never WARNING even though its
        // percent is also at least 90.01.
        thresholdState = when {
            this.currentConsumption > threshold -> ThresholdState.EXCEED
            isWarning -> ThresholdState.WARNING
            else -> ThresholdState.SAFE
        }

        // Over the limit, the fill shows what share of the total spend the threshold covers: 150
        // against 100 gives 66.67, and the exceed bar visible to its right stands for the
        // overspend.
        relativePercent = if (thresholdState == ThresholdState.EXCEED) {
            threshold * FACTOR_100 / this.currentConsumption
        } else {
            absolutePercent
        }

        // Avoid crosses the margins of bar when percent is too low or too close to max
        val isLessThanMinimalPercentage = relativePercent > DEFAULT_MIN_VALUE
                && relativePercent < DEFAULT_MIN_PERCENTAGE_OFFSET

        // 98 < p < 100 becomes 98, so 99 of 100 draws as 98%; 0 < p < 3 becomes 3, so 1 of 100
        // draws as 3%. Exactly 0 and exactly 100 pass unchanged, which hasThumb uses to hide the
        // thumb.
        relativePercent = when {
            relativePercent > DEFAULT_MAX_PERCENTAGE_OFFSET && relativePercent < DEFAULT_THRESHOLD -> {
                DEFAULT_MAX_PERCENTAGE_OFFSET
            }
            isLessThanMinimalPercentage -> DEFAULT_MIN_PERCENTAGE_OFFSET
            else -> relativePercent
        }

        formattedDollarLabel = getString(StringResource(
            resId = R.string.usd_format_no_cents,
            currentConsumption.toInt()
        ))

        // Only schedules onDraw; all geometry is worked out there, not here.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Must run first, because the track's top depends on the bubble's height, which is
        // measured from the label text.
        preBuildBubble()

        // Track top is bubble bottom plus triangle height plus margin; this call also fills
        // backgroundSolidRect, which the fills, the bubble clamp and onMeasure read.
        drawBackgroundProgress(
            canvas = canvas,
            topMargin = bubbleBackgroundRect.bottom + triangleSize + 
            backgroundTopMargin
        )

        // The exceed bar spans the whole track and the normal fill is painted over it, so only the
        // part right of the fill shows the exceed color.
        if (thresholdState == ThresholdState.EXCEED) {
            drawExceedProgress(canvas)
        }
        drawNormalProgress(canvas)

        // Both read normalProgressSolidRect.right, set by drawNormalProgress, so they must follow
        // it.
        preDrawBubble()
        preDrawTriangle()

        drawTriangle(canvas)
        // Painted after the triangle, so the bubble covers any part of the triangle that overlaps
        // it.
        drawBubble(canvas)

        if (hasThumb()) {
            drawThumb(canvas)
        }
        // Requests a new layout after every draw so onMeasure can pick up the track's real bottom;
        // the first measure uses the fallback height.
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is forced to EXACTLY the track's bottom, truncated to whole pixels, once a draw
        // has set it, and to 200 px before that; width follows the parent's spec.
        val defaultHeight = if (backgroundSolidRect.bottom > 0f) {
            backgroundSolidRect.bottom.toInt()
        } else {
            DEFAULT_DESIRABLE_MIN_HEIGHT
        }
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(defaultHeight, MeasureSpec.EXACTLY)
        )
    }
    // endregion Public Methods

    // region Private Methods
    private fun preBuildBubble() {
        // The paint is set up again each frame because drawBubble leaves its color white after
        // drawing the text.
        with(bubbleTextPaint) {
            style = Paint.Style.FILL
            isAntiAlias = true
            color = ContextCompat.getColor(context, getPercentColor())
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            textSize =
                resources.getDimension(R.dimen.dollar_limit_bar_bubble_text_size)

            getFontMetrics(bubbleTextFontMetrics)
            getTextBounds(
                formattedDollarLabel,
                0,
                formattedDollarLabel.length,
                bubbleBoundsTextRect
            )
        }

        // Only the size counts here: a 60 × 20 text with paddings 12 and 8 gives 84 × 32.
        // preDrawBubble later moves left and right, while top and bottom stay.
        bubbleBackgroundRect.set(
            relativeLeft,
            relativeTop,
            relativeLeft +
                    bubbleBoundsTextRect.width() +
                    (bubbleHorizontalTextPadding * 2),
            relativeTop +
                    bubbleBoundsTextRect.height() +
                    (bubbleVerticalTextPadding * 1.5).toFloat()
        )
    }

    private fun preDrawBubble() {
        // Centers the bubble on the fill's end: with end 200 and width 84 it spans 158 to 242.
        var left = normalProgressSolidRect.right - (abs(bubbleBackgroundRect.width()) / 2)
        var right = normalProgressSolidRect.right + (abs(bubbleBackgroundRect.width()) / 2)

        // Pinned to the track's left edge when centering would cross it.
        if (left <= backgroundSolidRect.left) {
            left = backgroundSolidRect.left
            right = left + abs(bubbleBackgroundRect.width())
        }

        // Pinned to the right edge when centering would cross it, and always in EXCEED; this check
        // runs second, so a bubble wider than the track ends up right-aligned.
        if (right >= backgroundSolidRect.right || thresholdState == ThresholdState.EXCEED) {
            right = backgroundSolidRect.right
            left = right - abs(bubbleBackgroundRect.width())
        }

        bubbleBackgroundRect.left = left
        bubbleBackgroundRect.right = right
    }

    private fun preDrawTriangle() {
        with(trianglePaint) {
            style = Paint.Style.FILL
            isAntiAlias = true
            color = ContextCompat.getColor(context, getPercentColor())
        }

        // The triangle slide is never narrower than 25px
        val triangleSlideWidth = when {
            triangleSize >= 25f -> triangleSize
            else -> 25f
        }
        // The slide width marks a zone at each end of the bubble: a fill end in the left zone gets
        // a slanted triangle from the bubble's left edge, one past the right zone or any EXCEED
        // gets one from its right edge, and all others get a centered triangle.
        val triangleAxisPointer = bubbleBackgroundRect.left + triangleSlideWidth
        val triangleAxisPointerInverse = bubbleBackgroundRect.right - triangleSlideWidth
        val distance = triangleAxisPointer - normalProgressSolidRect.right
        // distance <= triangleSlideWidth means the fill end is at or right of bubble.left, so this
        // holds from bubble.left up to just before bubble.left + triangleSlideWidth.
        val isTriangleRightToLeft = normalProgressSolidRect.right < triangleAxisPointer &&
                distance <= triangleSlideWidth &&
                thresholdState != ThresholdState.EXCEED
        val isTriangleLeftToRight = normalProgressSolidRect.right > triangleAxisPointerInverse ||
                thresholdState == ThresholdState.EXCEED

        when {
            // With bubble top 10, bottom 50 and triangleSize 20: one corner at (bubble.left, 30),
            // apex at (fill end, 70), and the other corner 40 px right of bubble.left at y 50
            // minus the fill end's distance from bubble.left.
            isTriangleRightToLeft -> {
                val trianglePointLeftX = bubbleBackgroundRect.left
                val trianglePointLeftY = ((bubbleBackgroundRect.top + bubbleBackgroundRect.bottom) / 2)
                val trianglePointRightY = bubbleBackgroundRect.bottom + triangleSize
                val progressDistance = normalProgressSolidRect.right - bubbleBackgroundRect.left

                trianglePointLeft.set(
                        trianglePointLeftX,
                        trianglePointLeftY
                )
                trianglePointRight.set(
                        trianglePointLeftX + (trianglePointRightY - trianglePointLeftY),
                        ((trianglePointLeftY + trianglePointRightY) / 2) - progressDistance
                )
                trianglePointBottom.set(
                        normalProgressSolidRect.right,
                        trianglePointRightY
                )
            }
            isTriangleLeftToRight -> {
                val trianglePointLeftX = bubbleBackgroundRect.right
                val trianglePointRightY = ((bubbleBackgroundRect.top + bubbleBackgroundRect.bottom) / 2)
                val trianglePointLeftY = bubbleBackgroundRect.bottom + triangleSize

                // Shifts the inner corner's height by the fill end's distance from the bubble's
                // right edge; negative when the end is left of that edge, which raises the corner.
                var triangleTopCornerYOffset =
                        normalProgressSolidRect.right - bubbleBackgroundRect.right

                val distanceTriangle = trianglePointLeftX - (trianglePointLeftY - trianglePointRightY)
                val trianglePointLeftYBottom = (trianglePointRightY + trianglePointLeftY) / 2

                var trianglePointLeftXBottom = normalProgressSolidRect.right

                // In EXCEED the bubble is pinned right, so the apex moves to the bubble's right
                // edge instead of the fill end, and the offset is dropped.
                if (currentConsumption > threshold && thresholdState == ThresholdState.EXCEED) {
                    triangleTopCornerYOffset = 0f

                    trianglePointLeftXBottom = bubbleBackgroundRect.right
                }

                trianglePointLeft.set(
                        distanceTriangle,
                        trianglePointLeftYBottom + triangleTopCornerYOffset
                )
                trianglePointRight.set(
                        trianglePointLeftX,
                        trianglePointRightY
                )
                trianglePointBottom.set(
                        trianglePointLeftXBottom,
                        trianglePointLeftY
                )
            }
            else -> {
                // Centered case: a base 2 × triangleSize wide along the floored bubble bottom,
                // apex triangleSize below it at the fill end.
                val trianglePointBottomX = normalProgressSolidRect.right
                val trianglePointBottomY = bubbleBackgroundRect.bottom + triangleSize

                trianglePointLeft.set(
                        trianglePointBottomX - triangleSize,
                        floor(bubbleBackgroundRect.bottom)
                )
                trianglePointRight.set(
                        trianglePointBottomX + triangleSize,
                        floor(bubbleBackgroundRect.bottom)
                )
                trianglePointBottom.set(
                        trianglePointBottomX,
                        trianglePointBottomY
                )
            }
        }

        // Rebuilt from the three points; repeating the first point only adds a zero-length
        // segment.
        with(trianglePath) {
            reset()
            moveTo(trianglePointLeft.x, trianglePointLeft.y)
            lineTo(trianglePointLeft.x, trianglePointLeft.y)
            lineTo(trianglePointRight.x, trianglePointRight.y)
            lineTo(trianglePointBottom.x, trianglePointBottom.y)
            close()
        }
    }

    private fun drawTriangle(canvas: Canvas) {
        canvas.drawPath(trianglePath, trianglePaint)
    }

    private fun drawBubble(canvas: Canvas) {
        // Fills with the state color set in preBuildBubble; the same paint is then switched to
        // white for the text.
        canvas.drawRoundRect(
            bubbleBackgroundRect,
            BUBBLE_RADIUS_CORNER,
            BUBBLE_RADIUS_CORNER,
            bubbleTextPaint
        )

        bubbleTextPaint.color = ContextCompat.getColor(context, android.R.color.white)

        // Baseline sits one vertical padding above the bubble's bottom; x is one horizontal
        // padding in from its left.
        canvas.drawText(
            formattedDollarLabel,
            bubbleBackgroundRect.left + bubbleHorizontalTextPadding,
            bubbleBackgroundRect.bottom - bubbleVerticalTextPadding,
            bubbleTextPaint
        )
    }

    private fun drawBackgroundProgress(canvas: Canvas, topMargin: Float) {
        // The track ends as far from the right edge as relativeLeft is from the left.
        val backgroundRight = width - relativeLeft
        val backgroundBottom = topMargin + backgroundHeight

        with(backgroundSolidPaint) {
            style = Paint.Style.FILL
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.almost_white)
        }

        with(backgroundStrokePaint) {
            style = Paint.Style.STROKE
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.dollar_limit_bar_background_stroke)
            strokeWidth = resources.getDimension(R.dimen.dollar_limit_bar_background_stroke_width)
            strokeCap = Paint.Cap.ROUND
        }
        // Bounds are copied into backgroundSolidRect at once, and the path is drawn before the
        // stroke call rebuilds it.
        progressRoundedPath(
                left = relativeLeft,
                top = topMargin,
                right = backgroundRight,
                bottom = backgroundBottom,
                radiusXY = progressRadiusCorner
        ).computeBounds(backgroundSolidRect, false)
        canvas.drawPath(progressRoundedPath, backgroundSolidPaint)

        // The outline is inset from the fill by 2 px left, right and bottom and 1 px at the top.
        progressRoundedPath(
                left = relativeLeft + STROKE_LEFT_OFFSET,
                top = topMargin + STROKE_TOP_OFFSET,
                right = backgroundRight - STROKE_RIGHT_OFFSET,
                bottom =  backgroundBottom - STROKE_BOTTOM_OFFSET,
                radiusXY = progressRadiusCorner
        ).computeBounds(backgroundStrokeRect, false)
        canvas.drawPath(progressRoundedPath, backgroundStrokePaint)
    }

    private fun drawExceedProgress(canvas: Canvas) {
        with(exceedProgressSolidPaint) {
            style = Paint.Style.FILL
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.dollar_limit_bar_exceed)
        }

        // Spans the full track with all corners rounded.
        progressRoundedPath(
                left = backgroundSolidRect.left,
                top = backgroundSolidRect.top,
                right = backgroundSolidRect.right,
                bottom = backgroundSolidRect.bottom,
                radiusXY = progressRadiusCorner
        ).computeBounds(exceedProgressSolidRect, false)

        canvas.drawPath(progressRoundedPath, exceedProgressSolidPaint)
    }

    private fun drawNormalProgress(canvas: Canvas) {
        with(normalProgressSolidPaint) {
            style = Paint.Style.FILL
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.dark_blue_gray)
        }

        // Track left 16, width 300 and percent 66.67 put the fill's right edge at 216.
        val progressRight = (backgroundSolidRect.width() * relativePercent /
                FACTOR_100) + backgroundSolidRect.left

        // Right corners are rounded only when consumption exactly equals the threshold; otherwise
        // the end is square where it meets the thumb or the exceed bar.
        val progressWithoutCenterCorners = (currentConsumption == threshold)

        // Bounds go into normalProgressSolidRect, whose right edge anchors the bubble, the
        // triangle and the thumb.
        progressRoundedPath(
                left = backgroundSolidRect.left,
                top = backgroundSolidRect.top,
                right = progressRight,
                bottom = backgroundSolidRect.bottom,
                radiusXY = progressRadiusCorner,
                topLeft = true,
                topRight = progressWithoutCenterCorners,
                bottomLeft = true,
                bottomRight = progressWithoutCenterCorners
        ).computeBounds(normalProgressSolidRect, false)

        canvas.drawPath(progressRoundedPath, normalProgressSolidPaint)
    }

    private fun drawThumb(canvas: Canvas) {
        with(thumbSolidPaint) {
            style = Paint.Style.FILL
            isAntiAlias = true
            color = if (thresholdState == ThresholdState.EXCEED) {
                ContextCompat.getColor(context, android.R.color.white)
            } else {
                ContextCompat.getColor(context, R.color.dollar_limit_bar_background_stroke)
            }
        }

        val thumSlideWidth =
                if (thresholdState == ThresholdState.EXCEED) {
                    resources.getDimension(R.dimen.dollar_limit_bar_thumb_exceed_width)
                } else {
                    resources.getDimension(R.dimen.dollar_limit_bar_thumb_safe_width)
                }

        // The thumb ends exactly at the fill's end and reaches left by the state's width, covering
        // the last part of the fill.
        val thumbLeft = normalProgressSolidRect.right - thumSlideWidth
        val thumbRight = thumbLeft + thumSlideWidth

        thumbSolidRect.set(
                thumbLeft,
                normalProgressSolidRect.top,
                thumbRight,
                normalProgressSolidRect.bottom
        )

        canvas.drawRect(thumbSolidRect, thumbSolidPaint)
    }

    /**
     * Hidden at 0 and at exactly 100 percent; since setProgress maps 98 to 100 onto 98, exactly
     * 100 only comes from consumption equal to threshold.
     */
    private fun hasThumb(): Boolean = relativePercent > DEFAULT_MIN_VALUE &&
            relativePercent != DEFAULT_THRESHOLD

    /**
     * Returns a color resource id, not a resolved color; callers pass it through
     * ContextCompat.getColor.
     */
    fun getPercentColor(): Int =
            when (thresholdState) {
                ThresholdState.EXCEED -> R.color.dollar_limit_bar_exceed
                ThresholdState.WARNING -> R.color.dollar_limit_bar_bubble_warning
                ThresholdState.SAFE -> R.color.dollar_limit_bar_bubble_safe
            }

    private fun progressRoundedPath(
            left: Float, top: Float, right: Float, bottom: Float, radiusXY: Float,
            topLeft: Boolean = true, topRight: Boolean = true, bottomLeft: Boolean = true,
            bottomRight: Boolean = true
    ): Path {
        // Radius is kept at 0 or more and at most half the width, else half the height; the first
        // matching limit wins. A zero-width fill therefore gets radius 0.
        var radius = radiusXY
        radius = if (radius < 0f) 0f else radius
        var width = right - left
        var height = bottom - top
        radius = when {
            radius > width / 2 -> width / 2
            radius > height / 2 -> height / 2
            else -> radius
        }
        // Width and height become the straight edge lengths between corners: 100 × 20 with radius
        // 10 leaves an 80 px top edge and 0 px sides.
        width -= 2f * radius
        height -= 2f * radius
        val withRadius = radius
        // Returns the shared member Path, not a new one, so every call overwrites the previous
        // shape.
        val path = progressRoundedPath

        with(path) {
            reset()
            // Traces counter-clockwise from the right edge just below the top-right corner: top
            // edge leftward, left edge down, bottom edge rightward, right edge up.
            moveTo(right, top + withRadius)

            // A rounded corner is a quadratic curve with its control point at the square corner; a
            // square corner is two straight segments through that corner.
            if (topRight) {
                rQuadTo(0f, -withRadius, -withRadius, -withRadius)
            } else {
                rLineTo(0f, -withRadius)
                rLineTo(-withRadius, 0f)
            }

            rLineTo(-width, 0f)

            if (topLeft) {
                rQuadTo(-withRadius, 0f, -withRadius, withRadius)
            } else {
                rLineTo(-withRadius, 0f)
                rLineTo(0f, withRadius)
            }

            rLineTo(0f, height)

            if (bottomLeft) {
                rQuadTo(0f, withRadius, withRadius, withRadius)
            } else {
                rLineTo(0f, withRadius)
                rLineTo(withRadius, 0f)
            }

            rLineTo(width, 0f)

            if (bottomRight) {
                rQuadTo(withRadius, 0f, withRadius, -withRadius)
            } else {
                rLineTo(withRadius, 0f)
                rLineTo(0f, -withRadius)
            }

            rLineTo(0f, -height)
            close()
        }

        return path
    }
    // endregion Private Methods
}

/**
 * Fallback height in px until a draw has placed the track.
 */
private const val DEFAULT_DESIRABLE_MIN_HEIGHT = 200

private const val DEFAULT_MIN_VALUE = 0F
/**
 * Fill percent values set in setProgress for inputs strictly between 0 and 3 and strictly between
 * 98 and 100.
 */
private const val DEFAULT_MIN_PERCENTAGE_OFFSET = 3F
private const val DEFAULT_MAX_PERCENTAGE_OFFSET = 98F
/**
 * Also the default threshold, so a threshold of 100 makes percent equal consumption.
 */
private const val DEFAULT_THRESHOLD = 100F
private const val DEFAULT_WARNING_VALUE = 90.01F

private const val FACTOR_100 = 100F

/**
 * Pixel insets of the track outline from the filled track.
 */
private const val STROKE_LEFT_OFFSET = 2F
private const val STROKE_TOP_OFFSET = 1F
private const val STROKE_RIGHT_OFFSET = 2F
private const val STROKE_BOTTOM_OFFSET = 2F

/**
 * Bubble corner radius in px, fixed rather than read from a dimension resource.
 */
private const val BUBBLE_RADIUS_CORNER = 50f
