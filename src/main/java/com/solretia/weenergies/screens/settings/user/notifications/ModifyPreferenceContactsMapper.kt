/*
 * Builds the contact requests to send for one notification channel from that channel's UI contact
 * list.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.models.NotificationChannel
import com.solretia.weenergies.models.NotificationContactRequest
import com.solretia.weenergies.uimodels.UiContactInfo
import com.solretia.weenergies.uimodels.UiContactList

internal object ModifyPreferenceContactsMapper :
    (Pair<NotificationChannel, UiContactList>) -> List<NotificationContactRequest> {
  override fun invoke(pair: Pair<NotificationChannel, UiContactList>):
      List<NotificationContactRequest> {
    val (channel, uiContacts) = pair

    // An unchecked list yields no requests for the channel, whatever is selected. Otherwise only
    // selected UiContactInfo entries count, so five editable items with two selected give two
    // requests.
    val selectedContacts = if (uiContacts.isChecked)
      uiContacts.editableContacts
          .asSequence()
          .filterIsInstance<UiContactInfo>()
          .filter(IsSelectedContact)
          .toList()
    else emptyList<UiContactInfo>()

    return selectedContacts.map {
      NotificationContactRequest(channel, it.contactId.toInt())
    }
  }
}
