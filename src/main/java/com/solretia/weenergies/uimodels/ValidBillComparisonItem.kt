/*
 * Bill comparison entry: plain month and year strings, resource-backed amount and temperature.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.utils.StringResource

data class ValidBillComparisonItem(
    val month: String,
    val year: String,
    val amount: StringResource,
    val temperature: StringResource
) : BillComparisonItem()
