/*
 * Forwards the Boolean it receives straight to cancelConfirmationDialogAction on the fragment's
 * view model.
 */
package com.solretia.weenergies.screens.billdetails

private class CancelConfirmationDialogListener(val fragment: BillDetailsFragment) :
    (Boolean) -> Unit by { fragment.viewModel.cancelConfirmationDialogAction(it) }
