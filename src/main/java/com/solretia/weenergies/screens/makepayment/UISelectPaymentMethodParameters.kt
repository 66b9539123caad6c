/*
 * Names a payment method to select by id; auto-selection defaults to off.
 */
package com.solretia.weenergies.screens.makepayment

data class UISelectPaymentMethodParameters (
    val paymentMethodId: String,
    val isAutoSelectable: Boolean = false
)
