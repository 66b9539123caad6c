/*
 * Copies an account's display address into the view model three ways: the full text, its first
 * line, and a list of its CRLF-separated lines.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.models.Account

class AccountAddressUpdater(private val viewModel: StopServiceViewModel): (Account) -> Unit {
    override fun invoke(account: Account) {
        viewModel.fullAddress = account.displayAddress
        // With no "\r" in the address, substringBefore returns the whole text.
        viewModel.formattedAddress = account.displayAddress.substringBefore("\r")
        viewModel.splitAddress = account.displayAddress.split("\r\n")
    }
}
