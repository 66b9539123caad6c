package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.models.AccountPreference

/**
 * Returns the input name of the first [AccountPreference] in [it],
 * or null if there is none
 */
internal object InputKeyMapper : (List<AccountPreference>) -> String? {
  override fun invoke(it: List<AccountPreference>): String? {
    // Only the first preference is read; null if absent or without inputs.
    return it.firstOrNull()?.inputs?.inputName
  }
}
