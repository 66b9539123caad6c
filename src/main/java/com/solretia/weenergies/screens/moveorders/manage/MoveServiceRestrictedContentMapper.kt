/*
 * Converts an account-restriction result into a UI result for the move-service stream. A stored
 * Boolean passes through as success, a missing connection becomes a no-internet error, and every
 * other data error becomes a general error.
 */
package com.solretia.weenergies.screens.moveorders.manage

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError

object MoveServiceRestrictedContentMapper : (Either<DataError, Boolean>) -> Either<UIError, Boolean> {
    override fun invoke(it: Either<DataError, Boolean>): Either<UIError, Boolean> {
        return when (it) {
            is Either.Right -> it.b.uiModelSuccess
            is Either.Left -> (
                when (it.a) {
                    is DataError.NoInternetConnection -> UIError.NoInternet
                    else -> UIError.General
                }
            ).uiModelError
        }
    }
}
