/*
 * Keeps only the account preferences whose type equals the view model's current type. The type is
 * read on every call, not at construction, and an empty list comes back empty.
 */
package com.solretia.weenergies.screens.outages

import com.solretia.weenergies.models.AccountPreference

internal class AccountPreferenceTypeFilter(private val viewModel: OutageUpToDateViewModel
) : (List<AccountPreference>) -> List<AccountPreference> {
    override fun invoke(accountPreferences: List<AccountPreference>) =
        accountPreferences.filter {
            viewModel.type == it.type
        }
}
