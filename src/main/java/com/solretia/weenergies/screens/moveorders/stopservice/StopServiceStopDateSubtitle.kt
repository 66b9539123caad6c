/*
 * Builds the stop-date subtitle from a marrying-status Either: a successful status is turned into
 * text by StopServiceStopDateSubtitleText and wrapped as a UI success, while a failed result
 * becomes a UI error.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.MarryingStatus
import com.solretia.weenergies.utils.StringResource

object StopServiceStopDateSubtitle :
    (Either<DataError, MarryingStatus>) -> Either<UIError, StringResource> {
    override fun invoke(marryingStatus: Either<DataError, MarryingStatus>): Either<UIError, StringResource> =
        when (val mappedStatus = marryingStatus.map(StopServiceStopDateSubtitleText)) {
            is Either.Right -> mappedStatus.b.getUiModelSuccess()
            is Either.Left -> {
                // Every Left starts as UIError.General, so a NoInternetConnection becomes
                // UIError.NoInternet and any other DataError stays General.
                val error: UIError = UIError.General
                // A missing connection replaces the general error
                val uiError: UIError =
                    if (mappedStatus.a is DataError.NoInternetConnection && error is UIError.General) UIError.NoInternet else error
                uiError.getUiModelError()
            }
        }
}
