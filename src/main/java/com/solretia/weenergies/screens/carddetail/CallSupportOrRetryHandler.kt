/*
 * Boolean callback for an AddAchErrorDialogFragment. True opens a call-support dialog for the
 * customer service number on the fragment's parent manager, and false reopens the
 * add-payment-method fragment with true.
 */
package com.solretia.weenergies.screens.carddetail

import com.solretia.weenergies.view.CallSupportDialogFragment
import com.solretia.weenergies.view.WecPhoneNumber

class CallSupportOrRetryHandler(
    private val fragment: AddAchErrorDialogFragment,
    private val activity: PaymentMethodsActivity
) : (Boolean) -> Unit {
    override fun invoke(isPositive: Boolean) {
        if (isPositive) {
            CallSupportDialogFragment.Companion(WecPhoneNumber.CUSTOMER_SERVICE).show(
                fragment.parentFragmentManager, "Call Customer Service"
            )
        } else {
            activity.showAddPaymentMethodFragment(true)
        }
    }
}
