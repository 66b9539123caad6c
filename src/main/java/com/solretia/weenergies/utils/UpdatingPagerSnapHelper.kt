package com.solretia.weenergies.utils

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Simple wrapper for [PagerSnapHelper] that delegates a call each time
 * the user scrolls to a new page.
 */
class UpdatingPagerSnapHelper(private val onSnapToPosition: (Int) -> Unit) : PagerSnapHelper() {

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager?, velocityX: Int, velocityY: Int): Int {
        val targetPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        // Runs when a fling picks a target, before the snap finishes, and may receive
        // RecyclerView.NO_POSITION (-1).
        onSnapToPosition(targetPosition)
        return targetPosition
    }
}
