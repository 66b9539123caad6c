/*
 * Wraps any Boolean flag as a data-layer success; neither true nor false produces a DataError.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess

private object FlagSuccessWrapper: (Boolean) -> Either<DataError, Boolean> {
    override fun invoke(it: Boolean) = getDataModelSuccess(it)
}
