/*
 * Gathers the contact lists of the given preferences, treating null contacts as empty lists. The
 * view model's intersection extension then reduces that list of lists to a single contact list.
 */
package com.solretia.weenergies.screens.outages

import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.NotificationContact

internal class EnabledContactsBuilder(private val viewModel: OutageUpToDateViewModel) :
    (List<AccountPreference>) -> List<NotificationContact> {
    override fun invoke(accountPreferences: List<AccountPreference>) =
        accountPreferences
            .map { accountPreference ->
                accountPreference.contacts.orEmpty()
            }
            .run { with(viewModel) { intersection() } }
}
