/*
 * Forwards the dialog's clickedToEdit choice to the activity's view model, which is read afresh on
 * every call.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

class InvalidBankAccountDialogAction(private val activity: AutopayEnrollmentActivity): (Boolean) -> Unit {
    override fun invoke(clickedToEdit: Boolean) {
        activity.viewModel.invalidBankAccountDialogAction(clickedToEdit)
    }
}
