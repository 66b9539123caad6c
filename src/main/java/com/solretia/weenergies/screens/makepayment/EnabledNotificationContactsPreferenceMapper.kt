/*
 * Returns the preference's contacts list as it is, or an empty list when the contacts are null.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.NotificationContact

internal object EnabledNotificationContactsPreferenceMapper : (AccountPreference) -> List<NotificationContact> {
    override fun invoke(preference: AccountPreference) = preference.contacts ?: emptyList()
}
