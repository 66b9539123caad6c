/*
 * Pairs a restriction flag with optional budget billing content.
 */
package com.solretia.weenergies.models

data class BudgetBillingStatus(
    val isRestricted: Boolean,
    val content: BudgetBillingContent?
)
