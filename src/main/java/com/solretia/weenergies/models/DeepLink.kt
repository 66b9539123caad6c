/*
 * Maps deep-link path strings to the dashboard tab each one opens.
 */
package com.solretia.weenergies.models

import com.solretia.weenergies.screens.dashboard.NavigationItem

enum class DeepLink(val path: String, val dashboardTab: NavigationItem) {
	MY_BILL("my-bill", NavigationItem.Bill),
	PAY_LATEST_BILL("pay-latest-bill", NavigationItem.Overview),
	SCHEDULE_APPOINTMENT("inside-safety-inspections", NavigationItem.Overview),
	NOTIFICATIONS("notifications", NavigationItem.More),
	USAGE("usage", NavigationItem.Usage),
	PROFILE("profile", NavigationItem.More),
	OUTAGES("outages", NavigationItem.Outages.Electric),
	PAPER_FREE_BILLING("paperfree", NavigationItem.More),
	MOVE_ORDERS("move", NavigationItem.Overview),
	NONE("", NavigationItem.Overview);

	companion object {
		/**
		 * Linear scan over values() with exact, case-sensitive equality; null or any unmatched
		 * string falls back to NONE, e.g. "usage" gives USAGE but "Usage" gives NONE.
		 */
		operator fun invoke(path: String?): DeepLink {
			for (deepLink in values()) {
				if (path == deepLink.path) return deepLink
			}

			return NONE
		}
	}
}
