/*
 * Tab snapshot: keys, selected index (-1 when there are no keys), scroll and indicator flags.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.models.AccountKey

internal data class AccountTabsState(
  val accountKeys: List<AccountKey>,
  val selectedKeyIndex: Int,
  val shouldScroll: Boolean,
  val shouldShowIndicator: Boolean
)
