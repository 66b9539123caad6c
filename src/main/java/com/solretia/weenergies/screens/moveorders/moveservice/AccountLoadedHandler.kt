/*
 * Copies a loaded account's paper-free and automatic-payment state and its display address onto
 * the shared MoveServiceViewModel, and emits the paper-free flag to paperFreeEnrollProcessor as a
 * data success.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.datastore.getDataModelSuccess
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.BillFormatOptions
import com.solretia.weenergies.models.MoveFromAddress

internal class AccountLoadedHandler (
    private val viewModel: MoveServiceViewModel
) : (Account) -> Unit {

    override fun invoke(account: Account) {

        viewModel.apply {
            isPFEnrolled = account.billFormatOption == BillFormatOptions.PAPERFREE
            // Copies isPFEnrolled, so it must stay after the assignment above.
            isAccountPFEnrolled = isPFEnrolled
            isAccountAutoPayEnrolled = account.isOnAutomaticPayment
            paperFreeEnrollProcessor.onNext(getDataModelSuccess(isPFEnrolled))
            fullAddress = account.displayAddress
            // Splits on CRLF into one entry per address line; text without CRLF gives a
            // one-element list.
            splitAddress = account.displayAddress.split("\r\n")
            moveFromAddress = MoveFromAddress(account.displayAddress.split("\r\n"))
        }
    }

}
