/*
 * Builds the primary-account switch message from the given key and the view model's current
 * preference nickname, falling back to the display service address when the key has no nickname.
 */
package com.solretia.weenergies.screens.settings.account

import com.solretia.weenergies.R
import com.solretia.weenergies.models.AccountKey
import com.solretia.weenergies.utils.StringResource

internal class PrimaryAccountMessageMapper(
    private val viewModel: AccountPreferencesViewModel
) : (AccountKey) -> StringResource {

    override fun invoke(
        accountKey: AccountKey
    ): StringResource = StringResource(
        R.string.account_preferences_switch_primary_account_message_primary_account,
        accountKey.nickname ?: accountKey.displayServiceAddress,
        viewModel.accountPreferenceState.nickname
    )

}
