/*
 * Holds one payment-date row's type, shown date text, selection and enabled state.
 */
package com.solretia.weenergies.screens.makepayment

data class SelectPaymentDateItem(
    val type: PaymentDateType,
    val date: String,
    val selected: Boolean,
    val enabled: Boolean
)
