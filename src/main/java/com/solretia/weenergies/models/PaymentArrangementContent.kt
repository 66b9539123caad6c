/*
 * Carries a payment arrangement's eligibility flags, amounts, dates, counts and messages as one
 * immutable value, with the equals, hashCode, toString and copy that a data class provides.
 */
package com.solretia.weenergies.models

import org.threeten.bp.LocalDate

/**
 * Only planStatus, installments and beginDate may be null; dates are ThreeTen backport LocalDate
 * values with no time zone.
 */
data class PaymentArrangementContent(
    val isEligible: Boolean,
    val isFixedPayArrangement: Boolean,
    val winterProtectionPlanMessageEnabled: Boolean,
    val coldWeatherRuleMessageEnabled: Boolean,
    val isCustomTermsEnabled: Boolean,
    val currentAmountDue: Double,
    val minimumDownPayment: Double,
    val downPaymentDueDate: LocalDate,
    val defaultPayArrangementPlans: List<DefaultPayArrangement>,
    val maximumPaymentCount: Int,
    val ineligibilityReasons: List<DisplayMessage>,
    val planStatus: PayArrangementDetailsModel.PlanStatus?,
    val installmentAmount: Double,
    val maximumInstallmentAmount: Double,
    val installments: List<PayArrangementDetailsModel.Installment>?,
    val pastDueBalance: Double,
    val outstandingBalance: Double,
    val remainingInstallmentCount: Int,
    val appealTerms: List<String>,
    val defaultInstallmentAmount: Double,
    val defaultNoOfInstallments: Double,
    val beginDate: LocalDate?
)
