/*
 * Holds one bar of the cost chart: electric and gas charges for a date, plus its label and
 * selection state.
 */
package com.solretia.weenergies.view

import org.threeten.bp.LocalDate

data class UiCostChartBar(
    val dateId: LocalDate,
    val electricCharges: Float,
    val gasCharges: Float,
    val chartMax: Int,
    val label: String,
    val showYear: Boolean,
    val isSelected: Boolean,
    val chartMode: UsageChartMode
)
