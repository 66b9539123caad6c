package com.solretia.weenergies.screens.carddetail

/**
 * true restarts the add-bank-account flow; false shows the add-payment-method fragment instead.
 */
class TryAgainHandler(private val activity: PaymentMethodsActivity) : (Boolean) -> Unit {
    override fun invoke(isTryAgain: Boolean) {
        if (isTryAgain) {
            activity.addBankAccountViewModel.startAddBankAccountFlow()
        } else {
            // Falls back to the payment method picker with its default arguments
            activity.showAddPaymentMethodFragment()
        }
    }
}
