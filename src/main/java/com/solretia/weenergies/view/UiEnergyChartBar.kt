/*
 * Holds one bar of the energy chart, like the cost bar but with a separate electric maximum
 * alongside the overall maximum.
 */
package com.solretia.weenergies.view

import org.threeten.bp.LocalDate

data class UiEnergyChartBar(
        val dateId: LocalDate,
        val electricCharges: Float,
        val gasCharges: Float,
        val chartMax: Int,
        val chartMaxElectric: Int,
        val label: String,
        val showYear: Boolean,
        val isSelected: Boolean,
        val chartMode: UsageChartMode
)
