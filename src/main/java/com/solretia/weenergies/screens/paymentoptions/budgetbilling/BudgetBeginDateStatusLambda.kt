/*
 * Formats a budget billing status's begin date with numericFormat for display.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import com.solretia.weenergies.models.BudgetBillingStatus
import com.solretia.weenergies.utils.numericFormat

internal object BudgetBeginDateStatusLambda : (BudgetBillingStatus) -> String {

    override fun invoke(status: BudgetBillingStatus): String {
        // A null content or a null beginDate yields an empty string rather than null.
        return status.content?.beginDate?.numericFormat() ?: ""
    }
}
