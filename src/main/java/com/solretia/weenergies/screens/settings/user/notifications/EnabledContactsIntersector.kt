/*
 * Collects the notification contacts of each account preference into one list per preference and
 * hands those lists to the view model's intersection extension.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.NotificationContact

/**
 * Returns the intersection of the [NotificationContact]s of every [AccountPreference] in [it]
 */
internal class EnabledContactsIntersector(
  private val viewModel: BaseNotificationTypeViewModel<*, *>
) : (List<AccountPreference>) -> List<NotificationContact> {
  override fun invoke(it: List<AccountPreference>): List<NotificationContact> {
    val enabledContactsList = ArrayList<List<NotificationContact>>()
    for (pref in it) {
      // A null contacts field still adds a list, an empty one, so every preference contributes
      // exactly one entry.
      val contacts = pref.contacts ?: emptyList()
      enabledContactsList.add(contacts)
    }
    return with(viewModel) { enabledContactsList.intersection() }
  }
}
