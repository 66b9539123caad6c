/*
 * Carries the values for opening the payment amount step: amount due, optional custom amount,
 * chosen amount type, payment method, and the minimum and down-payment settings with their
 * optional due dates.
 */
package com.solretia.weenergies.screens.makepayment

import org.threeten.bp.LocalDate

data class LaunchPaymentAmountUiModel(
    val accountAmountDue: Float,
    val customAmount: Float?,
    val isBankAccount: Boolean,
    val paymentAmountTypeSelected: PaymentAmountType,
    val paymentMethodId: String,
    val isMinAmountEnabled: Boolean,
    val minAmountDue: Double,
    val minAmountDueDate: LocalDate?,
    val showPayArrangementDialog: Boolean,
    val downPayment: Double,
    val isDownPaymentEnabled: Boolean,
    val downPaymentDueDate: LocalDate?
)
