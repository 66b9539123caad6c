/*
 * Adapts toUiEmailContacts into a four-argument function by supplying the view model's type. A
 * caller can then combine the contact methods, enabled contacts, save validity and originally
 * enabled contact set into an email UiContactList.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.models.ContactMethod
import com.solretia.weenergies.models.NotificationContact
import com.solretia.weenergies.uimodels.UiContactList
import com.solretia.weenergies.uimodels.toUiEmailContacts

internal class UiEmailContactsBuilder(
  private val viewModel: BaseNotificationTypeViewModel<*, *>
) : (
    @ParameterName(name = "list") List<ContactMethod>,
    @ParameterName(name = "enabledContacts") List<NotificationContact>,
    @ParameterName(name = "validForSave") Boolean?,
    @ParameterName(name = "originalEnabledContacts") Set<String>?
) -> UiContactList {
  override fun invoke(list: List<ContactMethod>,
      enabledContacts: List<NotificationContact>,
      validForSave: Boolean?,
      originalEnabledContacts: Set<String>?): UiContactList {
    // The two nullable arguments are forwarded as given, without defaults.
    return list.toUiEmailContacts(
        enabledContacts, validForSave, originalEnabledContacts, viewModel.type
    )
  }
}
