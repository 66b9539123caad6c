package com.solretia.weenergies.screens.paymentoptions

import com.solretia.weenergies.R
import com.solretia.weenergies.models.BudgetBillingStatus
import com.solretia.weenergies.utils.StringResource

/**
 * Exposes the text for the current budget amount given a budget status
 */
internal object CurrentBudgetAmountText : (BudgetBillingStatus) -> StringResource {

    /**
     * A missing content or budget amount is formatted as 0.0, so this never fails on an incomplete
     * status.
     */
    override fun invoke(status: BudgetBillingStatus): StringResource {
        return StringResource(
            R.string.usd_format_no_symbol,
            status.content?.currentBudgetAmount ?: 0.0
        )
    }

}
