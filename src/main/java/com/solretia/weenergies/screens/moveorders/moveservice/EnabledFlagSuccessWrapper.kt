/*
 * Wraps an enabled flag as a data-layer success; no input ever yields a DataError.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess

private object EnabledFlagSuccessWrapper: (Boolean) -> Either<DataError, Boolean> {
    override fun invoke(isEnabled: Boolean) = getDataModelSuccess(isEnabled)
}
