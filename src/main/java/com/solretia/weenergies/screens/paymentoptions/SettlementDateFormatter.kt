/*
 * Formats a budget billing status's settlement date with numericFormat. It returns an empty string
 * when the content or its settlement date is null.
 */
package com.solretia.weenergies.screens.paymentoptions

import com.solretia.weenergies.models.BudgetBillingStatus
import com.solretia.weenergies.utils.numericFormat

object SettlementDateFormatter : (BudgetBillingStatus) -> String {
    override fun invoke(status: BudgetBillingStatus): String =
        status.content?.settlementDate?.numericFormat() ?: ""
}
