package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.uimodels.UiContactInfo

/**
 * Checks to see if [UiContactInfo.isSelected] is true
 */
internal object IsSelectedContact : (UiContactInfo) -> Boolean {
  /**
   * Used as a filter predicate, so unselected contacts never reach save requests.
   */
  override fun invoke(contact: UiContactInfo): Boolean = contact.isSelected
}
