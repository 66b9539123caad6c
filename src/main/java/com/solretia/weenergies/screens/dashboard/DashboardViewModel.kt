package com.solretia.weenergies.screens.dashboard

const val MAX_REFRESHER_VISIBILITY_DURATION: Long = 3
private const val POST_LOAD_DELAY: Long = 1
private const val POST_LOAD_DELAY_AFTER_TOUR_MODAL_SHOWN: Long = 2
/**
 * 20 * 60 = 1200.
 */
const val STORM_MODE_FETCH_INTERVAL: Long = 20 * 60

internal fun NavigationItem.getAnalyticsTag(): String = when (this) {
  NavigationItem.Overview -> "Account Overview"
  NavigationItem.Usage -> "Usage"
  NavigationItem.Bill -> "My Bill"
  // Electric and Gas share one tag, so analytics cannot tell them apart.
  NavigationItem.Outages.Electric -> "Outages/Gas Leaks"
  NavigationItem.Outages.Gas -> "Outages/Gas Leaks"
  NavigationItem.More -> "More"
  NavigationItem.StormMode -> "Storm Mode"
}
