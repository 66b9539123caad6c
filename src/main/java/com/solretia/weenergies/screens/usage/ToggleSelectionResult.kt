/*
 * Converts a data result for the selected service type into a UI result. A successful selection
 * passes through getUiModelSuccess.
 */
package com.solretia.weenergies.screens.usage

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.view.UsageServiceType

internal object ToggleSelectionResult: (Either<DataError, UsageServiceType>) -> Either<UIError, UsageServiceType> {
    override fun invoke(it: Either<DataError, UsageServiceType>): Either<UIError, UsageServiceType> =
        when (it) {
            is Either.Right -> it.b.getUiModelSuccess()
            is Either.Left -> (if (it.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).getUiModelError()
        }
}
