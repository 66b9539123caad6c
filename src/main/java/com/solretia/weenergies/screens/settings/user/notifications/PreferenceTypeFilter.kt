/*
 * Keeps only the account preferences whose type equals viewModel.type. That property is read for
 * every element, and an empty input returns an empty list.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.models.AccountPreference

internal class PreferenceTypeFilter(private val viewModel: BaseNotificationTypeViewModel<*, *>) :
    (List<AccountPreference>) -> List<AccountPreference>
{
    override fun invoke(it: List<AccountPreference>): List<AccountPreference> =
        it.filter { preference -> viewModel.type == preference.type }
}
