/*
 * Exposes the view model's account preference state builder as a plain three-argument function,
 * passing the key, the account and the single-account flag through unchanged and in the same
 * order.
 */
package com.solretia.weenergies.screens.settings.account

import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AccountKey

internal class AccountPrefStateFunction(
    private val viewModel: AccountPreferencesViewModel
) : (AccountKey, Account, Boolean) -> AccountPreferencesState {
    override fun invoke(accountKey: AccountKey, account: Account, isOnlyOneAccountAssociated: Boolean): AccountPreferencesState =
        viewModel.getAccountPrefState(
            accountKey,
            account,
            isOnlyOneAccountAssociated,
        )

}
