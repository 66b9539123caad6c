/*
 * Builds the amount text for a budget billing status, using the current amount for enrolled
 * accounts and the calculated amount otherwise.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import com.solretia.weenergies.R
import com.solretia.weenergies.models.BudgetBillingStatus
import com.solretia.weenergies.utils.StringResource

internal object BudgetBillingAmountStatusLambda : (BudgetBillingStatus) -> StringResource {

    override fun invoke(status: BudgetBillingStatus): StringResource {
        // An enrolled account shows currentBudgetAmount and a non-enrolled one shows
        // calculatedBudgetAmount. When content is null, the elvis supplies 0.0.
        val amount = status.content?.run {
            if (isEnrolled) {
                currentBudgetAmount
            } else {
                calculatedBudgetAmount
            }
        } ?: 0.toDouble()
        // The amount fills the usd_format_no_symbol placeholder, so missing content still renders
        // as a formatted 0.0.
        return StringResource(R.string.usd_format_no_symbol, amount)
    }
}
