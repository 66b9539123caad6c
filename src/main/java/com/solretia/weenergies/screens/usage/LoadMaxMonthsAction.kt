/*
 * Calls loadMaxMonths on the fragment's view model, which is read at each invocation, not at
 * construction.
 */
package com.solretia.weenergies.screens.usage

internal class LoadMaxMonthsAction(private val fragment: EnergyChartFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.loadMaxMonths()
    }
}
