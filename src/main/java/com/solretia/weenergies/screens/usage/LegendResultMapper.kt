/*
 * Converts a legend result for the UI. A success keeps its items, a NoInternetConnection error
 * becomes UIError.NoInternet, and every other error becomes UIError.General.
 */
package com.solretia.weenergies.screens.usage

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.screens.billdetails.UiUsageLegendItem

private object LegendResultMapper :
    (Either<DataError, List<UiUsageLegendItem>>) -> Either<UIError, List<UiUsageLegendItem>> {
    override operator fun invoke(it: Either<DataError, List<UiUsageLegendItem>>): Either<UIError, List<UiUsageLegendItem>> =
        when (it) {
            is Either.Right -> getUiModelSuccess(it.b)
            is Either.Left -> getUiModelError(
                if (it.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
            )
        }

}
