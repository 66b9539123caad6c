/*
 * Forwards each Boolean dialog answer to unenrollDialogAction on the activity's current view
 * model.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

class UnenrollConfirmationHandler(private val activity: ManageAutopayAccountsActivity) :
    (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        activity.viewModel.unenrollDialogAction(value)
    }
}
