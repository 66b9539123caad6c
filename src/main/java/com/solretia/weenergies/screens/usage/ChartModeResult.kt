/*
 * Converts a data result for the usage chart mode into a UI result. A successful mode is wrapped
 * with getUiModelSuccess. DataError.NoInternetConnection becomes UIError.NoInternet, and every
 * other DataError becomes UIError.General, both wrapped with getUiModelError.
 */
package com.solretia.weenergies.screens.usage

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.view.UsageChartMode

internal object ChartModeResult: (Either<DataError, UsageChartMode>) -> Either<UIError, UsageChartMode> {
    override fun invoke(it: Either<DataError, UsageChartMode>): Either<UIError, UsageChartMode> =
        when (it) {
            is Either.Right -> it.b.getUiModelSuccess()
            is Either.Left -> (if (it.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).getUiModelError()
        }
}
