/*
 * List adapter for safety basics cards. It creates a SafetyBasicsViewHolder for each new row and
 * gives SimpleListAdapter each card's toString as its String function.
 */
package com.solretia.weenergies.screens.outages

import android.view.ViewGroup
import com.solretia.weenergies.utils.SimpleListAdapter

class SafetyBasicsAdapter :
  SimpleListAdapter<SafetyBasicsCard, String, SafetyBasicsViewHolder>(SafetyBasicsCard::toString) {
  /**
   * The holder is built from the parent alone, and viewType is ignored.
   */
  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): SafetyBasicsViewHolder = SafetyBasicsViewHolder(parent)
}
