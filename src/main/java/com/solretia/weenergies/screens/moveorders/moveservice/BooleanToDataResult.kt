/*
 * Wraps a plain boolean as a successful data-layer result; neither true nor false ever produces a
 * DataError.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess

internal object BooleanToDataResult : (Boolean) -> Either<DataError, Boolean> {
    override fun invoke(it: Boolean): Either<DataError, Boolean> {
        return getDataModelSuccess(it)
    }
}
