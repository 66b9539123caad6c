/*
 * Reports whether the yearly comparison is empty. It is true only in YEARLY mode with fewer than
 * two items, so one yearly item gives true.
 */
package com.solretia.weenergies.screens.usage

import com.solretia.weenergies.datastore.getDataModelSuccess
import com.solretia.weenergies.view.EnergyChartState
import com.solretia.weenergies.view.UsageChartMode

internal class EmptyYearlyComparisonVisibility(
    private val viewModel: EnergyChartViewModel
): (EnergyChartState) -> Boolean {
    override fun invoke(state: EnergyChartState): Boolean {
        val result = state.mode == UsageChartMode.YEARLY && state.items.size < 2
        // Each call also sends the flag to the view model, so invoking this has an effect.
        viewModel.emptyYearlyComparisonProcessor.onNext(result.getDataModelSuccess())
        return result
    }
}
