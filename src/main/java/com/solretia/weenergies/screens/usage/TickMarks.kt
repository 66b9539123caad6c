/*
 * Turns the chart's two scales into five axis labels each, the scale times 1 to 5, so an electric
 * scale of 60 gives 60, 120, 180, 240 and 300. The electric labels come before the gas labels
 * among the TickMarksInfo arguments.
 */
package com.solretia.weenergies.screens.usage

import com.solretia.weenergies.view.EnergyChartState
import com.solretia.weenergies.view.TickMarksInfo
import com.solretia.weenergies.view.UsageServiceType

internal object TickMarks : (UsageServiceType, EnergyChartState) -> TickMarksInfo {
    override fun invoke(usageServiceType: UsageServiceType, chartState: EnergyChartState) = with(chartState) {
        val relevantGasScale = if (scale == 0) 2 else scale // Fall back to 2 to keep some semblance of a Y axis
        // The same fallback applies to electric: a scale of 0 gives labels 2, 4, 6, 8 and 10.
        val relevantElectricScale = if (scaleElectric == 0) 2 else scaleElectric
        TickMarksInfo(
            usageServiceType,
            relevantElectricScale.toString(),
            (relevantElectricScale * 2).toString(),
            (relevantElectricScale * 3).toString(),
            (relevantElectricScale * 4).toString(),
            (relevantElectricScale * 5).toString(),
            relevantGasScale.toString(),
            (relevantGasScale * 2).toString(),
            (relevantGasScale * 3).toString(),
            (relevantGasScale * 4).toString(),
            (relevantGasScale * 5).toString()
        )
    }
}
