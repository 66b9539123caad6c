/*
 * Publishes the selected account's label to the view model's nickname stream. When the nickname is
 * null, it falls back to the account's display address.
 */
package com.solretia.weenergies.screens.outages

import com.solretia.weenergies.models.Account

internal class SelectedAccountNicknameSetter(
    private val viewModel: OutageUpToDateViewModel,
) : (Account) -> Unit {
    override fun invoke(selectedAccount: Account) {
        viewModel.selectedAccountNickname.onNext(selectedAccount.nickname ?: selectedAccount.displayAddress)
    }
}
