/*
 * Compares an emitted chart mode with selectedMode. If selectedMode is YEARLY and the emitted mode
 * is MONTHLY, it calls showBillComparison on the model. If selectedMode is MONTHLY and the emitted
 * mode is YEARLY, it calls showAllBills. Any other pair, or a Left value, does nothing.
 */
package com.solretia.weenergies.screens.usage

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.view.UsageChartMode

private class ChartModeSelectionHandler(
    private val selectedMode: UsageChartMode,
    private val model: EnergyChartViewModel,
) : (Either<DataError, UsageChartMode>) -> Unit {
    override operator fun invoke(either: Either<DataError, UsageChartMode>) = when (either) {
        is Either.Right -> with(either.b) {
            when {
                selectedMode == UsageChartMode.YEARLY && this == UsageChartMode.MONTHLY -> model.showBillComparison()
                selectedMode == UsageChartMode.MONTHLY && this == UsageChartMode.YEARLY -> model.showAllBills()
                else -> Unit
            }
        }
        is Either.Left -> Unit //Show dataError when we can
    }
}
