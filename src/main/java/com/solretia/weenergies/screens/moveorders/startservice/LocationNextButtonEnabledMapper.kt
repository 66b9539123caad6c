/*
 * Maps the data-layer result for the location Next button to the UI Either, inverting the Boolean
 * on the way. Inversion happens first, inside the data Either, and the error mapping runs
 * afterwards.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

object LocationNextButtonEnabledMapper : (Either<DataError, Boolean>) -> Either<UIError, Boolean> {
    /**
     * map only touches a Right, so Right(true) becomes Right(false) and then a UI success of
     * false, while a Left passes through untouched to the error branch.
     */
    override fun invoke(result: Either<DataError, Boolean>): Either<UIError, Boolean> =
        result.map { isLocationNextButtonEnabled ->
            LocationNextButtonEnabledNegation(isLocationNextButtonEnabled)
        }.let { enabled ->
            when (enabled) {
                is Either.Right -> enabled.b.getUiModelSuccess()
                is Either.Left -> when {
                    // Only NoInternetConnection maps to UIError.NoInternet; any other DataError
                    // subtype becomes UIError.General.
                    enabled.a is DataError.NoInternetConnection -> UIError.NoInternet
                    else -> UIError.General
                }.getUiModelError()
            }
        }
}
