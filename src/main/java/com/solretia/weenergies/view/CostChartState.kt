/*
 * Holds the mode, scale, maximum charge, bars, selection and optional threshold of a cost chart.
 */
package com.solretia.weenergies.view

data class CostChartState(
    val mode: UsageChartMode,
    val scale: Int,
    val chargeMax: Float,
    val items: List<CostBar>,
    val selected: Int?,
    val threshold: Float? = null,
)
