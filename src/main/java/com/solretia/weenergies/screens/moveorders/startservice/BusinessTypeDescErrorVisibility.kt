/*
 * Turns a Boolean loaded from the data layer into a UI result: a Right value stays a success, and
 * any data error collapses into one of two UI errors.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal object BusinessTypeDescErrorVisibility :
    (Either<DataError, Boolean>) -> Either<UIError, Boolean> by {
        when (it) {
            is Either.Right -> {
                it.b.getUiModelSuccess()
            }

            is Either.Left -> {
                val error: UIError = UIError.General
                // A missing connection replaces the general error
                when {
                    // Left(DataError.NoInternetConnection) yields UIError.NoInternet, and every
                    // other DataError yields UIError.General.
                    it.a is DataError.NoInternetConnection && error is UIError.General ->
                        UIError.NoInternet

                    else -> error
                }.getUiModelError()
            }
        }
    }
