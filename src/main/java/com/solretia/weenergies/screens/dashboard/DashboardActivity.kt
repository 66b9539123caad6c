package com.solretia.weenergies.screens.dashboard

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.billdetails.BillDetailsFragment
import com.solretia.weenergies.screens.outages.OutagesFragment
import com.solretia.weenergies.screens.overview.OverviewFragment
import com.solretia.weenergies.screens.settings.user.UserSettingsFragment
import com.solretia.weenergies.screens.stormmode.StormModeFragment
import com.solretia.weenergies.screens.usage.UsageFragment

/**
 * Builds a new fragment instance on every call.
 */
internal fun NavigationItem.toNewFragment(): Fragment = when (this) {
  NavigationItem.Overview -> OverviewFragment()
  NavigationItem.Usage -> UsageFragment()
  NavigationItem.Bill -> BillDetailsFragment()
  is NavigationItem.Outages -> OutagesFragment()
  NavigationItem.More -> UserSettingsFragment()
  NavigationItem.StormMode -> StormModeFragment()
}

const val AUTO_ENROLLED_PAPER_FREE = "autoEnrolledIntoPaperFree"
