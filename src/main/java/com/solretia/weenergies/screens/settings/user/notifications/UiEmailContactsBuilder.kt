package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.models.NotificationContact
import com.solretia.weenergies.uimodels.UiContactList
import com.solretia.weenergies.uimodels.toUiEmailContacts

/**
 * Binds viewModel.type so callers pass only lists and save state; null validForSave or
 * originalEnabledContacts go to toUiEmailContacts as given.
 */
internal class UiEmailContactsBuilder(
  private val viewModel: BaseNotificationTypeViewModel<*, *>
) : (
    @ParameterName(name = "list") List<NotificationContact>,
    @ParameterName(name = "enabledContacts") List<NotificationContact>,
    @ParameterName(name = "validForSave") Boolean?,
    @ParameterName(name = "originalEnabledContacts") Set<NotificationContact>?
) -> UiContactList {
  override fun invoke(list: List<NotificationContact>,
      enabledContacts: List<NotificationContact>,
      validForSave: Boolean?,
      originalEnabledContacts: Set<NotificationContact>?): UiContactList {
    return list.toUiEmailContacts(
        enabledContacts, validForSave, originalEnabledContacts, viewModel.type
    )
  }
}
