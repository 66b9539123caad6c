/*
 * Builds the second Terms paragraph as a nested string resource. Its argument is the calculated
 * budget amount formatted with usd_format_no_symbol.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import com.solretia.weenergies.R
import com.solretia.weenergies.models.BudgetBillingStatus
import com.solretia.weenergies.utils.StringResource

/**
 * Gets the 2nd paragraph string from the status.
 */
object TermsParagraphStatus : (BudgetBillingStatus) -> StringResource {
    /**
     * With no status content or no calculated amount, 0.0 is formatted instead, so the paragraph
     * shows a zero amount.
     */
    override fun invoke(status: BudgetBillingStatus) = StringResource(
        R.string.budget_billing_terms_2,
        StringResource(R.string.usd_format_no_symbol, status.content?.calculatedBudgetAmount ?: 0.0)
    )
}
