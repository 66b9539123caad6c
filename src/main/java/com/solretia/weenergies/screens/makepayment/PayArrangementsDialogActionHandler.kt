package com.solretia.weenergies.screens.makepayment

/**
 * Forwards the choice made in the pay arrangements dialog to the activity's view model.
 */
internal class PayArrangementsDialogActionHandler(
    private val activity: SetPaymentAmountActivity
) : (Boolean) -> Unit {
    /**
     * Reads activity.viewModel on each call instead of capturing it at construction.
     */
    override fun invoke(userSelectedDoer: Boolean) {
        activity.viewModel.onPayArrangementsDialogAction(userSelectedDoer)
    }
}
