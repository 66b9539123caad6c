/*
 * Calls viewBillInserts on the fragment's view model only when given true; a false value does
 * nothing.
 */
package com.solretia.weenergies.screens.billdetails

private class ConfirmLeaveAppDialogListener(val fragment: BillDetailsFragment) :
    (Boolean) -> Unit by {
        if (it) {
            fragment.viewModel.viewBillInserts()
        }
    }
