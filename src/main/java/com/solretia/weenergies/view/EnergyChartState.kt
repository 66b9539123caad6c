/*
 * Holds a usage chart's mode, its overall and electric scales and charge maxima, its bars, and the
 * optional selection and threshold.
 */
package com.solretia.weenergies.view

data class EnergyChartState(
        val mode: UsageChartMode,
        val scale: Int,
        val scaleElectric: Int,
        val chargeMax: Float,
        val chargeMaxElectric: Float,
        val items: List<EnergyBar>,
        val selected: Int?,
        val threshold: Float? = null
)
