/*
 * Holds the electric and gas charges for one chart bar, with its date.
 */
package com.solretia.weenergies.view

import org.threeten.bp.LocalDate

data class EnergyBar(
        val electricCharges: Float,
        val gasCharges: Float,
        val date: LocalDate
)
