/*
 * Picks which ineligibility reasons apply to a budget billing status, depending on whether the
 * account is enrolled.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import com.solretia.weenergies.models.BudgetBillingStatus
import com.solretia.weenergies.models.DisplayMessage

internal object IneligibilityReasonsStatusLambda : (BudgetBillingStatus) -> List<DisplayMessage> {

    override fun invoke(status: BudgetBillingStatus): List<DisplayMessage> {
        // Enrolled accounts get reasons they cannot cancel, and non-enrolled accounts get reasons
        // they cannot enroll.
        val reasons = status.content?.run {
            if (isEnrolled) {
                cancellationIneligibilityReasons
            } else {
                enrollmentIneligibilityReasons
            }
        }
        // Null content, or a null list of reasons, gives an empty list, so callers never receive
        // null.
        return reasons ?: emptyList()
    }
}
