/*
 * Builds the LaunchPaymentAmountUiModel from the amount due, the chosen method, a prior amount
 * selection, an entered minimum amount, a date and a (minimum, date) pair that becomes the down
 * payment, with defaults where inputs are missing.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.models.PaymentMethod
import org.threeten.bp.LocalDate

object LaunchPaymentAmountFactory :
    (
        Double,
        PaymentMethod?,
        PaymentAmount?,
        Double?,
        LocalDate?,
        Boolean,
        Pair<Double, LocalDate?>
    ) -> LaunchPaymentAmountUiModel {
    override fun invoke(
        amountDue: Double,
        method: PaymentMethod?,
        paymentAmount: PaymentAmount?,
        enteredAmount: Double?,
        pamDate: LocalDate?,
        isEligibleForPaymentArrangement: Boolean,
        data: Pair<Double, LocalDate?>
    ): LaunchPaymentAmountUiModel {
        val minimum = data.first
        val minimumAmountDate = data.second
        // A null method gives a non-bank, empty id. A null prior selection gives AMOUNT_DUE. An
        // entered amount of null or 0.0 disables the minimum amount. The down payment needs both a
        // nonzero minimum and a date, so (25.0, null) stays disabled.
        return LaunchPaymentAmountUiModel(
            amountDue.toFloat(),
            paymentAmount?.amount?.toFloat(),
            isBankAccount = method?.cardType?.isBank ?: false,
            paymentAmountTypeSelected = paymentAmount?.type ?: PaymentAmountType.AMOUNT_DUE,
            paymentMethodId = method?.id ?: "",
            isMinAmountEnabled = enteredAmount != null && enteredAmount != 0.0,
            minAmountDue = enteredAmount ?: 0.0,
            minAmountDueDate = pamDate,
            showPayArrangementDialog = isEligibleForPaymentArrangement,
            downPayment = minimum,
            isDownPaymentEnabled = minimum != 0.0 && minimumAmountDate != null,
            downPaymentDueDate = minimumAmountDate
        )
    }
}
