/*
 * Helpers that restyle the hosting activity's status bar and read colors for a fragment.
 * setStatusBarStyle maps a style to a color resource, writes it to the activity window, toggles
 * the light-status-bar flag and then switches the activity's transparent mode. That state belongs
 * to the window, so it is shared by every fragment of the activity. All functions except
 * hideKeyboard need an attached fragment, since requireActivity and requireContext throw
 * otherwise.
 */
package com.solretia.weenergies.utils

import android.os.Build
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseLayoutDialogFragment
import com.solretia.weenergies.utils.StatusBarStyle.GRAY_ALMOST_WHITE
import com.solretia.weenergies.utils.StatusBarStyle.LIGHT
import com.solretia.weenergies.utils.StatusBarStyle.PRIMARY
import com.solretia.weenergies.utils.StatusBarStyle.TRANSPARENT
import com.solretia.weenergies.utils.StatusBarStyle.USE_ACTIVITY_STYLE

/**
 * The default focus is read at call time, and with no activity the call does nothing.
 */
fun Fragment.hideKeyboard(focusedView: View? = activity?.currentFocus) {
    activity?.let { it.hideKeyboard(focusedView) }
}

/**
 * Sets the color of the status bar of this fragment. Does nothing on android versions before 23.
 * If [style] is [USE_ACTIVITY_STYLE], the status bar color is not changed by this function and is thus inherited from the activity.
 */
fun Fragment.setStatusBarStyle(style: StatusBarStyle) {
    // Below API 23 every style leaves the window untouched, TRANSPARENT included.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        when (style) {
            USE_ACTIVITY_STYLE -> Unit
            else -> {
                val window = requireActivity().window
                val color = when (style) {
                    PRIMARY -> R.color.brand_primary
                    LIGHT -> R.color.white
                    TRANSPARENT -> R.color.transparent
                    GRAY_ALMOST_WHITE -> R.color.gray_almost_white
                    // Never reached, because the outer branch handles this style; it only keeps
                    // the inner when exhaustive.
                    USE_ACTIVITY_STYLE -> 0
                }
                window.statusBarColor = ContextCompat.getColor(requireContext(), color)
                // Only the light-status-bar bit changes: LIGHT sets it so icons draw dark on
                // white, every other style clears it, and all other bits are kept.
                val flags = window.decorView.systemUiVisibility
                window.decorView.systemUiVisibility = if (style == LIGHT) {
                    flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }

                // Leaving TRANSPARENT for any other style also undoes the transparent mode.
                if (style == TRANSPARENT) {
                    requireActivity().setTransparentStatusBar()
                } else {
                    requireActivity().clearTransparentStatusBar()
                }
            }
        }
    }
}

/**
 * Below API 23 the lookup goes through ContextCompat instead of the context.
 */
fun Fragment.getColor(@ColorRes id: Int) =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        requireContext().getColor(id)
    } else {
        ContextCompat.getColor(requireContext(), id)
    }

/**
 * These are the same steps as the Fragment version, so a change to the style-to-color mapping must
 * be made in both.
 */
fun BaseLayoutDialogFragment.setStatusBarStyle(style: StatusBarStyle) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        when (style) {
            USE_ACTIVITY_STYLE -> Unit
            else -> {
                val window = requireActivity().window
                val color = when (style) {
                    PRIMARY -> R.color.brand_primary
                    LIGHT -> R.color.white
                    TRANSPARENT -> R.color.transparent
                    GRAY_ALMOST_WHITE -> R.color.gray_almost_white
                    USE_ACTIVITY_STYLE -> 0
                }
                window.statusBarColor = ContextCompat.getColor(requireContext(), color)
                val flags = window.decorView.systemUiVisibility
                window.decorView.systemUiVisibility = if (style == LIGHT) {
                    flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }

                if (style == TRANSPARENT) {
                    requireActivity().setTransparentStatusBar()
                } else {
                    requireActivity().clearTransparentStatusBar()
                }
            }
        }
    }
}
