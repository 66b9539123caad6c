/*
 * Turns one payment-arrangement installment into a schedule row whose amount and due date are both
 * display string resources. Each field takes the first branch that matches, so a kept installment
 * never shows its dollar amount. For the date, a down payment wins over every other case,
 * including a kept status.
 */
@file:JvmName("PayArrangementDetailsViewModelKt")

package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.R
import com.solretia.weenergies.models.PayArrangementDetailsModel
import com.solretia.weenergies.uimodels.toDollarAmountResource
import com.solretia.weenergies.uimodels.PaymentScheduleItem
import com.solretia.weenergies.utils.numericFormat
import com.solretia.weenergies.utils.numericFormatFullYear
import com.solretia.weenergies.utils.shortMonthFormatWithYear
import com.solretia.weenergies.utils.StringResource

internal fun PayArrangementDetailsModel.Installment.forUI(isFixedPayArrangement: Boolean = false) =
    PaymentScheduleItem(
        amount = when {
            // A kept installment shows the completed label in place of its amount, even when
            // isFixedPayArrangement is true.
            status == PayArrangementDetailsModel.InstallmentStatus.KEPT -> StringResource(R.string.payment_arrangements_details_completed_item)
            isFixedPayArrangement -> amount.toDollarAmountResource
            else -> StringResource(
                R.string.review_payment_arrangement_new_bill_item,
                amount.toDollarAmountResource
            )
        },
        dueDate = when {
            // Checked before the kept status, so a kept down payment still gets the down-payment
            // label with the full-year date.
            isForDownPayment -> StringResource(
                R.string.review_payment_arrangement_down_payment_item,
                dueDate.numericFormatFullYear()
            )

            status == PayArrangementDetailsModel.InstallmentStatus.KEPT -> StringResource.wrap(
                dueDate.numericFormatFullYear()
            )

            // A non-null billDate only selects this template; both filled-in values are formatted
            // from dueDate, once in short-month form and once numerically.
            billDate != null -> StringResource(
                R.string.review_payment_arrangement_paid_date,
                dueDate.shortMonthFormatWithYear(),
                dueDate.numericFormat(),
            )

            else -> StringResource.wrap(dueDate.shortMonthFormatWithYear())
        }
    )
