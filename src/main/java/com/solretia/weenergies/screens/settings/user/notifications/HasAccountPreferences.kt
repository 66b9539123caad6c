package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.models.AccountPreference

/**
 * Checks to see if the [it] [List] is not empty
 */
internal object HasAccountPreferences : (List<AccountPreference>) -> Boolean {
  /**
   * An empty list gives false; any preference at all gives true.
   */
  override fun invoke(it: List<AccountPreference>): Boolean = it.isNotEmpty()
}
