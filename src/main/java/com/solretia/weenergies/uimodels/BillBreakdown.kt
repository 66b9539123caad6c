/*
 * Holds a bill breakdown as an ordered list of group items.
 */
package com.solretia.weenergies.uimodels

data class BillBreakdown(
    val billItems: List<BillDetailGroupItem>
)
