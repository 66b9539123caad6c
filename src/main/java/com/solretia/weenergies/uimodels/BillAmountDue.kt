/*
 * Holds the total owed on a bill and a flag for whether it is enabled.
 */
package com.solretia.weenergies.uimodels

data class BillAmountDue(
    val amountDue: Double,
    val isEnabled: Boolean
)
