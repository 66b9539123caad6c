/*
 * Defines a closed set of bottom tab descriptors, each pairing a label resource, an icon drawable
 * and a fixed position index. The Outages branch adds a middle level whose two variants share one
 * index.
 */
package com.solretia.weenergies.screens.dashboard

import androidx.annotation.DrawableRes
import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

/**
 * The position indices are plain number literals from 0 to 5, hence the suppression.
 */
@Suppress("Detekt.MagicNumber")
sealed class NavigationItem(val tabName: StringResource, @DrawableRes val iconId: Int, val index: Int) {
    object Overview : NavigationItem(
        StringResource(R.string.bottom_nav_overview),
        R.drawable.ic_overview_grey,
        0
    )

    object Usage : NavigationItem(
        StringResource(R.string.bottom_nav_usage),
        R.drawable.ic_usage_grey,
        1
    )

    object Bill : NavigationItem(
        StringResource(R.string.bottom_nav_mybill),
        R.drawable.ic_my_bill_grey,
        2
    )

    /**
     * Both Outages variants pass index 3 through this constructor, so Electric and Gas differ only
     * in label and icon, never in position.
     */
    sealed class Outages(tabName: StringResource, @DrawableRes iconId: Int) : NavigationItem(
        tabName,
        iconId,
        3
    ) {
        object Electric : Outages(StringResource(R.string.bottom_nav_outages), R.drawable.ic_outage_grey)
        object Gas : Outages(StringResource(R.string.bottom_nav_gas_leaks), R.drawable.ic_gas_leak_grey)
    }

    object More : NavigationItem(
        StringResource(R.string.bottom_nav_more),
        R.drawable.ic_more_grey,
        4
    )

    object StormMode : NavigationItem(
        StringResource(R.string.bottom_nav_storm_mode),
        R.drawable.ic_settings_grey,
        5
    )
}
