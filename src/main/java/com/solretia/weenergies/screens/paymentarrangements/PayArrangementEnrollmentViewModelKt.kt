/*
 * Builds the display models for enrolling in a payment arrangement from calculation and detail
 * results. A calculation is split into one down payment and the regular installments, and each
 * gets its own formatting. Detail results are narrowed to a balance or a default installment
 * amount, and default plans are marked selected against the current choice. A confirm result is
 * turned into a UI success or error.
 */
@file:JvmName("PayArrangementEnrollmentViewModelKt")

package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.DefaultPayArrangement
import com.solretia.weenergies.models.PaymentArrangementCalculation
import com.solretia.weenergies.models.PaymentArrangementDetails
import com.solretia.weenergies.models.PaymentCalculationInstallment
import com.solretia.weenergies.uimodels.PaymentScheduleItem
import com.solretia.weenergies.uimodels.UIDefaultPayArrangementPlan
import com.solretia.weenergies.uimodels.UIPayArrangementCalculation
import com.solretia.weenergies.uimodels.toDollarAmountResource
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.numericFormatFullYear
import com.solretia.weenergies.utils.shortMonthFormatWithYear

const val MAX_PAY_ARRANGEMENT_INELIGIBILITY_REASONS = 3

/**
 * A bullet followed by a space, placed before a reason.
 */
const val INELIGIBILITY_REASON_PREFIX = "\u2022 "

/**
 * Two HTML line breaks and then the prefix. Joining reasons with this puts a blank line before
 * each reason and bullets it, but the first reason still needs the prefix added on its own.
 */
const val INELIGIBILITY_REASON_SEPARATOR = "<br><br>$INELIGIBILITY_REASON_PREFIX"

/**
 * A null schedule counts as empty. Example: a down payment of 50.0 plus two bills of 100.0 give a
 * down total of 50.0, its full-year date and two new-bill rows. With no down payment, the total is
 * 0.0 and the date is an empty string.
 */
internal fun PaymentArrangementCalculation.mapToUI(): UIPayArrangementCalculation {
    val installments = paymentSchedule.orEmpty()
    val groupedInstallments: Map<Boolean, List<PaymentCalculationInstallment>> =
        installments.groupBy { it.isDownPayment }
    // If several installments are flagged as down payments, only the first is used and the others
    // are dropped.
    val downPayment = groupedInstallments[true]?.firstOrNull()
    val downPaymentDate =
        downPayment?.dueDate?.numericFormatFullYear().orEmpty()
    val downPaymentTotal = (downPayment?.amount ?: 0.0).toDollarAmountResource
    val items = groupedInstallments[false].orEmpty().map {
        PaymentScheduleItem(
            amount = StringResource(
                R.string.review_payment_arrangement_new_bill_item,
                it.amount.toDollarAmountResource,
            ),
            dueDate = StringResource.wrap(it.dueDate.shortMonthFormatWithYear()),
        )
    }
    return UIPayArrangementCalculation(
        downPaymentTotal, downPaymentDate, items
    )
}

/**
 * The balance a plan spreads out is the amount currently due; 0.0 without full-access content.
 */
internal fun Either<DataError, PaymentArrangementDetails>.toBalance(): Either<DataError, Double> =
    map { it.fullAccessContent?.currentAmountDue ?: 0.0 }

/**
 * Falls back to 0.0 when there is no full-access content, and an error passes through unchanged.
 */
internal fun Either<DataError, PaymentArrangementDetails>.toDefaultInstallmentAmount(): Either<DataError, Double> =
    map { it.fullAccessContent?.defaultInstallmentAmount ?: 0.0 }

/**
 * A default plan is shown selected when both its amount and its count match the current choice.
 */
internal fun toDefaultPlanListState(amount: Double, count: Int, plans: List<DefaultPayArrangement>) =
    plans.map { plan ->
        UIDefaultPayArrangementPlan(
            plan.id,
            plan.amount.toDollarAmountResource,
            StringResource.wrap(plan.count.toString()),
            plan.amount == amount && plan.count == count,
            plan.isBestOffer
        )
    }

/**
 * Here a is the Left's DataError. A missing connection maps to NoInternet, and every other failure
 * maps to General.
 */
internal fun Either<DataError, Unit>.toConfirmResult(): Either<UIError, Unit> = when (this) {
    is Either.Right -> uiModelUnit
    is Either.Left -> (if (a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
}
