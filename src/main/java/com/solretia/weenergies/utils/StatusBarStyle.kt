package com.solretia.weenergies.utils

/**
 * Defines the status bar color and whether to use black or light text
 */
enum class StatusBarStyle {
    LIGHT,
    PRIMARY,
    TRANSPARENT,
    USE_ACTIVITY_STYLE,
    GRAY_ALMOST_WHITE
}
