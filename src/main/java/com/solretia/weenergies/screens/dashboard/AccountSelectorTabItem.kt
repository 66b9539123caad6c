/*
 * Display values for one account tab, built by forUI and bound by AccountSelectorTabViewHolder.
 */
package com.solretia.weenergies.screens.dashboard

data class AccountSelectorTabItem(
  val displayName: String,
  val id: String,
  val isScrollable: Boolean,
  val isTruncated: Boolean,
  val isSelected: Boolean
)
