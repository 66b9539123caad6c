package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.models.Account

/** Stores the selected account and the forms of its display address in the ViewModel. */
internal class AccountSelectedHandler(
    private val viewModel: StopServiceViewModel
) : (Account) -> Unit {

    override fun invoke(account: Account) {
        // Keeps the text before the first "\r". An address with no "\r" is kept whole.
        viewModel.formattedAddress = account.displayAddress.substringBefore("\r")
        viewModel.fullAddress = account.displayAddress
        // An address with no "\r\n" yields a one-element list holding the full address.
        viewModel.splitAddress = account.displayAddress.split("\r\n")
        viewModel.accountValue = account
    }
}
