/*
 * Unwraps an optional account preference into its contacts and gives an empty list when the Option
 * is empty, so the result is never null.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Option
import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.NotificationContact

internal object EnabledNotificationContactsOptionMapper : (Option<AccountPreference>) -> List<NotificationContact> {
    override fun invoke(preferenceOption: Option<AccountPreference>) =
        preferenceOption.map(EnabledNotificationContactsPreferenceMapper).orNull() ?: emptyList()
}
