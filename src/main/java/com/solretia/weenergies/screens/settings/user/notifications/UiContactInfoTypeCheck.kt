package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.uimodels.UiContactInfo

/**
 * Checks to see if [it] is of type [UiContactInfo]
 */
public object UiContactInfoTypeCheck : (Any?) -> Boolean {
  /**
   * Null gives false, since null is not a UiContactInfo instance.
   */
  override fun invoke(it: Any?): Boolean = it is UiContactInfo
}
