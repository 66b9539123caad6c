/*
 * Carries a budget billing account's enrollment state, settlement and budget amounts, dates, and
 * the messages that explain why enrolling or cancelling is unavailable.
 */
package com.solretia.weenergies.models

import org.threeten.bp.LocalDate

/**
 * Both dates may be null, while every amount is a non-null Double.
 */
data class BudgetBillingContent(
    val budgetMonth: Int,
    val isEnrolled: Boolean,
    val canEnroll: Boolean,
    val canCancel: Boolean,
    val settlementDate: LocalDate?,
    val settlementAmount: Double,
    val currentBudgetAmount: Double,
    val calculatedBudgetAmount: Double,
    val beginDate: LocalDate?,
    val cancellationIneligibilityReasons: List<DisplayMessage>,
    val enrollmentIneligibilityReasons: List<DisplayMessage>,
)
