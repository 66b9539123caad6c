/*
 * Extension functions for views: a screen-space overlap test, optional margin updates, and
 * one-shot window-inset listeners that turn system-bar and display-cutout insets into padding or
 * margins. Each inset helper installs a listener through ViewCompat, keeps a counter in its own
 * closure, and returns CONSUMED, so child views receive no insets. Margin changes go through
 * setMargin and the private type-checked layoutParams helper, which does nothing when the view's
 * params are not MarginLayoutParams.
 */
package com.solretia.weenergies.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Builds on-screen rectangles from the measured size, so both views must already be measured;
 * Rect.intersect needs strict overlap, so x ranges 0..100 and 100..200 give false.
 */
fun View.isOverlapping(otherView: View): Boolean {
    val locationOne = IntArray(2)
    val locationTwo = IntArray(2)
    getLocationOnScreen(locationOne)
    otherView.getLocationOnScreen(locationTwo)
    val rectOne = Rect(
        locationOne[0],
        locationOne[1],
        locationOne[0] + measuredWidth,
        locationOne[1] + measuredHeight
    )
    val rectTwo = Rect(
        locationTwo[0],
        locationTwo[1],
        locationTwo[0] + otherView.measuredWidth,
        locationTwo[1] + otherView.measuredHeight
    )
    return rectOne.intersect(rectTwo)
}

fun View.setMargin(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
    // A null argument keeps that margin unchanged; nothing is written if the params are not
    // MarginLayoutParams.
    layoutParams<ViewGroup.MarginLayoutParams> {
        left?.let { leftMargin = it }
        top?.let { topMargin = it }
        right?.let { rightMargin = it }
        bottom?.let { bottomMargin = it }
    }
}

// Insets are applied only on the first dispatch; later dispatches are consumed without changes.
fun View.adaptTopViewToEdgeToEdge(disableTopPadding: Boolean = false) {
    // The counter lives in this call's closure, so each call starts fresh and replaces any earlier
    // listener on the view.
    var applied = 0
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        if (applied > 0) {
            WindowInsetsCompat.CONSUMED
        } else {
            val tappableElement =
                windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
            // Existing bottom padding is overwritten with 0, and the top is replaced by the inset
            // rather than added to it.
            view.setPadding(
                tappableElement.left,
                if (disableTopPadding) 0 else tappableElement.top,
                tappableElement.right, 0
            )
            applied++
            WindowInsetsCompat.CONSUMED
        }
    }
}

/**
 * The JvmName keeps this from clashing with the extension above, which compiles to the same static
 * signature.
 */
@JvmName("adaptTopViewToEdgeToEdgeOf") fun adaptTopViewToEdgeToEdge(view: View, disableTopPadding: Boolean = false) = view.adaptTopViewToEdgeToEdge(disableTopPadding)

// Insets are applied only on the first dispatch; later dispatches are consumed without changes.
fun View.adaptBottomViewToEdgeToEdge() {
    var applied = 0
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        if (applied > 0) {
            WindowInsetsCompat.CONSUMED
        } else {
            val tappableElement =
                windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
            // Top padding is kept, while the sides and bottom are replaced by the insets.
            view.setPadding(tappableElement.left, view.paddingTop, tappableElement.right, tappableElement.bottom)
            applied++
            WindowInsetsCompat.CONSUMED
        }
    }
}

@JvmName("adaptBottomViewToEdgeToEdgeOf") fun adaptBottomViewToEdgeToEdge(view: View) = view.adaptBottomViewToEdgeToEdge()

// Insets are applied only on the first dispatch; later dispatches are consumed without changes.
fun View.adaptBottomViewToEdgeToEdgeWithTopPadding(
    topMultiplier: Float = 1f,
    bottomMultiplier: Float = 1f
) {
    var applied = 0
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        if (applied > 0) {
            WindowInsetsCompat.CONSUMED
        } else {
            val tappableElement =
                windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
            // The bottom inset drives both ends: paddingTop 16, a bottom inset of 48 and
            // topMultiplier 0.5 give a top of 16 + 24 = 40; toInt truncates fractions.
            view.setPadding(
                tappableElement.left,
                view.paddingTop + (tappableElement.bottom * topMultiplier).toInt(),
                tappableElement.right,
                (tappableElement.bottom * bottomMultiplier).toInt(),
            )
            applied++
            WindowInsetsCompat.CONSUMED
        }
    }
}

// Insets are added to the current margins only on the first dispatch.
fun View.adaptMarginEdgeToEdge() {
    var applied = 0
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        if (applied > 0) {
            WindowInsetsCompat.CONSUMED
        } else {
            val tappableElement =
                windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
            // Insets are added to the existing margins, with 0 used when the params lack margins,
            // and in that case setMargin writes nothing.
            view.setMargin(
                left = ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) + tappableElement.left,
                top = ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + tappableElement.top,
                right = ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0) + tappableElement.right,
                bottom = ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) + tappableElement.bottom
            )
            applied++
            WindowInsetsCompat.CONSUMED
        }
    }
}

private inline fun <reified T:ViewGroup.LayoutParams> View.layoutParams(block: T.() -> Unit) {
    // Inside the body, layoutParams names the View property, not this function.
    if (layoutParams is T) block(layoutParams as T)
}
