package com.solretia.weenergies.screens.dashboard

import arrow.core.Option
import arrow.core.some
import com.solretia.weenergies.models.AccountKey

private const val SCROLLING_TAB_NAME_LENGTH = 20
private const val MINIMUM_ACCOUNTS_TO_SCROLL = 3
private const val MINIMUM_ACCOUNTS_TO_SHOW_INDICATOR = 2

/**
 * Empty list gives index -1. An unmatched or absent id selects the first tab. Scrolls at 3+
 * accounts, indicator at 2+.
 */
internal fun List<AccountKey>.asState(currentAccountId: Option<String>): AccountTabsState {
  return AccountTabsState(
      this,
      if (this.isEmpty()) {
        -1
      } else {
        this.indexOfFirst { it.accountKey.some() == currentAccountId }.coerceAtLeast(0)
      },
      this.size >= MINIMUM_ACCOUNTS_TO_SCROLL,
      this.size >= MINIMUM_ACCOUNTS_TO_SHOW_INDICATOR)
}

internal fun AccountTabsState.getForUI(): List<AccountSelectorTabItem> {
  val selectedKey = accountKeys.getOrNull(selectedKeyIndex)

  return accountKeys.map {
    val displayName = if (it.nickname.isNullOrBlank()) {
      it.compressedServiceAddress
    } else {
      it.nickname
    }
    // Only scrolling tabs are cut, e.g. a 25-character name keeps its first 20.
    val tabTruncated = shouldScroll && displayName.length > SCROLLING_TAB_NAME_LENGTH
    AccountSelectorTabItem(
        if (tabTruncated) {
          displayName.substring(0, SCROLLING_TAB_NAME_LENGTH)
        } else {
          displayName
        },
        it.accountKey,
        shouldScroll,
        tabTruncated,
        (it.accountKey == selectedKey!!.accountKey))
  }
}
