/*
 * Groups in one value the header amount due, fee amount and flag, chosen method, effective and
 * selected amounts, date, notification-toggle visibility and account for a payment.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.PaymentMethod

data class SubmitPayment(
    val headerAmountDue: Double,
    val convenienceFeeAmount: Double,
    val isConvenienceFeeActive: Boolean,

    val paymentMethod: PaymentMethod,
    val effectivePaymentAmount: Double,
    val paymentAmount: PaymentAmount,
    val paymentDate: PaymentDate,

    val isPushNotificationToggleVisible: Boolean,
    val account: Account
)
