package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import com.solretia.weenergies.models.BudgetBillingStatus
import kotlin.Pair

/**
 * Selects the account and calculated bill amount for enrollment.
 * Zero is used for the bill amount if one is not available.
 */
object TermsNextPair : (String, BudgetBillingStatus) -> Pair<String, Double> {
    /**
     * Missing content or amount yields 0.0, so the id is paired with 0.0 for enrollment.
     */
    override fun invoke(
        accountId: String,
        status: BudgetBillingStatus
    ): Pair<String, Double> = accountId to (status.content?.calculatedBudgetAmount ?: 0.0)
}
