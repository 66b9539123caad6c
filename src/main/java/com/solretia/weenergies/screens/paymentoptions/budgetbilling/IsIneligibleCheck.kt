package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import com.solretia.weenergies.models.BudgetBillingStatus

/**
 * Determines from the ineligibility reason lists whether the user is ineligible.
 * If the user is unenrolling, then it checks the cancellation reason list.
 * Otherwise, it checks the enrollment reason list.
 *
 * @return True if the user is ineligible, false otherwise.
 */
object IsIneligibleCheck : (BudgetBillingStatus, Boolean) -> Boolean {
    override fun invoke(
        status: BudgetBillingStatus,
        unenroll: Boolean
    ): Boolean = status
            .content?.let {
                // Only the list for the current action counts. Missing content gives null, which
                // the == true check turns into false, meaning not ineligible.
                if (unenroll) it.cancellationIneligibilityReasons.isNotEmpty()
                else it.enrollmentIneligibilityReasons.isNotEmpty()
            } == true
}
