/*
 * Chooses the budget billing label's drawable and accessibility string as a pair, with the
 * drawable first.
 */
package com.solretia.weenergies.screens.paymentoptions

import com.solretia.weenergies.R
import com.solretia.weenergies.models.BudgetBillingStatus

internal object BudgetBillingEnrollmentLabelIcons : (Boolean, BudgetBillingStatus) -> Pair<Int, Int> {
    override fun invoke(
        enrolled: Boolean,
        status: BudgetBillingStatus
    ): Pair<Int, Int> {
        return when {
            // Ineligible needs both not enrolled and a non-empty reasons list, so enrollment
            // outranks ineligibility. Null content or an empty list gives not enrolled.
            enrolled.not() && status.content?.enrollmentIneligibilityReasons.isNullOrEmpty().not() -> Pair(
                R.drawable.ic_label_ineligible,
                R.string.accessibility_ineligible
            )
            enrolled -> Pair(R.drawable.ic_label_enrolled, R.string.accessibility_enrolled)
            else -> Pair(R.drawable.ic_label_not_enrolled, R.string.accessibility_not_enrolled)
        }
    }
}
