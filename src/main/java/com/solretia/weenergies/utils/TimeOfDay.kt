package com.solretia.weenergies.utils

import androidx.annotation.ColorInt

/**
 * Holds a pair of color ints, one for day and one for night.
 */
data class TimeOfDay(
    @ColorInt val day: Int,
    @ColorInt val night: Int
)
