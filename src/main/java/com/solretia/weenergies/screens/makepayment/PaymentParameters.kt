/*
 * Bundles the amount and details of one payment. Only totalPaymentAmount and
 * effectivePaymentAmount lack defaults.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.models.CardType
import com.solretia.weenergies.utils.StringResource

/**
 * effectivePaymentAmount follows parameters that have defaults, so callers pass it by name or
 * supply every argument in order.
 */
data class PaymentParameters(

    val totalPaymentAmount: Double,
    val paymentAmountType: PaymentAmountType = PaymentAmountType.AMOUNT_DUE,

    val paidToAccount: String = "",
    val convenienceFee: String = "",

    val cardType: CardType? = null,
    val methodNumber: StringResource = StringResource.EMPTY,
    val paymentDate: String = "",
    val paymentMethodName: String = "",
    val transactionId: String = "",

    val showBillDuePreferenceToggle: Boolean = false,
    val premiseType: String = "",
    val effectivePaymentAmount: Double

)
