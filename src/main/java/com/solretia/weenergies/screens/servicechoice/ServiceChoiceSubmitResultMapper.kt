/*
 * Converts the data-layer result of a service choice submission into a UI result. Success stays
 * Unit, a no-internet error becomes UIError.NoInternet, and any other data error becomes
 * UIError.General.
 */
package com.solretia.weenergies.screens.servicechoice

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

import kotlin.Unit

internal object ServiceChoiceSubmitResultMapper : (Either<DataError, Unit>) -> Either<UIError, Unit> {

    /**
     * Any success value is ignored and replaced with Unit.
     */
    override fun invoke(it: Either<DataError, Unit>): Either<UIError, Unit> = it.fold(
        ifLeft = { error ->
            getUiModelError(
                when (error) {
                    is DataError.NoInternetConnection -> UIError.NoInternet
                    else -> UIError.General
                }
            )
        },
        ifRight = { _ ->
            getUiModelSuccess(Unit)
        }
    )
}
