/*
 * Converts a data result for the energy chart state into a UI result. The state passes through
 * getUiModelSuccess. A missing connection is reported as UIError.NoInternet, and any other
 * DataError as UIError.General, through getUiModelError.
 */
package com.solretia.weenergies.screens.usage

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.view.EnergyChartState

internal object ChartStateResult: (Either<DataError, EnergyChartState>) -> Either<UIError, EnergyChartState> {
    override fun invoke(it: Either<DataError, EnergyChartState>): Either<UIError, EnergyChartState> =
        when (it) {
            is Either.Right -> it.b.getUiModelSuccess()
            is Either.Left -> (if (it.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).getUiModelError()
        }
}
