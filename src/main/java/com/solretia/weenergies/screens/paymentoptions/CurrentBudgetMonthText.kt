package com.solretia.weenergies.screens.paymentoptions

import com.solretia.weenergies.models.BudgetBillingStatus

/**
 * Exposes the budget month of a budget status as text
 */
internal object CurrentBudgetMonthText : (BudgetBillingStatus) -> String {

    /**
     * When content is null, the safe call gives null and toString turns it into the text "null".
     */
    override fun invoke(status: BudgetBillingStatus): String {
        return status.content?.budgetMonth.toString()
    }

}
