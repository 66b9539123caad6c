/*
 * Copies the chosen account's paper-free and autopay enrollment and its display address into the
 * shared view model. It also publishes the paper-free flag as a success model through
 * paperFreeEnrollProcessor.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.datastore.getDataModelSuccess
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.BillFormatOptions
import com.solretia.weenergies.models.MoveFromAddress

class LocationSelectedAccountHandler(private val viewModel: MoveServiceViewModel) : (Account) -> Unit {
    override fun invoke(account: Account) {
        viewModel.isPFEnrolled = account.billFormatOption == BillFormatOptions.PAPERFREE
        viewModel.isAccountPFEnrolled = viewModel.isPFEnrolled
        viewModel.paperFreeEnrollProcessor.onNext(getDataModelSuccess(viewModel.isPFEnrolled))
        viewModel.isAccountAutoPayEnrolled = account.isOnAutomaticPayment
        viewModel.fullAddress = account.displayAddress
        // Address lines are split on CRLF. An address with no such separator gives a one-element
        // list that holds the whole string.
        viewModel.splitAddress = account.displayAddress.split("\r\n")
        viewModel.moveFromAddress =
            MoveFromAddress(account.displayAddress.split("\r\n"))
    }
}
